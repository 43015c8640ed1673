/*
 * A ClickEvent dialog that uses the transparent dialog style instead of the default dialog style.
 */
package com.bririvan.pcddd.ui.widget.popup.dialog;

import android.content.Context;

import com.bririvan.pcddd.R;

public class BaseDialog extends ClickEvent {
    public BaseDialog(Context context) {
        super(context, R.style.dialog_transparent);
    }
}
