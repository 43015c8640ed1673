/*
 * Maps a paged trend response: pages, total and one ResultBean. ResultBean holds the issue list,
 * each issue with its number list, plus AvgMissing and MaxMissing as nested integer lists. There
 * are only accessors; nothing is derived or checked, so any field the JSON lacks stays null or 0.
 */
package com.bririvan.pcddd.bean.game;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

public class TrendSsc extends BaseJson {

    private ResultBean result;
    private int pages;
    private int total;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ResultBean {
        private List<IssuesBean> Issues;
        /**
         * Each inner list is one row of integers; the number of rows and their lengths are
         * whatever the response supplies, and nothing here checks that they line up with Issues.
         */
        private List<List<Integer>> AvgMissing;
        private List<List<Integer>> MaxMissing;

        public List<IssuesBean> getIssues() {
            return Issues;
        }

        public void setIssues(List<IssuesBean> Issues) {
            this.Issues = Issues;
        }

        public List<List<Integer>> getAvgMissing() {
            return AvgMissing;
        }

        public void setAvgMissing(List<List<Integer>> AvgMissing) {
            this.AvgMissing = AvgMissing;
        }

        public List<List<Integer>> getMaxMissing() {
            return MaxMissing;
        }

        public void setMaxMissing(List<List<Integer>> MaxMissing) {
            this.MaxMissing = MaxMissing;
        }

        /**
         * One issue identifier paired with its list of drawn numbers.
         */
        public static class IssuesBean {
            private String Issue;
            private List<Integer> Numbers;

            public String getIssue() {
                return Issue;
            }

            public void setIssue(String Issue) {
                this.Issue = Issue;
            }

            public List<Integer> getNumbers() {
                return Numbers;
            }

            public void setNumbers(List<Integer> Numbers) {
                this.Numbers = Numbers;
            }
        }
    }
}
