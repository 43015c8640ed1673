/*
 * Base chat adapter that picks a view type for each IMMessage and inflates plain text rows;
 * subclasses handle their own types and call super for the rest. Messages sent by the current user
 * from UserApi are marked by adding 100 to small type codes, so one message type can map to two
 * layouts.
 */
package com.bririvan.pcddd.ui.chat.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.presenter.chat.XmppClient;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.bean.chat.MessageType;
import com.bririvan.pcddd.databinding.ChatSelfTextBinding;
import com.bririvan.pcddd.databinding.ItemChatOtherTextBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;
import com.bririvan.pcddd.util.ClickThrottle;

/**
 * 最基础的chat信息的适配器
 * 处理chat的聊天消息
 */
public class ChatMessageAdapter extends BaseRecyclerAdapter implements ItemClickListener<IMMessage> {
    /**
     * Bound as the handler of self text rows here, and used by subclasses for the no-talking
     * dialog.
     */
    protected XmppClient presenter;

    public ChatMessageAdapter(XmppClient presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType(int position) {
        IMMessage message = (IMMessage) getItem(position);
        // Falls back to 1 when the item or its message type is null.
        int type = 1;
        if (message != null) {
            if (message.getMessagetype() != null) {
                type = message.getMessagetype().getType();
            }
            // Only codes below 4 get the offset: type 1 from the current user gives 101, while
            // type 4 or above keeps its value for any sender. The user matches by user name
            // against getFrom or by member id compared as a string.
            if (type < 4) {
                User.Data user = UserApi.getInstance().getUser();
                if (user != null) {
                    if (user.getUser_name().equals(message.getFrom()) || String.valueOf(user.getMemberid()).equals(message.getMemberid())) {
                        type += 100;
                    }
                }
            }
        }
        return type;
    }

    @Override
    public BindingViewHolder<IMMessage> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<IMMessage> holder;
        MessageType type = MessageType.valueOfType(viewType);
        switch (type) {
            case CHAT_SELF: {
                ChatSelfTextBinding textBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chat_self_text, parent, false);
                textBinding.setHandler(presenter);
                holder = new BindingViewHolder<>(textBinding);
            }
            break;

            case CHAT: {
                ItemChatOtherTextBinding textBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chat_other_text, parent, false);
                // Rows from others bind this adapter as presenter so clicks reach onMessageClick;
                // the default layout is inflated without one.
                textBinding.setPresenter(this);
                holder = new BindingViewHolder<>(textBinding);
            }
            break;

            default: {
                ItemChatOtherTextBinding textBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chat_other_text, parent, false);
                holder = new BindingViewHolder<>(textBinding);
            }
            break;

        }
        return holder;
    }

    @Override
    public void onMessageClick(View view, IMMessage message) {
        // Rapid repeat clicks are dropped; SystemChatAdapter overrides this with the dialog
        // handling.
        if (ClickThrottle.isFastClick()) return;

    }
}
