/*
 * Wraps the user record returned in result as a single Data object that also serves as a bindable,
 * persistable profile. Data mixes account fields, third-party login fields and status flags. Three
 * of its setters raise change notifications through the inherited notifyPropertyChanged. The
 * password is held only in the hex form produced by AesUtil, keyed by user_name. Some values exist
 * twice under different fields (openID and openid, nick_name and nickname), and each copy is read
 * and written on its own.
 */
package com.bririvan.pcddd.bean;

import com.bririvan.pcddd.bean.base.BaseBean;
import com.bririvan.pcddd.bean.base.BaseJson;
import com.bririvan.pcddd.util.StringUtils;
import com.bririvan.pcddd.codec.AesUtil;
import com.litesuits.orm.db.annotation.Column;

public class User extends BaseJson {
    /**
     * Holds one Data object, not a list, and is null until it is set.
     */
    private Data result;

    public static class Data extends BaseBean {

        /**
         * 用户昵称
         */
        private String user_name;
        private String client_Id;
        private int client_Type;
        private String client_Ip;
        private String real_name;
        private String user_logo;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getClient_Id() {
            return client_Id;
        }

        public void setClient_Id(String client_Id) {
            this.client_Id = client_Id;
        }

        public int getClient_Type() {
            return client_Type;
        }

        public void setClient_Type(int client_Type) {
            this.client_Type = client_Type;
        }

        public String getClient_Ip() {
            return client_Ip;
        }

        public void setClient_Ip(String client_Ip) {
            this.client_Ip = client_Ip;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public void setUser_logo(String user_logo) {
            this.user_logo = user_logo;
            // Only setUser_logo, setNick_name and setSignature call notifyPropertyChanged, so
            // changes made through any other setter of Data raise no notification. The numeric ids
            // are passed as they stand.
            notifyPropertyChanged(257);
        }

        public String getNick_name() {
            // Whatever StringUtils.isEmpty accepts comes back as null, so callers need only one
            // null check. The field itself keeps the stored value.
            return StringUtils.isEmpty(nick_name) ? null : nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
            notifyPropertyChanged(154);
        }

        public String getSignature() {

            // Same empty-to-null rule as getNick_name.
            return StringUtils.isEmpty(signature) ? null : signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
            notifyPropertyChanged(228);

        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPassword() {
            // Decrypts the stored hex text with user_name as the key. user_name must hold the same
            // value it had when setPassword ran.
            return AesUtil.decryptFromHex(password, user_name);
        }

        public void setPassword(String password) {
            // Encrypts at once with the current user_name. Set user_name first, because setting it
            // afterwards leaves the stored text tied to the earlier value.
            this.password = AesUtil.encryptToHex(password, user_name);
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getOpenID() {
            return openID;
        }

        public void setOpenID(String openID) {
            this.openID = openID;

        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getPayId() {
            return payId;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public int getMemberid() {
            return memberid;
        }

        public void setMemberid(int memberid) {
            this.memberid = memberid;
        }

        public int getIsSetPass() {
            return IsSetPass;
        }

        public void setIsSetPass(int isSetPass) {
            IsSetPass = isSetPass;
        }

        public int getIsSetBankCard() {
            return IsSetBankCard;
        }

        public void setIsSetBankCard(int isSetBankCard) {
            IsSetBankCard = isSetBankCard;
        }

        public String getSessionToken() {
            return SessionToken;
        }

        public void setSessionToken(String sessionToken) {
            SessionToken = sessionToken;
        }

        public int getIsRoomOwner() {
            return IsRoomOwner;
        }

        public void setIsRoomOwner(int isRoomOwner) {
            IsRoomOwner = isRoomOwner;
        }

        public int getGroup_Id() {
            return Group_Id;
        }

        public void setGroup_Id(int group_Id) {
            Group_Id = group_Id;
        }

        public int getDepth() {
            return Depth;
        }

        public void setDepth(int depth) {
            Depth = depth;
        }

        /**
         * The fields below keep their server spelling, including the capitalised IsSetPass,
         * SessionToken and Group_Id.
         */
        private String signature;
        /**
         * 手机号码
         */
        private String phone;
        /**
         * 密码
         */
        private String password;
        /**
         * 登录秘钥
         */
        private String guid;
        /**
         * 微信openID
         */
        private String openID;
        /**
         * 微信token
         */
        private String accessToken;
        /**
         * 支付id
         */
        private String payId;
        private int memberid;
        /**
         * 密码状态（0，未设置，1已设置）
         */
        private int IsSetPass;
        /**
         * 银行卡状态（0，未设置，1已设置）
         */
        private int IsSetBankCard;
        /**
         * Plain storage with no notification, unlike the logo, nick_name and signature setters.
         */
        private String SessionToken;
        private int IsRoomOwner;
        private int Group_Id;
        private int Depth;

        public int getSource_type() {
            return source_type;
        }

        public void setSource_type(int source_type) {
            this.source_type = source_type;
        }

        public int getLoginType()
        {
            return loginType;
        }

        public void setLoginType(int loginType)
        {
            this.loginType = loginType;
        }

        public String getNickname()
        {
            return nickname;
        }

        public void setNickname(String nickname)
        {
            this.nickname = nickname;
        }

        public String getOpenid()
        {
            return openid;
        }

        public void setOpenid(String openid)
        {
            this.openid = openid;
        }

        public String getHeadimgurl()
        {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl)
        {
            this.headimgurl = headimgurl;
        }

        /**
         * source_type and loginType are stored as plain ints, and nothing in Data interprets their
         * values.
         */
        private int source_type;

        private int loginType;

        private String nickname;

        /**
         * Persisted under the column open_id. openID above is a separate field with no column
         * annotation, and nothing here copies one into the other.
         */
        @Column("open_id")
        private String openid;

        private String headimgurl;

        public int getIsHxRegister() {
            return IsHxRegister;
        }

        public void setIsHxRegister(int isHxRegister) {
            IsHxRegister = isHxRegister;
        }

        private int IsHxRegister;


        /**
         * Backing field for getNick_name and setNick_name. It is separate from nickname, which has
         * neither the empty-to-null getter nor a change notification.
         */
        private String nick_name;

        @Override
        public String toString() {
            // Reads the fields directly rather than through getters. The password therefore
            // appears in its stored hex form, and nick_name and signature appear as raw values,
            // possibly empty.
            return "Data{" +
                    "user_name='" + user_name + '\'' +
                    ", client_Id='" + client_Id + '\'' +
                    ", client_Type=" + client_Type +
                    ", client_Ip='" + client_Ip + '\'' +
                    ", real_name='" + real_name + '\'' +
                    ", user_logo='" + user_logo + '\'' +
                    ", nick_name='" + nick_name + '\'' +
                    ", signature='" + signature + '\'' +
                    ", phone='" + phone + '\'' +
                    ", password='" + password + '\'' +
                    ", guid='" + guid + '\'' +
                    ", openID='" + openID + '\'' +
                    ", accessToken='" + accessToken + '\'' +
                    ", payId='" + payId + '\'' +
                    ", memberid=" + memberid +
                    ", IsSetPass=" + IsSetPass +
                    ", IsSetBankCard=" + IsSetBankCard +
                    ", SessionToken='" + SessionToken + '\'' +
                    ", IsRoomOwner=" + IsRoomOwner +
                    ", Group_Id=" + Group_Id +
                    ", Depth=" + Depth +
                    ", source_type=" + source_type +
                    ", loginType=" + loginType +
                    ", nickname='" + nickname + '\'' +
                    ", openid='" + openid + '\'' +
                    ", headimgurl='" + headimgurl + '\'' +
                    ", IsHxRegister=" + IsHxRegister +
                    '}';
        }
    }

    public Data getResult() {
        return result;
    }

    public void setResult(Data result) {
        this.result = result;
    }
}
