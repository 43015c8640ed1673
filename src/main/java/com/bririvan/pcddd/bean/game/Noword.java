package com.bririvan.pcddd.bean.game;

import com.bririvan.pcddd.bean.base.BaseJson;

/**
 * 禁言状态 of the current user.
 */
public class Noword extends BaseJson {
    private Data result;

    public Data getResult() {
        return result;
    }

    public static class Data {
        /**
         * 1 means muted until endtime; a null endtime means muted with no end.
         */
        private int state;
        /**
         * Epoch seconds as text.
         */
        private String endtime;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Seconds, not milliseconds: parse as long and multiply by 1000 before comparing with
         * System.currentTimeMillis().
         */
        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }
    }
}
