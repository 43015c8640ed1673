/*
 * Plain bean holding a customer-service agent's chat profile: nickname, avatar address, phone,
 * email, signature and online flag. Each field has a getter and a setter that store and return the
 * value with no checks, so any field may be null.
 */
package com.bririvan.service;

/**
 * 聊天客服信息
 */
public class ServiceInfo {
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 头像地址
     */
    private String avatarUrl;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 邮箱
     */
    private String email;
    /**
     * 签名
     */
    private String remark;
    /**
     * Whether the agent is online; it stays false until setOnline is called.
     */
    private boolean online;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
