/*
 * Gives layout bindings one static entry point. setEmojiText and setText forward to the helpers in
 * config.bindingadapters, and the empty nested classes subclass those helpers, so their static
 * methods can be reached through BindingAdapters.
 */
package com.bririvan.pcddd.config;

import android.widget.TextView;

import com.bririvan.pcddd.config.bindingadapters.TextBindingAdapter;

/**
 * 布局绑定调用的静态方法; 嵌套类与 config.bindingadapters 中的同名类是同一个帮助类.
 */
public class BindingAdapters {

    public static void setEmojiText(TextView view, CharSequence text) {
        EmojiTextHelper.setEmojiText(view, text);
    }

    public static void setText(TextView view, CharSequence text) {
        TextBindingAdapter.setText(view, text);
    }

    public static class EmojiTextHelper extends com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper {
    }

    public static class ImageLoader extends com.bririvan.pcddd.config.bindingadapters.ImageLoader {
    }

    public static class ViewHelper extends com.bririvan.pcddd.config.bindingadapters.ViewHelper {
    }
}
