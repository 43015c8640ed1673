/*
 * Names each stored preference and its default value, which GlobalPreferences reads through getKey
 * and getDefaultValue.
 */
package com.bririvan.pcddd.storage;

import com.bririvan.pcddd.util.ScreenUtil;

/**
 * sp的key
 */

public enum PrefKey {

    HAS_GUIDE_CUSTOMER_SERVICE("has_guide_customer_service", false), // 客服引导
    HAS_GUIDE_GAME("has_guide_game", false), // 游戏引导
    HAS_REGISTER("has_register", false),    // 是否曾经有过注册的记录
    HAS_GUIDE_BET("has_guide_bet", false),  // 投注引导
    /**
     * The default is 280 dp converted to pixels once, when the enum is loaded, and boxed as an
     * Integer.
     */
    SOFT_KEYBOARD_HEIGHT("softkeyboardheight", (int)ScreenUtil.dpToPx(280.0F)),
    HAS_WECHAT("has_wechat", false),
    /**
     * An Integer default, so read it with getInt, not getBoolean.
     */
    HAS_NOTICE_CTYPE("has_notice_ctype", -1);

    private final String key;
    private final Object defaultValue;

    PrefKey(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        return key;
    }
    public Object getDefaultValue() {
        return defaultValue;
    }
}
