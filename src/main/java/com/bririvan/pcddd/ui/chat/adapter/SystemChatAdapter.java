/*
 * Adds system-style rows on top of ChatMessageAdapter: bet reminders, system notices and
 * restriction notices share one layout, welcome messages have their own, and anything else falls
 * through to the text rows. It also handles clicks on messages by opening a no-talking dialog, but
 * only for a current user whose getIsRoomOwner is not 0.
 */
package com.bririvan.pcddd.ui.chat.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.presenter.chat.XmppClient;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.bean.chat.MessageType;
import com.bririvan.pcddd.databinding.SystemChatItemBinding;
import com.bririvan.pcddd.databinding.WelcomeChatItemBinding;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;
import com.bririvan.pcddd.ui.widget.dialog.NoTalkingDialog;
import com.bririvan.pcddd.util.ClickThrottle;

/**
 * 大部分都是系统消息
 */
public class SystemChatAdapter extends ChatMessageAdapter {

    public SystemChatAdapter(XmppClient presenter) {
        super(presenter);
    }

    @Override
    public BindingViewHolder<IMMessage> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<IMMessage> holder;
        switch (MessageType.valueOfType(viewType)) {
            case BET_REMIND:
            case SYSTEM:
            case RESTRICT: {
                SystemChatItemBinding systemItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chat_system, parent, false);
                holder = new BindingViewHolder<>(systemItemBinding);
            }
            break;

            case WELCOME: {
                WelcomeChatItemBinding welcomeItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chat_welcome, parent, false);
                holder = new BindingViewHolder<>(welcomeItemBinding);
            }
            break;


            default: {
                holder = super.onCreateViewHolder(parent, viewType);
            }
            break;
        }
        return holder;
    }

    /**
     * Created lazily on the first qualifying click and kept for later clicks, using the context of
     * that first clicked view.
     */
    private NoTalkingDialog dialog;

    @Override
    public void onMessageClick(View view, IMMessage data) {
        if (ClickThrottle.isFastClick()) return;
        // With no user or a non-owner, the click does nothing beyond the throttle check.
        if (UserApi.getInstance().getUser() != null && UserApi.getInstance().getUser().getIsRoomOwner() != 0) {
            if (dialog == null)
                dialog = new NoTalkingDialog(presenter, view.getContext());
            // Presenter and message are set on every click because the same dialog instance is
            // reused for different messages.
            dialog.setPresenter(presenter);
            dialog.setMessage(data);
            dialog.show();
        }
    }
}
