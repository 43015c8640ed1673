/*
 * Asks for a yes or no in a centred dialog 280 dp wide, with heading, content and confirm-button
 * text pushed into the binding. Both Dialog setTitle overloads are redirected to the binding's
 * hint, so callers using the standard title API change the heading in the layout. Confirm and
 * cancel dismiss first, then call the DialogActionListener with this dialog, and neither is
 * throttled.
 */
package com.bririvan.pcddd.ui.widget.dialog;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.WaringDialogBinding;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;
import com.bririvan.pcddd.ui.widget.listener.DialogActionListener;
import com.bririvan.pcddd.util.ScreenUtil;

public class WarningDialog extends BaseDialog {

    private WaringDialogBinding binding;

    private DialogActionListener listener;


    public WarningDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_waring, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) ScreenUtil.dpToPx(280), WRAP_CONTENT, Gravity.CENTER);
        binding.getRoot().setLayoutParams(lp);

    }

    @Override
    public void setTitle(int resId) {
        // Resource ids resolve through the dialog's context and fall through to the CharSequence
        // overloads, the only ones that touch the binding.
        setTitle(this.getContext().getResources().getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title text goes to the binding's hint variable, not to a title variable.
        binding.setHint(title);
    }

    public void setContent(int resId) {
        setContent(this.getContext().getResources().getString(resId));
    }

    public void setContent(CharSequence content) {
        binding.setContent(content);
    }

    public void setConfirmText(int resId) {
        setConfirmText(getContext().getResources().getString(resId));
    }

    public void setConfirmText(CharSequence confirmText) {
        binding.setConfirmText(confirmText);
    }

    public void onConfirmClick(View v) {
        // Dismiss runs before the callback, so a listener that also closes its own dialog, as
        // NoTalkingDialog does, finds this one already gone.
        dismiss();
        if (listener != null) {
            listener.onConfirm(this);
        }
    }

    public void onCancelClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onCancel(this);
        }
    }


    /**
     * Only one listener is held, and a later call replaces it.
     */
    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }
}
