/*
 * Converts dp and sp to pixels, and reads the screen width and the status bar height from the
 * system Resources display metrics.
 */
package com.bririvan.pcddd.util;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 屏幕尺寸与单位换算 (系统显示参数, 不依赖 Context).
 */
public class ScreenUtil {

    public static float dpToPx(float dp) {
        // Example: at density 3.0, 16 dp gives 48 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // The dimension is looked up by name in the android package. An id of 0 means none was
        // found, and 0 is returned.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
