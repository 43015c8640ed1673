/*
 * Links a third-party identity to an existing app account. onCreate reads the nickname, openid and
 * headimgurl extras, and the layout's bound fields fill accountName and password through the
 * setters. onConfirm sends all five values to loginOldUser. When the reply's flag is 1, the
 * returned user gets the third-party fields and login type 1, is saved to the global database,
 * becomes the current user, and the screen closes. Any other flag, or a failure, re-enables the
 * pressed button so the user can try again.
 */
package com.bririvan.pcddd.ui.activity.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.databinding.ActivityBindAccountBinding;
import com.bririvan.pcddd.storage.DatabaseManager;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ToastUtil;

public class BindAccountActivity extends BaseActivity{

    private ActivityBindAccountBinding binding;
    private String nickname;
    private String openid;
    private String headimgurl;
    private String accountName;
    private String password;
    /**
     * The button that started the pending request, kept so the callbacks can re-enable it.
     * onDestroy clears it.
     */
    private View confirmView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nickname = getIntent().getStringExtra("nickname");
        openid = getIntent().getStringExtra("openid");
        headimgurl = getIntent().getStringExtra("headimgurl");
        binding = DataBindingUtil.setContentView(this,R.layout.activity_bind_account);
        binding.setActivity(this);
    }

    public String getAccountName(){
        return accountName;
    }

    public void setAccountName(String name){
        // Called by data binding as the user types. The new text must not be null, because equals
        // is called on it.
        if(!name.equals(accountName))
        accountName = name;
    }
    public String getPassword(){
        return password;
    }

    public void setPassword(String password){
        if(!password.equals(this.password))
        this.password = password;
    }

    public void onConfirm(View view){
        // ClickThrottle drops rapid repeat taps. Disabling the view as well blocks further taps
        // while the request is pending.
        if(ClickThrottle.isFastClick())
            return;
        confirmView = view;
        confirmView.setEnabled(false);
        UserApi.getInstance().loginOldUser(nickname, openid, headimgurl,
                accountName, password, new ResultCallback<User>() {
                    @Override
                    public void onSuccess(int code, User result) {
                        // On a flag other than 1 the server message is shown, and the else branch
                        // below re-enables the button.
                        if(result.getFlag()!=1){
                            ToastUtil.show(result.getMsg());
                        }
                        if(result.getFlag()==1){
                            // The current user is cleared first and set again only after the new
                            // record has been saved.
                            UserApi.getInstance().setUser(null);
                            User.Data user = result.getResult();
                            user.setLoginType(1);
                            user.setNickname(nickname);
                            user.setOpenid(openid);
                            user.setHeadimgurl(headimgurl);
                            DatabaseManager.getGlobal().save(user);
                            UserApi.getInstance().setUser(user);
                            finish();
                        }else
                            confirmView.setEnabled(true);
                    }

                    @Override
                    public void onFailure(int code) {
                        ToastUtil.showError(R.string.login_failed);
                        if(confirmView != null)
                            confirmView.setEnabled(true);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        confirmView = null;
        super.onDestroy();
    }
}
