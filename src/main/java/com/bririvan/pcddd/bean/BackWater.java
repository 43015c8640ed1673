/*
 * Holds rebate rows parsed into Data items and turns each row's loss amount and rate strings into
 * display text. Each Data keeps every value as a string. A display getter parses those strings
 * with Double.parseDouble only when it runs, so they must be numeric by then.
 */
package com.bririvan.pcddd.bean;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 昨日回水
 *
 */
public class BackWater extends BaseJson {
    /**
     * Null until setResult is called or the field is filled. The getter returns the stored list
     * itself.
     */
    private List<Data> result;

    public List<Data> getResult() {
        return result;
    }

    public void setResult(List<Data> result) {
        this.result = result;
    }

    /**
     * 回水=亏损金额*回水比例
     */
    public static class Data {
        private String row_number;
        /**
         * 亏损几天
         */
        private String days;
        /**
         * 连续总下注金额
         */
        private String totalbonus;
        /**
         * 连续总盈利金额
         */
        private String totalmoney;
        /**
         * 连续亏损金额
         */
        private String lossmoney;
        /**
         * 返点比例
         */
        private String rate;

        public String getRow_number() {
            return row_number;
        }

        public void setRow_number(String row_number) {
            this.row_number = row_number;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getTotalbonus() {
            return totalbonus;
        }

        public void setTotalbonus(String totalbonus) {
            this.totalbonus = totalbonus;
        }

        public String getTotalmoney() {
            return totalmoney;
        }

        public void setTotalmoney(String totalmoney) {
            this.totalmoney = totalmoney;
        }

        public String getLossmoney() {
            return lossmoney;
        }

        public void setLossmoney(String lossmoney) {
            this.lossmoney = lossmoney;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public CharSequence getBonus() {
            // Both fields are parsed again on every call. A null value throws
            // NullPointerException, and non-numeric text throws NumberFormatException. Example:
            // lossmoney "1000" and rate "0.05" give 50.0, shown as "50.00元".
            double lm = Double.parseDouble(getLossmoney());
            double r = Double.parseDouble(getRate());
            double bonus = lm * r;
            if (bonus == 0) {
                return "0.00元";
            }
            return String.format("%.2f", bonus) + "元";
        }

        public CharSequence getBackWater() {
            double r = Double.parseDouble(getRate());
            if (r == 0) {
                return "回水0%";
            }
            // Pattern "0" rounds to a whole number with DecimalFormat's default half-even mode
            // before the int parse. Rate 0.05 gives "回水5%". Rate 0.125 gives 12.5, which rounds to
            // 12, so "回水12%".
            DecimalFormat fnum = new DecimalFormat("0");
            return "回水" + Integer.parseInt(fnum.format(r * 100)) + "%";
        }

        public CharSequence getMeet() {
            // Any positive rate counts as met. Zero or a negative rate gives 未满足.
            return Double.parseDouble(getRate()) > 0 ? "满足" : "未满足";
        }


    }

}
