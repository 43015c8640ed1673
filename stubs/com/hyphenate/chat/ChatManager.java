// Stands in for the customer-service SDK's com.hyphenate.chat.ChatManager (the SDK is not served): conversations and
// their messages in memory, and the listeners for incoming messages and for the agent's typing state. A message
// sent is stored in the conversation of its receiver and reported to its callback; the stand-in has no agent, so
// nothing comes in and the listeners stay silent.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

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
        getConversation(message.getTo()).add(message);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
