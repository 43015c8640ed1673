/*
 * Shows a centred, self-starting loading animation in a plain ImageView with no layout file.
 * setCancelable(false) keeps outside touches from closing it, while the back key still dismisses
 * it.
 */
package com.bririvan.pcddd.ui.widget.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;

public class LoadingDialog extends BaseDialog {
    public LoadingDialog(Context context) {
        super(context);
        // The cast requires loading_anim to be an AnimationDrawable. The animation starts at
        // construction, before the dialog is shown.
        AnimationDrawable anim = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.loading_anim);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        imageView.setImageDrawable(anim);
        setContentView(imageView);
        anim.start();
        setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
