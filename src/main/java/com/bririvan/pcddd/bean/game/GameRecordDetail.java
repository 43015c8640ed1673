/*
 * Models the list of per-play detail rows for one bet record. Unlike `GameRecord`, amounts and the
 * won flag arrive as typed numbers and a boolean, so no parsing happens at display time. Each row
 * builds labelled display strings for content, play type, stake, winnings and a coloured profit or
 * loss figure.
 */
package com.bririvan.pcddd.bean.game;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

/**
 * Holds only the list of rows. There are no paging fields here.
 */
public class GameRecordDetail extends BaseJson {
    private List<Data> result;

    public List<Data> getResult() {
        return result;
    }

    public void setResult(List<Data> result) {
        this.result = result;
    }

    /**
     * Plain row object. `Money` and `Bonus` default to 0.0 when unset, which shows as a zero
     * result.
     */
    public static class Data {

        private int ID;
        private int PlayId;
        private String PlayName;
        private String BettingContent;
        private double Money;
        private boolean IsWon;
        private String PrizeTime;
        private double Bonus;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getPlayId() {
            return PlayId;
        }

        public void setPlayId(int playId) {
            PlayId = playId;
        }

        public String getPlayName() {
            return PlayName;
        }

        public void setPlayName(String playName) {
            PlayName = playName;
        }

        public String getBettingContent() {
            return BettingContent;
        }

        public void setBettingContent(String bettingContent) {
            BettingContent = bettingContent;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double money) {
            Money = money;
        }

        public boolean isWon() {
            return IsWon;
        }

        public void setWon(boolean won) {
            IsWon = won;
        }

        public String getPrizeTime() {
            return PrizeTime;
        }

        public void setPrizeTime(String prizeTime) {
            PrizeTime = prizeTime;
        }

        public double getBonus() {
            return Bonus;
        }

        public void setBonus(double bonus) {
            Bonus = bonus;
        }
        
        /**
         * Net = `Bonus` minus `Money`, always returned as a coloured span and never null.
         */
        public CharSequence getProfitLoss() {
            CharSequence result = null;
            final double profitLoss = getBonus() - getMoney();
            // A positive net such as 8.5 shows as "+8.50 元宝" in red. Zero or a loss, such as
            // `Bonus` 0 with `Money` 5, shows as "0.00 元宝" or "-5.00 元宝" in green.
            if (profitLoss > 0.0d) {
                SpannableString spannableString = new SpannableString("+" + String.format("%.2f", profitLoss) + " 元宝");
                spannableString.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(R.color.red)),
                        0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                result = spannableString;
            } else {
                SpannableString spannableString = new SpannableString(String.format("%.2f", profitLoss) + " 元宝");
                spannableString.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(R.color.green)),
                        0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                result = spannableString;
            }
            return result;
        }

        /**
         * A null betting content prints as "null" after the label.
         */
        public CharSequence getBetContent() {
            return "投注内容：" + getBettingContent();
        }

        public CharSequence getBetType() {
            return "投注类型：" + getPlayName();
        }

        /**
         * Two decimals with the default locale, so 12.5 shows as "12.50 元宝".
         */
        public CharSequence getBetAmount() {
            return "投注金额：" + String.format("%.2f", getMoney()) + " 元宝";
        }

        /**
         * Shows the gross `Bonus`, not the net shown by `getProfitLoss`.
         */
        public CharSequence getWinAmount() {
            return "中奖金额：" + String.format("%.2f", getBonus()) + " 元宝";
        }
    }
}
