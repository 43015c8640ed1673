package com.bririvan.pcddd.util;

import android.os.SystemClock;

/**
 * 防止连续点击: 距上次有效点击不到 500 毫秒的点击为快速点击, 调用方应忽略它. 同一时刻的再次检查属于同一次点击
 * (处理点击的方法又调用了同样检查的方法), 不算快速点击.
 */
public class ClickThrottle {

    private static final long INTERVAL = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now > lastClickTime && now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
