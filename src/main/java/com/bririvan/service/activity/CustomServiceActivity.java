/*
 * Runs the customer-service chat screen: it logs in (creating the account and retrying when a
 * guest login fails with code 204), opens the service conversation and shows its newest page of
 * messages in a RecyclerView through MessageAdapter. Sent text and images are added to the adapter
 * as soon as ChatUtils returns their message ids. Incoming messages arrive through a
 * MessageListener and become MessageItem rows in convertMessages. Scrolling, loading older history
 * on pull-to-refresh, showing the welcome text and removing rows all go through one Handler keyed
 * by the msg constants. Listeners registered in onCreate are removed again in onDestroy.
 */
package com.bririvan.service.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bririvan.service.R;
import com.bririvan.service.ChatService;
import com.bririvan.service.ServiceInfo;
import com.bririvan.service.adapter.MessageAdapter;
import com.bririvan.service.model.EvaluationMessage;
import com.bririvan.service.model.ImageMessage;
import com.bririvan.service.model.MessageItem;
import com.bririvan.service.model.MessageType2;
import com.bririvan.service.model.TextMessage;
import com.bririvan.service.callback.ActionCallback;
import com.bririvan.service.callback.MessageListener;
import com.bririvan.service.chat.ChatUtils;
import com.bririvan.service.connection.ConnectionMonitor;
import com.bririvan.service.util.HttpUtils;
import com.bririvan.service.util.KeyboardUtils;
import com.bririvan.service.util.UriUtils;
import com.bririvan.service.view.PullToRefreshView;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomServiceActivity extends BaseActivity implements PullToRefreshView.OnRefreshListener {
	private PullToRefreshView refreshView;

	private RecyclerView messageList;
	private LinearLayoutManager layoutManager;

	private TextView titleText;
	private EditText inputField;
	private LinearLayout moreBoard;
	private ImageView moreButton;

	private MessageAdapter messageAdapter;

	/**
	 * True while the rows overflow the list and the first row touches the top; the layout listener
	 * checks it so setStackFromEnd is called only when that state flips.
	 */
	private boolean scrolledToTop;

	private Conversation conversation;

	/**
	 * Number of stored messages loaded per page, both for the first view and for each
	 * pull-to-refresh.
	 */
	private final int pageSize = 20;

    /**
     * Handler what codes. They must all differ, because handleMessage drops still-queued messages
     * with the same code before acting.
     */
    private final int msgScrollToBottom = 10;
    private final int msgLoadHistory = 11;
    private final int msgWelcome = 12;
    private final int msgRemoveMessage = 13;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.hsc_service_activity_custom_service);

        this.refreshView = (PullToRefreshView)findView(R.id.pullToRefreshView);
        this.messageList = (RecyclerView)findView(R.id.recyclerView);
        // Reuses the layout manager declared by the layout; scrollToBottom and the stack-from-end
        // switching need it to be a LinearLayoutManager.
        this.layoutManager = (LinearLayoutManager)messageList.getLayoutManager();

        this.titleText = (TextView)findView(R.id.centerText);
		this.inputField = (EditText)findView(R.id.editText);
		this.moreButton = (ImageView)findView(R.id.img_more);
		this.moreBoard = (LinearLayout)findView(R.id.moreBoard);

        findView(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CustomServiceActivity.this.back(v);
            }
        });

		findViewById(R.id.select_image).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                CustomServiceActivity.this.selectPic(v);
			}
		});
        this.moreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onMore(v);
            }
        });


		this.refreshView.setOnRefreshListener(this);

        // Runs after every layout. When the last row reaches the list's bottom edge and the first
        // row's top is at or above zero, rows stack from the end so new messages stay at the
        // bottom; in every other case stacking goes back to the start.
        this.messageList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				final int count = messageList.getChildCount();
				View lastChildView;
				if (count > 0 && (lastChildView = messageList.getChildAt(count - 1)) != null) {
					if (lastChildView.getBottom() >= messageList.getHeight()) {
						View firstChildView = messageList.getChildAt(0);
						if (firstChildView.getTop() <= 0) {
                            if (!CustomServiceActivity.this.scrolledToTop) {
                                CustomServiceActivity.this.layoutManager.setStackFromEnd(true);
                            }
                            CustomServiceActivity.this.scrolledToTop = true;
						}
						else {
                            if (CustomServiceActivity.this.scrolledToTop) {
								layoutManager.setStackFromEnd(false);
							}
                            CustomServiceActivity.this.scrolledToTop = false;
						}
					}
					else {
                        if (CustomServiceActivity.this.scrolledToTop) {
                            layoutManager.setStackFromEnd(false);
						}
                        CustomServiceActivity.this.scrolledToTop = false;
					}
				}
			}
		});

        if (this.messageAdapter == null) {
			this.messageAdapter = new MessageAdapter();
		}
        this.messageList.setAdapter(this.messageAdapter);

		// Tapping the message list hides the keyboard and the more panel; returning false lets the
		// list still use the touch for scrolling.
		this.messageList.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				KeyboardUtils.getInstance().hideKeyboard(inputField);
				// 隐藏更多功能面板
				moreButton.setBackgroundResource(R.drawable.hsc_service_icon_more);
				moreBoard.setVisibility(View.GONE);
				return false;
			}
		});

		// Touching the input closes the more panel but does not consume the touch, so the field
		// still gets focus and its keyboard.
		this.inputField.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
                CustomServiceActivity.this.moreButton.setBackgroundResource(R.drawable.hsc_service_icon_more);
                CustomServiceActivity.this.moreBoard.setVisibility(View.GONE);
				return false;
			}
		});

		this.inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the IME send action is handled. The text is trimmed first, so
				// whitespace-only input counts as empty and shows a toast instead of being sent.
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					String content = inputField.getText().toString().trim();
					if (!"".equals(content)) {
						String messageId = ChatUtils.getInstance().sendText(content);

						// The row is added locally with the id ChatUtils returned and the current
						// time, without waiting for the message to come back from the
						// conversation.
						TextMessage msg = new TextMessage(MessageType2.SELF_TEXT, messageId, System.currentTimeMillis());
						msg.setText(content);
						messageAdapter.addMessage(msg);

						postScrollToBottom();

						// Returning true marks the send action as handled once the field is
						// cleared.
						inputField.setText("");
						return true;
					}
					else {
						Toast.makeText(CustomServiceActivity.this, "消息不能为空", Toast.LENGTH_LONG).show();
					}
				}
				return false;
			}
		});

        // Both listener fields are initialised when the object is built, before onCreate runs, so
        // they are non-null here; onDestroy removes them again.
        ChatClient.getInstance().chatManager().addMessageListener(this.messageListener);
		ChatClient.getInstance().chatManager().addAgentInputListener(this.agentInputListener);

		// With an earlier login the conversation opens at once; otherwise loginUser opens it after
		// the login succeeds.
		if (ChatClient.getInstance().isLoggedInBefore()) {
            loadConversation();
		}
		else {
            loginUser();
		}

		ConnectionMonitor.addListener(this.connectionListener);
	}

	/**
	 * Scrolling goes through the handler, so it runs after the current adapter change, and queued
	 * duplicates are dropped when the first one runs.
	 */
	private void postScrollToBottom() {
        handler.sendEmptyMessage(msgScrollToBottom);
	}

	private void scrollToBottom() {
		// Notifies the adapter that its last position was inserted, then jumps there only when the
		// first visible row is fewer than three positions above the last. With 30 items (last 29),
		// first visible 27 scrolls, but first visible 10 leaves the reader in older history.
		int last = layoutManager.getItemCount() - 1;
		if (last >= 0) {
			int first = layoutManager.findFirstVisibleItemPosition();
            messageAdapter.notifyItemInserted(messageAdapter.getItemCount()-1);
			if (last - first < 3) {
				layoutManager.scrollToPosition(last);
			}
		}
	}

    public void back(View v) {
        finish();
    }

	/**
	 * Toggles the more panel. Opening it hides the keyboard and shows the less icon; closing it
	 * restores the icon and shows the keyboard again.
	 */
	public void onMore(View v) {
		if (moreBoard.getVisibility() == View.VISIBLE) {
            KeyboardUtils.getInstance().showKeyboard(inputField);
			moreButton.setBackgroundResource(R.drawable.hsc_service_icon_more);
			moreBoard.setVisibility(View.GONE);
		}
		else {
			KeyboardUtils.getInstance().hideKeyboard(inputField);
			moreButton.setBackgroundResource(R.drawable.hsc_service_icon_less);
			moreBoard.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Opens the system chooser for any image type, and the pick returns to onActivityResult under
	 * request code 2. Without storage permission nothing opens, so the user must tap again after
	 * granting it.
	 */
	public void selectPic(View v) {
		if (checkStoragePermission()) {
			// 进入相册
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
            this.startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
		}
	}

	private void loginUser() {
		// The login callback is not assumed to run on the UI thread, so screen work is posted with
		// runOnUiThread.
		ChatClient.getInstance().login(ChatService.getInstance().getUserName(), ChatService.getInstance().getPassword(), new ActionCallback() {
			@Override
			public void onSuccess() {
				runOnUiThread(new Runnable() {
					public void run() {
                        loadConversation();
					}
				});
			}

			@Override
			public void onError(int code, String s) {
				// Only error code 204 leads to account creation; any other login error is reported
				// to the user.
				if (code == 204) {
                    registerAccount();
				}
				else {
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(CustomServiceActivity.this, "登录失败", Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		});
	}

	/**
	 * Creates an account only when the configured user name equals the guest name (ignoring case),
	 * then logs in again. For any other user, or if creation fails, nothing further happens and no
	 * message is shown.
	 */
	private void registerAccount() {
		if (ChatService.getInstance().getUserName().equalsIgnoreCase(ChatService.getInstance().getGuestUserName())) {
			ChatClient.getInstance().createAccount(ChatService.getInstance().getUserName(),ChatService.getInstance().getPassword(), new ActionCallback() {
				@Override
				public void onSuccess() {
                    loginUser();
				}
			});
		}
	}

	private void fetchWelcomeMessage() {
		// The request is made on its own thread. Its query parameters are service info values plus
		// the current user name and access token, and only a non-empty response body is passed to
		// the handler as welcome text.
		new Thread() {
			public void run() {
				ServiceInfo info = ChatService.getInstance().getServiceInfo();

				String url = ("https://kefu.easemob.com/v1/tenantapi/welcome" +
						"?tenantId=" + info.getEmail() +
						"&orgName=" + info.getNickname() +
						"&appName=" + info.getAvatarUrl() +
						"&userName=" + ChatClient.getInstance().getCurrentUserName() +
						"&token=" + ChatClient.getInstance().getAccessToken());

				String text = HttpUtils.get(url, null);

				if (text != null && text.length() > 0) {
					handler.sendMessage(handler.obtainMessage(msgWelcome, text));
				}
			}
		}.start();
	}

	/**
	 * The welcome request starts first, but its text reaches the handler only later, so the
	 * welcome row lands after the history rows added below.
	 */
	private void loadConversation() {
		fetchWelcomeMessage();

        if (this.conversation == null) {
            // The conversation is looked up once by the service info's remark value and kept. If
            // it stays null, no history is shown and paging returns nothing.
            this.conversation = ChatClient.getInstance().chatManager().getConversation(ChatService.getInstance().getServiceInfo().getRemark());
		}

        if (this.conversation != null) {
			// A null id asks for the newest page; after it is shown, the conversation is marked
			// read.
			List<Message> messages = loadMessages(null);
			List<MessageItem> msgs = convertMessages(messages);
            this.messageAdapter.addMessages(msgs);

			handler.sendEmptyMessage(msgScrollToBottom);

            this.conversation.markAllMessagesAsRead();
		}
	}

	/**
	 * Returns null when no conversation is open. Otherwise it returns up to pageSize stored
	 * messages for messageId (null for the newest), sorted oldest first by message time so they
	 * can be added in display order.
	 */
	private List<Message> loadMessages(String messageId) {
		if (conversation == null) {
			return null;
		}

		List<Message> messages = conversation.loadMoreMsgFromDB(messageId, pageSize);
		Collections.sort(messages, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				return compareMessages((Message)o1, (Message)o2);
			}

			public int compareMessages(Message lhs, Message rhs) {
				long lhsTime = lhs.getMsgTime();
				long rhsTime = rhs.getMsgTime();
				// Compares rather than subtracts, so large time gaps cannot overflow an int;
				// messages with equal times keep their order because Collections.sort is stable.
				return lhsTime < rhsTime ? -1 : (lhsTime == rhsTime ? 0 : 1);
			}
		});
		return messages;
	}

	/**
	 * Returns null for null input. Text with evaluation info becomes an evaluation row; other text
	 * and images become self or other rows, depending on whether the sender equals the configured
	 * user name. Other types are dropped, so the result can be shorter than the input.
	 */
	private List<MessageItem> convertMessages(List<Message> messages) {
		if (messages == null) {
			return null;
		}
		List<MessageItem> items = new ArrayList<>(messages.size());
		for (Message msg : messages) {
			Message.Type type = msg.getType();
			switch (type) {
				case TXT:
					if (ChatUtils.getEvaluationInfo(msg) != null) {
						items.add(new EvaluationMessage(MessageType2.EVALUATION, msg.getMsgId(), msg.getMsgTime()));
					}
					else {
						String content = ((EMTextMessageBody) msg.getBody()).getMessage();
						TextMessage item;
						if (msg.getFrom().equals(ChatService.getInstance().getUserName())) {
							item = new TextMessage(MessageType2.SELF_TEXT, msg.getMsgId(), msg.getMsgTime());
						}
						else {
							item = new TextMessage(MessageType2.OTHER_TEXT, msg.getMsgId(), msg.getMsgTime());
						}
						item.setText(content);
						items.add(item);
					}
					break;
				case IMAGE:
					EMImageMessageBody imageBody = (EMImageMessageBody) msg.getBody();
					// Images from others show the remote URL; the user's own images show the local
					// path instead.
					String url = imageBody.getRemoteUrl();
					imageBody.getLocalUrl();
					ImageMessage item;
					if (msg.getFrom().equals(ChatService.getInstance().getUserName())) {
						url = imageBody.getLocalUrl();
						item = new ImageMessage(MessageType2.SELF_IMAGE, msg.getMsgId(), msg.getMsgTime());
					}
					else {
						item = new ImageMessage(MessageType2.OTHER_IMAGE, msg.getMsgId(), msg.getMsgTime());
					}
					item.setImageUrl(url);
					items.add(item);
					break;
				default:
					break;
			}
		}
		return items;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled results and results without an intent are ignored for every request code.
        if (resultCode != RESULT_OK || intent == null) {
			return;
		}

		switch (requestCode) {
			// Code 2 is the image chooser from selectPic. The picked URI becomes a file path,
			// which is sent and shown at once as a self image row.
			case 2:
				if (intent != null && intent.getData() != null) {
                    KeyboardUtils.getInstance().hideKeyboard(inputField);
                    moreButton.setBackgroundResource(R.drawable.hsc_service_icon_more);
                    moreBoard.setVisibility(View.GONE);

					String path = UriUtils.getPath(this, intent.getData());
                    String messageId = ChatUtils.getInstance().sendImage(path);

					ImageMessage msg = new ImageMessage(MessageType2.SELF_IMAGE, messageId, System.currentTimeMillis());
					msg.setImageUrl(path);
                    messageAdapter.addMessage(msg);
					postScrollToBottom();

				}
				break;
			// Code 11 carries a messageId extra. That message is deleted from the conversation,
			// and the first row whose id matches ignoring case is removed. The removal notice is
			// then posted with the row's former index.
			case 11: {
                String messageId = intent.getStringExtra("messageId");
                if (messageId != null) {
                    conversation.removeMessage(messageId);
					for (int i = 0; i < messageAdapter.getItemCount(); i++) {
						MessageItem item = messageAdapter.getMessage(i);
						if (item != null && messageId.equalsIgnoreCase(item.getMessageId())) {
                            messageAdapter.removeMessage(item);
                            handler.sendMessage(handler.obtainMessage(msgRemoveMessage, Integer.valueOf(i)));
							break;
						}
					}
				}
				break;
			}
			default:
				break;
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		// Removes the listeners added in onCreate so they stop updating this destroyed screen,
		// then tells ChatService the chat is closed.
		ChatClient.getInstance().chatManager().removeAgentInputListener(agentInputListener);
		ConnectionMonitor.removeListener(connectionListener);
		ChatClient.getInstance().chatManager().removeMessageListener(messageListener);
		ChatService.getInstance().onChatClosed();
	}

	/**
	 * Shows the agent's input state as the title, falling back to the default title when the state
	 * is null.
	 */
	private ChatManager.AgentInputListener agentInputListener =  new ChatManager.AgentInputListener() {
		@Override
		public void onInputState(String s) {
            if (titleText != null) {
                runOnUiThread(new Runnable() {
					public void run() {
						if (s != null) {
							titleText.setText(s);
						}
						else {
							titleText.setText("客服");
						}

					}
				});
			}
		}
	};

	/**
	 * 连接监听listener
	 *
	 */
	private ConnectionMonitor.ConnectionListener2 connectionListener = new ConnectionMonitor.ConnectionListener2() {
		@Override
		public void onConnectionChanged(ConnectionMonitor.ConnectionState state, boolean api) {
			// A change reported with api set logs the user in again, with no callback.
			if (api) {
				ChatClient.getInstance().login(ChatService.getInstance().getUserName(), ChatService.getInstance().getPassword(), null);
			}
		}
	};

	/**
	 * Incoming messages are converted and appended at the end, then a scroll is requested.
	 */
	private MessageListener messageListener = new MessageListener() {
		@Override
		public void onMessage(List<Message> messages) {
            List<MessageItem> msgs = convertMessages(messages);
            messageAdapter.addMessages(msgs);
			postScrollToBottom();
		}
	};

	@SuppressLint("NewApi")
	private boolean checkStoragePermission() {
		// Below Android 6.0 this returns true. From 6.0 on, a missing read-storage permission
		// shows a toast and returns false. The system request is made only when no rationale is
		// due, so after such a denial the user sees just the toast.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED) {
				Toast.makeText(this, "请授予文件权限，如果拒绝将会导致充值无法保存二维码", Toast.LENGTH_SHORT).show();
				if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
					requestPermissions(new String[] {
							Manifest.permission.READ_EXTERNAL_STORAGE
					}, 0);
				}
				return false;
			}
		}
		return true;
	}

    public void onBackPressed() {
        // Back first closes an open more panel; only a second press leaves the screen.
        if (this.moreBoard.getVisibility() == View.VISIBLE) {
            this.moreButton.setBackgroundResource(R.drawable.hsc_service_icon_more);
            this.moreBoard.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only posts msgLoadHistory; the handler does the loading and ends the refresh animation.
     */
    @Override
    public void onRefresh() {
        this.handler.sendEmptyMessage(msgLoadHistory);
    }

    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Removes pending messages with this code, so a burst of identical requests is handled
            // once.
            this.removeMessages(msg.what);
            switch (msg.what) {
                case msgLoadHistory:
                    if (messageAdapter.getItemCount() > 0) {
                        String startMsgId = null;
                        // The first row with a non-null message id anchors the fetch of the next
                        // older page.
                        for (int i = 0; i < messageAdapter.getItemCount(); ++i) {
                            MessageItem item = messageAdapter.getMessage(i);
                            startMsgId = item.getMessageId();
                            if (startMsgId != null) {
                                break;
                            }
                        }
                        if (startMsgId != null) {
                            List<Message> messages = loadMessages(startMsgId);
                            List<MessageItem> msgs = convertMessages(messages);
                            // msgs is null when there is no conversation, even if the adapter holds
                            // locally sent items to anchor on.
                            if (msgs != null) {
                                // Older messages go at the top, and the inserted range is reported
                                // so the existing rows shift down.
                                messageAdapter.insertMessages(0, msgs);
                                messageAdapter.notifyItemRangeInserted(0, msgs.size());
                            }
                        }
                    }
                    // Reached on every history path, even when nothing loaded, so the pull
                    // indicator always stops.
                    refreshView.finishRefreshing();
                    break;
                case msgWelcome:
                    String text = (String)msg.obj;
                    // The welcome row uses the current time as its id because it does not come
                    // from the conversation.
                    TextMessage textItem = new TextMessage(MessageType2.OTHER_TEXT, String.valueOf(System.currentTimeMillis()), System.currentTimeMillis());
                    textItem.setText(text);
                    messageAdapter.addMessage(textItem);
                    // falls through to scroll to the new message
                case msgScrollToBottom:
                    scrollToBottom();
                    break;
                case msgRemoveMessage:
                    Integer index = (Integer)msg.obj;
                    // The index was taken before the row left the adapter, so it is the position
                    // the removed row held.
                    if (index != null) {
                        messageAdapter.notifyItemRemoved(index);
                        break;
                    }
                default:
                    break;

            }
        }
    };
}
