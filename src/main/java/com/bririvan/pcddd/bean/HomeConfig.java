/*
 * Turns home statistics into display strings. The rate becomes a truncated whole percent (0.256
 * becomes "25"), the total is rounded to no decimals with 元宝 appended, and the count gets 人
 * appended.
 */
package com.bririvan.pcddd.bean;

import com.bririvan.pcddd.bean.base.BaseJson;

public class HomeConfig extends BaseJson{

    private int reg_num;
    private double earn_total;
    private double earn_rate;
    private int hxisenable;

    public String getRate() {
        return String.valueOf((int)(earn_rate * 100));
    }

    public String getTotal() {
        return String.format("%.0f元宝",earn_total);
    }

    public String getNum() {
        return String.valueOf(reg_num) + "人";
    }

    public int getHxisenable() {
        return hxisenable;
    }
}
