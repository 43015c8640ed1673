/*
 * Holds an issue string together with its bonus and bet-money amounts as doubles, each set and
 * read through plain accessors.
 */
package com.bririvan.pcddd.bean.game;

import com.bririvan.pcddd.bean.base.BaseJson;

public class ProfitLoss extends BaseJson {

    private String issue;
    private double bonus;
    private double betmoney;

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public double getBetmoney() {
        return betmoney;
    }

    public void setBetmoney(double betmoney) {
        this.betmoney = betmoney;
    }
}
