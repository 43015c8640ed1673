package com.bririvan.service.callback;

import com.hyphenate.chat.ChatManager;

/**
 * 新消息监听：onMessage 收到客服发来的消息。
 */
public interface MessageListener extends ChatManager.MessageListener {
}
