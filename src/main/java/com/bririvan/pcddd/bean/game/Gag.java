/*
 * Reads the server's list of users muted in a room; Gson fills result with one Data for each muted
 * user, holding memberid, user_name, nick_name and picurl exactly as sent.
 */
package com.bririvan.pcddd.bean.game;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

/**
 * 房间禁言用户 list.
 */
public class Gag extends BaseJson {
    /**
     * This field hides BaseJson's transient result, so it is stored apart from that field; it
     * stays null when the answer has no result key.
     */
    private List<Data> result;

    public List<Data> getResult() {
        return result;
    }

    public static class Data {
        private String memberid;
        private String user_name;
        private String nick_name;
        private String picurl;

        public String getMemberid() {
            return memberid;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPicurl() {
            return picurl;
        }
    }
}
