/*
 * Holds one page of chat history with page and item totals, and converts the raw Data rows into
 * IMMessage objects on first request. getResult builds the IMMessage list once, then empties and
 * drops the raw list, so later calls return the cached conversion. Data carries the server's
 * numeric and string fields, which IMMessage setters convert.
 */
package com.bririvan.pcddd.bean.chat;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天历史
 *
 */
public class IMMessageHistory extends BaseJson {
    /**
     * The raw rows from setResult. They are consumed and set to null by the first conversion in
     * getResult.
     */
    private List<Data> result;

    /**
     * 总页数
     */
    private int pages;

    /**
     * 总条数
     */
    private int total;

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

    /**
     * Cache filled by the first getResult call that finds a non-null result. Once set it is never
     * rebuilt, so a later setResult does not change what getResult returns.
     */
    private List<IMMessage> messageList;

    public List<IMMessage> getResult() {
        if (messageList == null && result != null) {
            // Locks on the raw list while converting. It is the same list object passed to
            // setResult, and it is emptied afterwards.
            synchronized (result) {
                messageList = new ArrayList<IMMessage>(result.size());
                for (Data data : result) {
                    // The type goes into the constructor before setBody runs, because
                    // IMMessage.setContent parses the body according to that type. With type 2 and
                    // body "P@1|2@2@20", the bet fields come out as [1,2], count 2 and amount 20.
                    IMMessage temp = new IMMessage(data.getMessagetype());
                    // The string overload multiplies by 1000 and throws NumberFormatException on
                    // null or non-numeric text, which stops the whole conversion.
                    temp.setSendtime(data.getSendtime());
                    temp.setNickname(data.getNickname());
                    // The sender's user_name becomes the message's from value.
                    temp.setFrom(data.getUser_name());
                    temp.setPicurl(data.getPicurl());
                    temp.setRoomid(data.getRoomid());
                    temp.setBody(data.getBody());
                    temp.setMemberid(data.getMemberid());
                    temp.setUsergrade(data.getUsergrade());

                    messageList.add(temp);
                }
                // Clearing also empties the list object the caller passed to setResult.
                result.clear();
                result = null;
            }


        }
        return messageList;
    }

    public void setResult(List<Data> result) {
        this.result = result;

    }

    public static class Data {
        /**
         * 用户id
         */
        private int memberid;
        /**
         * 聊天室ID
         */
        private int roomid;

        /**
         * 用户等级
         */
        private int usergrade;

        /**
         * 发送时间
         */
        private String sendtime;

        /**
         * 用户昵称
         */
        private String nickname;

        /**
         * 用户头像
         */
        private String picurl;

        /**
         * 聊天内容
         */
        private String body;

        /**
         * A numeric code resolved through MessageType.valueOfType(int) when the IMMessage is
         * created. Unknown codes become UNKNOW.
         */
        private int messagetype;

        public String getSendtime() {
            return sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        private String user_name;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public int getRoomid() {
            return roomid;
        }

        public void setRoomid(int roomid) {
            this.roomid = roomid;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public int getMessagetype() {
            return messagetype;
        }

        public void setMessagetype(int messagetype) {
            this.messagetype = messagetype;
        }

        public int getMemberid() {
            return memberid;
        }

        public void setMemberid(int memberid) {
            this.memberid = memberid;
        }

        public int getUsergrade() {
            return usergrade;
        }

        public void setUsergrade(int usergrade) {
            this.usergrade = usergrade;
        }
    }

}
