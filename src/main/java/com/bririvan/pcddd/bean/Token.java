package com.bririvan.pcddd.bean;

import com.bririvan.pcddd.bean.base.BaseJson;

/**
 * OAuth client-credentials answer of /Token; access_token is sent on later requests.
 */
public class Token extends BaseJson {
    /**
     * Named as in the JSON so Gson fills it with no name mapping.
     */
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
