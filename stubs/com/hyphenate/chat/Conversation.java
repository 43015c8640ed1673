// Stands in for the customer-service SDK's com.hyphenate.chat.Conversation (the SDK is not served): the messages
// exchanged with one service, kept in memory in the order they were sent.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final List<Message> messages = new ArrayList<>();

    void add(Message message) {
        messages.add(message);
    }

    Message find(String msgId) {
        for (Message m : messages) {
            if (m.getMsgId().equals(msgId)) {
                return m;
            }
        }
        return null;
    }

    /** Up to pageSize messages before startMsgId (the newest ones when it is null), oldest first. */
    public List<Message> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = startMsgId == null ? messages.size() : Math.max(0, messages.indexOf(find(startMsgId)));
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    /** Every message kept is the visitor's own (the stand-in has no agent), so none is unread. */
    public void markAllMessagesAsRead() {
    }

    public void removeMessage(String msgId) {
        messages.remove(find(msgId));
    }
}
