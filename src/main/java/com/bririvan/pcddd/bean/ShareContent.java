/*
 * Carries one share item read from the server's JSON; Gson fills the four private fields directly,
 * so there are no setters and a field stays null when its key is missing.
 */
package com.bririvan.pcddd.bean;

import com.bririvan.pcddd.bean.base.BaseJson;

/**
 * 分享内容: what ShareUtil.share sends (title, text, link, image).
 */
public class ShareContent extends BaseJson {
    private String title;
    private String intro;
    private String shareurl;
    private String imgurl;

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getImgurl() {
        return imgurl;
    }
}
