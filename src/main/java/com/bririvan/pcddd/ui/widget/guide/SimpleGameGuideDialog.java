/*
 * Shows the simple-game guide layout, inflated through data binding, in a full-screen dialog, and
 * passes this dialog to the layout's dialog variable.
 */
package com.bririvan.pcddd.ui.widget.guide;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.GuideSimpleGameDialogBinding;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;

public class SimpleGameGuideDialog extends BaseDialog {
    private GuideSimpleGameDialogBinding binding;

    public SimpleGameGuideDialog(Context context) {
        super(context);

        // Inflated with no parent and not attached; setContentView gives the view its parent.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_guide_simple_game, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
        // Sets the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        /*取消对话框显示消失动画*/
        getWindow().getAttributes().windowAnimations = 0;
    }
}
