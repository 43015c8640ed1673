package com.bririvan.pcddd.bean.game;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

/**
 * 账户明细, 20 rows a page.
 */
public class AmountRecord extends BaseJson {
    private List<Data> result;

    public List<Data> getResult() {
        return result;
    }

    /**
     * type is a decimal code 0-13 that indexes the account_type titles.
     */
    public static class Data {
        /**
         * Text, not a number: it must be parsed before it indexes the titles, and a code outside
         * 0-13 has no title.
         */
        private String type;
        private String time;
        private String amount;

        public String getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        public String getAmount() {
            return amount;
        }
    }
}
