package com.bririvan.pcddd.bean.recharge;

import com.bririvan.pcddd.bean.base.BaseJson;

/**
 * 转账比例: rate is a fraction, 0.01 means 1%.
 */
public class Transbankrate extends BaseJson {
    /**
     * Example: a rate of 0.01 on an amount of 500 gives 5.
     */
    private double rate;

    public double getRate() {
        return rate;
    }
}
