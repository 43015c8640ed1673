/*
 * Format checks for mainland mobile numbers and bank card numbers.
 */
package com.bririvan.pcddd.util;

/**
 * 手机号与银行卡号校验.
 */
public class Validator {

    /** 大陆手机号: 1 开头的 11 位数字. */
    public static boolean isMobileNumber(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    /** 银行卡号: 12~19 位数字, 且通过 Luhn 校验. */
    public static boolean isValidLuhn(String s) {
        if (s == null || !s.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        // Walks from the rightmost digit, with n as the position from the right, so every second
        // digit is doubled. For "000000000018" the 8 stays 8 and the 1 doubles to 2, giving 10,
        // which passes.
        for (int i = s.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = s.charAt(i) - '0';
            if (n % 2 == 1) {
                // A doubled value above 9 drops 9, so 7 gives 14 - 9 = 5, the same as adding its
                // two digits.
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
