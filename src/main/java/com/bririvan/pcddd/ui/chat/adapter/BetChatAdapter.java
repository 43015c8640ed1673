/*
 * Builds chat rows for multi-line bet messages, each showing a nested list of bet detail lines,
 * and hands every other view type up to SystemChatAdapter and from there to ChatMessageAdapter.
 * The viewType comes from ChatMessageAdapter.getItemViewType and is resolved with
 * MessageType.valueOfType. Each created holder owns one BetInfoAdapter, made at inflate time and
 * refilled on every bind, so a recycled holder shows only the current message's details.
 */
package com.bririvan.pcddd.ui.chat.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.presenter.chat.XmppClient;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.bean.chat.MessageType;
import com.bririvan.pcddd.databinding.ItemChatBetInfoBinding;
import com.bririvan.pcddd.databinding.ItemChatMultipleBetOtherBinding;
import com.bririvan.pcddd.databinding.ItemChatMultipleBetSelfBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

public class BetChatAdapter extends SystemChatAdapter {

    public BetChatAdapter(XmppClient presenter) {
        super(presenter);
    }

    @Override
    public BindingViewHolder<IMMessage> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<IMMessage> holder;
        switch (MessageType.valueOfType(viewType)) {
            case BET: {
                ItemChatMultipleBetOtherBinding betOtherBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chat_multiple_bet_other, parent, false);
                // Only rows from other senders get this adapter as presenter, so their layout can
                // reach the onMessageClick inherited from SystemChatAdapter; the self layout below
                // gets none.
                betOtherBinding.setPresenter(this);
                betOtherBinding.setAdapter(new BetInfoAdapter());
                holder = new BindingViewHolder<IMMessage>(betOtherBinding) {
                    @Override
                    public void bind(IMMessage data, int position) {
                        super.bind(data, position);
                        BetInfoAdapter adapter = (BetInfoAdapter) ((ItemChatMultipleBetOtherBinding) binding).getAdapter();
                        // The holder is recycled across messages, so the old details are cleared
                        // before adding; without this the previous message's lines would stay in
                        // front of the new ones.
                        adapter.clearItems();
                        adapter.addItems(data.getBetDetails());
                        // Notifying and then setting the adapter back on the binding makes the
                        // layout re-read both the list contents and its adapter variable.
                        adapter.notifyDataSetChanged();
                        ((ItemChatMultipleBetOtherBinding) binding).setAdapter(adapter);
                    }
                };
            }
            break;

            case BET_SELF: {
                ItemChatMultipleBetSelfBinding betSelfBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chat_multiple_bet_self, parent, false);
                betSelfBinding.setAdapter(new BetInfoAdapter());
                holder = new BindingViewHolder<IMMessage>(betSelfBinding) {
                    @Override
                    public void bind(IMMessage data, int position) {
                        super.bind(data, position);
                        BetInfoAdapter adapter = (BetInfoAdapter) ((ItemChatMultipleBetSelfBinding) binding).getAdapter();
                        adapter.clearItems();
                        adapter.addItems(data.getBetDetails());
                        adapter.notifyDataSetChanged();
                        ((ItemChatMultipleBetSelfBinding) binding).setAdapter(adapter);
                    }
                };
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
     * Nested list adapter for the bet details; each entry is bound through item_chat_bet_info as a
     * BindingViewHolder<String>.
     */
    class BetInfoAdapter extends BaseRecyclerAdapter {

        @Override
        public BindingViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemChatBetInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chat_bet_info, parent, false);
            return new BindingViewHolder<>(binding);
        }
    }
}
