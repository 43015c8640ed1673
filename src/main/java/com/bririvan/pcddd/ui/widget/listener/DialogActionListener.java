/*
 * Callback pair for a dialog's confirm and cancel actions, each carrying an object.
 */
package com.bririvan.pcddd.ui.widget.listener;

public interface DialogActionListener {
    void onConfirm(Object object);
    void onCancel(Object object);
}
