package com.bririvan.pcddd.bean.recharge;

import com.bririvan.pcddd.bean.base.BaseJson;

/**
 * state 1 means a WeChat account that has no user name and password yet, so online recharge
 * asks for them first.
 */
public class GetOauthUserState extends BaseJson {
    private int state;

    /**
     * A missing state reads as 0, so no user name and password are asked for.
     */
    public int getState() {
        return state;
    }
}
