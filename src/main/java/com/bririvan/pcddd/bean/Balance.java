package com.bririvan.pcddd.bean;

import com.bririvan.pcddd.bean.base.BaseJson;

/**
 * 用户余额: result is the amount as text, e.g. "100.00".
 */
public class Balance extends BaseJson {
    /**
     * Kept as text so the amount shows as sent, with its two decimals.
     */
    private String result;

    public String getResult() {
        return result;
    }
}
