/*
 * Signs a user in either with an account and password or through ShareSDK's Wechat platform, and
 * requests an access token as soon as the screen is created. A password login with flag 1 saves
 * the returned user, including the typed password, to the global database, makes it the current
 * user and closes the screen. A third-party login passes the profile fields from the platform to
 * loginWeixin. There, flag 1 logs in the same way with login type 1, and flag 0 opens
 * SelectAccountActivity with those fields and closes this screen. onResume also closes the screen
 * whenever a current user already exists.
 */
package com.bririvan.pcddd.ui.activity.account;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.AccessTokenHolder;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.Token;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.databinding.LoginActivityBinding;
import com.bririvan.pcddd.storage.DatabaseManager;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.util.AppInfo;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.StringUtils;
import com.bririvan.pcddd.util.ToastUtil;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {

    private String account;
    private String password;
    private LoginActivityBinding binding;
    private Platform wechatPlatform;
    private String nickname;
    private String openid;
    private String headimgurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setLoginActivity(this);
        fetchToken();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A user may have been set by another screen while this one was paused, such as
        // RegisteActivity after its automatic login. In that case this screen has nothing left to
        // do.
        if(UserApi.getInstance().getUser()!=null){
            finish();
        }
    }

    private void fetchToken(){
        UserApi.getInstance().requestToken(new ResultCallback<Token>() {
            @Override
            public void onSuccess(int code, Token result) {
                // Each response replaces accessToken, but currentToken is filled only while it is
                // still null, so a token that is already set is kept.
                AccessTokenHolder.accessToken = result.getAccess_token();
                if(AccessTokenHolder.currentToken==null){
                    AccessTokenHolder.currentToken = AccessTokenHolder.accessToken;
                }
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        if(!account.equals(this.account))
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        if(!password.equals(this.password))
        this.password = password;
    }

    /**
     * 注册
     */
    public void onRegistClick(View v) {
        if (ClickThrottle.isFastClick())
            return;
        startActivity(new Intent(this, RegisteActivity.class));
    }

    /**
     * 忘记密码
     */
    public void onForgetClick(View v) {
        if (ClickThrottle.isFastClick())
            return;
        startActivity(new Intent(this, FindPasswordActivity.class));
    }

    /**
     * 登录
     */
    public void onLoginClick(View v) {
        if (ClickThrottle.isFastClick())
            return;
        login();
    }

    /**
     * 登录
     */
    public void login() {
        // Only emptiness is checked here. On any flag other than 1, the server's message is shown
        // instead.
        if (StringUtils.isEmpty(account)) {
            ToastUtil.show("请输入账号");
        } else if (StringUtils.isEmpty(password)) {
            ToastUtil.show("请输入密码");
        } else {
            UserApi.getInstance().login(account, password, new ResultCallback<User>() {

                @Override
                public void onSuccess(int code, User result) {
                    if (result.getFlag() == 1) {
                        UserApi.getInstance().setUser(null);
                        User.Data user = result.getResult();
                        // The password field is read when the response arrives and stored on the
                        // saved record.
                        user.setPassword(password);
                        DatabaseManager.getGlobal().save(user);
                        UserApi.getInstance().setUser(user);
                        finish();
                    } else
                        ToastUtil.show(result.getMsg());
                }

                @Override
                public void onFailure(int code) {
                    ToastUtil.showError(R.string.login_failed);
                }

            });
        }
    }

    public void onWechatClick(View v) {
        if (ClickThrottle.isFastClick())
            return;
        if (AppInfo.isAppInstalled("com.tencent.mm")) {
            // Each tap fetches a fresh platform instance. The previous one is detached first, so
            // only the newest instance reports to platformListener.
            if (wechatPlatform != null) {
                wechatPlatform.setPlatformActionListener(null);
            }
            wechatPlatform = ShareSDK.getPlatform(Wechat.NAME);
            wechatPlatform.setPlatformActionListener(platformListener);
            wechatPlatform.SSOSetting(true);
            wechatPlatform.showUser(null);
            // The button stays disabled until one of the listener's three outcomes re-enables it.
            binding.mWechatButton.setEnabled(false);
        } else
            ToastUtil.show("您尚未安装微信");

    }

    public void onQQClick(View v){
        ToastUtil.show("暂未开放");
    }

    private PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i,
                               HashMap<String, Object> hashMap) {
            // String.valueOf turns a missing key into the text "null" rather than a null
            // reference, and these values are passed on unchanged.
            nickname = String.valueOf(hashMap.get("nickname"));
            openid = String.valueOf(hashMap.get("openid"));
            headimgurl = String.valueOf(hashMap.get("headimgurl"));
            UserApi.getInstance().loginWeixin(nickname,openid,headimgurl,new ResultCallback<User>() {
                @Override
                public void onSuccess(int code, User result) {
                    // The button is re-enabled before the flag is checked, so every reply frees it
                    // again.
                    binding.mWechatButton.setEnabled(true);
                    if(result.getFlag()==1){
                        UserApi.getInstance().setUser(null);
                        User.Data user = result.getResult();
                        user.setLoginType(1);
                        user.setNickname(nickname);
                        user.setOpenid(openid);
                        user.setHeadimgurl(headimgurl);
                        DatabaseManager.getGlobal().save(user);
                        UserApi.getInstance().setUser(user);
                        finish();
                    }else if(result.getFlag()==0){
                        Intent intent = new Intent(LoginActivity.this,SelectAccountActivity.class);
                        intent.putExtra("nickname",nickname);
                        intent.putExtra("openid",openid);
                        intent.putExtra("headimgurl",headimgurl);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(int code) {
                    binding.mWechatButton.setEnabled(true);
                    ToastUtil.showError(R.string.login_failed);
                }
            });
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            binding.mWechatButton.setEnabled(true);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            binding.mWechatButton.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        binding.unbind();
        // The listener field is nulled and detached from the platform, so the platform no longer
        // holds this screen's listener after destruction.
        platformListener = null;
        if(wechatPlatform!=null){
            wechatPlatform.setPlatformActionListener(null);
        }
        wechatPlatform = null;
        super.onDestroy();
    }
}
