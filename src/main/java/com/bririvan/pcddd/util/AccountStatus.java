/*
 * Each call reads the current user from UserApi. The phone counts as bound when it is non-empty.
 * The payment-password and bank-card flags count as set only when they equal 1.
 */
package com.bririvan.pcddd.util;

import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.User;

/**
 * 当前登录用户的资金安全设置; 未登录时都为 false.
 */
public class AccountStatus {

    public static boolean isPhoneBound() {
        User.Data user = UserApi.getInstance().getUser();
        return user != null && !StringUtils.isEmpty(user.getPhone());
    }

    public static boolean hasPaymentPassword() {
        User.Data user = UserApi.getInstance().getUser();
        return user != null && user.getIsSetPass() == 1;
    }

    public static boolean isBankcardBound() {
        User.Data user = UserApi.getInstance().getUser();
        return user != null && user.getIsSetBankCard() == 1;
    }
}
