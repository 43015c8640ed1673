/*
 * Looks up one meta-data entry of this app's application node by name. Each call reads it again
 * through the package manager with GET_META_DATA.
 */
package com.bririvan.pcddd.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取清单 application 节点下的 meta-data.
 */
public class MetaDataUtil {

    /**
     * @return 值的字符串形式; 没有这一项时为 "null", 没有 meta-data 时为 null
     */
    public static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Non-string values come back through String.valueOf, so an integer 5 reads as "5".
            return info.metaData == null ? null : String.valueOf(info.metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
