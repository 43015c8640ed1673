package com.bririvan.pcddd.bean;

import com.bririvan.pcddd.bean.base.BaseJson;

/**
 * 最新版本: the version name and the address of its package.
 */
public class AppVersion extends BaseJson {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
