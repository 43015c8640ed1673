/*
 * Builds chat rows for SSC bet messages, each with a nested list of bet detail lines, and passes
 * every other view type to SystemChatAdapter. The pattern matches BetChatAdapter, except that rows
 * from others receive this adapter as their betInfo variable rather than as presenter, and the SSC
 * layouts are used. Each holder creates one SscBetInfoAdapter at inflate time and refills it on
 * every bind, so recycled holders do not carry over details from an earlier message.
 */
package com.bririvan.pcddd.ui.chat.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.presenter.chat.XmppClient;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.bean.chat.MessageType;
import com.bririvan.pcddd.databinding.ChatSscBetOtherBinding;
import com.bririvan.pcddd.databinding.ItemChatBetInfoBinding;
import com.bririvan.pcddd.databinding.ItemChatSscBetSelfBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

public class SscBetChatAdapter extends SystemChatAdapter {

    public SscBetChatAdapter(XmppClient presenter) {
        super(presenter);
    }

    @Override
    public BindingViewHolder<IMMessage> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<IMMessage> holder;
        switch (MessageType.valueOfType(viewType)) {
            case BET: {
                ChatSscBetOtherBinding sscBetOtherBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chat_ssc_bet_other, parent, false);
                sscBetOtherBinding.setBetInfo(this);
                // A fresh detail adapter per holder; bind later retrieves it from the binding
                // rather than from a field.
                sscBetOtherBinding.setAdapter(new SscBetInfoAdapter());
                holder = new BindingViewHolder<IMMessage>(sscBetOtherBinding) {
                    @Override
                    public void bind(IMMessage data, int position) {
                        super.bind(data, position);
                        SscBetInfoAdapter betInfoAdapter = (SscBetInfoAdapter) ((ChatSscBetOtherBinding) binding).getAdapter();
                        // Clear before adding because the same holder, and with it the same list
                        // adapter, is reused for other messages as the chat scrolls.
                        betInfoAdapter.clearItems();
                        betInfoAdapter.addItems(data.getBetDetails());
                        // Setting the adapter back after notifying makes the binding re-evaluate
                        // its adapter variable for this row.
                        betInfoAdapter.notifyDataSetChanged();
                        ((ChatSscBetOtherBinding) binding).setAdapter(betInfoAdapter);
                    }
                };
            }
            break;


            case BET_SELF: {
                ItemChatSscBetSelfBinding betSelfBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chat_ssc_bet_self, parent, false);
                // The self row gets no betInfo, only the detail list adapter.
                betSelfBinding.setAdapter(new SscBetInfoAdapter());
                holder = new BindingViewHolder<IMMessage>(betSelfBinding) {
                    @Override
                    public void bind(IMMessage data, int position) {
                        super.bind(data, position);
                        SscBetInfoAdapter betInfoAdapter = (SscBetInfoAdapter) ((ItemChatSscBetSelfBinding) binding).getAdapter();
                        betInfoAdapter.clearItems();
                        betInfoAdapter.addItems(data.getBetDetails());
                        betInfoAdapter.notifyDataSetChanged();
                        ((ItemChatSscBetSelfBinding) binding).setAdapter(betInfoAdapter);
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
     * Detail list adapter that inflates item_chat_bet_info, the same row layout BetChatAdapter
     * uses, one row per entry of getBetDetails.
     */
    class SscBetInfoAdapter extends BaseRecyclerAdapter {

        @Override
        public BindingViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemChatBetInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chat_bet_info, parent, false);
            return new BindingViewHolder<>(binding);
        }
    }
}
