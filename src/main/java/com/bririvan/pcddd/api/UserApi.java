/*
 * Wraps the server's user, room, betting, recharge and proxy endpoints in one shared object that
 * also holds the logged-in user and reports changes to it through Android data binding. Nearly
 * every method builds an ApiRequest from a relative path and adds form parameters, often the
 * stored user's memberid or guid. It then hands the request and the caller's ResultCallback to
 * RequestExecutor, so results arrive through that callback rather than as return values.
 * requestToken alone builds a BaseRequest with a full address from AccessTokenHolder. setUser is
 * the only writer of the shared user field; it also switches the chat account, reconnects chat and
 * fires a property change, so later requests pick up the new identity.
 */
package com.bririvan.pcddd.api;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.bririvan.pcddd.bean.About;
import com.bririvan.pcddd.bean.AppVersion;
import com.bririvan.pcddd.bean.BackWater;
import com.bririvan.pcddd.bean.Balance;
import com.bririvan.pcddd.bean.HomeConfig;
import com.bririvan.pcddd.bean.Notice;
import com.bririvan.pcddd.bean.OauthState;
import com.bririvan.pcddd.bean.PlayRules;
import com.bririvan.pcddd.bean.ShareContent;
import com.bririvan.pcddd.bean.ShareLink;
import com.bririvan.pcddd.bean.Token;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.bean.VerifyState;
import com.bririvan.pcddd.bean.WithDrawTimes;
import com.bririvan.pcddd.bean.avd.Advertisement;
import com.bririvan.pcddd.bean.base.BaseJson;
import com.bririvan.pcddd.bean.chat.IMMessageHistory;
import com.bririvan.pcddd.bean.dynamic.Dynamic;
import com.bririvan.pcddd.bean.game.AmountRecord;
import com.bririvan.pcddd.bean.game.BackWaterRule;
import com.bririvan.pcddd.bean.game.BackWaterState;
import com.bririvan.pcddd.bean.game.BetOrder;
import com.bririvan.pcddd.bean.game.Gag;
import com.bririvan.pcddd.bean.game.GameInfo;
import com.bririvan.pcddd.bean.game.GameRecord;
import com.bririvan.pcddd.bean.game.GameRecordDetail;
import com.bririvan.pcddd.bean.game.Issue;
import com.bririvan.pcddd.bean.game.IssueHistory;
import com.bririvan.pcddd.bean.game.LeftMoney;
import com.bririvan.pcddd.bean.game.LuckydrawRecord;
import com.bririvan.pcddd.bean.game.MissingNumbers;
import com.bririvan.pcddd.bean.game.MultipleGameInfo;
import com.bririvan.pcddd.bean.game.MultiplyingDetail;
import com.bririvan.pcddd.bean.game.Noword;
import com.bririvan.pcddd.bean.game.ProfitLoss;
import com.bririvan.pcddd.bean.game.ProfitRecord;
import com.bririvan.pcddd.bean.game.RoomInfo;
import com.bririvan.pcddd.bean.game.ShareRule;
import com.bririvan.pcddd.bean.game.Trend;
import com.bririvan.pcddd.bean.game.TrendSsc;
import com.bririvan.pcddd.bean.proxy.Member;
import com.bririvan.pcddd.bean.proxy.MemberCount;
import com.bririvan.pcddd.bean.proxy.MemberProfit;
import com.bririvan.pcddd.bean.recharge.BankList;
import com.bririvan.pcddd.bean.recharge.GetOauthUserState;
import com.bririvan.pcddd.bean.recharge.PayType;
import com.bririvan.pcddd.bean.recharge.ReChargeBean;
import com.bririvan.pcddd.bean.recharge.RechargeRecord;
import com.bririvan.pcddd.bean.recharge.RechargeStatus;
import com.bririvan.pcddd.bean.recharge.SubmitTransMoney;
import com.bririvan.pcddd.bean.recharge.TransRecordList;
import com.bririvan.pcddd.bean.recharge.Transbankrate;
import com.bririvan.pcddd.bean.recharge.WithdrawRecord;
import com.bririvan.pcddd.bean.settings.Bankcard;
import com.bririvan.pcddd.bean.settings.Gift;
import com.bririvan.pcddd.bean.settings.GiftList;
import com.bririvan.pcddd.bean.settings.LuckydrawDescription;
import com.bririvan.pcddd.bean.settings.VerCode;
import com.bririvan.pcddd.storage.DatabaseManager;
import com.bririvan.pcddd.util.AppInfo;
import com.bririvan.pcddd.util.Logger;
import com.bririvan.pcddd.util.NetworkUtil;
import com.bririvan.pcddd.util.StringUtils;
import com.bririvan.pcddd.codec.Base64Util;
import com.bririvan.pcddd.codec.Md5Util;
import com.bririvan.service.ChatService;
import com.yanzhenjie.nohttp.RequestMethod;

/**
 * 用户相关接口调用.
 */
public class UserApi implements Observable {

    /**
     * Creates the PropertyChangeRegistry lazily on the first registration. The null check and
     * creation sit under the instance lock so two first callers cannot each create a registry,
     * while the add itself runs after the lock is released.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new PropertyChangeRegistry();
            }
        }
        callbacks.add(callback);
    }

    /**
     * Does nothing when no callback was ever added, because only addOnPropertyChangedCallback
     * creates the registry; otherwise removes the given callback from it.
     */
    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.remove(callback);
    }

    /**
     * Delivers fieldId to every registered callback, with this object as the sender and a null
     * argument. Returns at once if no callback has been registered, so notifying before any
     * listener exists has no effect.
     */
    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    /**
     * Returns the single shared instance, creating it on the first call. Later calls return the
     * same object, so the stored user and the registered callbacks are shared by every caller.
     */
    public static UserApi getInstance() {
        if (instance == null) {
            instance = new UserApi();
        }
        return instance;
    }

    /**
     * Returns the stored user, which is null until setUser receives a non-null value and becomes
     * null again after setUser(null).
     */
    public User.Data getUser() {
        return user;
    }

    /**
     * Replaces the stored user and resynchronizes the chat connection. The comparison is by
     * reference, so passing the object already stored does nothing, while a different object with
     * the same contents still runs the whole switch.
     */
    public void setUser(User.Data user) {
        if (user != this.user) {
            // Logs the incoming value at error level on every change, including null on logout.
            Logger.error("setUser:" + user);
            this.user = user;
            if (user == null) {
                // On logout, removes every persisted User.Data row from the global database and
                // points chat at the guest account, passing that account as both the name and the
                // password.
                DatabaseManager.getGlobal().deleteAll(User.Data.class);

                ChatService.getInstance().setAccount(ChatService.getInstance().getGuestAccount(),
                        ChatService.getInstance().getGuestAccount());
            } else {
                // The chat password is derived rather than stored. The user name is lowercased,
                // hashed by Md5Util.md5Hex and lowercased again, then cut to the characters at
                // indices 10 through 15. The result is six characters long and the same on every
                // login with that name, whatever its case.
                String password = user.getUser_name().toLowerCase();
                password = Md5Util.md5Hex(password).toLowerCase().substring(10, 16);

                // The chat account name keeps the original case of the user name, even though the
                // password was computed from its lowercase form.
                ChatService.getInstance().setAccount(user.getUser_name(), password);
            }
            // Reconnect runs only after setAccount, so the new connection uses the account just
            // chosen, whether that is the user or the guest.
            ChatService.getInstance().reconnect();

            // Listeners hear of the change only after the field, database and chat account have
            // all been updated, so a callback that reads getUser sees the new value.
            notifyPropertyChanged(255);
        }
    }

    /**
     * Holds the lazily created shared instance that getInstance returns.
     */
    private static UserApi instance;
    /**
     * Null until the first callback is registered; marked transient, so it is left out of
     * serialized state.
     */
    private transient PropertyChangeRegistry callbacks;
    /**
     * The logged-in user, or null. Most request methods read it to attach memberid or guid, and
     * only setUser writes it.
     */
    private User.Data user;

    /**
     * Fetches an access token with the client-credentials grant. Unlike the other methods, it uses
     * BaseRequest with an absolute address built by joining AccessTokenHolder's scheme, host and
     * base path with /Token, and it is sent as POST.
     */
    public void requestToken(final ResultCallback<Token> callback) {
        BaseRequest<Token> request = new BaseRequest<>(
                Token.class, AccessTokenHolder.scheme + AccessTokenHolder.host + AccessTokenHolder.basePath + "/Token", RequestMethod.POST);
        // Builds the Basic authorization value by Base64-encoding the bytes of the fixed id:secret
        // string, taken in the platform default charset.
        request.addHeader("Authorization", "Basic " + Base64Util.encode("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes()));
        request.addParam("grant_type", "client_credentials");

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 检测是否需要审核.
     *
     * @param callback The callback.
     */
    public void requestVerifyState(final ResultCallback<VerifyState> callback) {
        // Sends the same Basic authorization header as requestToken, together with the client type
        // and version.
        ApiRequest<VerifyState> request = new ApiRequest<>(VerifyState.class,
                "/user/GetCheckState");
        request.addHeader("Authorization", "Basic " + Base64Util.encode("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes()));
        request.addParam("type", AppInfo.getClientType());
        // The version name is sent twice, under version and under wapversion.
        request.addParam("version", AppInfo.getVersionName());
        request.addParam("wapversion", AppInfo.getVersionName());

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 广告规则
     *
     * @param type     广告类型
     * @param callback
     */
    public void requestAdvertisements(String type, String num, final ResultCallback<Advertisement> callback) {
        // Both type and num are passed through as the given strings, with no defaults or checks
        // here.
        ApiRequest<Advertisement> request = new ApiRequest<>(Advertisement.class,
                "/User/getad");
        request.addParam("Type", type);
        request.addParam("num", num);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 获取首页配置.
     *
     * @param callback The callback.
     */
    public void requestHomeConfig(final ResultCallback<HomeConfig> callback) {
        // Takes no parameters and attaches no user; the configuration arrives only through the
        // callback.
        ApiRequest<HomeConfig> request = new ApiRequest<>(HomeConfig.class,
                "/User/getconfig");

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 获取彩种玩法说明.
     *
     * @param callback The callback.
     */
    public void requestPlayRules(final ResultCallback<PlayRules> callback) {
        ApiRequest<PlayRules> request = new ApiRequest<>(PlayRules.class,
                "/room/GetLotteryDescription");

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Password login. The empty-string prefix turns each value into a String, so a null user name,
     * password, client id or IP is sent as the text null rather than being left out.
     */
    public void login(String userName, String password, final ResultCallback<User> callback) {
        ApiRequest<User> request = new ApiRequest<>(User.class,
                "/User/login", RequestMethod.POST);
        request.addParam("user_name", "" + userName);
        request.addParam("password", "" + password);
        // client_type is fixed at 1 here and in each of the third-party login methods below.
        request.addParam("client_type", "1");
        request.addParam("client_Id", "" + AppInfo.getClientId());
        request.addParam("Client_Ip", "" + NetworkUtil.getLocalIpAddress());

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 微信自动登录.
     *
     * @param nickname    微信昵称.
     * @param openId      用户id.
     * @param headImgUrl  头像.
     * @param callback    The callback.
     */
    public void loginWeixin(String nickname, String openId, String headImgUrl, final ResultCallback<User> callback) {
        // Automatic login with third-party profile data. Unlike loginNewWeixin and loginOldUser,
        // it sends no client IP and no login_type.
        ApiRequest<User> request = new ApiRequest<>(User.class,
                "/Oauth/WeixinLogin");
        request.addParam("nickname", nickname);
        request.addParam("open_id", openId);
        request.addParam("headimgurl", headImgUrl);
        request.addParam("client_type", "1");
        request.addParam("client_Id", AppInfo.getClientId());

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 使用微信登录新用户.
     *
     * @param nickname    微信昵称.
     * @param openId      用户id.
     * @param headImgUrl  头像.
     * @param callback The callback.
     */
    public void loginNewWeixin(String nickname, String openId, String headImgUrl,
                               final ResultCallback<User> callback) {
        // Sends the same fields as loginWeixin plus the client IP and login_type 1, where
        // loginOldUser sends 2.
        ApiRequest<User> request = new ApiRequest<>(User.class,
                "/Oauth/NewWeiXinLogin");
        request.addParam("nickname", nickname);
        request.addParam("open_id", openId);
        request.addParam("headimgurl", headImgUrl);
        request.addParam("client_type", "1");
        request.addParam("client_Id", AppInfo.getClientId());
        request.addParam("client_Ip", NetworkUtil.getLocalIpAddress());
        request.addParam("login_type", "1");

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 使用微信登录老用户.
     *
     * @param nickname    微信昵称.
     * @param openId      用户id.
     * @param headImgUrl  头像.
     * @param userName    用户名.
     * @param password    密码.
     * @param callback The callback.
     */
    public void loginOldUser(String nickname, String openId, String headImgUrl,
                             String userName, String password, final ResultCallback<User> callback) {
        // Links the third-party profile to an existing account by also sending that account's user
        // name and password.
        ApiRequest<User> request = new ApiRequest<>(User.class,
                "/Oauth/OldUserLogin");
        request.addParam("nickname", nickname);
        request.addParam("open_id", openId);
        request.addParam("headimgurl", headImgUrl);
        request.addParam("client_type", "1");
        request.addParam("client_Id", AppInfo.getClientId());
        request.addParam("client_Ip", NetworkUtil.getLocalIpAddress());
        request.addParam("user_name", userName);
        request.addParam("password", password);
        request.addParam("login_type", "2");// 2 老用户绑定

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Registers an account with an empty nickname. When StringUtils.isNotEmpty rejects pid, the
     * referrer falls back to the logged-in user's memberid, or to 0 when nobody is logged in. For
     * example, an empty pid with a stored user whose memberid is 42 is sent as 42.
     */
    public void register(String userName, String password, String pid, final ResultCallback<BaseJson> callback) {
        ApiRequest<BaseJson> request = new ApiRequest<>(BaseJson.class,
                "/User/Register");
        request.addParam("nick_name", "");
        request.addParam("user_name", userName);
        request.addParam("password", password);
        if (!StringUtils.isNotEmpty(pid)) {
            if (user != null) {
                pid = String.valueOf(user.getMemberid());
            } else {
                pid = "0";
            }
        }
        request.addParam("pid", pid);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Checks a user name against a mobile number; the reply is a plain BaseJson.
     */
    public void requestVerifyPassword(String userName, String mobile, final ResultCallback<BaseJson> callback) {
        ApiRequest<BaseJson> request = new ApiRequest<>(BaseJson.class,
                "/user/VeryPassword");
        request.addParam("mobile", mobile);
        request.addParam("user_name", userName);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Resets the password with the code sent to the mobile. No stored user is needed, and none is
     * attached.
     */
    public void findPassword(String userName, String password, String mobile, String code,
                             final ResultCallback<BaseJson> callback) {
        ApiRequest<BaseJson> request = new ApiRequest<>(BaseJson.class,
                "/user/FindPassword");
        request.addParam("user_name", userName);
        request.addParam("newpassword", password);
        request.addParam("mobile", mobile);
        request.addParam("code", code);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 注册环信聊天用户.
     */
    public void registerHuanXin(final ResultCallback<User> callback) {
        // Posts the stored user's name for chat registration. When no user is stored, the request
        // is still sent, only without a username parameter.
        ApiRequest<User> request = new ApiRequest<>(User.class,
                "/user/HuanXinRegister", RequestMethod.POST);
        if (user != null) {
            request.addParam("username", user.getUser_name());
        }

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Fails at once with code -1 through callback.onFailure when no user is stored, without
     * touching the network. Otherwise it asks for the amount tied to the user's guid.
     */
    public void requestBalance(final ResultCallback<Balance> callback) {
        if (user == null) {
            callback.onFailure(-1);
        } else {
            ApiRequest<Balance> request = new ApiRequest<>(Balance.class,
                    "/User/GetUserAmount");
            // The empty-string prefix converts the guid to text, so a null guid becomes the string
            // null.
            request.addParam("guid", "" + user.getGuid());

            RequestExecutor.getInstance().execute(request, callback);
        }
    }

    public void requestRoomInfo(String parentId, String lotteryType, final ResultCallback<RoomInfo> callback) {
        // Looks rooms up by parent id and lottery id, both passed through unchanged as strings.
        ApiRequest<RoomInfo> request = new ApiRequest<>(RoomInfo.class,
                "/Room/GetRoomByParentID");
        request.addParam("parentID", parentId);
        request.addParam("lottery_id", lotteryType);

        RequestExecutor.getInstance().execute(request, callback);
    }

    public void requestRoomRule(int roomId, final ResultCallback<MultiplyingDetail> callback) {
        // Unlike most methods here, passes the room id to addParam as an int.
        ApiRequest<MultiplyingDetail> request = new ApiRequest<>(MultiplyingDetail.class,
                "/betting/GetRoomRuleInfo");
        request.addParam("roomid", roomId);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 获取返水状态
     *
     * @param callback The callback.
     */
    public void requestBackWaterState(final ResultCallback<BackWaterState> callback) {
        ApiRequest<BackWaterState> request = new ApiRequest<>(BackWaterState.class,
                "/Betting/GetReturnWaterState");

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Shares the GetWaterRateList endpoint with requestShareRule. Here the caller chooses the
     * type, and the response is parsed as BackWaterRule instead of ShareRule.
     */
    public void requestBackWaterRule(String userType, final ResultCallback<BackWaterRule> callback) {
        ApiRequest<BackWaterRule> request = new ApiRequest<>(BackWaterRule.class,
                "/user/GetWaterRateList");
        request.addParam("type", userType);

        RequestExecutor.getInstance().execute(request, callback);
    }

    public void requestOauthState(final ResultCallback<OauthState> callback) {
        ApiRequest<OauthState> request = new ApiRequest<>(OauthState.class,
                "/Oauth/GetOauthAndReturnRuleInfo");

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Page size is fixed at 20 and both date bounds are sent empty. The stored user is read
     * without a check, so call this only while a user is logged in.
     */
    public void requestAmountRecords(int page, final ResultCallback<AmountRecord> callback) {
        ApiRequest<AmountRecord> request = new ApiRequest<>(AmountRecord.class,
                "/user/GetAmountRecordList");
        request.addParam("memberid", String.valueOf(user.getMemberid()));
        request.addParam("pagesize", "20");
        request.addParam("page", "" + page);
        request.addParam("startdate", "");
        request.addParam("enddate", "");

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 获取是否允许进入聊天室.
     *
     * @param roomId   加入房间id.
     * @param callback The callback.
     */
    public void requestEnterRoom(String roomId, final ResultCallback<GameInfo> callback) {
        // Needs a logged-in user, because user is read without a null check; the room id is passed
        // through as a string.
        ApiRequest<GameInfo> request = new ApiRequest<>(GameInfo.class,
                "/user/GetIsEnterRoom");
        request.addParam("memberid", String.valueOf(user.getMemberid()));
        request.addParam("roomid", roomId);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Posts the new nickname and signature, and attaches guid only when a user is stored.
     */
    public void changeUserInfo(String nickName, String signature, final ResultCallback<User> callback) {
        ApiRequest<User> request = new ApiRequest<>(User.class,
                "/User/ChangeUserInfo", RequestMethod.POST);
        request.addParam("nick_name", nickName);
        request.addParam("signature", signature);
        if (user != null) {
            request.addParam("guid", user.getGuid());
        }

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Looks up the stored user's mute status; like requestAmountRecords, it needs a logged-in
     * user.
     */
    public void requestNoWordStatus(final ResultCallback<Noword> callback) {
        ApiRequest<Noword> request = new ApiRequest<>(Noword.class,
                "/room/GetNoWordUserStatus");
        request.addParam("memberid", String.valueOf(user.getMemberid()));

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Always asks for page 1, so only the first page of recent room chats comes back; the session
     * id is sent as the room id.
     */
    public void requestTopChats(String sessionId, final ResultCallback<IMMessageHistory> callback) {
        ApiRequest<IMMessageHistory> request = new ApiRequest<>(IMMessageHistory.class,
                "/Room/GetRoomTop10Chats");
        request.addParam("page", "1");
        request.addParam("roomid", sessionId);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Marks the callback silent before dispatching, so the flag is already set when any response
     * or error comes back.
     */
    public void requestPreIssue(String lotteryType, final ResultCallback<Issue> callback) {
        ApiRequest<Issue> request = new ApiRequest<>(Issue.class,
                "/Betting/GetPreIssue");
        request.addParam("lotteryid", lotteryType);
        callback.setSilent(true);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Same shape as requestPreIssue, on the current-issue endpoint, with the callback likewise set
     * silent first.
     */
    public void requestCurrentIssue(String lotteryType, final ResultCallback<Issue> callback) {
        ApiRequest<Issue> request = new ApiRequest<>(Issue.class,
                "/Betting/GetCurrentIssue");
        request.addParam("lotteryid", lotteryType);
        callback.setSilent(true);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Sends the stored user's memberid with the lottery id. It needs a logged-in user and sets the
     * callback silent before dispatch.
     */
    public void requestProfitLoss(String lotteryType, final ResultCallback<ProfitLoss> callback) {
        ApiRequest<ProfitLoss> request = new ApiRequest<>(ProfitLoss.class,
                "/user/GetPreProfitAndLossMoney");
        request.addParam("memberid", String.valueOf(user.getMemberid()));
        request.addParam("lotteryid", lotteryType);
        callback.setSilent(true);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 获取历史记录
     *
     * @param lotteryType 彩种类型
     * @param callback    The callback.
     */
    public void requestIssueHistory(String lotteryType, final ResultCallback<IssueHistory> callback) {
        // Fixed to page 1 with 10 items per page. The size key is the capitalized Pagesize, unlike
        // the lowercase pagesize used by most other methods here.
        ApiRequest<IssueHistory> request = new ApiRequest<>(IssueHistory.class,
                "/Betting/GetIssueResultList");
        request.addParam("lotteryid", lotteryType);
        request.addParam("page", "1");
        request.addParam("Pagesize", "10");

        RequestExecutor.getInstance().execute(request, callback);
    }

    public void requestTotalInfo(String roomId, String lotteryType, final ResultCallback<MultipleGameInfo> callback) {
        // Combines the guid with the room and lottery ids; the guid is read from the stored user
        // without a guard.
        ApiRequest<MultipleGameInfo> request = new ApiRequest<>(MultipleGameInfo.class,
                "/betting/GetTotalInfo");
        request.addParam("guid", user.getGuid());
        request.addParam("roomid", roomId);
        request.addParam("lotteryid", lotteryType);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * int 需要遗漏的彩种id.
     */
    public void requestMissingNumbers(int lotteryId, final ResultCallback<MissingNumbers> callback) {
        // Passes the lottery id as an int, not a string.
        ApiRequest<MissingNumbers> request = new ApiRequest<>(MissingNumbers.class,
                "/betting/getMissingNumbers");
        request.addParam("lotteryid", lotteryId);

        RequestExecutor.getInstance().execute(request, callback);
    }

    public void requestRoomRuleByLevel(String level, final ResultCallback<GameInfo> callback) {
        // Looks up room rules by a level string and parses the reply into GameInfo, the same type
        // that requestEnterRoom uses.
        ApiRequest<GameInfo> request = new ApiRequest<>(GameInfo.class,
                "/room/GetRoomRule");
        request.addParam("room_level", level);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 投注。
     *
     * @param betOrder 订单
     * @param callback The callback.
     */
    public void placeBet(BetOrder betOrder, final ResultCallback<LeftMoney> callback) {
        // Stamps the caller's order with the current time in milliseconds as its guid just before
        // sending, overwriting any guid already set; for example, a clock reading of 1234567 gives
        // the guid "1234567". The order goes out as the request body, not as form parameters, and
        // the reply carries LeftMoney.
        ApiRequest<LeftMoney> request = new ApiRequest<>(LeftMoney.class,
                "/Betting/BettingOrder", RequestMethod.POST);
        betOrder.setGuid(String.valueOf(System.currentTimeMillis()));
        request.setBody(betOrder);

        RequestExecutor.getInstance().execute(request, callback);
    }

    public void requestAbout(final ResultCallback<About> callback) {
        // Attaches memberid only when a user is stored; the about content is requested either way.
        ApiRequest<About> request = new ApiRequest<>(About.class,
                "/User/GetAbout");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Requests a verification code for the given phone; changeMobile later sends that code back.
     */
    public void requestVerCode(String phone, final ResultCallback<VerCode> callback) {
        ApiRequest<VerCode> request = new ApiRequest<>(VerCode.class,
                "/user/getveriycode");
        request.addParam("userphone", phone);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Sends the new mobile with the code from requestVerCode, adding memberid when a user is
     * stored.
     */
    public void changeMobile(String mobile, String verCode, final ResultCallback<BaseJson> callback) {
        ApiRequest<BaseJson> request = new ApiRequest<>(BaseJson.class,
                "/user/changemobile");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }
        request.addParam("mobile", mobile);
        request.addParam("code", verCode);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Passes the old password and both new entries unchanged; nothing here checks that pwd1
     * matches pwd2.
     */
    public void changePassword(String oldPwd, String pwd1, String pwd2, final ResultCallback<BaseJson> callback) {
        ApiRequest<BaseJson> request = new ApiRequest<>(BaseJson.class,
                "/user/changepwd");
        if (user != null) {
            request.addParam("guid", user.getGuid());
        }
        request.addParam("oldpwd", oldPwd);
        request.addParam("newpwd", pwd1);
        request.addParam("confirmpwd", pwd2);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Sends a single pay password keyed by guid, whereas setPayPassword keys by memberid and sends
     * both an old and a new value.
     */
    public void changePayPassword(String password, final ResultCallback<BaseJson> callback) {
        ApiRequest<BaseJson> request = new ApiRequest<>(BaseJson.class,
                "/user/changepaypassword");
        if (user != null) {
            request.addParam("guid", user.getGuid());
        }
        request.addParam("password", password);

        RequestExecutor.getInstance().execute(request, callback);
    }

    public void setPayPassword(String password, String newPassword, final ResultCallback<BaseJson> callback) {
        ApiRequest<BaseJson> request = new ApiRequest<>(BaseJson.class,
                "/user/setpaypassword");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }
        request.addParam("password", password);
        request.addParam("newpassword", newPassword);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Maps the parameters onto the server's field names: bankLocation goes to bankname,
     * bankAccount to bankcardid and branchAddress to bankaddress, with the pay password sent as
     * password.
     */
    public void changeBankCard(String accountHolder, String bankLocation,
            String bankAccount, String branchAddress, String payPassword, final ResultCallback<BaseJson> callback) {
        ApiRequest<BaseJson> request = new ApiRequest<>(BaseJson.class,
                "/user/changebankcard");
        if (user != null) {
            request.addParam("guid", user.getGuid());
        }
        request.addParam("bankname", bankLocation);
        request.addParam("bankcardid", bankAccount);
        request.addParam("accountholder", accountHolder);
        request.addParam("bankaddress", branchAddress);
        request.addParam("password", payPassword);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Asks whether the stored user has a bank card on record, keyed by memberid.
     */
    public void requestBankCard(final ResultCallback<Bankcard> callback) {
        ApiRequest<Bankcard> request = new ApiRequest<>(Bankcard.class,
                "/user/issetbankcard");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }

        RequestExecutor.getInstance().execute(request, callback);
    }

    public void requestRuleContent(final ResultCallback<LuckydrawDescription> callback) {
        // Requests rule types 1 and 2 in a single call, as the comma-separated value "1,2".
        ApiRequest<LuckydrawDescription> request = new ApiRequest<>(LuckydrawDescription.class,
                "/user/getrulecontent");
        request.addParam("rule_type", "1,2");

        RequestExecutor.getInstance().execute(request, callback);
    }

    public void requestGift(final ResultCallback<Gift> callback) {
        ApiRequest<Gift> request = new ApiRequest<>(Gift.class,
                "/user/getgift");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }
        // Tags the request with the hash code of the Gift class. That value is the same on every
        // call in the running process, so all gift requests share one tag.
        request.setTag(Gift.class.hashCode());

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Sends only giftid, with no user identifier, as pullGiftCallback also does.
     */
    public void beforeOpenGift(int giftId, final ResultCallback<BaseJson> callback) {
        ApiRequest<BaseJson> request = new ApiRequest<>(BaseJson.class,
                "/user/beforeopengift");
        request.addParam("giftid", giftId);

        RequestExecutor.getInstance().execute(request, callback);
    }

    public void pullGiftCallback(int giftId, final ResultCallback<BaseJson> callback) {
        ApiRequest<BaseJson> request = new ApiRequest<>(BaseJson.class,
                "/user/pullgiftcallback");
        request.addParam("giftid", giftId);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Sends no parameters at all, not even the stored user.
     */
    public void requestPulledGifts(final ResultCallback<GiftList> callback) {
        ApiRequest<GiftList> request = new ApiRequest<>(GiftList.class,
                "/user/getpulledgifts");

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * The page parameter is named pageindex here, not page.
     */
    public void requestPulledRecords(int pageIndex, final ResultCallback<LuckydrawRecord> callback) {
        ApiRequest<LuckydrawRecord> request = new ApiRequest<>(LuckydrawRecord.class,
                "/user/getpulledrecords");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }
        request.addParam("pageindex", pageIndex);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Converts all four filters to text with String.valueOf before sending; memberid is added only
     * when a user is stored.
     */
    public void requestMessages(int isRead, int type, int page, int pageSize, final ResultCallback<Dynamic> callback) {
        ApiRequest<Dynamic> request = new ApiRequest<>(Dynamic.class,
                "/user/GetMessageList");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }
        request.addParam("isread", String.valueOf(isRead));
        request.addParam("page", String.valueOf(page));
        request.addParam("pagesize", String.valueOf(pageSize));
        request.addParam("type", String.valueOf(type));

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 动态查看.
     */
    public void markMessageRead(String messageId, final ResultCallback callback) {
        // Accepts a raw ResultCallback, even though the request is typed to parse a Dynamic
        // response.
        ApiRequest<Dynamic> request = new ApiRequest<>(Dynamic.class,
                "/user/UpdateIsRead");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }
        request.addParam("messageid", messageId);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 查询当前彩种所有注单.
     */
    public void requestBettingRecords(String lotteryType, int page, String startDate, String endDate,
                                      final ResultCallback<GameRecord> callback) {
        // Always sends the fixed filters Iswon -1 and Status 0 with a page size of 10; the date
        // bounds are passed through as given.
        ApiRequest<GameRecord> request = new ApiRequest<>(GameRecord.class,
                "/Betting/GetBettingRecordList");
        request.addParam("lotteryid", lotteryType);
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }
        request.addParam("Iswon", "-1");
        request.addParam("Status", "0");
        request.addParam("page", page);
        request.addParam("Pagesize", "10");
        request.addParam("startdate", startDate);
        request.addParam("enddate", endDate);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 查询当前彩种某一期注单.
     *
     * @param lotteryType The lottery type
     * @param orderId     The orderId
     * @param callback    The callback
     */
    public void requestOrderDetail(String lotteryType, String orderId, final ResultCallback<GameRecordDetail> callback) {
        // Uses capitalized keys, Lotteryid and OrderId, and attaches no user identifier.
        ApiRequest<GameRecordDetail> request = new ApiRequest<>(GameRecordDetail.class,
                "/Betting/GetOrderDetail");
        request.addParam("Lotteryid", lotteryType);
        request.addParam("OrderId", orderId);

        RequestExecutor.getInstance().execute(request, callback);
    }

    public void requestVipProfitRecords(int page, final ResultCallback<ProfitRecord> callback) {
        // Requests 20 records for the given page, with memberid only when a user is stored.
        ApiRequest<ProfitRecord> request = new ApiRequest<>(ProfitRecord.class,
                "/User/GetVipListProfitList");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }
        request.addParam("page", page);
        request.addParam("pagesize", "20");

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 返水分红比率?
     *
     * @param callback
     */
    public void requestShareRule(final ResultCallback<ShareRule> callback) {
        // Calls the same endpoint as requestBackWaterRule with type fixed to 1, and parses the
        // reply as ShareRule.
        ApiRequest<ShareRule> request = new ApiRequest<>(ShareRule.class,
                "/user/GetWaterRateList");
        request.addParam("type", "1");

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 会员返水.
     *
     * @param page     页面
     * @param cType    类型
     * @param callback
     */
    public void requestBackWaterList(int page, int cType, final ResultCallback<BackWater> callback) {
        // Page size is fixed at 20 and passed as an int; the ctype value comes from cType.
        ApiRequest<BackWater> request = new ApiRequest<>(BackWater.class,
                "/user/GetrReturnWaterList");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }
        request.addParam("page", page);
        request.addParam("pagesize", 20);
        request.addParam("ctype", cType);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 获取短链接.
     *
     * @param callback The callback.
     */
    public void requestShortUrl(final ResultCallback<ShareLink> callback) {
        // Requests the short link keyed by the stored user's memberid, or with no parameters when
        // nobody is logged in.
        ApiRequest<ShareLink> request = new ApiRequest<>(ShareLink.class,
                "/user/GetShortUrl");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 获取分享内容.
     *
     * @param type 来源分享类型
     * @param callback The callback.
     */
    public void requestShareContent(int type, final ResultCallback<ShareContent> callback) {
        // Sends the share source type as Type, plus the stored user's guid when present.
        ApiRequest<ShareContent> request = new ApiRequest<>(ShareContent.class,
                "/user/GetShareUrl");
        request.addParam("Type", type);
        if (user != null) {
            request.addParam("guid", user.getGuid());
        }

        RequestExecutor.getInstance().execute(request, callback);
    }

    // 走势图
    public void requestTrend(String lotteryType, int page, final ResultCallback<Trend> callback) {
        // requestTrend and requestTrendSsc send the same parameters to the same endpoint and
        // differ only in the class the reply is parsed into, so pick the one that matches the
        // expected response shape.
        ApiRequest<Trend> request = new ApiRequest<>(Trend.class,
                "/Betting/GetIssueChartList");
        request.addParam("lotteryid", lotteryType);
        request.addParam("page", page);
        request.addParam("Pagesize", 20);

        RequestExecutor.getInstance().execute(request, callback);
    }

    // 走势图
    public void requestTrendSsc(String lotteryType, int page, final ResultCallback<TrendSsc> callback) {
        ApiRequest<TrendSsc> request = new ApiRequest<>(TrendSsc.class,
                "/Betting/GetIssueChartList");
        request.addParam("lotteryid", lotteryType);
        request.addParam("page", page);
        request.addParam("Pagesize", 20);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 用户统计.
     *
     * @param callback The callback.
     */
    public void requestMemberCount(final ResultCallback<MemberCount> callback) {
        // Counts members under the stored user's memberid; without a user, the request carries no
        // parameters.
        ApiRequest<MemberCount> request = new ApiRequest<>(MemberCount.class,
                "/user/GetUserCount");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 代理佣金.
     *
     * @param page 页码，每页20条
     */
    public void requestAgentProfit(int page, final ResultCallback<MemberProfit> callback) {
        // Sends page and the fixed page size of 20 as ints.
        ApiRequest<MemberProfit> request = new ApiRequest<>(MemberProfit.class,
                "/user/GetNewAgentProfitList");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }
        request.addParam("page", page);
        request.addParam("pagesize", 20);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 查用户人数
     *
     * @param month    月份
     * @param callback
     */
    public void requestChildMembers(int page, String month, String year, final ResultCallback<Member> callback) {
        // Sends year and month as the given strings, together with a fixed page size of 10.
        ApiRequest<Member> request = new ApiRequest<>(Member.class,
                "/user/GetchildUserList");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }
        request.addParam("month", month);
        request.addParam("year", year);
        request.addParam("page", page);
        request.addParam("pagesize", 10);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 设置房间禁言
     *
     * @param banMemberId 需要禁言的用户id
     * @param banType     禁言类型
     * @param reason      禁言理由
     * @param isEndDay    是否当天结束
     * @param callback
     */
    public void setRoomNoWord(String banMemberId, String banType, String reason, boolean isEndDay,
                              final ResultCallback<BaseJson> callback) {
        // Maps isEndDay to the state that sendRoomNoWord sends: true gives 1 and false gives 2.
        // For example, isEndDay false gives state 2, so the reason argument is dropped and never
        // reaches the server.
        sendRoomNoWord(banMemberId, banType, reason, !isEndDay ? 2 : 1, callback);
    }

    /**
     * 设置房间禁言状态 3.
     *
     * @param banMemberId 用户id
     * @param banType     禁言类型
     * @param callback
     */
    public void setRoomNoWordPermanent(String banMemberId, String banType,
                                       final ResultCallback<BaseJson> callback) {
        // Uses state 3 and passes a null reason, which sendRoomNoWord leaves out because the state
        // is not 1.
        sendRoomNoWord(banMemberId, banType, null, 3, callback);
    }

    // 发送禁言请求，仅 state 为 1 时带上理由
    private void sendRoomNoWord(String banMemberId, String banType, String reason, int state,
                                final ResultCallback<BaseJson> callback) {
        // Shared by both mute setters: memberid identifies the acting user and banMemberid the
        // target.
        ApiRequest<BaseJson> request = new ApiRequest<>(BaseJson.class,
                "/room/SetRoomNoWord");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }
        request.addParam("banMemberid", banMemberId);
        request.addParam("banType", banType);
        request.addParam("state", state);
        if (state == 1) {
            request.addParam("reason", reason);
        }

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 房间禁言列表
     *
     * @param page     第page页，每页10条数据
     * @param callback The callback.
     */
    public void requestTop10NoWordUsers(int page, final ResultCallback<Gag> callback) {
        // Sends the page size as the string 10, whatever the page.
        ApiRequest<Gag> request = new ApiRequest<>(Gag.class,
                "/Room/GetTop10NoWordsUser");
        request.addParam("page", page);
        request.addParam("pagesize", "10");

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 获取支付列表.
     *
     * @param callback The callback.
     */
    public void requestPayState(final ResultCallback<PayType> callback) {
        // Requests the available payment options for the stored user.
        ApiRequest<PayType> request = new ApiRequest<>(PayType.class,
                "/Betting/GetPayState");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 充值.
     *
     * @param amount    充值金额
     * @param paymentId 通道号
     * @param callback  The callback.
     */
    public void recharge(String amount, String paymentId, final ResultCallback<ReChargeBean> callback) {
        ApiRequest<ReChargeBean> request = new ApiRequest<>(ReChargeBean.class,
                "/User/ReCharge");
        if (user != null)
            request.addParam("amount", amount);
        request.addParam("guid", user.getGuid());
        // The empty-string prefix turns the local IP into text, so a null address is sent as null.
        request.addParam("Client_Ip", "" + NetworkUtil.getLocalIpAddress());
        request.addParam("payment_id", paymentId);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 获取app 版本信息
     */
    public void requestAppVersion(final ResultCallback<AppVersion> callback) {
        ApiRequest<AppVersion> request = new ApiRequest<>(AppVersion.class,
                "/user/GetAppVersion");

        RequestExecutor.getInstance().execute(request, callback);
    }

    public void requestTransRecords(int page, final ResultCallback<TransRecordList> callback) {
        // Sends -1 for both paymentid and status, with 20 records per page; page is converted to
        // text.
        ApiRequest<TransRecordList> request = new ApiRequest<>(TransRecordList.class,
                "/user/GetTransRecordList");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }
        request.addParam("pagesize", "20");
        request.addParam("page", "" + page);
        request.addParam("paymentid", "-1");
        request.addParam("status", "-1");

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 查看充值记录.
     *
     * @param page     The page.
     * @param callback The callback.
     */
    public void requestRechargeRecords(int page, final ResultCallback<RechargeRecord> callback) {
        // Attaches guid only when a user is stored; status -1 and 20 records per page are fixed.
        ApiRequest<RechargeRecord> request = new ApiRequest<>(RechargeRecord.class,
                "/User/GetReChargeResultList");
        if (user != null)
            request.addParam("guid", user.getGuid());
        request.addParam("status", "-1");
        request.addParam("page", "" + page);
        request.addParam("pagesize", 20);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 获取银行列表.
     *
     * @param ctype    The ctype.
     * @param callback The callback.
     */
    public void requestBankList(String ctype, final ResultCallback<BankList> callback) {
        // Always requests page 1 with 20 entries, so banks beyond the first 20 are not fetched.
        ApiRequest<BankList> request = new ApiRequest<>(BankList.class,
                "/user/GetBankList");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }
        request.addParam("pagesize", "20");
        request.addParam("page", "1");
        request.addParam("Ctype", ctype);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 获取提款记录.
     *
     * @param page     The page.
     * @param callback The callback.
     */
    public void requestWithdrawRecords(int page, final ResultCallback<WithdrawRecord> callback) {
        // Requests withdrawal history for memberid with 20 records per page and status -1.
        ApiRequest<WithdrawRecord> request = new ApiRequest<>(WithdrawRecord.class,
                "/user/GetrDrawRecordList");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }
        request.addParam("page", "" + page);
        request.addParam("pagesize", "20");
        request.addParam("status", "-1");

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 提款.
     *
     * @param realName  真实姓名
     * @param bankCard  银行卡号
     * @param bankName  开户银行
     * @param bankId    银行id
     * @param money     提款金额
     * @param payType   支付类型
     * @param paymentId 支付id
     * @param callback  The callback.
     */
    public void submitTransMoney(String realName, String bankCard, String bankName,
                                 String bankId, String money, String payType, String paymentId, final ResultCallback<SubmitTransMoney> callback) {
        // Sends each argument under its lowercase or snake_case server key; nothing is validated
        // or converted here.
        ApiRequest<SubmitTransMoney> request = new ApiRequest<>(SubmitTransMoney.class,
                "/user/SubmitTransMoney");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }
        request.addParam("real_name", realName);
        request.addParam("bank_card", bankCard);
        request.addParam("bank_name", bankName);
        request.addParam("bank_id", bankId);
        request.addParam("money", money);
        request.addParam("paytype", payType);
        request.addParam("paymentid", paymentId);

        RequestExecutor.getInstance().execute(request, callback);
    }

    public void requestWithdrawTimes(final ResultCallback<WithDrawTimes> callback) {
        ApiRequest<WithDrawTimes> request = new ApiRequest<>(WithDrawTimes.class,
                "/user/GetDrawTimes");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Passes the amount as a double, whereas submitTransMoney takes its money as a string.
     */
    public void drawMoney(double amount, String password, final ResultCallback<BaseJson> callback) {
        ApiRequest<BaseJson> request = new ApiRequest<>(BaseJson.class,
                "/user/drawmoney");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }
        request.addParam("drawmoney", amount);
        request.addParam("password", password);

        RequestExecutor.getInstance().execute(request, callback);
    }


    public void requestRechargeStatus(String orderId, final ResultCallback<RechargeStatus> callback) {
        // Checks a single recharge by orderid, adding memberid when a user is stored.
        ApiRequest<RechargeStatus> request = new ApiRequest<>(RechargeStatus.class,
                "/User/GetRechargeStatus");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }
        request.addParam("orderid", orderId);

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 获取比例
     *
     * @param callback
     */
    public void requestTransBankRate(final ResultCallback<Transbankrate> callback) {
        ApiRequest<Transbankrate> request = new ApiRequest<>(Transbankrate.class,
                "/user/GetTransBankRate");
        if (user != null) {
            request.addParam("memberid", user.getMemberid());
        }

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * 获取顶部信息
     *
     * @param callback
     */
    public void requestTopMessage(final ResultCallback<Notice> callback) {
        // Always requests type 5, with guid when a user is stored.
        ApiRequest<Notice> request = new ApiRequest<>(Notice.class,
                "/user/GetTopMessage");
        if (user != null) {
            request.addParam("guid", user.getGuid());
        }
        request.addParam("type", 5);

        RequestExecutor.getInstance().execute(request, callback);
    }

    public void requestOauthUserState(final ResultCallback<GetOauthUserState> callback) {
        ApiRequest<GetOauthUserState> request = new ApiRequest<>(GetOauthUserState.class,
                "/user/GetOauthUserState");
        if (user != null) {
            request.addParam("guid", user.getGuid());
        }

        RequestExecutor.getInstance().execute(request, callback);
    }

    /**
     * Uses the same pid fallback as register: an empty pid becomes the stored user's memberid, or
     * 0 without a user. Unlike register, it also sends the stored guid when present.
     */
    public void changeOauthUserInfo(String userName, String password, String pid,
                                    final ResultCallback<BaseJson> callback) {
        ApiRequest<BaseJson> request = new ApiRequest<>(BaseJson.class,
                "/Oauth/ChangeUserInfo");
        request.addParam("nick_name", "");
        request.addParam("user_name", userName);
        request.addParam("password", password);
        if (user != null) {
            request.addParam("guid", user.getGuid());
        }
        if (!StringUtils.isNotEmpty(pid)) {
            if (user != null) {
                pid = String.valueOf(user.getMemberid());
            } else {
                pid = "0";
            }
        }
        request.addParam("pid", pid);

        RequestExecutor.getInstance().execute(request, callback);
    }
}
