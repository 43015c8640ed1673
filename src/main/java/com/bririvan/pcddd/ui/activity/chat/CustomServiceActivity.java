/*
 * Runs a customer-service chat screen: an XmppClient session delivers incoming messages to a
 * listener that appends them to a ChatMessageAdapter, and saves them through DatabaseManager when
 * a user is logged in; onSendText does the same for outgoing text. On creation, a logged-in user
 * also gets the last ten stored messages of room "0" loaded into the adapter. The session, adapter
 * and layout manager are all set in onCreate, so scrollRunnable and scrollToLatest depend on
 * onCreate having run first. onResume reconnects the session and onDestroy shuts it down, and each
 * also notifies the ChatService singleton.
 */
package com.bririvan.pcddd.ui.activity.chat;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.presenter.chat.ChatPacketListener;
import com.bririvan.pcddd.presenter.chat.XmppClient;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.databinding.ActivityCustomServiceBinding;
import com.bririvan.pcddd.storage.DatabaseManager;
import com.bririvan.pcddd.ui.chat.adapter.ChatMessageAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.chat.ChatControlView;
import com.bririvan.service.ChatService;

import java.util.List;

/**
 * 在线客服界面
 */
@SuppressWarnings("unchecked")
public class CustomServiceActivity extends BaseActivity implements ChatControlView.SendMessageListener {

    private ActivityCustomServiceBinding binding;

    private XmppClient chatSession;
    private ChatMessageAdapter messageAdapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_service);
        binding.setActivity(this);

        // The layout must give the RecyclerView a LinearLayoutManager, or this cast fails. Both
        // scrollToLatest and the history scroll below rely on it.
        layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();

        chatSession = new XmppClient(new ChatPacketListener() {
            @Override
            public void onMessageReceived(final IMMessage message) {
                // Received messages may arrive off the UI thread; the adapter update and scroll are
                // posted with runOnUiThread, and messages are saved only when a user is logged in.
                if (messageAdapter != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            messageAdapter.addItem(message);
                            scrollRunnable.run();
                        }
                    });
                }
                if (UserApi.getInstance().getUser() != null) {
                    DatabaseManager.getCurrentUser().save(message);
                }

            }

            @Override
            protected void onDetained() {
            }
        });

        // The adapter is built around the session and exists before start2 is called.
        messageAdapter = new ChatMessageAdapter(chatSession);
        chatSession.start2();
        binding.setAdapter(messageAdapter);

        // 处理消息
        if (UserApi.getInstance().getUser() != null) {
            // 用户才需要加载本地记录
            // 加载本地消息记录，只加载最后10条
            // 获取本地消息条数
            long allMsgCount = DatabaseManager.getCurrentUser().count(IMMessage.class,"roomid","0");
            if (allMsgCount > 0) {
                // 加载最后10条消息记录（如果小于等于10，则加载所有记录）
                int start = (int)(allMsgCount - 10);
                if (start < 0) {
                    start = 0;
                }
                List<IMMessage> unreadMessages = DatabaseManager.getCurrentUser().query(IMMessage.class,
                        start, 10,"roomid",new Object[]{"0"});

                if (messageAdapter != null) {
                    messageAdapter.addItems(unreadMessages);
                }
                // 滚动到尾部
                layoutManager.scrollToPosition((int)(allMsgCount - start - 1));
            }
        }
    }

    @Override
    public void onSendText(String text) {
        IMMessage message = chatSession.sendText(text);
        // sendText can yield null; in that case nothing is shown or saved.
        if(message == null){
            return;
        }
        messageAdapter.addItem(message);
        scrollRunnable.run();
        // 保存到数据库
        if (UserApi.getInstance().getUser() != null) {
            DatabaseManager.getCurrentUser().save(message);
        }

    }

    /**
     * Used right after addItem for both received and sent messages, so the row refreshed is the
     * one just added. It must only run after onCreate has set messageAdapter and layoutManager.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            messageAdapter.notifyItemChanged(messageAdapter.getCount() - 1);
            scrollToLatest();
        }
    };

    private void scrollToLatest() {
        int size = layoutManager.getItemCount();
        int latestPosition = size - 1;
        // An empty list gives -1 here, so nothing scrolls.
        if (latestPosition >= 0) {
            // 只有位置相等或相差1才会自动滚动到底部
            if (latestPosition - layoutManager.findLastVisibleItemPosition() < 2) {
                // With 20 items, latestPosition is 19. A last visible position of 18 scrolls to
                // the bottom; 16 does not, which leaves a user who scrolled back up where they
                // are.
                layoutManager.scrollToPosition(latestPosition);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (chatSession != null) {
            chatSession.reconnect();
        }
        ChatService.getInstance().onActivityResume();
    }


    @Override
    protected void onDestroy() {
        if (chatSession != null) {
            // The session is shut down before super.onDestroy, and ChatService is told only after
            // it.
            chatSession.shutdown();
        }
        super.onDestroy();
        ChatService.getInstance().onActivityDestroy();
    }

}
