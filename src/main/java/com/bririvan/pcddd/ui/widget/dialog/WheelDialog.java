/*
 * Lets the user pick one entry from a wheel view in a full-width bar 200 dp tall at the bottom of
 * the window. Items are added as a title plus an arbitrary resource object. On a throttled
 * confirm, the wheel's centre item is stored as the dialog tag before dismiss and the
 * OnConfirmListener call, so the listener reads the choice from getTag.
 */
package com.bririvan.pcddd.ui.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.WheelViewDialogBinding;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ScreenUtil;

public class WheelDialog extends BaseDialog {
    private WheelViewDialogBinding binding;
    private OnConfirmListener listener;

    public WheelDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_wheel_view,
                (ViewGroup) getWindow().getDecorView(), false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(200));
    }

    public void addItem(String title, Object resource) {
        binding.wheelView.addItem(title, resource);
    }

    public void onConfirmClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            // The tag must be set before the listener runs, because the tag is the only place the
            // selected item is handed over.
            setTag(binding.wheelView.getCenterItem());
            dismiss();
            if (listener != null) {
                listener.onConfirm(this);
            }
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
