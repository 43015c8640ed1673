/*
 * Sets a TextView's text after passing it through EmojiUtils together with the view's current text
 * size.
 */
package com.bririvan.pcddd.config.bindingadapters;

import android.widget.TextView;

import com.bririvan.pcddd.ui.widget.chat.EmojiUtils;

/**
 * 显示文字, 其中的 [微笑] 等表情标记显示为表情图片 (EmojiUtils).
 */
public class EmojiTextHelper {

    public static void setEmojiText(TextView view, CharSequence text) {
        view.setText(EmojiUtils.buildEmojiText(view.getTextSize(), text));
    }
}
