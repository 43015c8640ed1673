package com.bririvan.pcddd.config;

/**
 * 应用配置.
 */
public class AppConfig {

    /** 调试模式: 打开 Logger 日志以及 NoHttp、Smack、LiteOrm、友盟的调试输出. */
    public static boolean debugMode = false;

    /** 应用标识, 用作数据库名前缀. */
    public static String appTag = "pcddd";

    /** 标题栏颜色, -1 表示使用 R.color.title_color. */
    public static int titleColor = -1;

    /** 页面 (android.R.id.content) 的背景色. */
    public static int backgroundColor = 0xfff4f4f4;

    /**
     * -1 comes back unchanged; it equals opaque white, so white cannot be set directly.
     */
    public static int getTitleColor() {
        return titleColor;
    }

    public static int getBackgroundColor() {
        return backgroundColor;
    }
}
