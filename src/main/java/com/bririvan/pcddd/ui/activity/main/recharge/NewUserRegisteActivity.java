/*
 * Account form in which the layout binds username, password and confirmation through the getters
 * and setters. Every validation result text is published through setReferrer so bound views
 * refresh. Fields are checked as they lose focus, and checked again in full when the agreement box
 * is toggled or the form is submitted. A valid submission with agreement given sends the username,
 * password and a pid to UserApi.changeOauthUserInfo. On a success flag it writes the new
 * credentials into the stored user, shows the server message on MainActivity and closes.
 */
package com.bririvan.pcddd.ui.activity.main.recharge;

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
import com.bririvan.pcddd.databinding.NewUserRegisteBinding;
import com.bririvan.pcddd.storage.DatabaseManager;
import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.util.CustomServiceConnector;
import com.bririvan.pcddd.ui.activity.util.WebDetialActivity;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.InputMethodUtils;
import com.bririvan.pcddd.util.MetaDataUtil;
import com.bririvan.pcddd.util.StringUtils;

public class NewUserRegisteActivity extends BaseActivity {


    private NewUserRegisteBinding binding;

    private String username;
    private String password;
    private String confirmPassword;
    private String referrer;
    private HintDialog agreementDialog;

    /**
     * Fallback used when the app's "pid" metadata is empty or holds the text "null".
     */
    private String defaultPid;          //默认的推荐人数据值

    private boolean agreed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newuser_registe);
        binding.setActivity(this);

        agreementDialog = new HintDialog(this);
        agreementDialog.setMessage("\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u300a\u6ce8\u518c\u534f\u8bae\u300b");


    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getDefaultPid() {
        return defaultPid;
    }

    public void setDefaultPid(String defaultPid) {
        this.defaultPid = defaultPid;
    }


    public String getReferrerText() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
        // The id passed to notifyPropertyChanged here and in onAgree tells data binding which
        // bound property to read again.
        notifyPropertyChanged(106);
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void onAgree(View view) {
        // Toggling re-runs the full check with -1, so the shown text reflects the current form
        // right after the box changes.
        agreed = !agreed;
        notifyPropertyChanged(19);
        validateInput(-1);
    }

    public void onAgreement(View view) {
        Intent intent = new Intent(this, WebDetialActivity.class);
        intent.putExtra("url", AccessTokenHolder.scheme + AccessTokenHolder.host + ":8888/wap/xy.html");
        startActivity(intent);
    }

    public void onRegiste(View view) {
        if (!ClickThrottle.isFastClick()) {
            // Agreement is checked before the fields, so without it the user sees that text even
            // when other fields are also empty.
            if (!agreed) {
                setReferrer("\u8bf7\u9605\u8bfb\u5e76\u63a5\u53d7\u6ce8\u518c\u534f\u8bae");
                return;
            }
            if (!validateInput(-1)) {                 //都填完了
                return;
            }

            if (agreed) {
                InputMethodUtils.getInstance().hideKeyboard(binding.getRoot().findFocus());

                // Read from the app manifest's metadata. An empty value or the literal text "null"
                // falls back to defaultPid.
                String pid = MetaDataUtil.getMetaData(this, "pid");
                if(StringUtils.isEmpty(pid)||pid.equals("null")){                   //如果没有内置的pid，就使用默认的pid
                    pid = defaultPid;
                }
                UserApi.getInstance().changeOauthUserInfo(username, password, pid, new ResultCallback<BaseJson>() {
                    @Override
                    public void onSuccess(int resultCode, BaseJson data) {
                        // Both a flag of 1 and a non-null message are required. Any other response
                        // leaves the screen open with nothing changed.
                        if (data.getFlag() == 1 && data.getMsg()!=null) {
                            User.Data user = UserApi.getInstance().getUser();
                            if (user != null) {
                                user.setUser_name(username);
                                user.setPassword(password);
                                // Saving the updated user keeps the locally stored credentials in
                                // step with the new account.
                                DatabaseManager.getGlobal().replace(user);
                            }
                            ((MainActivity) PcddApplication.getInstance().findActivity(MainActivity.class)).showMessageDialog(data.getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int resultCode) {
                        super.onFailure(resultCode);
                    }
                });
            } else {
                agreementDialog.show();
            }
        }
    }

    /**
     * Each field validates itself when it loses focus, using its view tag as the validateInput
     * level.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (!hasFocus) {
                // The tag must be an Integer, since a missing tag would fail on unboxing. Tag 0
                // checks the username only; a positive tag adds the password.
                validateInput((Integer) view.getTag());
            }
        }
    };

    public View.OnFocusChangeListener getFocusListener() {
        return focusListener;
    }

    /**
     * Checks run in a fixed order and stop at the first failure: username present, username
     * format, password present, password format, then confirmation match. Type 0 stops after the
     * username, a positive type stops after the password, and a negative type such as -1 checks
     * everything. Each outcome passes a text to setReferrer, an empty one on success. The return
     * value tells whether the checked part passed.
     */
    private boolean validateInput(int type) {
        if (StringUtils.isEmpty(username)) {
            setReferrer("\u8bf7\u8f93\u5165\u60a8\u7684\u8d26\u53f7");
        } else if (!StringUtils.isValidInput(username)) {
            setReferrer("\u8d26\u53f7\u9700\u89816~12\u4f4d\u5b57\u6bcd\u6216\u6570\u5b57");
        } else if (type == 0) {      //只是检验用户名是否合法
            setReferrer("");
            return true;
        } else if (StringUtils.isEmpty(password)) {
            setReferrer("\u8bf7\u8f93\u5165\u60a8\u7684\u5bc6\u7801");
        } else if (!StringUtils.isValidInput(password)) {
            setReferrer("\u5bc6\u7801\u9700\u89816~12\u4f4d\u5b57\u6bcd\u6216\u6570\u5b57");
        } else if (type > 0) {       //只检验用户名和密码是否合法
            setReferrer("");
            return true;
        } else if (!password.equalsIgnoreCase(confirmPassword)) {
            setReferrer("\u4e24\u6b21\u5bc6\u7801\u4e0d\u4e00\u81f4");
        } else {
            setReferrer("");
            return true;
        }
        return false;
    }

    public void onServiceClick(View view) {
        CustomServiceConnector.connectCustomService();
    }

}
