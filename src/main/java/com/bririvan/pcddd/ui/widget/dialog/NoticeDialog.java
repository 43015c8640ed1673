/*
 * Shows a Notice in a centred, non-cancellable dialog 300 dp wide, with the notice object handed
 * straight to the binding. The confirm handler dismisses on a click that ClickThrottle does not
 * flag, then calls the listener field when it is not null.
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
import com.bririvan.pcddd.bean.Notice;
import com.bririvan.pcddd.databinding.DialogNoticeBinding;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ScreenUtil;

public class NoticeDialog extends BaseDialog {
    private DialogNoticeBinding binding;
    private OnConfirmListener listener;

    public NoticeDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_notice, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
        setCancelable(false);
        // The content is fixed at 300 dp wide with height taken from the content, centred in its
        // frame.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) ScreenUtil.dpToPx(300), WRAP_CONTENT, Gravity.CENTER);
        binding.getRoot().setLayoutParams(lp);
    }

    public void setNotice(Notice notice) {
        binding.setNotice(notice);
    }

    @Deprecated
    public void onConfirmClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            dismiss();
            if (listener != null) {
                listener.onConfirm(this);
            }
        }
    }
}
