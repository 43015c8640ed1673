/*
 * Groups several values in one object: a current Issue and a previous Issue, a Balance, a PlayType
 * list and an int user grade. Each value has its own plain getter and setter, and nothing links
 * one value to another.
 */
package com.bririvan.pcddd.bean.game;

import com.bririvan.pcddd.bean.Balance;
import com.bririvan.pcddd.bean.base.BaseJson;

public class MultipleGameInfo extends BaseJson {

    private Issue GetCurrentIssue;
    private Issue GetPreIssue;
    private Balance GetUserAmount;
    private PlayType playtypelist;
    private int usergrade;

    public Issue getGetCurrentIssue() {
        return GetCurrentIssue;
    }

    public void setGetCurrentIssue(Issue GetCurrentIssue) {
        this.GetCurrentIssue = GetCurrentIssue;
    }

    public Issue getGetPreIssue() {
        return GetPreIssue;
    }

    public void setGetPreIssue(Issue GetPreIssue) {
        this.GetPreIssue = GetPreIssue;
    }

    public Balance getGetUserAmount() {
        return GetUserAmount;
    }

    public void setGetUserAmount(Balance GetUserAmount) {
        this.GetUserAmount = GetUserAmount;
    }

    public PlayType getPlaytypelist() {
        return playtypelist;
    }

    public void setPlaytypelist(PlayType playtypelist) {
        this.playtypelist = playtypelist;
    }

    public int getUsergrade() {
        return usergrade;
    }

    public void setUsergrade(int usergrade) {
        this.usergrade = usergrade;
    }

}
