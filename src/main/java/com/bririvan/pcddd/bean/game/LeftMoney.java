/*
 * Holds one String value, leftmoney, set and read through its accessors.
 */
package com.bririvan.pcddd.bean.game;

import com.bririvan.pcddd.bean.base.BaseJson;

public class LeftMoney extends BaseJson {
    private String leftmoney;

    public String getLeftmoney() {
        return leftmoney;
    }

    public void setLeftmoney(String leftmoney) {
        this.leftmoney = leftmoney;
    }
}
