/*
 * Represents one chat-room message built from a MessageType and then filled by setters. The type
 * must be fixed first, because setContent parses or decorates the content according to it.
 * Highlight-type messages get their bracketed segments coloured. Bet messages are split on "@"
 * into period, detail, amount and related bet fields. Several setters accept int or string forms
 * and convert them, send time is multiplied by 1000 on the way in, and the user grade selects
 * badge drawables.
 */
package com.bririvan.pcddd.bean.chat;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.base.BaseBean;
import com.bririvan.pcddd.util.StringUtils;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jivesoftware.smack.packet.Packet;

public class IMMessage extends BaseBean {
    /**
     * Only the constructors set messagetype and there is no setter, so the type chosen here
     * decides how every later setContent call behaves.
     */
    public IMMessage(MessageType type) {
        this.messagetype = type;
    }


    public IMMessage(int typeInt) {
        // A code with no matching constant falls back to UNKNOW, whose content is stored without
        // parsing.
        this.messagetype = MessageType.valueOfType(typeInt);
    }

    public IMMessage(String typeString) {
        this.messagetype = MessageType.valueOfType(typeString);
    }

    public Packet getPacket() {
        return packet;
    }

    public void setPacket(Packet packet) {
        this.packet = packet;
    }

    @Ignore
    private org.jivesoftware.smack.packet.Packet packet;

    /**
     * 用户id
     */
    private String memberid;
    /**
     * 聊天室ID
     */
    private String roomid;

    private MessageType messagetype;

    /**
     * 用户等级
     */
    private String usergrade;

    /**
     * 发送方向
     */
    private String messagedirect;
    /**
     * 发送时间
     */
    private long sendtime;

    /**
     * 用户昵称
     */
    private String nickname;

    /**
     * 用户头像
     */
    private String picurl;
    /**
     * 开奖期数
     */
    private String betPeriod;
    /**
     * 下注详情 （2,大,单/2123）
     */
    private String betDetail;
    /**
     * 彩种玩法ID
     */
    private String betPlayId;
    /**
     * 赔率
     */
    private String betOdds;
    /**
     * 玩法子项ID
     */
    private String betRuleid;
    /**
     * 注数号码
     */
    private String[] betDetails;
    /**
     * 下注金额
     */
    private String betAmount;

    /**
     * Filled only from four-part bet content, taking the third part.
     */
    private String betCount;

    /**
     * 聊天内容
     */
    private CharSequence content;

    /**
     * Persisted under the column message_from.
     */
    @Column("message_from")

    private String from;


    private boolean sendFailed;

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    /**
     * The int overloads of the id and grade setters store the number's decimal text, so getters
     * always return strings.
     */
    public void setMemberid(int memberid) {
        this.memberid = String.valueOf(memberid);
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = String.valueOf(roomid);
    }

    public String getUsergrade() {
        return usergrade;
    }

    public void setUsergrade(String usergrade) {
        this.usergrade = usergrade;
    }

    public void setUsergrade(int usergrade) {
        this.usergrade = String.valueOf(usergrade);
    }

    public String getMessagedirect() {
        return messagedirect;
    }

    public void setMessagedirect(String messagedirect) {
        this.messagedirect = messagedirect;
    }

    public MessageType getMessagetype() {
        return messagetype;
    }

    public long getSendtime() {
        return sendtime;
    }

    public void setSendtime(long sendtime) {
        // Input is multiplied by 1000 and the stored value is returned as is. Passing
        // getSendtime() back in therefore scales it again: 1600 becomes 1600000, then 1600000000.
        this.sendtime = 1000 * sendtime;
    }

    public void setSendtime(String sendtime) {
        // Long.parseLong throws NumberFormatException for null or non-numeric text before anything
        // is stored.
        this.sendtime = 1000 * Long.parseLong(sendtime);
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public CharSequence getContent() {
        return content;
    }

    public void setContent(CharSequence content) {
        // Null is ignored and the previous content is kept.
        if (content == null) {
            return;
        }
        CharSequence tempContent = null;
        switch (messagetype) {


            case BET_REMIND:
            case SYSTEM:
            case RESTRICT:
                // Matches each 【...】 run of non-whitespace characters, brackets included, and
                // colours it with main_color. "【a】 x 【b】" gets two spans, while "【a b】" gets none
                // because of the space. A SpannableString is created only on the first match, so
                // text with no match is stored unchanged.
                Matcher matcher = Pattern.compile("\\【(\\S+?)\\】").matcher(content);
                while (matcher.find()) {
                    if (tempContent == null) {
                        tempContent = new SpannableString(content);
                    }

                    ((Spannable) tempContent).setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources()
                                    .getColor(R.color.main_color)), matcher.start(),
                            matcher.end(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                break;
            case BET:
            case BET_SELF:
                // Six parts fill the detail, amount, play id, odds and rule id. Four parts split
                // the second part on "|" into betDetails, with the count third and the amount
                // fourth, so "P@1|2|3@3@30" gives [1,2,3], 3 and 30. Any other length sets only
                // betPeriod. String.split drops trailing empty parts, so "a@b@c@d@e@" yields five
                // parts. Bet fields set by an earlier call are not cleared.
                String[] contents = content.toString().split("@");

                if (contents != null) {
                    betPeriod = contents[0];

                    if (contents.length == 6) {
                        betDetail = contents[1];
                        betAmount = contents[2];
                        betPlayId = contents[3];
                        betOdds = contents[4];
                        betRuleid = contents[5];
                    } else if (contents.length == 4 ) {
                        betDetails =contents[1].split("\\|");
                        betAmount = contents[3];
                        betCount = contents[2];
                    }

                }


                break;
        }

        // Bet content keeps its raw text. Only a highlighted message stores the SpannableString.
        if (tempContent == null) {
            this.content = content;
        } else {
            this.content = tempContent;
        }
    }


    /**
     * Routes through setContent, so body text gets the same type-based parsing.
     */
    public void setBody(String body) {
        setContent(body);
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isSendFailed() {
        return sendFailed;
    }

    public void setSendFailed(boolean sendFailed) {
        // Notifies only when the flag actually changes, so repeating the same value raises
        // nothing.
        if (this.sendFailed != sendFailed) {
            this.sendFailed = sendFailed;
            notifyPropertyChanged(217);
        }
    }

    public String getBetPeriod() {
        return betPeriod;
    }

    public String getBetDetail() {
        return betDetail;
    }

    public String getBetPlayId() {
        return betPlayId;
    }

    public String getBetOdds() {
        return betOdds;
    }

    public String getBetRuleid() {
        return betRuleid;
    }

    public String[] getBetDetails() {
        return betDetails;
    }

    public String getBetAmount() {
        return betAmount;
    }

    public String getBetCount() {
        return betCount;
    }

    /**
     * Returns 0 for an empty or non-numeric grade and for any number outside 4 to 9. A result of 0
     * means no drawable was chosen.
     */
    public int getUserGradeRes() {

        int res = 0;

        if (StringUtils.isEmpty(usergrade) || !StringUtils.isNumeric(usergrade)) {
            return res;
        }

        switch (Integer.parseInt(usergrade)) {
            case 4:
                res = R.drawable.icon_user_grade_4;
                break;
            case 5:
                res = R.drawable.icon_user_grade_5;
                break;
            case 6:
                res = R.drawable.icon_user_grade_6;
                break;
            case 7:
                res = R.drawable.icon_user_grade_7;
                break;
            case 8:
                res = R.drawable.icon_user_grade_8;
                break;
            case 9:
                res = R.drawable.icon_user_grade_9;
                break;
        }

        return res;
    }


    /**
     * Applies the same grade rules as getUserGradeRes but selects the emblem drawables.
     */
    public int getUserEmblemRes() {


        int res = 0;

        if (StringUtils.isEmpty(usergrade) || !StringUtils.isNumeric(usergrade)) {
            return res;
        }


        switch (Integer.parseInt(usergrade)) {
            case 4:
                res = R.drawable.icon_user_emblem_4;
                break;
            case 5:
                res = R.drawable.icon_user_emblem_5;
                break;
            case 6:
                res = R.drawable.icon_user_emblem_6;
                break;
            case 7:
                res = R.drawable.icon_user_emblem_7;
                break;
            case 8:
                res = R.drawable.icon_user_emblem_8;
                break;
            case 9:
                res = R.drawable.icon_user_emblem_9;
                break;
        }

        return res;
    }
}
