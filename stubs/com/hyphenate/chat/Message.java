// Stands in for the customer-service SDK's com.hyphenate.chat.Message (the SDK is not served): a text or image
// message of the signed-in visitor, or an agent's rating request, kept in memory by its conversation.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.EvaluationInfo;

import java.util.UUID;

public class Message {
    public enum Type {
        TXT, IMAGE
    }

    private final Type type;
    private final EMMessageBody body;
    private final String from;
    private final String to;
    private final String msgId = UUID.randomUUID().toString();
    private final long msgTime = System.currentTimeMillis();
    private EvaluationInfo evaluationInfo;

    private Message(Type type, EMMessageBody body, String to) {
        this.type = type;
        this.body = body;
        this.from = ChatClient.getInstance().getCurrentUserName();
        this.to = to;
    }

    /** An agent's request, from the service account, to rate the service. */
    Message(String from, EvaluationInfo info) {
        type = Type.TXT;
        body = new EMTextMessageBody("请对本次服务进行评价");
        this.from = from;
        to = ChatClient.getInstance().getCurrentUserName();
        evaluationInfo = info;
    }

    public static Message createTxtSendMessage(String content, String to) {
        return new Message(Type.TXT, new EMTextMessageBody(content), to);
    }

    public static Message createImageSendMessage(String path, String to) {
        return new Message(Type.IMAGE, new EMImageMessageBody(path), to);
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** The rating request an agent's message carries, null for any other message. */
    public EvaluationInfo getEvaluationInfo() {
        return evaluationInfo;
    }
}
