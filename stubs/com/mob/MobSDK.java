// Stands in for MobSDK (com.mob, not served): init keeps the context and app key; the Mob
// services themselves are not rebuilt.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;
    private static String appKey;

    public static void init(Context context, String appKey, String appSecret) {
        MobSDK.context = context.getApplicationContext();
        MobSDK.appKey = appKey;
    }
}
