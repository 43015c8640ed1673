package com.bririvan.pcddd.bean.game;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * One bet of the shake (时时彩) bet list: a play, its numbers, the number of bets and the
 * multiple. Not a server bean; it is built on the client and passed between screens.
 */
public class BetGoods extends BaseObservable implements Serializable {
    /**
     * 玩法id
     */
    private String id;
    /**
     * name has no getter; it reaches the views only through getDescribe and getBetString.
     */
    private String name;
    /**
     * 投注号码: positions joined by "/", numbers of one position by ",", e.g. "3,5/7".
     */
    private String betStr;
    /**
     * 注数
     */
    private int count;
    /**
     * 倍数
     */
    private int rate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBetStr() {
        return betStr;
    }

    public void setBetStr(String betStr) {
        this.betStr = betStr;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        // Count changes both the bet number and the coin total shown by describe.
        this.count = count;
        // 64 is the binding id of describe, which shows the count.
        notifyPropertyChanged(64);
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
        // The multiple also changes the coin total in describe, so it signals the same id 64.
        notifyPropertyChanged(64);
    }

    /**
     * Each bet costs 2 元宝, the price ShakeBetPopup shows: 3 bets at multiple 2 give 12.
     */
    public int getCoin() {
        // A count or multiple of 0 makes the price 0.
        return count * rate * 2;
    }

    /**
     * E.g. "前二直选 3注 2倍 共12元宝".
     */
    public String getDescribe() {
        return name + " " + count + "注 " + rate + "倍 共" + getCoin() + "元宝";
    }

    /**
     * The bet as the room chat shows it, e.g. "前二直选 3,5/7 2注"; it holds no "@" or "|",
     * which separate the parts of the chat body.
     */
    public String getBetString() {
        return name + " " + betStr + " " + count + "注";
    }

    /**
     * One entry of the order's betstr: "playid$numbers$count$coin", e.g. "21$3,5/7$2$8".
     */
    @Override
    public String toString() {
        // Fields are joined by "$", so neither id nor betStr may contain "$".
        return id + "$" + betStr + "$" + count + "$" + getCoin();
    }
}
