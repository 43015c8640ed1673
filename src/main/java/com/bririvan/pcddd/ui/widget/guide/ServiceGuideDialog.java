/*
 * Shows the service guide layout, inflated through data binding, in a full-screen dialog, and
 * hands this dialog to the layout's dialog variable.
 */
package com.bririvan.pcddd.ui.widget.guide;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.GuideServiceDialogBinding;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;

public class ServiceGuideDialog extends BaseDialog {
    private GuideServiceDialogBinding binding;

    public ServiceGuideDialog(Context context) {
        super(context);

        // Inflated with no parent and not attached; setContentView gives the view its parent.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_guide_service, null, false);
        // Passes this dialog to the layout's dialog variable, the only value this class binds.
        binding.setDialog(this);
        setContentView(binding.getRoot());
        // Sets the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        /*取消对话框显示消失动画*/
        getWindow().getAttributes().windowAnimations = 0;
    }
}
