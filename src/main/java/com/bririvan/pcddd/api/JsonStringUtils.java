/*
 * Turns any object into JSON text through one shared Gson instance.
 */
package com.bririvan.pcddd.api;

import com.google.gson.Gson;

/**
 * JSON 字符串工具.
 */
public class JsonStringUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
