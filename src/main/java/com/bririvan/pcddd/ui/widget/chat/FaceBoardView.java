/*
 * Emoji grid board that inflates its layout and binds itself and an EmojiAdapter filled from
 * EmojiUtils.getEmojiList. It hands the adapter the ChatControlView that receives picked emojis.
 * That control view arrives only through setControlView after construction, so until then the
 * adapter is given null.
 */
package com.bririvan.pcddd.ui.widget.chat;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.WidgetChatFaceViewBinding;
import com.bririvan.pcddd.ui.adapter2.EmojiAdapter;
import com.bririvan.pcddd.util.ToastUtil;

import java.util.List;

/**
 * Description: 表情布局
 */

public class FaceBoardView extends LinearLayout {

    private WidgetChatFaceViewBinding binding;

    private EmojiAdapter emojiAdapter;

    private ChatControlView controlView;

    public FaceBoardView(Context context) {
        this(context, null);
    }

    public FaceBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_chat_face_view, this, true);
        binding.setChatWidget(this);
        emojiAdapter = new EmojiAdapter();
        emojiAdapter.setChatControl(controlView);
        loadEmojis();
        binding.setAdapter(emojiAdapter);
    }

    public void setControlView(ChatControlView chatControl) {
        // Also updates the adapter, so the grid sends emoji taps to the new control view.
        this.controlView = chatControl;
        if (emojiAdapter != null) {
            emojiAdapter.setChatControl(controlView);
        }
    }

    /**
     * Fills the adapter once, from the constructor, passing the shared list itself.
     */
    private void loadEmojis() {
        List<Emoji> emojiList = EmojiUtils.getEmojiList();
        emojiAdapter.addItems(emojiList);
        emojiAdapter.notifyDataChanged();
    }

    /**
     * Only shows a toast, and no board opens.
     */
    public void onMoreClick(View view) {
        ToastUtil.show("更多表情");
    }
}
