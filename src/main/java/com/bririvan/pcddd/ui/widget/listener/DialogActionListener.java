package com.bririvan.pcddd.ui.widget.listener;

/**
 * Reports a dialog's outcome. The payload type is up to each caller.
 */
public interface DialogActionListener {
    void onSuccess(Object object);
    void onFailure(Object object);
}
