package com.bririvan.pcddd.bean;

import com.bririvan.pcddd.bean.base.BaseJson;

/**
 * 顶部公告. date is "yyyy-MM-dd HH:mm:ss"; the dialog shows its date part only.
 */
public class Notice extends BaseJson {
    private String title;
    private String intro;
    /**
     * The date part is the first 10 characters, "yyyy-MM-dd".
     */
    private String date;
    /** Which notice this is; MainActivity shows each ctype once (PrefKey.HAS_NOTICE_CTYPE). */
    private int ctype;

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getDate() {
        return date;
    }

    public int getCtype() {
        return ctype;
    }
}
