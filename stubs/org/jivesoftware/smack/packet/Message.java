// Stands in for the app's fork of Smack's org.jivesoftware.smack.packet.Message: the standard to/type/body plus the
// fork's room-chat fields (roomid, messagetype, messagedirect, memberid, usergrade, username, nickname, picurl,
// sendtime in seconds), carried as attributes of the message line (see Packet).
package org.jivesoftware.smack.packet;

/**
 * Keeps a single body, where Smack's Message holds one body per language, and stores its type as
 * an attribute that getType() parses back by name on each call.
 */
public class Message extends Packet {
    public enum Type {
        normal, chat, groupchat, headline, error
    }

    public Message() {
        super("message");
    }

    public Message(String to, Type type) {
        this();
        setTo(to);
        setType(type);
    }

    public Type getType() {
        String type = getAttribute("type");
        return type == null ? Type.normal : Type.valueOf(type);
    }

    public void setType(Type type) {
        setAttribute("type", type.name());
    }

    public String getBody() {
        return getText();
    }

    public void setBody(String body) {
        setText(body);
    }

    public String getRoomid() {
        return getAttribute("roomid");
    }

    public void setRoomid(String roomid) {
        setAttribute("roomid", roomid);
    }

    public String getMessagetype() {
        return getAttribute("messagetype");
    }

    public void setMessagetype(String messagetype) {
        setAttribute("messagetype", messagetype);
    }

    public String getMessagedirect() {
        return getAttribute("messagedirect");
    }

    public void setMessagedirect(String messagedirect) {
        setAttribute("messagedirect", messagedirect);
    }

    public String getMemberid() {
        return getAttribute("memberid");
    }

    public void setMemberid(String memberid) {
        setAttribute("memberid", memberid);
    }

    public String getUsergrade() {
        return getAttribute("usergrade");
    }

    public void setUsergrade(String usergrade) {
        setAttribute("usergrade", usergrade);
    }

    public String getUsername() {
        return getAttribute("username");
    }

    public void setUsername(String username) {
        setAttribute("username", username);
    }

    public String getNickname() {
        return getAttribute("nickname");
    }

    public void setNickname(String nickname) {
        setAttribute("nickname", nickname);
    }

    public String getPicurl() {
        return getAttribute("picurl");
    }

    public void setPicurl(String picurl) {
        setAttribute("picurl", picurl);
    }

    public String getSendtime() {
        return getAttribute("sendtime");
    }

    public void setSendtime(String sendtime) {
        setAttribute("sendtime", sendtime);
    }
}
