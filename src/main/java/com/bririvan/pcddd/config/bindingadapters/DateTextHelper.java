/*
 * Formats a millisecond timestamp for chat, picking the pattern by whether it falls today.
 */
package com.bririvan.pcddd.config.bindingadapters;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 聊天时间: 今天显示 "HH:mm", 其他日期显示 "yyyy-MM-dd HH:mm".
 */
public class DateTextHelper {

    public static String formatTime(long millis) {
        String pattern = DateUtils.isToday(millis) ? "HH:mm" : "yyyy-MM-dd HH:mm";
        // A new formatter is built per call, using the default locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
