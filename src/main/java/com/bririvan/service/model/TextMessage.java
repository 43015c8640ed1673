/*
 * Chat list row for a text message. It adds mutable text, set after construction, to the fields of
 * MessageItem.
 */
package com.bririvan.service.model;

public class TextMessage extends MessageItem {
    private String text;

    public TextMessage(MessageType2 type, String messageId, long time) {
        super(type, messageId, time);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
