package com.bririvan.pcddd.bean.avd;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

/**
 * 广告(banner) list.
 */
public class Advertisement extends BaseJson {
    private List<Data> result;

    public List<Data> getResult() {
        return result;
    }

    /**
     * sort_index is the action on a tap: 1 and 2 rules/tabs, 3 share, 4 open link_url.
     */
    public static class Data {
        /**
         * Gson leaves a missing sort_index at 0, which matches none of the actions 1-4.
         */
        private int sort_index;
        private String img_url;
        /**
         * Only used when sort_index is 4.
         */
        private String link_url;

        public int getSort_index() {
            return sort_index;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getLink_url() {
            return link_url;
        }
    }
}
