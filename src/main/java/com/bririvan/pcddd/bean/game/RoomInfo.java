package com.bririvan.pcddd.bean.game;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.io.Serializable;
import java.util.List;

/**
 * Levels or rooms under one parent; Data is Serializable so a room can be passed to the room
 * screen.
 */
public class RoomInfo extends BaseJson {
    private List<Data> result;

    public List<Data> getResult() {
        return result;
    }

    /**
     * Serializable so a room can travel in an Intent; every field must stay serializable.
     */
    public static class Data implements Serializable {
        private int id;
        private int parent_id;
        private int lottery_id;
        private int room_level;
        private String title;
        private String content;
        /**
         * The room screen's title lines, joined with ",", e.g. "北京28,初级房".
         */
        private String allname;
        /**
         * The count as it was when the list was fetched.
         */
        private int online_num;

        public int getId() {
            return id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public int getLottery_id() {
            return lottery_id;
        }

        public int getRoom_level() {
            return room_level;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        /**
         * Split on "," for the title lines: "北京28,初级房" gives two lines.
         */
        public String getAllname() {
            return allname;
        }

        public int getOnline_num() {
            return online_num;
        }
    }
}
