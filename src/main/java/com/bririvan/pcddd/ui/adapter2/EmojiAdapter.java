/*
 * Creates emoji cells for a RecyclerView. Each cell's binding gets this adapter as presenter and a
 * ChatControlView. Because setChatControl can be called after holders already exist, each
 * EmojiViewHolder fills in the chat control whenever its binding still lacks one, both when it is
 * built and on every bind.
 */
package com.bririvan.pcddd.ui.adapter2;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.EmojiItemBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;
import com.bririvan.pcddd.ui.widget.chat.ChatControlView;
import com.bririvan.pcddd.ui.widget.chat.Emoji;

public class EmojiAdapter extends BaseRecyclerAdapter {
    /**
     * May be null until setChatControl is called. Holders created before then pick it up on their
     * next bind.
     */
    private ChatControlView chatControl;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEmojiHolder(parent, viewType);
    }

    public void setChatControl(ChatControlView chatControl) {
        this.chatControl = chatControl;
    }

    public BindingViewHolder<Emoji> createEmojiHolder(ViewGroup parent, int viewType) {
        EmojiItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_emoji,
                parent, false);
        binding.setPresenter(this);
        // This reads the field at inflation time, so it is null when setChatControl has not yet
        // been called.
        binding.setChatControl(chatControl);
        return new EmojiViewHolder(binding);
    }

    class EmojiViewHolder extends BindingViewHolder<Emoji> {
        EmojiItemBinding binding6;

        public EmojiViewHolder(EmojiItemBinding binding) {
            super(binding);
            binding6 = binding;
            // createEmojiHolder already sets the control, so this only has an effect when the
            // binding arrives without one.
            if (binding.getChatControl() == null)
                binding.setChatControl(chatControl);
        }

        @Override
        public void bind(Emoji emoji, int position) {
            super.bind(emoji, position);
            // A control that is already set is kept. Only a missing one is filled from the
            // adapter's current value.
            if (binding6.getChatControl() == null)
                binding6.setChatControl(chatControl);
        }
    }
}
