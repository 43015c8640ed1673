/*
 * Carries the withdrawal quota, as total and remaining counts, and the fee rate as plain fields
 * with getters and setters. No value is derived or checked, so nothing keeps lefttimes within
 * totaltimes.
 */
package com.bririvan.pcddd.bean;

import com.bririvan.pcddd.bean.base.BaseJson;

public class WithDrawTimes extends BaseJson {

    /**
     * 总的提现次数
     */
    private int totaltimes;
    /**
     * 剩余提现次数
     */
    private int lefttimes;
    /**
     * 手续费比率 0.01 表示1% 0.05表示5%
     */
    private double rate;


    public int getTotaltimes() {
        return totaltimes;
    }

    public void setTotaltimes(int totaltimes) {
        this.totaltimes = totaltimes;
    }

    public int getLefttimes() {
        return lefttimes;
    }

    public void setLefttimes(int lefttimes) {
        this.lefttimes = lefttimes;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
