package com.bririvan.pcddd.bean;

import com.bririvan.pcddd.bean.base.BaseJson;

/**
 * 审核状态: state 1 means this client version is under review.
 */
public class VerifyState extends BaseJson {
    /**
     * Any value but 1 means not under review; a missing field reads as 0.
     */
    private int state;

    public int getState() {
        return state;
    }
}
