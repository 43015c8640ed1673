/*
 * Reached after a third-party login reply with flag 0. It offers a choice between binding an
 * existing account and creating a new one. onCreate reads nickname, openid and headimgurl from the
 * intent. onOld forwards these to BindAccountActivity, while onNew sends them to loginNewWeixin. A
 * flag 1 reply saves the returned user with those fields and login type 1, sets it as the current
 * user and closes the screen; any other outcome re-enables the choice.
 */
package com.bririvan.pcddd.ui.activity.account;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.databinding.ActivitySelectAccountBinding;
import com.bririvan.pcddd.storage.DatabaseManager;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ToastUtil;

public class SelectAccountActivity  extends BaseActivity{

    private ActivitySelectAccountBinding binding;
    private String nickname;
    private String openid;
    private String headimgurl;
    /**
     * Bound to the layout, and false while loginNewWeixin is pending. setEnabled notifies only on
     * a real change.
     */
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if(this.enabled!=enabled){
            this.enabled = enabled;
            notifyPropertyChanged(79);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nickname = getIntent().getStringExtra("nickname");
        openid = getIntent().getStringExtra("openid");
        headimgurl = getIntent().getStringExtra("headimgurl");
        binding = DataBindingUtil.setContentView(this,R.layout.activity_select_account);
        binding.setActivity(this);
    }

    public void onOld(View view){
        if(ClickThrottle.isFastClick())
            return;
        Intent intent = new Intent(this,BindAccountActivity.class);
        intent.putExtra("nickname",nickname);
        intent.putExtra("openid",openid);
        intent.putExtra("headimgurl",headimgurl);
        // This screen stays open. When BindAccountActivity logs in and finishes, onResume here
        // sees the current user and closes this screen too.
        startActivity(intent);
    }

    public void onNew(View view){
        if(ClickThrottle.isFastClick())
            return;
        // Disabled before the request so a second tap cannot start another one while it is
        // pending.
        setEnabled(false);
        UserApi.getInstance().loginNewWeixin(nickname, openid, headimgurl, new ResultCallback<User>() {
            @Override
            public void onSuccess(int code, User result) {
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
                }else
                    setEnabled(true);
            }

            @Override
            public void onFailure(int code) {
                ToastUtil.showError(R.string.login_failed);
                setEnabled(true);
            }
        });
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(UserApi.getInstance().getUser()!=null){
            finish();
        }
    }
}
