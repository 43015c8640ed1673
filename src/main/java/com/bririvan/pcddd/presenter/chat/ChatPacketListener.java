/*
 * Receives incoming chat packets, keeps only those for its own room, and turns each one into an
 * IMMessage that is passed to the subclass through onMessageReceived. A type "5" packet naming the
 * signed-in member also shows a dialog on the top activity. For "banuser" that is a dialog whose
 * confirmation signs the user out, and that packet is not delivered. Otherwise it is a dialog
 * preceded by onDetained. The dialog and the activity that owns it are kept in fields, so one
 * dialog is reused while the top activity stays the same.
 */
package com.bririvan.pcddd.presenter.chat;

import android.app.Activity;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.AccessTokenHolder;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.bean.chat.MessageType;
import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.AppInfo;
import com.bririvan.pcddd.util.Logger;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

public abstract class ChatPacketListener implements PacketListener {
	private HintDialog dialog;
	private Activity dialogActivity;
	private String roomId;
	private String chatTarget;

	/**
	 * With no room given, the listener targets room "0" with chat target "0|kefu". XmppClient
	 * takes this as its roomId and login resource, and sendText checks it to send a one-to-one
	 * chat instead of a group chat.
	 */
	public ChatPacketListener() {
		roomId = "0";
		this.chatTarget = roomId + "|kefu";
	}

	public ChatPacketListener(String roomId) {
		this.roomId = roomId;
		this.chatTarget = roomId;
	}

	public String getChatTarget(){
		return chatTarget;
	}
	
	@Override
	@Deprecated
	public void processPacket(Packet packet) {
		Logger.info("processPacket--->", packet.toXML());

		Message message = (Message) packet;

		// Packets for any other room are dropped, with no dialog and no delivery.
		if (message.getRoomid().equals(roomId)) {
			if ("5".equals(message.getMessagetype())) {
				if (message.getMemberid().equals(UserApi.getInstance().getUser().getMemberid() + ""))
				{
					final Activity activity = PcddApplication.getInstance().getTopActivity();
					
					// This branch returns early, so a "banuser" packet never reaches onDetained or
					// onMessageReceived.
					if("banuser".equals(message.getUsername())){
						if (activity != null) {
							// Android dialogs must be shown on the UI thread, so the dialog work
							// is posted to the top activity.
							activity.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// A new dialog is built only when none exists or the top
									// activity has changed, because a dialog is bound to the
									// activity it was created with.
									if (dialog == null || dialogActivity != activity) {
										dialog = new HintDialog(activity);
										dialogActivity = activity;
									}

									dialog.setMessage(R.string.hint_user_bean_closure);
									dialog.setOnConfirmListener(dialogCallback);
									dialog.show();
								}
							});
						}
						
						return;
					}

					// For any other type "5" packet aimed at this user, the subclass is told
					// first, and the packet still falls through to normal delivery below.
					onDetained();

					if (activity != null) {
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (dialog == null || dialogActivity != activity) {
									dialog = new HintDialog(activity);
									dialogActivity = activity;
								}

								dialog.setMessage(R.string.hint_user_bean_captivity);
								// Clearing the listener stops a reused dialog from keeping the ban
								// dialog's sign-out callback.
								dialog.setOnConfirmListener(null);
								dialog.show();
							}
						});
					}
				}
			}

			// The domain is removed from the sender, so "alice@host" becomes "alice". A sender
			// with no "@" is kept whole.
			String from = message.getFrom();
			int i = from.lastIndexOf("@");
			if (i > -1) {
				from = from.substring(0, i);
			}

			IMMessage msg = new IMMessage(message.getMessagetype());
			msg.setFrom(from);
			msg.setMemberid(message.getMemberid());
			msg.setRoomid(message.getRoomid());
			msg.setUsergrade(message.getUsergrade());
			msg.setMessagedirect(message.getMessagedirect());
			msg.setSendtime(Long.parseLong(message.getSendtime()));
			msg.setNickname(message.getNickname());
			
			// Room "0" packets from "none" get the bundled default avatar. System notices get the
			// system avatar and nickname. All other packets keep the avatar URL the server sent.
			if(message.getRoomid().equals("0") && from.equals("none")){
				msg.setPicurl("android.resource://" + AppInfo.getPackageName() + "/drawable/" + R.drawable.def_kefu);
			} else {
				if(msg.getMessagetype() == MessageType.SYSTEM_NOTICE){
					msg.setPicurl("android.resource://" + AppInfo.getPackageName() + "/drawable/" + R.drawable.system_notice);
					msg.setNickname(AppInfo.getSystemNickname());
				} else {
					msg.setPicurl(message.getPicurl());
				}
			}

			msg.setContent(message.getBody());

			onMessageReceived(msg);
		}
	}

	protected abstract void onMessageReceived(IMMessage packet);

	protected abstract void onDetained();

	private OnConfirmListener dialogCallback = new OnConfirmListener() {

		@Override
		public void onConfirm(Object obj) {
			// Confirming the ban dialog clears the user, switches the access token to currentToken
			// and finishes the activities above MainActivity.
			UserApi.getInstance().setUser(null);

			AccessTokenHolder.accessToken = AccessTokenHolder.currentToken;

			PcddApplication.getInstance().finishActivitiesAbove(false, MainActivity.class);
		}
	};
}
