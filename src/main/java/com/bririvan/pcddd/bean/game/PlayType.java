/*
 * Holds a list of play groups and an int selection. Each Data group has its own Odds list and can
 * hold one selected Odds. getIcon maps a group's PlayName to a drawable id.
 */
package com.bririvan.pcddd.bean.game;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.base.BaseJson;

import java.io.Serializable;
import java.util.List;

public class PlayType extends BaseJson implements Serializable {

    /**
     * An int on the outer object. It is separate from Data.selectAt, which holds an Odds
     * reference, and nothing here ties the two together.
     */
    private int selectAt;
    private List<Data> result;

    public int getSelectAt() {
        return selectAt;
    }

    public void setSelectAt(int selectAt) {
        this.selectAt = selectAt;
    }

    public List<Data> getResult() {
        return result;
    }

    public void setResult(List<Data> result) {
        this.result = result;
    }
    public static class Data implements Serializable {
        private int Id;
        private int LotteryId;
        private String PlayName;
        private int IsLock;
        /**
         * Just a stored reference; nothing here checks that it belongs to OddsList.
         */
        private Odds selectAt;
        private List<Odds> OddsList;


        public String getPlayName() {
            return PlayName;
        }

        public void setPlayName(String playName) {
            PlayName = playName;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getLotteryId() {
            return LotteryId;
        }

        public void setLotteryId(int LotteryId) {
            this.LotteryId = LotteryId;
        }

        public int getIsLock() {
            return IsLock;
        }

        public void setIsLock(int IsLock) {
            this.IsLock = IsLock;
        }


        public Odds getSelectAt() {
            return selectAt;
        }

        public void setSelectAt(Odds selectAt) {
            this.selectAt = selectAt;
        }

        public List<Odds> getOddsList() {
            return OddsList;
        }

        public void setOddsList(List<Odds> oddsList) {
            OddsList = oddsList;
        }

        /**
         * Several names share one icon. A name not listed, including a differently spelled one,
         * returns 0, so callers should treat 0 as "no icon".
         */
        public int getIcon(){
            int iconId = 0;
            switch (getPlayName()){
                case "猜数字":
                case "猜单双":
                    iconId =R.drawable.simple_bet_icon_number;
                    break;
                case "大小单双":
                    iconId =R.drawable.simple_bet_icon_size;
                    break;
                case "猜和值":
                    iconId =R.drawable.simple_bet_icon_sub;
                    break;
                case "特殊玩法":
                case "猜大小":
                    iconId = R.drawable.simple_bet_icon_special;
                    break;
            }
            return iconId;
        }
    }
}
