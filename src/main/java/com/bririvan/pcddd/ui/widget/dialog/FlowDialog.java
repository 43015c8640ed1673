/*
 * Shows an IMMessage in a centred dialog 300 dp wide at content height, bound with the dialog
 * itself as presenter. showMessage stores the message as the dialog tag as well as in the binding,
 * so a DialogActionListener handed this dialog can get at it. Confirm and cancel both dismiss
 * first and then call the listener, and each is ignored when ClickThrottle reports a fast click.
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
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.databinding.DialogFlowBinding;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;
import com.bririvan.pcddd.ui.widget.listener.DialogActionListener;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ScreenUtil;

public class FlowDialog extends BaseDialog {

    private DialogFlowBinding binding;
    private DialogActionListener listener;

    public FlowDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_flow, null, false);
        binding.setPresenter(this);
        setContentView(binding.getRoot());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) ScreenUtil.dpToPx(300), WRAP_CONTENT, Gravity.CENTER);
        binding.getRoot().setLayoutParams(lp);
    }

    public void showMessage(IMMessage message) {
        // Kept on the dialog so that listener code receiving this dialog after confirm or cancel
        // can read the message back.
        setTag(message);
        binding.setMessage(message);
    }

    public void onConfirmClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            dismiss();
            if (listener != null) {
                listener.onConfirm(this);
            }
        }
    }

    /**
     * Mirrors onConfirmClick but reports onCancel; with no listener set, the click only closes the
     * dialog.
     */
    public void onCancelClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            dismiss();
            if (listener != null) {
                listener.onCancel(this);
            }
        }
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }
}
