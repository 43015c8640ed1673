/*
 * Wraps a list of rule entries, each with an id, a series name, on-sale and visibility flags, and
 * text content. Unlike the other beans, it passes its Data type as BaseJson's type argument.
 */
package com.bririvan.pcddd.bean;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

/**
 * 玩法规则Bean
 *
 */
public class PlayRules extends BaseJson<PlayRules.Data> {

    /**
     * Returns the stored list as is, which is null until setResult runs.
     */
    public List<Data> getResult() {
        return result;
    }

    public void setResult(List<Data> result) {
        this.result = result;
    }

    private List<Data> result;


    public static class Data{
        /**
         * The fields are public as well as exposed through accessors, so code can read or write
         * them without the setters. Each setter takes a lower-case parameter and assigns the
         * capitalised field of the same name.
         */
        public int Id;
        /**
         *  系列名称
         */
        public String Lottery_Name;
        /**
         * 是否在销售1是 0否
         */
        public int IsSale;
        /**
         * 是否显示 1显示 0隐藏
         */
        public int IsShow;
        /**
         * 文本内容
         */
        public String Content;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getLottery_Name() {
            return Lottery_Name;
        }

        public void setLottery_Name(String lottery_Name) {
            Lottery_Name = lottery_Name;
        }

        public int getIsSale() {
            return IsSale;
        }

        public void setIsSale(int isSale) {
            IsSale = isSale;
        }

        public int getIsShow() {
            return IsShow;
        }

        public void setIsShow(int isShow) {
            IsShow = isShow;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }
    }

}
