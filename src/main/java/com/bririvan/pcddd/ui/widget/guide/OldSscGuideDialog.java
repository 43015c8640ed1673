/*
 * Shows one guide image stretched over a full-screen dialog, and closes the dialog when the image
 * is tapped.
 */
package com.bririvan.pcddd.ui.widget.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;
import com.bririvan.pcddd.util.ClickThrottle;

public class OldSscGuideDialog extends BaseDialog {

    public OldSscGuideDialog(Context context) {
        super(context);

        ImageView imageView = new ImageView(context);
        // FIT_XY scales the image to the view's bounds in both directions and ignores its aspect
        // ratio, so the picture covers the whole window.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.drawable.simple_bet_guide_old_ssc);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickThrottle reports as too quick after an earlier one are ignored,
                // so the dialog stays open.
                if (!ClickThrottle.isFastClick()) {
                    OldSscGuideDialog.this.dismiss();
                }
            }
        });

        setContentView(imageView);
        // Makes the dialog window fill the screen in both directions instead of wrapping the
        // image.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        /*取消对话框显示消失动画*/
        getWindow().getAttributes().windowAnimations = 0;
    }
}
