package com.bririvan.pcddd.util;

import java.util.Date;

/**
 * 时间工具.
 */
public class DateUtil {

    /**
     * 秒数显示为 "mm:ss", 如 75 -> "01:15".
     */
    public static String formatCountdown(int seconds) {
        // Minutes do not wrap at 60, so 3600 gives "60:00".
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * time 在 [start, end] 之内 (含两端).
     */
    public static boolean isBetween(Date time, Date start, Date end) {
        // Both ends are inclusive. Date.before and Date.after throw NullPointerException on null,
        // so no argument may be null.
        return !time.before(start) && !time.after(end);
    }
}
