/*
 * Displays a non-cancellable, centred 260 dp notice whose title defaults to the hint string and
 * whose message and tag live in the binding. The Dialog title and tag methods are overridden to
 * write into the binding, so calls made through the Dialog API show up in the layout rather than
 * in a window title. The throttled confirm button dismisses and then calls the OnConfirmListener.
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
import com.bririvan.pcddd.databinding.DialogHintBinding;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ScreenUtil;

public class HintDialog extends BaseDialog {
    private DialogHintBinding binding;
    private OnConfirmListener listener;

    public HintDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_hint, null, false);
        binding.setListener(this);
        // Relies on binding being assigned above, because the overridden setTitle writes into it.
        setTitle(R.string.hint);
        setContentView(binding.getRoot());
        setCancelable(false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) ScreenUtil.dpToPx(260), WRAP_CONTENT, Gravity.CENTER);
        binding.getRoot().setLayoutParams(lp);
    }

    @Override
    public void setTitle(CharSequence title) {
        binding.setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the id against this dialog's context; an unknown id makes getString throw.
        binding.setTitle(getContext().getResources().getString(titleId));
    }

    public void setMessage(CharSequence title) {
        binding.setSubtitle(title);
    }

    /**
     * The resource overload resolves the string here and stores it in the binding's subtitle, as
     * the CharSequence version does.
     */
    public void setMessage(int subtitleId) {
        binding.setSubtitle(getContext().getResources().getString(subtitleId));
    }

    @Override
    public void setTag(Object object) {
        binding.setTag(object);
    }

    @Override
    public Object getTag() {
        return binding.getTag();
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

    /**
     * Replaces any earlier listener; null leaves confirm with only the dismiss.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
