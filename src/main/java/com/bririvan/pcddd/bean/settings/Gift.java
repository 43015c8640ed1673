package com.bririvan.pcddd.bean.settings;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

/**
 * 红包 waiting for the user; their number is the count GiftHintDialog shows.
 */
public class Gift extends BaseJson {
    /**
     * An empty list means no gift is waiting. Each entry's id must be passed back unchanged when
     * that gift is opened.
     */
    private List<Data> result;

    public List<Data> getResult() {
        return result;
    }

    /**
     * One gift: the id opened through beforeOpenGift and pullGiftCallback, and the texts
     * GiftDialog shows.
     */
    public static class Data {
        private int id;
        private String title;
        private String subtitle;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getContent() {
            return content;
        }
    }
}
