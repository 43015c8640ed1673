/*
 * Carries the third-party login switches, a scratch-card count and two rebate values. All are
 * plain fields with getters and setters, with no parsing or checks.
 */
package com.bririvan.pcddd.bean;

import com.bririvan.pcddd.bean.base.BaseJson;

/**
 * 返回是否开通第三方登录(按钮是否显示/影藏),当wxlogin_isenable:1/显示,0隐藏
 *
 */
public class OauthState extends BaseJson{
    /**
     * 刮刮乐次数
     */
    private int vip_votecount=0;


    public int getVip_votecount() {
        return vip_votecount;
    }

    public void setVip_votecount(int vip_votecount) {
        this.vip_votecount = vip_votecount;
    }

    /**
     * Kept as a raw string, and no getter here parses or formats it. The same holds for
     * return_water_combine_rate.
     */
    private String return_water_num;


    public String getReturn_water_num() {
        return return_water_num;
    }

    public void setReturn_water_num(String return_water_num) {
        this.return_water_num = return_water_num;
    }

    public String getReturn_water_combine_rate() {
        return return_water_combine_rate;
    }

    public void setReturn_water_combine_rate(String return_water_combine_rate) {
        this.return_water_combine_rate = return_water_combine_rate;
    }

    private String return_water_combine_rate;

    /**
     * The three login flags stay strings, so callers compare text such as "1" rather than ints.
     * Each stays null until its setter runs.
     */
    private String wxlogin_isenable;
    private String wblogin_isenable;
    private String qqlogin_isenable;

    public String getWxlogin_isenable() {
        return wxlogin_isenable;
    }

    public void setWxlogin_isenable(String wxlogin_isenable) {
        this.wxlogin_isenable = wxlogin_isenable;
    }

    public String getWblogin_isenable() {
        return wblogin_isenable;
    }

    public void setWblogin_isenable(String wblogin_isenable) {
        this.wblogin_isenable = wblogin_isenable;
    }

    public String getQqlogin_isenable() {
        return qqlogin_isenable;
    }

    public void setQqlogin_isenable(String qqlogin_isenable) {
        this.qqlogin_isenable = qqlogin_isenable;
    }
}
