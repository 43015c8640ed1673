/*
 * Immutable pairing of a drawable resource id with the bracketed text token that stands for that
 * emoji in message text.
 */
package com.bririvan.pcddd.ui.widget.chat;

public class Emoji {
    private int resId;
    private String text;

    public Emoji(int resId, String text) {
        this.resId = resId;
        this.text = text;
    }

    public int getResId() {
        return resId;
    }

    public String getText() {
        return text;
    }
}
