package com.bririvan.pcddd.bean.recharge;

import com.bririvan.pcddd.bean.base.BaseJson;

/**
 * 充值下单: result is the order number, payurl the address that takes the payment.
 */
public class ReChargeBean extends BaseJson {
    private String result;
    /**
     * result holds the order number as text, not a list as in most beans.
     */
    private String payurl;

    public String getResult() {
        return result;
    }

    public String getPayurl() {
        return payurl;
    }
}
