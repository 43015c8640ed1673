// Stands in for NoHttp's Logger (com.yanzhenjie.nohttp, not served):
// setDebug(boolean) turns the request log on, setTag(String) sets its tag.
package com.yanzhenjie.nohttp;

import android.util.Log;

public class Logger {

    private static boolean debug;
    private static String tag = "NoHttp";

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void setTag(String tag) {
        Logger.tag = tag;
    }

    /** Writes a line to the request log when it is on. */
    public static void d(String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }
}
