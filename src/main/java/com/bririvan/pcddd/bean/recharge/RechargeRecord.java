/*
 * Reads one page of recharge records and turns each record's numeric status into a coloured label
 * for display; only that label getter touches Android resources, and it reaches them through the
 * application instance.
 */
package com.bririvan.pcddd.bean.recharge;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.bean.base.BaseJson;
import com.bririvan.pcddd.R;

import java.util.List;

/**
 * 充值记录, 20 rows a page.
 */
public class RechargeRecord extends BaseJson {
    private List<Data> result;

    public List<Data> getResult() {
        return result;
    }

    public static class Data {
        private String time;
        private String amount;
        /**
         * 0 处理中, 1 成功, other values 失败.
         */
        private int status;

        public String getTime() {
            return time;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * The status as a coloured label, coloured like the transfer records: blue, red, green.
         */
        public CharSequence getStata() {
            // A status of 2 or -1 falls through both tests and reads as 充值失败; a missing key parses
            // as 0 and shows as 处理中.
            SpannableString s = new SpannableString(status == 0 ? "处理中" : status == 1 ? "充值成功" : "充值失败");
            // The colour follows the same three cases and covers the whole label; the inclusive
            // bounds make text added at either end take the colour too.
            s.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(
                    status == 0 ? R.color.blue : status == 1 ? R.color.red : R.color.green)), 0, s.length(),
                    SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
            return s;
        }
    }
}
