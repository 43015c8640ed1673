package com.bririvan.service.model;

public class ImageMessage extends MessageItem {
    /**
     * Stays null until setImageUrl is called, since the constructor leaves it unset.
     */
    private String url;

    public ImageMessage(MessageType2 type, String messageId, long time) {
        super(type, messageId, time);
    }

    public String getUrl() {
        return url;
    }

    /**
     * A local path for the visitor's own images, the remote address otherwise.
     */
    public void setImageUrl(String url) {
        this.url = url;
    }
}
