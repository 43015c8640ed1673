/*
 * Reads the VIP sharing commission table, one Data for each range of bets; Gson fills the fields,
 * so each stays null when its key is missing.
 */
package com.bririvan.pcddd.bean.game;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

/**
 * VIP分享 commission rates, one row per range of bets.
 */
public class ShareRule extends BaseJson {
    private List<Data> result;

    public List<Data> getResult() {
        return result;
    }

    public static class Data {
        private String name;
        private String moneyregion;
        /**
         * Returned as the server's text with no conversion, unlike BackWaterRule, which turns its
         * rate into a percent.
         */
        private String rate;

        public String getName() {
            return name;
        }

        public String getMoneyregion() {
            return moneyregion;
        }

        public String getRate() {
            return rate;
        }
    }
}
