package com.bririvan.pcddd.util;

import android.os.SystemClock;

/**
 * 防止连续点击: 距上次有效点击不到 500 毫秒的点击为快速点击, 调用方应忽略它. A check in the same instant
 * as the accepted click belongs to that click (a pager's item click checks, then its listener checks again).
 */
public class ClickThrottle {

    private static final long INTERVAL = 500;
    /**
     * Static, so one accepted click starts the window for every caller. 0 means no click has been
     * accepted yet.
     */
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Accepted at 1000: a check at 1000 is the same click and passes. A check at 1300 is fast
        // and leaves the time unchanged, and a check at 1500 is accepted.
        if (lastClickTime != 0 && now != lastClickTime && now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
