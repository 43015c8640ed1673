/*
 * Stores app-wide flags and numbers in a private SharedPreferences file whose name is the app id
 * with dots turned into underscores plus "_global", e.g. "a.b" gives "a_b_global". getInstance
 * must run first: it creates the preferences and one shared editor, and until then every getter
 * returns its default and every setter does nothing.
 */
package com.bririvan.pcddd.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.util.AppInfo;

/**
 * 全局的参数
 */
public class GlobalPreferences {

    /**
     * Computed when the class is loaded, so AppInfo.getAppId must work by then.
     */
    private static final String prefsName = AppInfo.getAppId().replace(".", "_") + "_global";

    private static GlobalPreferences instance;
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    private GlobalPreferences() {

    }

    public static GlobalPreferences getInstance() {
        if (instance == null) {
            instance = new GlobalPreferences();
            preferences = PcddApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // This single editor is reused for every write.
            editor = preferences.edit();
        }

        return instance;
    }

    public void putBoolean(String k, boolean v) {
        if (editor != null) {
            editor.putBoolean(k, v);
            // commit writes synchronously before returning, so each put completes before the
            // caller continues.
            editor.commit();
        }
    }

    public boolean getBoolean(String k, boolean defValue) {
        return preferences == null ? defValue : preferences.getBoolean(k, defValue);
    }

    public void putInt(String k, int v) {
        if (editor != null) {
            editor.putInt(k, v);
            editor.commit();
        }
    }

    public int getInt(String k, int defValue) {
        return preferences != null ? preferences.getInt(k, defValue) : defValue;
    }

    public void putBoolean(PrefKey prefKey, boolean v) {
        if (editor != null) {
            editor.putBoolean(prefKey.getKey(), v);
            editor.commit();
        }
    }

    /**
     * Use only with keys whose default is a Boolean; an Integer default such as
     * SOFT_KEYBOARD_HEIGHT throws ClassCastException.
     */
    public boolean getBoolean(PrefKey prefKey) {
        return preferences == null ? (Boolean) prefKey.getDefaultValue() : preferences.getBoolean(prefKey.getKey(), (Boolean) prefKey.getDefaultValue());
    }

    public void putInt(PrefKey prefKey, int v) {
        if (editor != null) {
            editor.putInt(prefKey.getKey(), v);
            editor.commit();
        }
    }

    /**
     * The key's own default is ignored; the passed defValue is returned when nothing is stored.
     */
    public int getInt(PrefKey prefKey, int defValue) {
        return preferences != null ? preferences.getInt(prefKey.getKey(), defValue) : defValue;
    }
}
