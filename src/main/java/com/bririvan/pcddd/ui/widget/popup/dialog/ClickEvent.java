/*
 * A dialog without a title bar that refuses to show or dismiss while its owner activity is
 * finishing or destroyed. It can also dismiss itself after a delay through a task posted on the
 * window's decor view.
 */
package com.bririvan.pcddd.ui.widget.popup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Window;

import com.bririvan.pcddd.R;

public class ClickEvent extends Dialog {
    private Object tag;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    private Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            ClickEvent.this.dismiss();
        }
    };

    public ClickEvent(Context context) {
        this(context, R.style.dialog);
    }

    public ClickEvent(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
    }

    @Override
    public void show() {
        // With no owner activity the dialog always shows; isDestroyed is checked only on API 17
        // and above, where it exists.
        if (getOwnerActivity() == null || !(getOwnerActivity().isFinishing()) &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !getOwnerActivity().isDestroyed())) {
            super.show();
        }
    }

    // Shows the dialog and dismisses it automatically after the given delay
    public void showWithTimeout(long delayMillis) {
        // This calls Dialog.show directly, so the owner-activity check in show does not apply
        // here.
        super.show();
        // Any pending dismiss is removed first, so repeated calls restart the timer instead of
        // stacking dismissals.
        this.getWindow().getDecorView().removeCallbacks(dismissTask);
        this.getWindow().getDecorView().postDelayed(dismissTask, delayMillis);
    }

    @Override
    public void dismiss() {
        // A manual dismiss cancels the pending auto-dismiss so that it does not fire later.
        this.getWindow().getDecorView().removeCallbacks(dismissTask);
        if (getOwnerActivity() == null || !(getOwnerActivity().isFinishing()) &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !getOwnerActivity().isDestroyed())) {
            try {
                super.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
