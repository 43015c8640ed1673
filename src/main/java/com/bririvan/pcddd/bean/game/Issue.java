/*
 * Carries one round's data (the result and nextresult Data records, timing strings, a status
 * string, RealWin and a few counters) and turns a Data item into display text. The nested Data
 * class holds a record's raw fields and can render its Issue value in the app's main color.
 * getDescribe takes a Data item plus a describeType and builds either a plain "a + b + c = sum
 * (type)" string or colored Spannable text chosen by the item's LotteryId. Colors are looked up
 * through PcddApplication.getInstance() when the text is built, so the application instance must
 * exist by then.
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

public class Issue extends BaseJson {

    private String curtime;
    /**
     * Used by getDescribe for describeType 0 as the bracketed text after the sum, no matter which
     * Data item is passed in.
     */
    private String RealWin;

    /**
     * A String here, while Data.Status is an int; the two are separate values with their own
     * accessors.
     */
    private String Status;
    private String description;
    /**
     * result and nextresult are independent Data records; nothing in this class links them or
     * copies one into the other.
     */
    private Data result;
    private Data nextresult;
    private int second;
    private int issale;
    private String opentime;
    private String endtime;


    /**
     * One record's fields. Numeric fields are ints here, unlike IssueHistory.Data where every
     * field is a String. RealResult holds comma-separated values that the describe methods
     * reformat, and SumValue is shown next to them.
     */
    public static class Data {
        private int Id;
        private String Issue;
        private String Start_Time;
        private String End_Time;
        private String Open_Time;
        private String Result_Time;
        private String Add_Time;
        private String Result;
        private String RealResult;

        public boolean isDonControl() {
            return donControl;
        }

        public void setDonControl(boolean donControl) {
            this.donControl = donControl;
        }

        /**
         * Only stored and returned; no code in this file reads it.
         */
        private boolean donControl;



        private int Status;
        private int Bonus_Money;
        private int Sale_Money;
        private String Result_User;
        private String Audit_User;
        private String Audit_Time;
        private String SumValue;

        private int LotteryId;

        private String RYRealWin;
        private String TigerRealWin;


        public int getId() {
            return Id;
        }

        public void setId(int Id) {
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

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getBonus_Money() {
            return Bonus_Money;
        }

        public void setBonus_Money(int Bonus_Money) {
            this.Bonus_Money = Bonus_Money;
        }

        public int getSale_Money() {
            return Sale_Money;
        }

        public void setSale_Money(int Sale_Money) {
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

        public int getLotteryId() {
            return LotteryId;
        }

        public void setLotteryId(int LotteryId) {
            this.LotteryId = LotteryId;
        }

        public String getRYRealWin() {
            return RYRealWin;
        }

        public void setRYRealWin(String RYRealWin) {
            this.RYRealWin = RYRealWin;
        }

        public String getTigerRealWin() {
            return TigerRealWin;
        }

        public void setTigerRealWin(String tigerRealWin) {
            TigerRealWin = tigerRealWin;
        }

        /**
         * Returns null when Issue is null, so callers must handle a null CharSequence. Otherwise
         * the whole Issue text gets one foreground span in R.color.main_color.
         */
        public CharSequence getIssueDescribe() {
            SpannableString ss1 = null;
            if(Issue != null) {
                ss1 = new SpannableString(Issue);
                ss1.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(R.color.main_color)),
                        0,
                        ss1.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体颜色
            }
            return ss1;
        }
    }

    /**
     * item must not be null, since it is dereferenced right away. describeType 0 gives plain text,
     * 1 gives Spannable text, and any other value returns the empty string set below.
     */
    public CharSequence getDescribe(Data item, int describeType) {
        CharSequence describe = "";

        if (describeType == 0) {
            // A null or empty RealResult counts as "no result yet" and takes the placeholder
            // branch.
            if(item.getRealResult()!=null&&item.getRealResult().length()>0) {
                StringBuilder builder = new StringBuilder();
                // Example: RealResult "3,5,8", SumValue "16" and this Issue's RealWin "X" produce
                // "3 + 5 + 8 = 16 (X)". SumValue comes from the item, but RealWin comes from this
                // Issue.
                builder.append(item.getRealResult().replaceAll(",", " + "));
                builder.append(" = ");
                builder.append(item.getSumValue());
                builder.append(" (");
                builder.append(getRealWin());
                builder.append(")");
                describe = builder;
            }else{
                // Fixed placeholder in the same shape as the real text, shown until RealResult is
                // filled in.
                describe =  "? + ? + ? = ? (类型)";
            }
        } else if (describeType == 1) {
            // The layout depends on the item's LotteryId: id 5 gets fully colored numbers, and
            // every other id gets numbers followed by a sum.
            switch (item.getLotteryId()){
                case 5: {
                    if (item.getRealResult() != null && item.getRealResult().length() > 0) {
                        // Commas become single spaces, e.g. "1,2,3,4,5" becomes "1 2 3 4 5", and
                        // the whole string is tinted main_color.
                        SpannableString ss1 = new SpannableString(item.getRealResult().replaceAll(",", " "));
                        ss1.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(R.color.main_color)),
                                0,
                                ss1.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体颜色
                        describe = ss1;
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        // Placeholder with the same spacing as five real values, tinted the same
                        // way.
                        SpannableString ss1 = new SpannableString("? ? ? ? ?");
                        ss1.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(R.color.main_color)),
                                0,
                                ss1.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体颜色

                        describe = ss1;
                    }
                }
                break;
                default:{
                    if (item.getRealResult() != null && item.getRealResult().length() > 0) {
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        // With the commas replaced by spaces, the span covers only the last 3
                        // characters. Example: "1 2 3 4 5" has length 9, so indices 6 to 9 ("4 5")
                        // turn red. A single-character result would make the start index negative.
                        SpannableString ss1 = new SpannableString(item.getRealResult().replaceAll(",", " "));
                        ss1.setSpan(new ForegroundColorSpan(Color.RED),
                                ss1.length() - 3,
                                ss1.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体颜色
                        builder.append(ss1);
                        // The sum follows in brackets after a literal label, e.g. "1 2 3 4 5
                        // (和:15)", with only the sum itself in red.
                        builder.append(" (和:");

                        SpannableString ss2 = new SpannableString(item.getSumValue());
                        ss2.setSpan(new ForegroundColorSpan(Color.RED),
                                0,
                                ss2.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体颜色
                        builder.append(ss2);
                        builder.append(")");

                        describe = builder;
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        // The placeholder "? ? ? ? ?" has length 9, so the red span again covers
                        // "? ?", matching the real layout character for character.
                        SpannableString ss1 = new SpannableString("? ? ? ? ?");
                        ss1.setSpan(new ForegroundColorSpan(Color.RED),
                                ss1.length() - 3,
                                ss1.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体颜色
                        builder.append(ss1);
                        builder.append(" (和:");

                        // A single "?" stands in for the sum, so the placeholder keeps the same
                        // bracketed shape as the real text.
                        SpannableString ss2 = new SpannableString("?");
                        ss2.setSpan(new ForegroundColorSpan(Color.RED),
                                0,
                                ss2.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体颜色
                        builder.append(ss2);
                        builder.append(")");
                        describe = builder;
                    }
                }
            }
        }

        // Either a StringBuilder, a SpannableString or a SpannableStringBuilder, which are all
        // CharSequences, so callers should not cast the result.
        return describe;
    }

    public String getCurtime() {
        return curtime;
    }

    public void setCurtime(String curtime) {
        this.curtime = curtime;
    }


    public String getRealWin() {
        return RealWin;
    }

    public void setRealWin(String realWin) {
        RealWin = realWin;
    }

    public Data getResult() {
        return result;
    }

    public void setResult(Data result) {
        this.result = result;
    }

    public Data getNextresult() {
        return nextresult;
    }

    public void setNextresult(Data nextresult) {
        this.nextresult = nextresult;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getIssale() {
        return issale;
    }

    public void setIssale(int issale) {
        this.issale = issale;
    }

    public String getOpentime() {
        return opentime;
    }

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
