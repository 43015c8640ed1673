package com.bririvan.service.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AppUtils {

    /**
     * An id for this installation, made once and kept in the preferences: the default visitor name.
     */
    public static String getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("hsc_service", Context.MODE_PRIVATE);
        String id = prefs.getString("user_id", null);
        if (id == null) {
            // A random UUID without its four dashes, so its 36 characters become 32 hex digits.
            id = UUID.randomUUID().toString().replace("-", "");
            // apply updates the in-memory copy at once, so later calls read this id even before
            // the disk write lands.
            prefs.edit().putString("user_id", id).apply();
        }
        return id;
    }
}
