/*
 * Shows the ssc guide image in a full-screen dialog that a tap on the image closes.
 */
package com.bririvan.pcddd.ui.widget.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;
import com.bririvan.pcddd.util.ClickThrottle;

public class SscGuideDialog extends BaseDialog {

    public SscGuideDialog(Context context) {
        super(context);

        // The view keeps the default ImageView scaling (FIT_CENTER), so the image keeps its aspect
        // ratio inside the full-screen window.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.simple_bet_guide_ssc);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickThrottle reports as too quick after an earlier one do nothing, so
                // the dialog stays open.
                if (!ClickThrottle.isFastClick()) {
                    SscGuideDialog.this.dismiss();
                }
            }
        });

        setContentView(imageView);
        // Sets the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        /*取消对话框显示消失动画*/
        getWindow().getAttributes().windowAnimations = 0;
    }
}
