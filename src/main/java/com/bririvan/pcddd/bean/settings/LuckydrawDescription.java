/*
 * Adds a list of rule entries to the BaseJson fields. Each entry pairs an integer rule_type with
 * its text content, so an entry can be picked out by its type.
 */
package com.bririvan.pcddd.bean.settings;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

/**
 * 抽奖规则 texts, one per rule_type asked for.
 */
public class LuckydrawDescription extends BaseJson {
    private List<Data> result;

    public List<Data> getResult() {
        return result;
    }

    public static class Data {
        private int rule_type;
        private String content;

        public int getRule_type() {
            return rule_type;
        }

        public String getContent() {
            return content;
        }
    }
}
