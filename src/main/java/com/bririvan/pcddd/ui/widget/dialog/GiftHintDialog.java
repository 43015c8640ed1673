/*
 * Shows a non-cancellable hint dialog pinned to the top centre and sized from the screen width,
 * with a title and a count pushed straight into the binding. Confirm and cancel both dismiss and
 * then forward to the DialogActionListener.
 */
package com.bririvan.pcddd.ui.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.GiftHintDialogBinding;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;
import com.bririvan.pcddd.ui.widget.listener.DialogActionListener;
import com.bririvan.pcddd.util.ScreenUtil;

public class GiftHintDialog extends BaseDialog {

    private GiftHintDialogBinding binding;
    private DialogActionListener listener;

    public GiftHintDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_gift_hint, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // Width leaves 20 dp of margin and height keeps a 360:410 ratio in float arithmetic. On a
        // 1080 px screen where 20 dp is 60 px, width is 1020 and height is 1020 × 410 / 360 ≈
        // 1161.67, truncated to 1161.
        float width = ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(20);
        getWindow().setLayout((int) width, (int) (width * 410 / 360));
        setCancelable(false);
    }

    public void setTitle(String title) {
        binding.setTitle(title);
    }

    public void setCount(int k) {
        binding.setCount(k);
    }

    /**
     * No ClickThrottle check is made here, so every tap dismisses and reaches the listener.
     */
    public void onConfirmClick(View v) {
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

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }
}
