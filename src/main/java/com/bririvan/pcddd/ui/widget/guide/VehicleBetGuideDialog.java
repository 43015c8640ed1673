/*
 * Shows the vehicle-bet guide layout full screen after shifting four of its views by an offset
 * computed from screen width and density. adjustLayout runs on the freshly inflated binding before
 * setContentView, so the changed layout params are already in place when the dialog first lays
 * out. The offset is added to the values from the layout file rather than replacing them.
 */
package com.bririvan.pcddd.ui.widget.guide;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.GuideVehicleBetDialogBinding;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;
import com.bririvan.pcddd.util.ScreenUtil;

public class VehicleBetGuideDialog extends BaseDialog {
    private GuideVehicleBetDialogBinding binding;

    public VehicleBetGuideDialog(Context context) {
        super(context);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_guide_vehicle_bet, null, false);
        adjustLayout();
        binding.setDialog(this);
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        /*取消对话框显示消失动画*/
        getWindow().getAttributes().windowAnimations = 0;
    }

    private void adjustLayout() {
        // The offset is 267/1080 of the screen width minus 89dp. For example, a 1440px-wide screen
        // at density 3 gives 1440*267/1080 = 356 minus 267 = 89px, and a 1080px-wide screen at
        // density 3 gives 0. The result can be negative, and the int cast truncates toward zero.
        int offset = (int) (ScreenUtil.getScreenWidth() * 267 / 1080F - ScreenUtil.dpToPx(89));

        // The casts require boxLayout, downView and upView to sit in a FrameLayout and infoLayout
        // in a RelativeLayout; otherwise a ClassCastException is thrown.
        FrameLayout.LayoutParams boxParams = (FrameLayout.LayoutParams) binding.boxLayout.getLayoutParams();
        // Adds the offset to the top margin from the layout file and keeps the other three margins
        // unchanged.
        boxParams.setMargins(boxParams.leftMargin, boxParams.topMargin + offset, boxParams.rightMargin, boxParams.bottomMargin);
        binding.boxLayout.setLayoutParams(boxParams);

        FrameLayout.LayoutParams downParams = (FrameLayout.LayoutParams) binding.downView.getLayoutParams();
        downParams.setMargins(downParams.leftMargin, downParams.topMargin + offset, downParams.rightMargin, downParams.bottomMargin);
        binding.downView.setLayoutParams(downParams);

        FrameLayout.LayoutParams upParams = (FrameLayout.LayoutParams) binding.upView.getLayoutParams();
        // upView grows in height by the offset instead of getting a margin.
        upParams.height += offset;
        binding.upView.setLayoutParams(upParams);

        RelativeLayout.LayoutParams infoParams = (RelativeLayout.LayoutParams) binding.infoLayout.getLayoutParams();
        infoParams.setMargins(infoParams.leftMargin, offset + infoParams.topMargin, infoParams.rightMargin, infoParams.bottomMargin);
        binding.infoLayout.setLayoutParams(infoParams);
    }
}
