/*
 * Turns chat text into a spannable string in which each emoji token is drawn as a picture.
 * Drawables are looked up by name at run time through the chat service's context.
 */
package com.bririvan.service.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.bririvan.service.ChatService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpanUtils {

    /**
     * Emoji tokens [emoji_1] … [emoji_35] stand for the drawables hsc_service_emoji_1 … 35.
     */
    private static final Pattern EMOJI = Pattern.compile("\\[emoji_(\\d+)\\]");

    /**
     * The text with each emoji token drawn as its picture, 1.2 times the text size.
     */
    public static CharSequence getSpannable(float textSize, String text) {
        SpannableString span = new SpannableString(text);
        Context context = ChatService.getInstance().getContext();
        // Pictures are square and scale with the text, so a text size of 20 gives 24 px sides.
        int size = (int) (textSize * 1.2f);
        Matcher m = EMOJI.matcher(text);
        while (m.find()) {
            int id = context.getResources().getIdentifier("hsc_service_emoji_" + m.group(1), "drawable", context.getPackageName());
            // getIdentifier returns 0 for a name with no drawable, so a number outside the set,
            // such as [emoji_99], stays as plain text.
            if (id != 0) {
                Drawable d = context.getResources().getDrawable(id);
                d.setBounds(0, 0, size, size);
                span.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }
}
