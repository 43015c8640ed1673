// Stands in for the customer-service SDK's com.hyphenate.chat.ChatManager (the SDK is not served): conversations and
// their messages in memory, and the listeners for incoming messages and for the agent's typing state. A message
// sent goes to the customer-service stand-in (stubs/helpdesk), is stored in the conversation of its receiver and
// reported to its callback. What comes in is the agent's rating request; the typing state never changes.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.model.EvaluationInfo;

import helpdesk.HelpDesk;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager {
    private final Map<String, Conversation> conversations = new HashMap<>();
    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<AgentInputListener> agentInputListeners = new CopyOnWriteArrayList<>();

    public interface MessageListener {
        void onMessage(List<Message> messages);
    }

    public interface AgentInputListener {
        void onInputState(String state);
    }

    public void addMessageListener(MessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addAgentInputListener(AgentInputListener listener) {
        agentInputListeners.add(listener);
    }

    public void removeAgentInputListener(AgentInputListener listener) {
        agentInputListeners.remove(listener);
    }

    /** The conversation with the given service, started empty when there is none yet. */
    public synchronized Conversation getConversation(String id) {
        Conversation c = conversations.get(id);
        if (c == null) {
            conversations.put(id, c = new Conversation());
        }
        return c;
    }

    public synchronized Message getMessage(String msgId) {
        for (Conversation c : conversations.values()) {
            Message m = c.find(msgId);
            if (m != null) {
                return m;
            }
        }
        return null;
    }

    public void sendMessage(Message message, Callback callback) {
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            if (callback != null) {
                callback.onError(201, "not logged in");
            }
            return;
        }
        if (!HelpDesk.isReachable()) {
            return;
        }
        getConversation(message.getTo()).add(message);
        HelpDesk.receive(message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage()
                : ((EMImageMessageBody) message.getBody()).getLocalUrl());
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The agent's rating request: kept in the conversation with the service and told to the listeners. */
    void receive(String from, EvaluationInfo info) {
        Message message = new Message(from, info);
        getConversation(from).add(message);
        for (MessageListener listener : messageListeners) {
            listener.onMessage(Collections.singletonList(message));
        }
    }
}
