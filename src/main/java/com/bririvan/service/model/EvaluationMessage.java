package com.bririvan.service.model;

/**
 * A row asking the visitor to rate the service; the message id leads EvaluateActivity to the rating request.
 */
public class EvaluationMessage extends MessageItem {
    /**
     * The type is kept as given; nothing checks that it is EVALUATION.
     */
    public EvaluationMessage(MessageType2 type, String messageId, long time) {
        super(type, messageId, time);
    }
}
