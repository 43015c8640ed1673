/*
 * Reads one page of an agent's lower-level members; each Data keeps its profit or loss as a double
 * and formats it only when it is read.
 */
package com.bririvan.pcddd.bean.proxy;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

/**
 * 下级会员 of an agent, one page.
 */
public class Member extends BaseJson {
    private List<Data> result;

    public List<Data> getResult() {
        return result;
    }

    public static class Data {
        private String user_name;
        private String nick_name;
        /**
         * A missing key parses as 0, which shows as green "0.00 元宝".
         */
        private double profitLoss;

        public String getUser_name() {
            return user_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        /**
         * Formats through MemberProfit.formatProfitLoss, so the application instance must exist:
         * 12.5 gives red "+12.50 元宝", and -3 gives green "-3.00 元宝".
         */
        public CharSequence getProfitLoss() {
            return MemberProfit.formatProfitLoss(profitLoss);
        }
    }
}
