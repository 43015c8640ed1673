/*
 * Shows a titled progress view 280 dp wide at content height, writing both the title and the
 * progress value straight into the binding. The Dialog setTitle override sends the text to the
 * layout instead of a window title.
 */
package com.bririvan.pcddd.ui.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.DialogProgressBinding;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;
import com.bririvan.pcddd.util.ScreenUtil;

public class ProgressDialog2 extends BaseDialog {
    private DialogProgressBinding binding;

    public ProgressDialog2(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_progress, null, false);
        setContentView(binding.getRoot());
        getWindow().setLayout((int) ScreenUtil.dpToPx(280), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setTitle(CharSequence title) {
        binding.setTitle(title);
    }

    /**
     * Passed through with no clamping, so whatever range the bound view uses applies.
     */
    public void setProgress(int progress) {
        binding.setProgress(progress);
    }
}
