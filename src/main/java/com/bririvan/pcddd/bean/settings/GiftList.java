/*
 * Adds a list of gift-share records to the BaseJson fields. Each record holds a user name, an
 * amount and a time, all as strings that this class does not parse.
 */
package com.bririvan.pcddd.bean.settings;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

/**
 * Who took a share of the gifts, and how much.
 */
public class GiftList extends BaseJson {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private String user_name;
        /**
         * The amount stays a string, so callers parse or format it themselves.
         */
        private String money;
        private String time;

        public String getUser_name() {
            return user_name;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }
    }
}
