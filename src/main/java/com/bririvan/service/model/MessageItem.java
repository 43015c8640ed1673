package com.bririvan.service.model;

/**
 * One row of the chat list: its kind, the id of the stored message it shows and its time in milliseconds.
 */
public class MessageItem {
    /**
     * All three fields are final, so a row's kind, id and time never change once built.
     */
    private final MessageType2 type;
    private final String messageId;
    private final long time;

    public MessageItem(MessageType2 type, String messageId, long time) {
        this.type = type;
        this.messageId = messageId;
        this.time = time;
    }

    public MessageType2 getType() {
        return type;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getTime() {
        return time;
    }
}
