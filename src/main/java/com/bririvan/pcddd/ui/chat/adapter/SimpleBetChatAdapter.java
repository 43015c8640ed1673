/*
 * Abstract adapter that shows bet messages as compact single rows for both the sender and others,
 * leaving system, welcome and text types to SystemChatAdapter. Concrete subclasses supply bindBet;
 * the adapter itself is passed into both bet layouts as their bet variable, and the others' layout
 * also receives it as betInfo. No nested detail list is built here, unlike the multi-line bet
 * adapters.
 */
package com.bririvan.pcddd.ui.chat.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.presenter.chat.XmppClient;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.bean.chat.MessageType;
import com.bririvan.pcddd.databinding.ChatSimpleBetOtherBinding;
import com.bririvan.pcddd.databinding.ChatSimpleBetSelfBinding;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

/**
 * 处理 显示简单样式的投注消息
 */
public abstract class SimpleBetChatAdapter extends SystemChatAdapter {

    public SimpleBetChatAdapter(XmppClient presenter) {
        super(presenter);
    }

    @Override
    public BindingViewHolder<IMMessage> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<IMMessage> holder;
        switch (MessageType.valueOfType(viewType)) {
            case BET: {
                ChatSimpleBetOtherBinding betOtherBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chat_simple_bet_other, parent, false);
                // Unlike the self row, rows from others also bind this adapter as betInfo.
                betOtherBinding.setBetInfo(this);
                betOtherBinding.setBet(this);
                holder = new BindingViewHolder<>(betOtherBinding);
            }
            break;
            case BET_SELF: {
                ChatSimpleBetSelfBinding betSelfBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chat_simple_bet_self, parent, false);
                betSelfBinding.setBet(this);
                holder = new BindingViewHolder<>(betSelfBinding);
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
     * Implemented by subclasses to handle a given bet message.
     */
    public abstract void bindBet(IMMessage message);
}
