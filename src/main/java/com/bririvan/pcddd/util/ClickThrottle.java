package com.bririvan.pcddd.util;

import android.os.SystemClock;

/**
 * 防止连续点击: 距上次有效点击不到 500 毫秒的点击为快速点击, 调用方应忽略它.
 */
public class ClickThrottle {

    private static final long INTERVAL = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A check at the very instant of the accepted click is that click asked again by an inner handler
        // (a list's item click that hands on to a screen's listener), not a second tap.
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL && now != lastClickTime) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
