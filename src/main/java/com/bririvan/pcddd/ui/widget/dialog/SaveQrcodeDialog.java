/*
 * Shows a full-width bar 110 dp tall at the bottom of the window with a single save action. A save
 * click that ClickThrottle does not flag dismisses the dialog and then calls the
 * OnConfirmListener. The dialog does no saving itself; it only reports the click.
 */
package com.bririvan.pcddd.ui.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.SaveQrcodeDialogBinding;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ScreenUtil;

public class SaveQrcodeDialog extends BaseDialog {
    private SaveQrcodeDialogBinding binding;
    private OnConfirmListener listener;

    public SaveQrcodeDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_save_qrcode,
                null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
        // Gravity and size are set on the window, so the bar spans the screen width whatever the
        // content's own size.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(110));
    }

    public void onSaveClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            dismiss();
            if (listener != null) {
                listener.onConfirm(this);
            }
        }
    }

    /**
     * Replaces any earlier listener; with none set, a save click only closes the dialog.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
