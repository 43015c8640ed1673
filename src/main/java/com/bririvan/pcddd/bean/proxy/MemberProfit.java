package com.bririvan.pcddd.bean.proxy;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

/**
 * 代理佣金 by period, 20 rows a page.
 */
public class MemberProfit extends BaseJson {
    private List<Data> result;

    public List<Data> getResult() {
        return result;
    }

    /**
     * A gain shows as "+12.00 元宝" in red; zero and losses show green with no plus sign, the same
     * rule as GameRecordDetail.Data.getProfitLoss.
     */
    static CharSequence formatProfitLoss(double v) {
        // String.format uses the default locale for the decimal mark. 12 gives "+12.00 元宝", -3.5
        // gives "-3.50 元宝", 0 gives "0.00 元宝".
        SpannableString text = new SpannableString((v > 0 ? "+" : "") + String.format("%.2f", v) + " 元宝");
        // Colours are read through the application's resources, so this works with no Activity at
        // hand.
        text.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(v > 0 ? R.color.red : R.color.green)),
                0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public static class Data {
        private String timeSlot;
        /**
         * 人数 of the period.
         */
        private String count;
        /**
         * 佣金
         */
        private String price;
        /**
         * A double, unlike the text fields, because its sign picks the colour and the plus sign.
         */
        private double profitLoss;

        public String getTimeSlot() {
            return timeSlot;
        }

        public String getCount() {
            return count;
        }

        public String getPrice() {
            return price;
        }

        public CharSequence getProfitLoss() {
            return formatProfitLoss(profitLoss);
        }
    }
}
