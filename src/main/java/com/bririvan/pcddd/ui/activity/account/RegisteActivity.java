/*
 * Registers a new account. Bound setters collect the account, password, confirmation and invite
 * code. validate reports the first problem through errorMessage, and onRegiste requires both a
 * passing full validation and the agreement toggle. The referrer id comes from the "pid"
 * meta-data, falling back to the typed invite code when that value is empty or the text "null".
 * After register returns flag 1, the same credentials are sent to login. A flag 1 login then
 * records HAS_REGISTER, saves the user and closes the screen.
 */
package com.bririvan.pcddd.ui.activity.account;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.AccessTokenHolder;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.bean.base.BaseJson;
import com.bririvan.pcddd.databinding.RegisteBinding;
import com.bririvan.pcddd.storage.DatabaseManager;
import com.bririvan.pcddd.storage.GlobalPreferences;
import com.bririvan.pcddd.storage.PrefKey;
import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.util.CustomServiceConnector;
import com.bririvan.pcddd.ui.activity.util.WebDetialActivity;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.InputMethodUtils;
import com.bririvan.pcddd.util.MetaDataUtil;
import com.bririvan.pcddd.util.StringUtils;
import com.bririvan.pcddd.util.ToastUtil;

public class RegisteActivity extends BaseActivity {

    private RegisteBinding binding;

    private String account;
    private String password;
    private String confirmPassword;
    private String inviteCode;
    private String errorMessage;
    private boolean agreed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registe);
        binding.setActivity(this);
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        // Notifies data binding on every call, even for an equal message, so the error line
        // refreshes each time.
        notifyPropertyChanged(106);
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void onAgree(View v) {
        if (ClickThrottle.isFastClick())
            return;
        // Toggling runs a full validation so an earlier error is cleared or replaced right away;
        // the agreement itself is checked later, in onRegiste.
        agreed = !agreed;
        notifyPropertyChanged(19);
        validate(-1);
    }

    public void onAgreement(View v){
        if(ClickThrottle.isFastClick())
            return;
        Intent intent = new Intent(this, WebDetialActivity.class);
        // The agreement page is served on port 8888 of AccessTokenHolder's scheme and host.
        intent.putExtra("url", AccessTokenHolder.scheme+AccessTokenHolder.host+":8888/wap/xy.html");
        startActivity(intent);
    }

    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (!hasFocus) {
                // A view using this listener must carry an Integer tag, because the tag is cast
                // and unboxed. That tag becomes the validate index when the view loses focus.
                validate((Integer) view.getTag());
            }
        }
    };

    public View.OnFocusChangeListener getFocusListener() {
        return focusListener;
    }



    public void onRegiste(View v) {
        if (ClickThrottle.isFastClick())
            return;
        // validate(-1) runs every check, including the confirmation, so the agreement message
        // appears only once all fields pass.
        if (!validate(-1))
            return;
        if (!agreed) {
            setErrorMessage("请阅读并接受注册协议");
            return;
        }
        InputMethodUtils.getInstance().hideSoftInput(binding.getRoot().findFocus());

        String pid = MetaDataUtil.getMetaData(this,"pid");
        // Example trace: meta-data "12" gives pid 12 whatever was typed. Meta-data that is empty
        // or the text "null" gives pid equal to the invite code, which may itself be empty.
        if(StringUtils.isEmpty(pid)|| pid.equals("null")) {
            pid = inviteCode;
        }

        UserApi.getInstance().register(account, password,pid, new ResultCallback<BaseJson>() {
            @Override
            public void onSuccess(int code, BaseJson result) {
                // Any flag other than 1 puts the server message into the error line, and nothing
                // else happens.
                if (result.getFlag() != 1) {
                    setErrorMessage(result.getMsg());
                }
                if (result.getFlag() == 1) {
                    if(result.getMsg()!=null) {
                        // The message is shown by MainActivity rather than here, because this
                        // screen closes after the login that follows.
                        MainActivity activity = (MainActivity) PcddApplication.getInstance().findActivity(MainActivity.class);
                        activity.showMessageDialog(result.getMsg());
                    }
                    // Logs in right away with the same credentials, so a newly registered user
                    // ends up signed in.
                    UserApi.getInstance().login(account, password, new ResultCallback<User>() {
                        @Override
                        public void onSuccess(int code, User result) {
                            if (result.getFlag() == 1) {
                                GlobalPreferences.getInstance().putBoolean(PrefKey.HAS_REGISTER,true);
                                UserApi.getInstance().setUser(null);
                                User.Data user = result.getResult();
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
        });
    }

    /**
     * index 0 checks only the account, a positive index also the password,
     * a negative one everything including the password confirmation.
     */
    private boolean validate(int index) {
        // Example trace: with index 1 and a valid account and password, the method returns before
        // the confirmation is compared. With index -1, once the earlier checks pass, the password
        // and confirmation are compared ignoring case, so Abc123 and abc123 match.
        if (StringUtils.isEmpty(account)) {
            setErrorMessage("请输入您的账号");
            return false;
        }
        if (!StringUtils.isValidCredential(account)) {
            setErrorMessage("账号需要6~12位字母或数字");
            return false;
        }
        if (index == 0) {
            // An empty message clears any error left over from an earlier check.
            setErrorMessage("");
            return true;
        }
        if (StringUtils.isEmpty(password)) {
            setErrorMessage("请输入您的密码");
            return false;
        }
        if(!StringUtils.isValidCredential(password)){
            setErrorMessage("密码需要6~12位字母或数字");
            return false;
        }
        if (index > 0) {
            setErrorMessage("");
            return true;
        }
        if (!password.equalsIgnoreCase(confirmPassword)) {
            setErrorMessage("两次密码不一致");
            return false;
        }
        setErrorMessage("");
        return true;
    }

    public void onServiceClick(View v){
        CustomServiceConnector.connectCustomService();
    }
}
