/*
 * Asks the user for text in a dialog whose title, message and hint are bound through the dialog
 * itself. The entered text is exposed through getText and setText, so a listener handed this
 * dialog can call getText. A throttled confirm dismisses and passes the dialog to the
 * OnConfirmListener.
 */
package com.bririvan.pcddd.ui.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.DialogInputBinding;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.ClickThrottle;

public class InputDialog extends BaseDialog {

    private DialogInputBinding binding;

    private OnConfirmListener listener;

    /**
     * Starts empty, so getText does not return null unless setText is given null.
     */
    private String text = "";

    public InputDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_input, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
    }

    /**
     * The resource-id overloads resolve through the context and delegate to the CharSequence
     * versions, which are the only ones that write to the binding.
     */
    @Override
    public void setTitle(int resId) {
        setTitle(getContext().getResources().getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        binding.setTitle(title);
    }

    public void setMessage(int resId) {
        setMessage(getContext().getResources().getString(resId));
    }

    public void setMessage(CharSequence message) {
        binding.setMessage(message);
    }

    public void setHint(int resId) {
        setHint(getContext().getResources().getString(resId));
    }

    public void setHint(CharSequence hint) {
        binding.setHint(hint);
    }

    /**
     * Fast clicks flagged by ClickThrottle are dropped; otherwise the dialog closes before the
     * listener runs.
     */
    public void onConfirmClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            dismiss();
            if (listener != null) {
                listener.onConfirm(this);
            }
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
