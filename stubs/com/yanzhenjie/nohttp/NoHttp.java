// Stands in for NoHttp's NoHttp class (com.yanzhenjie.nohttp, not served):
// initialize(Context, Config) initialises with a config, getContext() returns the context.
package com.yanzhenjie.nohttp;

import android.content.Context;

public class NoHttp {

    private static Context context;
    private static Config config = new Config();

    public static void initialize(Context context, Config config) {
        NoHttp.context = context.getApplicationContext();
        NoHttp.config = config;
    }

    public static Context getContext() {
        return context;
    }

    /** The config given to initialize(Context, Config), read by the request queue. */
    public static Config config() {
        return config;
    }

    /** NoHttp.Config: connect and read timeouts in milliseconds. */
    public static class Config {
        public int connectTimeout = 10000;
        public int readTimeout = 10000;

        public Config setConnectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        public Config setReadTimeout(int timeout) {
            readTimeout = timeout;
            return this;
        }
    }
}
