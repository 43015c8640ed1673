package com.bririvan.pcddd.bean;

import com.bririvan.pcddd.bean.base.BaseJson;

/**
 * 短链接: the user's promotion link, also shown as a QR code.
 */
public class ShareLink extends BaseJson {
    /**
     * Both the text shared and the content of the QR code.
     */
    private String shorturl;

    public String getShorturl() {
        return shorturl;
    }
}
