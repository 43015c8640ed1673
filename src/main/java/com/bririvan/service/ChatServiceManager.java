package com.bririvan.service;

/**
 * 客服连接入口：以当前账号（未登录用户为游客账号）打开客服聊天，连接结果交给 ConnectionListener。
 */
public class ChatServiceManager {

    private static final ChatServiceManager instance = new ChatServiceManager();

    /**
     * Only one listener is kept; setting another replaces it.
     */
    private ConnectionListener connectionListener;

    private ChatServiceManager() {
    }

    public static ChatServiceManager getInstance() {
        return instance;
    }

    public void setConnectionListener(ConnectionListener listener) {
        this.connectionListener = listener;
    }

    /**
     * Logs in when needed (creating the guest account the first time) and opens CustomServiceActivity; the
     * listener set at that moment hears the outcome.
     */
    public void connect() {
        // The callback is set before openChat, so it is in place for any outcome openChat reports.
        ChatService.getInstance().setCallback(new ChatService.ChatStateCallback() {
            @Override
            public void onChatReady() {
                // The field is read when the outcome arrives, so the listener set at that time is
                // told. With none set, the outcome is dropped.
                if (connectionListener != null)
                    connectionListener.onConnected();
            }

            @Override
            public void onChatFailed() {
                if (connectionListener != null)
                    connectionListener.onConnectFailed();
            }
        });
        ChatService.getInstance().openChat();
    }

    public interface ConnectionListener {
        void onConnected();

        void onConnectFailed();
    }
}
