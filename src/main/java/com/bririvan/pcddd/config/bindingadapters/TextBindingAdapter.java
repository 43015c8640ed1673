/*
 * Delegates to the data binding library's TextViewBindingAdapter.setText; BindingAdapters.setText
 * routes here.
 */
package com.bririvan.pcddd.config.bindingadapters;

import android.databinding.adapters.TextViewBindingAdapter;
import android.widget.TextView;

/**
 * 设置文字, 内容未变时不重设 (保留光标与选区).
 */
public class TextBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
