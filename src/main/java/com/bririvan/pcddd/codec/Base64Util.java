package com.bririvan.pcddd.codec;

import android.util.Base64;

/**
 * Base64 编码 (无换行), 用于 Basic 认证头.
 */
public class Base64Util {

    public static String encode(byte[] data) {
        // NO_WRAP keeps the output on one line, as a header value needs.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
