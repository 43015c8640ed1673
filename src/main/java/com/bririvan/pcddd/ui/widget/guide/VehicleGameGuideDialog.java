/*
 * Shows the vehicle-game guide layout full screen after placing its upper, box and lower views
 * from one computed top offset: the top bar height plus 642/1080 of the screen width. These
 * positions replace the layout's values instead of adding to them, and they are all set before
 * setContentView.
 */
package com.bririvan.pcddd.ui.widget.guide;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.GuideVehicleGameDialogBinding;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;
import com.bririvan.pcddd.util.ScreenUtil;

public class VehicleGameGuideDialog extends BaseDialog {
    private GuideVehicleGameDialogBinding binding;

    public VehicleGameGuideDialog(Context context) {
        super(context);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_guide_vehicle_game, null, false);

        // getDimension returns pixels, and the sum is truncated once. For a 1080px-wide screen the
        // width term is exactly 642, so topOffset is the top bar height in pixels plus 642.
        int topOffset = (int) (context.getResources().getDimension(R.dimen.topbar_height)
                + ScreenUtil.getScreenWidth() * 642F / 1080);
        ViewGroup.LayoutParams upParams = binding.upView.getLayoutParams();
        // The height is set outright and replaces the layout's value. The 3dp is added to the
        // already truncated topOffset.
        upParams.height = (int) (topOffset + ScreenUtil.dpToPx(3));
        binding.upView.setLayoutParams(upParams);

        FrameLayout.LayoutParams boxParams = (FrameLayout.LayoutParams) binding.boxLayout.getLayoutParams();
        // Only the top margin is replaced by topOffset; the other margins keep their layout
        // values.
        boxParams.setMargins(boxParams.leftMargin, topOffset, boxParams.rightMargin, boxParams.bottomMargin);
        binding.boxLayout.setLayoutParams(boxParams);

        FrameLayout.LayoutParams downParams = (FrameLayout.LayoutParams) binding.downView.getLayoutParams();
        // downView's top margin is 29dp beyond topOffset, the margin just given to boxLayout.
        downParams.setMargins(downParams.leftMargin, (int) (topOffset + ScreenUtil.dpToPx(29)),
                downParams.rightMargin, downParams.bottomMargin);
        binding.downView.setLayoutParams(downParams);

        binding.setDialog(this);
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        /*取消对话框显示消失动画*/
        getWindow().getAttributes().windowAnimations = 0;
    }
}
