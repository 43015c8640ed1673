/*
 * Manages one XMPP connection for a chat room. It builds login credentials from the current user
 * at construction, connects and logs in on a background thread, registers the ChatPacketListener
 * for chat-type packets, and sends chat, ban and mute messages. The caller's thread, the worker
 * running run() and the connection callbacks share the fields started, sending, retryCount and
 * pendingMessage. The sending flag keeps connectIfNeeded to one worker at a time, and
 * pendingMessage holds a message to send once login finishes. Any other send made before
 * authentication is only marked as failed. shutdown drops the connection and clears the
 * credentials.
 */
package com.bririvan.pcddd.presenter.chat;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.AccessTokenHolder;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.bean.chat.MessageType;
import com.bririvan.pcddd.config.AppConfig;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.Logger;
import com.bririvan.pcddd.util.StringUtils;
import com.bririvan.pcddd.util.ToastUtil;

import org.jivesoftware.smack.AbstractConnectionListener;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

public class XmppClient implements Runnable {
	private ChatPacketListener listener;
	private ConnectionListener connectionListener;
	private XMPPConnection connection = null;
	/**
	 * started makes start2 a one-shot; later connects go through reconnect, sendMessage or
	 * handleDisconnect.
	 */
	private boolean started = false;
	/**
	 * True from the moment connectIfNeeded starts a worker until run() finishes. It also stops
	 * sendMessage from sending directly in that window.
	 */
	private boolean sending;

	private String username;
	private String password;
	private String roomId;
	private IMMessage pendingMessage;
	
	/**
	 * Shared by run()'s immediate retries and by handleDisconnect. It is reset to 0 only when
	 * run() builds a new connection object.
	 */
	private int retryCount = 0;
	private final int maxRetries = 5;
	
	public XmppClient(ChatPacketListener listener) {
		// All three close callbacks go through handleDisconnect, which either counts a retry or
		// tears the connection down, then tries to connect again.
		this.connectionListener = new AbstractConnectionListener() {
			public void connectionClosed() {
				handleDisconnect();
			}

			public void connectionClosedOnError(Exception e) {
				handleDisconnect();
			}

			public void reconnectionFailed(Exception exception) {
				handleDisconnect();
			}
		};

		if (UserApi.getInstance().getUser() != null) {
			User.Data data = UserApi.getInstance().getUser();
			
			// A user with source_type 1 and an OpenID, or with an openid, logs in as "wx|" plus
			// whichever id is non-empty, checking OpenID first, and uses a fixed password. Other
			// users log in with their stored name and password.
			if ((data.getSource_type() == 1 && !StringUtils.isEmpty(data.getOpenID())) || !StringUtils.isEmpty(data.getOpenid())) {
				username = "wx|";
				
				if(!StringUtils.isEmpty(data.getOpenID())){
					username += data.getOpenID();
				} else if(!StringUtils.isEmpty(data.getOpenid())){
					username += data.getOpenid();
				}
				
				password = "123456";
				
			} else {
				username = UserApi.getInstance().getUser().getUser_name();
				password = UserApi.getInstance().getUser().getPassword();
			}
		} else {
			username = "anonymous";
			password = "anonymous";
		}

		// For the no-argument listener this is "0|kefu". The same value is passed as the login
		// resource in run().
		roomId = listener.getChatTarget();
		this.listener = listener;
	}

	public void start2() {
		if (!started) {
			started = true;
			connectIfNeeded();
		}
	}

	public void run() {
		try {
			if (connection == null) {
				// Port 5222 is the standard XMPP client port. The host is read from
				// AccessTokenHolder each time a new connection is built.
				ConnectionConfiguration config = new ConnectionConfiguration(AccessTokenHolder.serverHost, 5222, "gmail.com");
				config.setDebuggerEnabled(AppConfig.debugMode);

				// 自动重连
				config.setReconnectionAllowed(true);

				this.connection = new XMPPConnection(config);

				// Only packets of type chat are handed to the listener.
				MessageTypeFilter filter = new MessageTypeFilter(Message.Type.chat);

				this.connection.addPacketListener(listener, filter);
				this.connection.addConnectionListener(connectionListener);

				retryCount = 0;
			}

			if (!connection.isConnected()) {
				connection.connect();
			}

			// Login is repeated when the session is not authenticated or its user does not contain
			// this username. For example, a session user "alice@host/0" contains "alice", so no
			// new login happens.
			if (!connection.isAuthenticated()
					|| connection.getUser() == null
					|| !connection.getUser().contains(username + "")) {
				connection.login(username, password, roomId);
			}

			// A message that sendMessage queued while this attempt was running is sent here, once
			// login has succeeded.
			if (pendingMessage != null) {
				sendPacket(pendingMessage.getPacket(), pendingMessage);
			}
		} catch (Exception e) {
			// On any failure run() calls itself again on the same thread, with no delay, until
			// retryCount reaches maxRetries (5).
			if (retryCount < maxRetries) {
				retryCount++;
				run();
			}

			sending = false;
		}

		// Clearing the flag lets a later connectIfNeeded start a new worker.
		sending = false;
	}

	// 连接用户到聊天房间
	private boolean connectIfNeeded() {
		// Because && binds tighter than ||, the connection checks form one group. Nothing starts
		// when a credential or roomId is null (for example after shutdown), when the connection is
		// already logged in as this username, or while a worker is running.
		if (username == null
				|| password == null
				|| roomId == null
				|| connection != null
				&& connection.isConnected()
				&& connection.isAuthenticated()
				&& connection.getUser() != null
				&& connection.getUser().contains(username + "") || sending) {
			return false;
		}

		sending = true;

		new Thread(this).start();

		return true;
	}

	// 连接断开时启动重连逻辑
	private void handleDisconnect() {
		// The first five disconnects only count and retry on the same connection. After that the
		// connection is detached, closed and nulled, so the next run builds a new one and resets
		// the count.
		if (retryCount < maxRetries) {
			retryCount++;
		} else {
			if (connection != null) {
				connection.removeConnectionListener(connectionListener);
				connection.removePacketListener(listener);
				connection.disconnect();

				connection = null;
			}
		}

		connectIfNeeded();
	}

	// 主动重连
	public void reconnect() {
		connectIfNeeded();
	}

	// 在线程中关闭连接
	public void shutdown() {
		// Closing runs on its own thread. Nulling the credentials and roomId makes every later
		// connectIfNeeded return false.
		new Thread(new Runnable() {

			@Override
			public void run() {
				if (connection != null) {
					XmppClient.this.connection.removePacketListener(XmppClient.this.listener);
					XmppClient.this.connection.removeConnectionListener(XmppClient.this.connectionListener);
					XmppClient.this.connection.disconnect();
				}

				connection = null;
				listener = null;
				
				username = null;
				password = null;
				roomId = null;
			}
		}).start();
	}

	// 发送用户聊天信息
	public void sendMessage(IMMessage message) {
		// A call flagged by ClickThrottle is dropped entirely and is not queued.
		if (ClickThrottle.isFastClick()) {
			return;
		}

		pendingMessage = message;

		// If a worker was just started or is already running, the message stays pending for run()
		// to send. Otherwise it is sent now, and marked failed if there is no authenticated
		// connection.
		if (!connectIfNeeded() && !sending) {
			// 尝试发送信息
			pendingMessage = null;
			sendPacket(message.getPacket(), message);

		}
	}

	// 发送用户聊天信息
	private void sendPacket(Packet packet, IMMessage message) {
		// 无法发送空包
		if (packet == null) {
			message.setSendFailed(true);

			return;
		}
		// Without an authenticated connection, the packet is kept on the message and marked
		// failed, so the message can be resent later.
		if ((connection == null || !connection.isConnected())
				|| !connection.isAuthenticated()) {
			message.setPacket(packet);
			message.setSendFailed(true);

			return;
		}

		// 将信息写入服务器
		connection.sendPacket(packet);

		// 发送成功时清除包
		message.setPacket(null);
		message.setSendFailed(false);

		Logger.info("sendPacket--->", packet.toXML());

		// Any successful send clears the pending message, including when run() sends it.
		pendingMessage = null;
	}

	// 用户发送文本
	public IMMessage sendText(String text) {
		IMMessage message = null;

		// Empty text shows a hint and returns null without sending anything.
		if (text.isEmpty()) {
			ToastUtil.show(R.string.hint_void_message);
		} else {
			message = new IMMessage(MessageType.CHAT_SELF);
			Message msg = null;
			
			// The "0|kefu" target sends a chat-type message to "none@host" in room "0". Every
			// other room gets a groupchat message addressed to "room@host".
			if(roomId.equals("0|kefu")){
				msg = new Message("none@" + AccessTokenHolder.serverHost,Message.Type.chat);
				msg.setRoomid("0");
				
			} else {
				msg = new Message(roomId + "@" + AccessTokenHolder.serverHost,Message.Type.groupchat);
				msg.setRoomid(roomId);
			}
			
			msg.setMessagetype("1");
			msg.setMessagedirect("1");
			msg.setBody(text);
			msg.setFrom(username + "@" + AccessTokenHolder.serverHost);
			msg.setMemberid("0");

			message.setFrom(username);
			message.setRoomid(msg.getRoomid());
			message.setMessagedirect(msg.getMessagedirect());
			message.setContent(msg.getBody());
			// The local copy records its send time in seconds.
			message.setSendtime(System.currentTimeMillis() / 1000);
			message.setUsergrade(msg.getUsergrade());

			// With no signed-in user, the member id stays "0" and the local copy has no nickname
			// or avatar.
			if (UserApi.getInstance().getUser() != null) {
				msg.setMemberid(UserApi.getInstance().getUser().getMemberid() + "");
				message.setMemberid(msg.getMemberid());
				message.setNickname(UserApi.getInstance().getUser().getNick_name());
				message.setPicurl(UserApi.getInstance().getUser().getUser_logo());
			}

			sendPacket(msg, message);
		}

		return message;
	}

	// 封号通知
	public void sendBanNotice(String banuid, String banuname) {
		// Sends a type "5" group message in this room carrying the banned member's id.
		// ChatPacketListener reacts to such packets when that id matches its user.
		Message body = new Message(roomId + "@" + AccessTokenHolder.serverHost, Message.Type.groupchat);
		body.setMessagetype("5");
		body.setMemberid(banuid + "");
		body.setRoomid(roomId);
		body.setMessagedirect("1");
		body.setBody(banuname + ",已被房间管理员封禁账号");
		// The sender name comes from the current user, so a signed-in user is required here.
		body.setFrom(UserApi.getInstance().getUser().getUser_name() + "@"
				+ AccessTokenHolder.serverHost);
		
		IMMessage message = new IMMessage(MessageType.SYSTEM);
		message.setBody(banuname + ",已被房间管理员封禁账号");
		message.setSendtime(System.currentTimeMillis() / 1000);

		sendPacket(body, message);
	}

	// 禁言通知
	public void sendMuteNotice(String muteid, String muteim, String muttime,
			String mutedec) {
		// Built the same way as the ban notice, with the mute duration and reason in the body
		// text.
		Message body = new Message(roomId + "@" + AccessTokenHolder.serverHost,
				Message.Type.groupchat);

		body.setMessagetype("5");
		body.setMemberid(muteid + "");
		body.setRoomid(roomId);
		body.setMessagedirect("1");
		body.setBody(muteim + ",已被房间管理员禁言，时长" + muttime + ",禁言理由：" + mutedec);

		body.setFrom(UserApi.getInstance().getUser().getUser_name() + "@"
				+ AccessTokenHolder.serverHost);
		
		IMMessage message = new IMMessage(MessageType.SYSTEM);
		message.setBody(muteim + "，已被房间管理员禁言，时长" + muttime + "，禁言理由："
				+ mutedec);
		message.setSendtime(System.currentTimeMillis() / 1000);

		sendPacket(body, message);
	}
}
