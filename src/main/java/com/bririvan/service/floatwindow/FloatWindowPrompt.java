/*
 * Eagerly created singleton whose show puts up a long toast in the given context, explaining how
 * to tap and drag the floating button.
 */
package com.bririvan.service.floatwindow;

import android.content.Context;
import android.widget.Toast;

/**
 * 悬浮窗提示：告诉用户悬浮按钮的用法，直到用户第一次点过它。
 */
public class FloatWindowPrompt {

    private static final FloatWindowPrompt instance = new FloatWindowPrompt();

    public static FloatWindowPrompt getInstance() {
        return instance;
    }

    public void show(Context context) {
        Toast.makeText(context, "点击悬浮按钮联系客服，按住可拖动", Toast.LENGTH_LONG).show();
    }
}
