/*
 * Level-specific wrappers over android.util.Log, with the debug-mode gate inside each method. log
 * is the tag-less form of info, error has both forms, and debug always needs a tag.
 */
package com.bririvan.pcddd.util;

import android.util.Log;

import com.bririvan.pcddd.config.AppConfig;

/**
 * 日志, 仅在 AppConfig.debugMode 时输出; 没有 tag 时用 AppConfig.appTag.
 */
public class Logger {

    public static void log(String msg) {
        info(AppConfig.appTag, msg);
    }

    public static void debug(String tag, String msg) {
        if (AppConfig.debugMode) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (AppConfig.debugMode) {
            Log.i(tag, msg);
        }
    }

    /**
     * Delegates to the two-argument error, which performs the debug-mode check.
     */
    public static void error(String msg) {
        error(AppConfig.appTag, msg);
    }

    public static void error(String tag, String msg) {
        if (AppConfig.debugMode) {
            Log.e(tag, msg);
        }
    }
}
