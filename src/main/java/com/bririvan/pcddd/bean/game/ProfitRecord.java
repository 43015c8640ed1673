package com.bririvan.pcddd.bean.game;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

/**
 * VIP分享收益 of the users one brought in, 20 rows a page.
 */
public class ProfitRecord extends BaseJson {
    private List<Data> result;

    public List<Data> getResult() {
        return result;
    }

    public static class Data {
        private String nick_name;
        private String userlevel;
        private String price;
        /**
         * Above 0 means the user met the betting condition.
         */
        private int userstatus;

        public String getNick_name() {
            return nick_name;
        }

        public String getUserlevel() {
            return userlevel;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Gson reads a missing userstatus as 0, so such a row counts as not having met the
         * condition.
         */
        public int getUserstatus() {
            return userstatus;
        }
    }
}
