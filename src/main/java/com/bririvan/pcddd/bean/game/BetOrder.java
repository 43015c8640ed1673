/*
 * Holds the string fields of a single bet order: lottery, member, play, rule, room, issue, odds,
 * buy type, bet content, amount and role name. It also carries an identifier and a `body` string.
 * The copy constructor clones an order field by field for reuse, and the class is `Serializable`
 * so orders can be passed between components.
 */
package com.bririvan.pcddd.bean.game;

import com.litesuits.orm.db.annotation.Ignore;

import java.io.Serializable;

/**
 * 注单数据对象
 */
public class BetOrder implements Serializable {

    private String lotteryid;
    private String memberid;
    private String playid;
    private String ruleid;
    private String roomid;
    private String issue;
    private String Odds;
    /**
     * Orders created with the no-argument constructor start with buy type "3" unless a caller
     * overrides it.
     */
    private String buytype = "3";
    private String betstr;
    private String money;
    private String rolename;

    /**
     * `guid` is the only field the copy constructor leaves out, so every copy starts with a null
     * `guid` and must be given its own.
     */
    private String guid;
    @Ignore
    private String body;

    public BetOrder() {
    }

    /**
     * Copies every field except `guid` by reference. That is enough because all fields are
     * immutable strings. `need` must not be null, or a `NullPointerException` is thrown on the
     * first read.
     */
    public BetOrder(BetOrder need) {
        this.lotteryid = need.lotteryid;
        this.memberid = need.memberid;
        this.playid = need.playid;
        this.ruleid = need.ruleid;
        this.roomid = need.roomid;
        this.issue = need.issue;
        this.Odds = need.Odds;
        this.buytype = need.buytype;
        this.betstr = need.betstr;
        this.money = need.money;
        this.rolename = need.rolename;
        this.body = need.body;
    }

    public String getLotteryid() {
        return lotteryid;
    }

    public void setLotteryid(String lotteryid) {
        this.lotteryid = lotteryid;
    }

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public String getPlayid() {
        return playid;
    }

    public void setPlayid(String playid) {
        this.playid = playid;
    }

    public String getRuleid() {
        return ruleid;
    }

    public void setRuleid(String ruleid) {
        this.ruleid = ruleid;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getOdds() {
        return Odds;
    }

    public void setOdds(String odds) {
        Odds = odds;
    }

    public String getBuytype() {
        return buytype;
    }

    public void setBuytype(String buytype) {
        this.buytype = buytype;
    }

    public String getBetstr() {
        return betstr;
    }

    public void setBetstr(String betstr) {
        this.betstr = betstr;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
