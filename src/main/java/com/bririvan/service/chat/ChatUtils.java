package com.bririvan.service.chat;

import com.bririvan.service.ChatService;
import com.bririvan.service.callback.ActionCallback;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.model.EvaluationInfo;

import java.util.List;

/**
 * Sends the visitor's messages to the service account (the config's remark, also the conversation id).
 */
public class ChatUtils {

    private static final ChatUtils instance = new ChatUtils();

    public static ChatUtils getInstance() {
        return instance;
    }

    /**
     * @return the id of the message sent
     */
    public String sendText(String text) {
        // Each send gets a fresh ActionCallback, so only errors are noticed, by logging them.
        return send(Message.createTxtSendMessage(text, serviceId()), new ActionCallback());
    }

    /**
     * @return the id of the message sent
     */
    public String sendImage(String path) {
        return send(Message.createImageSendMessage(path, serviceId()), new ActionCallback());
    }

    /**
     * The rating request a message carries, null for an ordinary message.
     */
    public static EvaluationInfo getEvaluationInfo(Message message) {
        // Static; it reads only the message passed in.
        return message.getEvaluationInfo();
    }

    /**
     * 提交评价：以文字消息发给客服（所选等级、标签和评语），结果交给 callback。
     */
    public void submitEvaluation(EvaluationInfo info, String comment, List<EvaluationInfo.TagInfo> tags, Callback callback) {
        // Degree "满意" and tag "快" give "评价：满意 快 " followed by the comment. A null comment appends
        // the text "null".
        StringBuilder text = new StringBuilder("评价：");
        if (info != null && info.getDegree() != null) {
            text.append(info.getDegree().getName()).append(' ');
        }
        if (tags != null) {
            for (EvaluationInfo.TagInfo tag : tags) {
                text.append(tag.getName()).append(' ');
            }
        }
        text.append(comment);
        // The rating is sent as an ordinary text message; callback receives the send result.
        send(Message.createTxtSendMessage(text.toString(), serviceId()), callback);
    }

    private String send(Message message, Callback callback) {
        ChatClient.getInstance().chatManager().sendMessage(message, callback);
        // The id is read from the message object after sendMessage returns, so callers can match
        // later events to it.
        return message.getMsgId();
    }

    private String serviceId() {
        // Read on every send; the remark is both the recipient and the conversation id.
        return ChatService.getInstance().getServiceInfo().getRemark();
    }
}
