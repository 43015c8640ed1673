/*
 * Reads one page of lucky-draw records from the key results rather than result, so callers must
 * use getResults, since getResult returns BaseJson's own unset field.
 */
package com.bririvan.pcddd.bean.game;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

/**
 * 抽奖记录, one page.
 */
public class LuckydrawRecord extends BaseJson {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private String time;
        /**
         * 奖项, e.g. "一等奖".
         */
        private String level;
        /**
         * Kept as the server's text, so any sum or comparison needs parsing first.
         */
        private String money;

        public String getTime() {
            return time;
        }

        public String getLevel() {
            return level;
        }

        public String getMoney() {
            return money;
        }
    }
}
