/*
 * Holds one page of past rounds: the pages and total counts plus a list of Data records. Each Data
 * record can format its own round label and result text. getDescribe picks the result layout by
 * matching Lottery_Name against fixed names, so each name has its own text format. equals compares
 * records by Issue and RealResult, which lets code that holds two Data values detect a repeated
 * entry.
 */
package com.bririvan.pcddd.bean.game;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

public class IssueHistory extends BaseJson {

    /**
     * Plain counts, stored as given; nothing here checks them against the size of the result list.
     */
    private int pages;
    private int total;
    private List<Data> result;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Data> getResult() {
        return result;
    }

    public void setResult(List<Data> result) {
        this.result = result;
    }

    /**
     * Every field is a String, including ids, money and status, unlike Issue.Data where several of
     * them are ints. Use getLottery_Id when a numeric lottery id is needed.
     */
    public static class Data {
        private String row_number;
        private String Id;
        private String Issue;
        private String Start_Time;
        private String End_Time;
        private String Open_Time;
        private String Result_Time;
        private String Add_Time;
        private String Result;
        private String RealResult;

        private String Status;
        private String Bonus_Money;
        private String Sale_Money;
        private String Result_User;
        private String Audit_User;
        private String Audit_Time;
        private String SumValue;

        private String LotteryId;

        private String Lottery_Name;

        private String RealWin;

        public String getRow_number() {
            return row_number;
        }

        public void setRow_number(String row_number) {
            this.row_number = row_number;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getIssue() {
            return Issue;
        }

        public void setIssue(String Issue) {
            this.Issue = Issue;
        }

        public String getStart_Time() {
            return Start_Time;
        }

        public void setStart_Time(String Start_Time) {
            this.Start_Time = Start_Time;
        }

        public String getEnd_Time() {
            return End_Time;
        }

        public void setEnd_Time(String End_Time) {
            this.End_Time = End_Time;
        }

        public String getOpen_Time() {
            return Open_Time;
        }

        public void setOpen_Time(String Open_Time) {
            this.Open_Time = Open_Time;
        }

        public String getResult_Time() {
            return Result_Time;
        }

        public void setResult_Time(String Result_Time) {
            this.Result_Time = Result_Time;
        }

        public String getAdd_Time() {
            return Add_Time;
        }

        public void setAdd_Time(String Add_Time) {
            this.Add_Time = Add_Time;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String Result) {
            this.Result = Result;
        }

        public String getRealResult() {
            return RealResult;
        }

        public void setRealResult(String RealResult) {
            this.RealResult = RealResult;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getBonus_Money() {
            return Bonus_Money;
        }

        public void setBonus_Money(String Bonus_Money) {
            this.Bonus_Money = Bonus_Money;
        }

        public String getSale_Money() {
            return Sale_Money;
        }

        public void setSale_Money(String Sale_Money) {
            this.Sale_Money = Sale_Money;
        }

        public String getResult_User() {
            return Result_User;
        }

        public void setResult_User(String Result_User) {
            this.Result_User = Result_User;
        }

        public String getAudit_User() {
            return Audit_User;
        }

        public void setAudit_User(String Audit_User) {
            this.Audit_User = Audit_User;
        }

        public String getAudit_Time() {
            return Audit_Time;
        }

        public void setAudit_Time(String Audit_Time) {
            this.Audit_Time = Audit_Time;
        }

        public String getSumValue() {
            return SumValue;
        }

        public void setSumValue(String SumValue) {
            this.SumValue = SumValue;
        }

        public String getLotteryId() {
            return LotteryId;
        }

        /**
         * Putting "0" in front makes an empty LotteryId parse as 0 rather than failing. For
         * example, "12" becomes "012", which parses to 12.
         */
        public int getLottery_Id(){
            return Integer.parseInt("0" + LotteryId);
        }

        public void setLotteryId(String LotteryId) {
            this.LotteryId = LotteryId;
        }

        public String getLottery_Name() {
            return Lottery_Name;
        }

        public void setLottery_Name(String lottery_Name) {
            Lottery_Name = lottery_Name;
        }

        public String getRealWin() {
            return RealWin;
        }

        public void setRealWin(String realWin) {
            RealWin = realWin;
        }

        public CharSequence getIssueDescribe(){
            // Plain string concatenation, so a null Issue shows up as the text "null" between the
            // fixed prefix and suffix rather than throwing.
            return "第 " +  Issue + " 期";
        }

        /**
         * This overloads equals(Data) rather than overriding Object.equals, so it runs only when
         * called with a Data-typed argument. Collections and hashing still use identity. It
         * returns false whenever this record's Issue or RealResult is null, even if the other
         * record's values are null too.
         */
        public boolean equals(Data o){
            return o!=null
                    && this.Issue != null
                    && this.RealResult != null
                    && this.Issue.equals(o.Issue)
                    && this.RealResult.equals(o.RealResult);
        }

        /**
         * The output format depends on the exact Lottery_Name. Every branch reads RealResult, and
         * most also read SumValue or RealWin, so these should be filled in before this is called.
         */
        public CharSequence getDescribe() {
            CharSequence describe = "";
            // String switch: the match is exact and case-sensitive, and any name not listed falls
            // to the default branch.
            switch (this.getLottery_Name()) {

                // Both names share one plain-text format and fall through into the same block.
                case "北京28":
                case "加拿大28": {
                    StringBuilder builder = new StringBuilder();
                    // Example: "3,5,8" with SumValue "16" and RealWin "X" gives "3 + 5 + 8 = 16
                    // (X)".
                    builder.append(this.getRealResult().replaceAll(",", " + "));
                    builder.append(" = ");
                    builder.append(this.getSumValue());
                    builder.append(" (");
                    builder.append(this.getRealWin());
                    builder.append(")");
                    describe = builder;
                }
                break;

                case "重庆时时彩": {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    SpannableString ss1 = new SpannableString(this.getRealResult().replaceAll(",", " "));
                    // The last 3 characters after the commas are replaced turn red, e.g.
                    // "1,2,3,4,5" becomes "1 2 3 4 5" with "4 5" in red. The sum that follows is
                    // red as well.
                    ss1.setSpan(new ForegroundColorSpan(Color.RED),
                            ss1.length() - 3,
                            ss1.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体颜色
                    builder.append(ss1);
                    builder.append(" (和:");
                    SpannableString ss2 = new SpannableString(this.getSumValue());
                    ss2.setSpan(new ForegroundColorSpan(Color.RED),
                            0,
                            ss2.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体颜色
                    builder.append(ss2);
                    builder.append(")");
                    describe = builder;
                }
                break;

                case "时时彩": {

                    // The whole space-separated result is tinted with R.color.main_color, with no
                    // sum appended.
                    SpannableString ss1 = new SpannableString(this.getRealResult().replaceAll(",", " "));
                    ss1.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(R.color.main_color)),
                            0,
                            ss1.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体颜色
                    describe = ss1;
                }
                break;
                default:{
                    // The raw comma-separated RealResult is returned unchanged, so this branch can
                    // return null.
                    describe = this.getRealResult();
                }
            }
            return describe;
        }


    }

}
