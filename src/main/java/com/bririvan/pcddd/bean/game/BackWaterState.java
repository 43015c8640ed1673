package com.bririvan.pcddd.bean.game;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

/**
 * 回水状态 of each room level.
 */
public class BackWaterState extends BaseJson {
    private List<Data> result;

    public List<Data> getResult() {
        return result;
    }

    public static class Data {
        /**
         * Level code 1-3, also the ctype of that level's 回水 list.
         */
        private int level_type;
        private String level_name;
        /**
         * 0 means the level has no 回水 rule.
         */
        private int rule_state;

        /**
         * Also passed as ctype when asking for this level's 回水 list.
         */
        public int getLevel_type() {
            return level_type;
        }

        public String getLevel_name() {
            return level_name;
        }

        /**
         * A missing rule_state reads as 0, the same as a level with no rule.
         */
        public int getRule_state() {
            return rule_state;
        }
    }
}
