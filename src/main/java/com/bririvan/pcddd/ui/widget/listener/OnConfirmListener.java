/*
 * Single callback reporting a confirm action together with an arbitrary object.
 */
package com.bririvan.pcddd.ui.widget.listener;

public interface OnConfirmListener {
    void onConfirm(Object object);
}
