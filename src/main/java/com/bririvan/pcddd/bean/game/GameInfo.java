/*
 * Carries one result object of numeric betting settings for a game room, typed through
 * `BaseJson`'s generic parameter. The class only stores values. Nothing checks that the minimum
 * single bet stays below the maximum or that amounts are positive.
 */
package com.bririvan.pcddd.bean.game;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.io.Serializable;

/**
 * Binds `BaseJson` to `GameInfo.Data`, so the overridden `getResult` and `setResult` below work
 * with the typed object instead of a raw value.
 */
public class GameInfo extends BaseJson<GameInfo.Data> {

    private Data result;

    @Override
    public Data getResult() {
        return result;
    }

    @Override
    public void setResult(Data result) {
        this.result = result;
    }

    /**
     * Amounts are doubles. Fields the response leaves unset keep the Java defaults of 0.0, and 0
     * for `roomtype`.
     */
    public static class Data implements Serializable {

        private double singlebet;//单注最大下注额度
        private double minsinglebe;//单注最小下注额度
        private double sumbet;//总投注额度
        private double bxdsbet;
        private double groupbet;
        private double pointbet;//两面盘投注
        private double colorbet;//波色投注
        private double samenumbet;//三同号投注
        private int roomtype;

        public double getSinglebet() {
            return singlebet;
        }

        public void setSinglebet(double singlebet) {
            this.singlebet = singlebet;
        }

        public double getMinsinglebe() {
            return minsinglebe;
        }

        public void setMinsinglebe(double minsinglebe) {
            this.minsinglebe = minsinglebe;
        }

        public double getSumbet() {
            return sumbet;
        }

        public void setSumbet(double sumbet) {
            this.sumbet = sumbet;
        }

        public double getBxdsbet() {
            return bxdsbet;
        }

        public void setBxdsbet(double bxdsbet) {
            this.bxdsbet = bxdsbet;
        }

        public double getGroupbet() {
            return groupbet;
        }

        public void setGroupbet(double groupbet) {
            this.groupbet = groupbet;
        }

        public double getPointbet() {
            return pointbet;
        }

        public void setPointbet(double pointbet) {
            this.pointbet = pointbet;
        }

        public double getColorbet() {
            return colorbet;
        }

        public void setColorbet(double colorbet) {
            this.colorbet = colorbet;
        }

        public double getSamenumbet() {
            return samenumbet;
        }

        public void setSamenumbet(double samenumbet) {
            this.samenumbet = samenumbet;
        }

        public int getRoomtype() {
            return roomtype;
        }

        public void setRoomtype(int roomtype) {
            this.roomtype = roomtype;
        }
    }
}
