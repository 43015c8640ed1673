/*
 * Static view-state setters for layout bindings. They cover enabling, visibility changed through a
 * posted runnable, and long-click wiring gated by a nullable flag.
 */
package com.bririvan.pcddd.config.bindingadapters;

import android.view.View;

/**
 * 视图状态.
 */
public class ViewHelper {

    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * 显示或隐藏 (GONE), 在下一帧生效.
     */
    public static void setVisibilityDelayed(final View view, final boolean visible) {
        // Posting queues the change on the view, so it runs after the current binding pass and
        // after work posted earlier.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 仅在 enabled 为 true 时设置长按监听, 否则去掉监听且不可长按.
     */
    public static void setLongClickIfEnabled(View view, View.OnLongClickListener listener, Boolean enabled) {
        // A null Boolean counts as false, so no listener is set.
        boolean on = Boolean.TRUE.equals(enabled);
        view.setOnLongClickListener(on ? listener : null);
        view.setLongClickable(on);
    }
}
