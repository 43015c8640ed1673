// Stands in for NoHttp's Logger under its obfuscated name l (com.yanzhenjie.nohttp, not served):
// a(boolean) turns the request log on, a(String) sets its tag.
package com.yanzhenjie.nohttp;

import android.util.Log;

public class Logger {

    private static boolean debug;
    private static String tag = "NoHttp";

    /** setDebug. */
    public static void a(boolean debug) {
        Logger.debug = debug;
    }

    /** setTag. */
    public static void a(String tag) {
        Logger.tag = tag;
    }

    /** Writes a line to the request log when it is on. */
    public static void d(String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }
}
