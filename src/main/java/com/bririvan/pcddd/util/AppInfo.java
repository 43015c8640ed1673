/*
 * Static accessors for the fixed client type and system nickname, and for values read through the
 * PcddApplication instance: device id, package name, version name and code, and whether another
 * package is installed.
 */
package com.bririvan.pcddd.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.bririvan.pcddd.PcddApplication;

/**
 * 应用与设备信息.
 */
public class AppInfo {

    /** 客户端类型: 1 = Android (与登录时的 client_type 相同). */
    public static String getClientType() {
        return "1";
    }

    /** 设备标识 (ANDROID_ID). */
    public static String getClientId() {
        // Reads Settings.Secure ANDROID_ID through the application's content resolver.
        return Settings.Secure.getString(PcddApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPackageName() {
        return PcddApplication.getInstance().getPackageName();
    }

    /** 应用 id, 即包名. */
    public static String getAppId() {
        return getPackageName();
    }

    public static String getVersionName() {
        // Each call asks the package manager again, and nothing is cached.
        return packageInfo().versionName;
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** 聊天中系统通知的昵称. */
    public static String getSystemNickname() {
        return "系统消息";
    }

    /**
     * The package manager lookup alone decides the result. NameNotFoundException gives false, and
     * any other exception propagates.
     */
    public static boolean isAppInstalled(String packageName) {
        try {
            PcddApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static PackageInfo packageInfo() {
        try {
            return PcddApplication.getInstance().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked, so getVersionName and getVersionCode never get a null
            // PackageInfo.
            throw new IllegalStateException(e);
        }
    }
}
