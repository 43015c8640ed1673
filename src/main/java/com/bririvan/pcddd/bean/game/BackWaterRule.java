package com.bririvan.pcddd.bean.game;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 回水比例 of one room level: a loss range and its rate.
 */
public class BackWaterRule extends BaseJson {
    private List<Data> result;

    public List<Data> getResult() {
        return result;
    }

    public static class Data {
        /**
         * 亏损区间, e.g. "100-1000".
         */
        private String moneyregion;
        /**
         * 回水比例 as a fraction, e.g. "0.05".
         */
        private String rate;

        /**
         * Returns moneyregion, the loss range as text.
         */
        public String getMoney() {
            return moneyregion;
        }

        /**
         * The rate as a percent: "0.05" gives "5%", "0.125" gives "12.5%". A non-numeric rate
         * throws.
         */
        public String getRateChar() {
            // A null rate throws too. "0.##" drops trailing zeros: "0.1" gives 10.000000000000002,
            // shown as "10%".
            return new DecimalFormat("0.##").format(Double.parseDouble(rate) * 100) + "%";
        }
    }
}
