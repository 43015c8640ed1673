/*
 * Static text checks. Two methods test emptiness, and the rest test whole-string regex rules for
 * credentials, passwords, Chinese names and numbers. Every validator returns false for null.
 */
package com.bririvan.pcddd.util;

/**
 * 字符串判断与输入校验.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** 账号、密码: 6~12位字母或数字. */
    public static boolean isValidCredential(String s) {
        // matches covers the whole string, so "abc1234" passes while "abc 1234" or a 13-character
        // string fails.
        return s != null && s.matches("[A-Za-z0-9]{6,12}");
    }

    /** 同 isValidCredential: "账号需要6~12位字母或数字". */
    public static boolean isValidInput(String s) {
        return isValidCredential(s);
    }

    /** 同 isValidCredential: 注册下级的密码. */
    public static boolean isPasswordValid(String s) {
        return isValidCredential(s);
    }

    /** 修改的登录/提现密码: "6~12位字符或数字", 即 6~12 个可见的 ASCII 字符 (不含空格). */
    public static boolean isValidPassword(String s) {
        return s != null && s.matches("[\\x21-\\x7e]{6,12}");
    }

    /** 全部为汉字. */
    public static boolean isChinese(String s) {
        // The range is the basic CJK block only. The + makes an empty string fail.
        return s != null && s.matches("[\\u4e00-\\u9fa5]+");
    }

    /** 昵称: 1~7个汉字 (与进房间时的昵称规则相同). */
    public static boolean isValidNickName(String s) {
        // The trimmed text must be 1 to 7 characters, all Chinese. " 张三 " passes after trimming,
        // and an all-space string fails.
        return s != null && s.trim().length() <= 7 && isChinese(s.trim());
    }

    /** 开户姓名: 至少2个汉字, 可含少数民族姓名的间隔号. */
    public static boolean isValidName(String s) {
        return s != null && s.matches("[\\u4e00-\\u9fa5·]{2,}");
    }

    /** 金额: 整数或小数. */
    public static boolean isNumber(String s) {
        // "12" and "12.5" pass; ".5", "12." and "-1" fail.
        return s != null && s.matches("\\d+(\\.\\d+)?");
    }

    /** 非负整数 (只含数字). */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("\\d+");
    }
}
