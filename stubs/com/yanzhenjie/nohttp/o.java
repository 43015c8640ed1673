// Stands in for NoHttp's NoHttp under its obfuscated name o (com.yanzhenjie.nohttp, not served):
// a(Context, a_2) initialises with a config, a() returns the context; a_2 is NoHttp.Config.
package com.yanzhenjie.nohttp;

import android.content.Context;

public class o {

    private static Context context;
    private static a_2 config = new a_2();

    /** initialize(Context, Config). */
    public static void a(Context context, a_2 config) {
        o.context = context.getApplicationContext();
        o.config = config;
    }

    /** getContext(). */
    public static Context a() {
        return context;
    }

    /** The config given to a(Context, a_2), read by the request queue. */
    public static a_2 config() {
        return config;
    }

    /** NoHttp.Config: connect and read timeouts in milliseconds. */
    public static class a_2 {
        public int connectTimeout = 10000;
        public int readTimeout = 10000;

        /** setConnectTimeout. */
        public a_2 a(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        /** setReadTimeout. */
        public a_2 b(int timeout) {
            readTimeout = timeout;
            return this;
        }
    }
}
