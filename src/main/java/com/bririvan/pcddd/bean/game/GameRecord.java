/*
 * Models a paged list of bet records, where each `Data` row keeps the server's values as strings.
 * The row also builds the styled texts a record row displays: title with issue, profit or loss,
 * draw numbers, draw type and bet type. Most builders branch first on `Order_Status` ("1"/"2"
 * waiting, "-1" cancelled, "3" settled), then on `LotteryId` or `LotteryName`. `Bonus` and `Money`
 * are parsed on demand. Colours come from `PcddApplication`'s resources, so these methods need the
 * application instance to exist.
 */
package com.bririvan.pcddd.bean.game;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.base.BaseJson;

import java.io.Serializable;
import java.util.List;

/**
 * Paging wrapper like the other list responses: `pages` and `total` are stored as received.
 */
public class GameRecord extends BaseJson {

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
     * Every field is a raw string. Numeric ones (`Bonus`, `Money`) are parsed with
     * `Double.parseDouble` at display time, so a null or non-numeric value throws when a settled
     * row is rendered.
     */
    public static class Data implements Serializable {

        private String Id;
        private String MemberId;
        private String RuleId;
        private String OrderId;
        private String LotteryId;
        private String Money;
        private String Issue;
        private String MemberName;
        private String Bet_Time;
        private String Bet_str;
        private String Order_Status;
        private String IsWon;
        private String Tax;
        private String Fee;
        private String Buy_Type;
        private String Bonus;
        private String PlayId;
        private String RealResult;
        private String RoomId;
        private String Prize_Time;
        private String Odds;
        private String LotteryName;
        private String PlayName;
        private String RuleName;
        private String RealWin;
        private String Ctype;
        private String RoomName;
        private String Real_Odds;
        private String Room_Level;
        private String Result;
        private String winnumber;
        private String SumValue;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String memberId) {
            MemberId = memberId;
        }

        public String getRuleId() {
            return RuleId;
        }

        public void setRuleId(String ruleId) {
            RuleId = ruleId;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public String getLotteryId() {
            return LotteryId;
        }

        public void setLotteryId(String lotteryId) {
            LotteryId = lotteryId;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String money) {
            Money = money;
        }

        public String getIssue() {
            return Issue;
        }

        public void setIssue(String issue) {
            Issue = issue;
        }

        public String getMemberName() {
            return MemberName;
        }

        public void setMemberName(String memberName) {
            MemberName = memberName;
        }

        public String getBet_Time() {
            return Bet_Time;
        }

        public void setBet_Time(String bet_Time) {
            Bet_Time = bet_Time;
        }

        public String getBet_str() {
            return Bet_str;
        }

        public void setBet_str(String bet_str) {
            Bet_str = bet_str;
        }

        public String getOrder_Status() {
            return Order_Status;
        }

        public void setOrder_Status(String order_Status) {
            Order_Status = order_Status;
        }

        public String getIsWon() {
            return IsWon;
        }

        public void setIsWon(String isWon) {
            IsWon = isWon;
        }

        public String getTax() {
            return Tax;
        }

        public void setTax(String tax) {
            Tax = tax;
        }

        public String getFee() {
            return Fee;
        }

        public void setFee(String fee) {
            Fee = fee;
        }

        public String getBuy_Type() {
            return Buy_Type;
        }

        public void setBuy_Type(String buy_Type) {
            Buy_Type = buy_Type;
        }

        public String getBonus() {
            return Bonus;
        }

        public void setBonus(String bonus) {
            Bonus = bonus;
        }

        public String getPlayId() {
            return PlayId;
        }

        public void setPlayId(String playId) {
            PlayId = playId;
        }

        public String getRoomId() {
            return RoomId;
        }

        public void setRoomId(String roomId) {
            RoomId = roomId;
        }

        public String getPrize_Time() {
            return Prize_Time;
        }

        public void setPrize_Time(String prize_Time) {
            Prize_Time = prize_Time;
        }

        public String getOdds() {
            return Odds;
        }

        public void setOdds(String odds) {
            Odds = odds;
        }

        public String getCtype() {
            return Ctype;
        }

        public void setCtype(String ctype) {
            Ctype = ctype;
        }

        public String getReal_Odds() {
            return Real_Odds;
        }

        public void setReal_Odds(String real_Odds) {
            Real_Odds = real_Odds;
        }

        public String getRoom_Level() {
            return Room_Level;
        }

        public void setRoom_Level(String room_Level) {
            Room_Level = room_Level;
        }

        public String getSumValue() {
            return SumValue;
        }

        public void setSumValue(String sumValue) {
            SumValue = sumValue;
        }

        public String getRealWin() {
            return RealWin;
        }

        public void setRealWin(String realWin) {
            RealWin = realWin;
        }

        public String getLotteryName() {
            return LotteryName;
        }

        public void setLotteryName(String lotteryName) {
            LotteryName = lotteryName;
        }

        public String getPlayName() {
            return PlayName;
        }

        public void setPlayName(String playName) {
            PlayName = playName;
        }

        public String getRuleName() {
            return RuleName;
        }

        public void setRuleName(String ruleName) {
            RuleName = ruleName;
        }

        public String getRoomName() {
            return RoomName;
        }

        public void setRoomName(String roomName) {
            RoomName = roomName;
        }

        public String getRealResult() {
            return RealResult;
        }

        public void setRealResult(String realResult) {
            RealResult = realResult;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String result) {
            Result = result;
        }

        public String getWinnumber() {
            return winnumber;
        }

        public void setWinnumber(String winnumber) {
            this.winnumber = winnumber;
        }

        /**
         * Status "3" is the settled case. `getProfitLoss` uses the same test to decide whether to
         * show an amount.
         */
        public boolean isHasLottery() {
            return "3".equals(Order_Status);
        }

        /**
         * Builds "name separator issue 期" and colours the whole text with `main_color`.
         */
        public CharSequence getNamePeriod() {
            // `LotteryId` "5" uses " 第 " as the separator and all others use " -- ". For example,
            // name "A", issue "123" and id "5" give "A 第 123 期". A null name or issue prints as
            // "null".
            String text = LotteryName + ("5".equals(getLotteryId()) ? " 第 " : " -- ") + Issue + " 期";
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(R.color.main_color)), 0,
                    spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        /**
         * Returns an empty string unless the order is settled. Otherwise it shows the net result
         * with two decimals, coloured by sign.
         */
        public CharSequence getProfitLoss() {
            String text = "";
            CharSequence result = text;
            int color;
            if ("3".equals(Order_Status)) {
                // Net = `Bonus` minus `Money`. For example, `Bonus` "30" and `Money` "10" give
                // 20.0, shown as "+20.00 元宝" in red.
                final double v = Double.parseDouble(Bonus) - Double.parseDouble(Money);
                SpannableString spannableString;
                // Only a strictly positive net gets a plus sign and red. Zero shows as "0.00 元宝"
                // and a loss such as -10 as "-10.00 元宝", both in green.
                if (v > 0) {
                    text = "+" + String.format("%.2f", v) + " 元宝";
                    spannableString = new SpannableString(text);
                    color = PcddApplication.getInstance().getResources().getColor(R.color.red);
                } else {
                    text = String.format("%.2f", v) + " 元宝";
                    spannableString = new SpannableString(text);
                    color = PcddApplication.getInstance().getResources().getColor(R.color.green);
                }
                result = spannableString;
                spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return result;
        }

        public CharSequence getLotteryNum() {
            String text = null;
            CharSequence result;
            // Switching on a null `Order_Status` throws a `NullPointerException`. Statuses other
            // than "1", "2" and "-1" fall through with `text` still null.
            switch (Order_Status) {
                case "1":
                case "2":
                    text = "开奖号码：等待开奖";
                    break;
                case "-1":
                    text = "开奖号码：已撤单 ";
                    break;
            }
            // Pending and cancelled rows get a fixed message instead of draw numbers.
            if (text != null) {
                SpannableString spannableString = new SpannableString(text);
                result = spannableString;
                // Index 5 is the length of the "开奖号码：" prefix, so only the status words after it
                // turn red.
                spannableString.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(R.color.red)), 5,
                        spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("4".equals(LotteryId) || "7".equals(LotteryId)) {
                result = "开奖号码：";
            } else {
                // Chooses the layout by lottery display name. A null `LotteryName` throws here, as
                // does a null `RealResult` in every case below.
                switch (LotteryName) {
                    case "北京28":
                    case "加拿大28":
                        // For example, `RealResult` "3,5,8" with `SumValue` "16" gives "开奖号码：3 + 5
                        // + 8 = 16".
                        result = "开奖号码：" + getRealResult().replaceAll(",", " + ") + " = " + getSumValue();
                        break;
                    case "重庆时时彩":
                        SpannableStringBuilder sb = new SpannableStringBuilder();
                        result = sb;
                        sb.append("开奖号码：");
                        // Commas become spaces, so "1,2,3,4,5" is shown as "1 2 3 4 5".
                        SpannableString spannableString1 = new SpannableString(getRealResult().replaceAll(",", " "));
                        // Colours the last three characters red. With single-digit numbers that is
                        // the final two digits, such as "4 5". The spaced string must be at least
                        // three characters long, or the span start is negative.
                        spannableString1.setSpan(new ForegroundColorSpan(0xffff0000), spannableString1.length() - 3, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sb.append(spannableString1);

                        sb.append(" (和:");
                        // The sum follows in parentheses and is coloured red as a whole.
                        SpannableString spannableString2 = new SpannableString(getSumValue());
                        spannableString2.setSpan(new ForegroundColorSpan(0xffff0000), 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sb.append(spannableString2);
                        sb.append(")");
                        break;
                    case "时时彩":
                        result = "开奖号码：" + getRealResult().replaceAll(",", " ");
                        break;
                    default:
                        result = "开奖号码：" + getRealResult();
                        break;
                }
            }
            return result;
        }

        /**
         * Same status handling as `getLotteryNum`. Settled and unknown statuses show `RealWin`
         * instead, and draw-number layouts are not involved.
         */
        public CharSequence getLotteryType() {
            String text = null;
            CharSequence result;
            switch (Order_Status) {
                case "1":
                case "2":
                    text = "开奖类型：等待开奖";
                    break;
                case "-1":
                    text = "开奖类型：已撤单 ";
                    break;
            }
            if (text != null) {
                SpannableString spannableString = new SpannableString(text);
                result = spannableString;
                spannableString.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(R.color.red)), 5,
                        spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Unlike `getLotteryNum`, this branch also covers statuses other than "1", "2" and
                // "-1", so `Bonus` and `Money` are parsed for any such row outside lotteries "4"
                // and "7".
                text = "开奖类型：" + RealWin;
                result = text;
                // For lotteries "4" and "7" the whole `RealWin` part after the five-character
                // prefix is red, whatever the outcome.
                if ("4".equals(LotteryId) || "7".equals(LotteryId)) {
                    SpannableString spannableString;
                    result = spannableString = new SpannableString(text);
                    spannableString.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(R.color.red)), 5,
                            spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // Elsewhere only a winning row (net above zero) gets highlighting. A zero or
                    // negative net leaves the plain string.
                    final double v = Double.parseDouble(Bonus) - Double.parseDouble(Money);
                    if (v > 0) {
                        // Highlights the first place `RuleName` occurs in the text. `RuleName`
                        // must occur there, since its index sets the span start.
                        final int start = text.indexOf(RuleName);
                        SpannableString spannableString;
                        result = spannableString = new SpannableString(text);
                        spannableString.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(R.color.red)), start, start + RuleName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            return result;
        }

        /**
         * Shows `Odds` unformatted, as received.
         */
        public CharSequence getBetMultiple() {
            return "投注倍数：" + Odds;
        }

        /**
         * Lotteries "4", "7" and "5" show a fixed "查看详情" prompt in blue after the five-character
         * prefix instead of the play and rule names.
         */
        public CharSequence getBetType() {
            CharSequence result;
            if ("4".equals(LotteryId) || "7".equals(LotteryId) || "5".equals(LotteryId)) {
                SpannableString spannableString;
                result = spannableString = new SpannableString("投注类型：查看详情");
                spannableString.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(R.color.blue)), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Parsed even when the bet did not win, so `Bonus` and `Money` must be numeric for
                // every row of other lotteries.
                final double v = Double.parseDouble(Bonus) - Double.parseDouble(Money);
                String text = "投注类型：" + PlayName + "(" + RuleName + ")";
                result = text;
                if (v > 0) {
                    // `lastIndexOf` targets the `RuleName` inside the parentheses, even if
                    // `PlayName` also contains it. For example, "投注类型：大(大)" highlights the second
                    // "大".
                    final int start = text.lastIndexOf(RuleName);
                    SpannableString spannableString;
                    result = spannableString = new SpannableString(text);
                    spannableString.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(R.color.red)), start, start + RuleName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
            return result;
        }

        /**
         * Turns a draw of exactly ten comma-separated numbers into a short array. Any other count,
         * or a null `RealResult`, returns null.
         */
        public short[] getOrder() {
            short[] result = null;
            if (RealResult != null) {
                String[] split = RealResult.split(",");
                // For example, "1,2,3" has length 3 and yields null, while ten values such as
                // "3,1,4,1,5,9,2,6,5,3" yield a ten-element array.
                if (split != null && split.length == 10) {
                    result = new short[split.length];
                    for (int i = 0; i < result.length; i++) {
                        // Values must fit in a short and contain no spaces. Otherwise
                        // `Short.parseShort` throws `NumberFormatException`.
                        result[i] = Short.parseShort(split[i]);
                    }
                }
            }
            return result;
        }
    }


}
