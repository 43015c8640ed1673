package com.bririvan.pcddd.bean;

import com.bririvan.pcddd.bean.base.BaseJson;

/**
 * 关于我们: the download address shown as a QR code and the contact texts (web site, customer
 * service, WeChat).
 */
public class About extends BaseJson {
    /**
     * The address the client turns into a QR code.
     */
    private String qrcode;
    private String web;
    private String kefu;
    private String weixin;

    public String getQrcode() {
        return qrcode;
    }

    public String getWeb() {
        return web;
    }

    public String getKefu() {
        return kefu;
    }

    public String getWeixin() {
        return weixin;
    }
}
