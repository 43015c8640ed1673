/*
 * Passes a boolean straight to View.setSelected for layout bindings.
 */
package com.bririvan.pcddd.config.bindingadapters;

import android.view.View;

/**
 * 视图的选中状态 (selector 里的 state_selected).
 */
public class StateBindingAdapter {

    public static void setState(View view, boolean selected) {
        view.setSelected(selected);
    }
}
