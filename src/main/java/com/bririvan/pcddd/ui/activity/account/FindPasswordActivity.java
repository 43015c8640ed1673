/*
 * Resets a forgotten password in two server steps. First it requests a captcha for an account and
 * phone; then it submits the account, new password, phone and captcha. The captcha button is
 * enabled only while the account passes isValidCredential and the phone passes isMobileNumber, and
 * this is rechecked whenever either setter runs. After a successful captcha request, a handler
 * countdown keeps the button disabled and updates its label once a second until it reaches zero. A
 * successful reset shows the server's message in a dialog, and confirming that dialog closes the
 * screen.
 */
package com.bririvan.pcddd.ui.activity.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.base.BaseJson;
import com.bririvan.pcddd.databinding.ActivityFindPasswordBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.InputMethodUtils;
import com.bririvan.pcddd.util.StringUtils;
import com.bririvan.pcddd.util.ToastUtil;
import com.bririvan.pcddd.util.Validator;

public class FindPasswordActivity extends BaseActivity implements OnConfirmListener {

    private ActivityFindPasswordBinding binding;
    private String account;
    private String phone;
    private String captcha;
    private String newPassword;
    /**
     * The initial label. setCaptchaButtonText calls equals on the current label, so this field
     * must never be null.
     */
    private String captchaButtonText = "获取验证码";
    private boolean captchaEnabled;
    private HintDialog successDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_password);
        binding.setActivity(this);
        successDialog = new HintDialog(this);
        successDialog.setOnConfirmListener(this);
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
        // Both setters test the same pair of fields, so the order of typing does not matter. For
        // example, a valid phone entered first leaves the button off until the account also
        // becomes valid.
        if(StringUtils.isValidCredential(account)&&Validator.isMobileNumber(phone)){
            setCaptchaEnabled(true);
        }else
            setCaptchaEnabled(false);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        if (Validator.isMobileNumber(phone)&&StringUtils.isValidCredential(account)) {
            setCaptchaEnabled(true);
        } else {
            setCaptchaEnabled(false);
        }
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public boolean isCaptchaEnabled() {
        return captchaEnabled;
    }

    public String getCaptchaButtonText() {
        return captchaButtonText;
    }

    public void setCaptchaButtonText(String captchaButtonText) {
        // Data binding is notified only on a real change, so setting an equal label causes no
        // refresh.
        if (!this.captchaButtonText.equals(captchaButtonText)) {
            this.captchaButtonText = captchaButtonText;
            notifyPropertyChanged(46);
        }
    }

    public void setCaptchaEnabled(boolean enabled) {
        // Compares against the stored state so repeated calls with the same value cause no extra
        // binding notification.
        if (captchaEnabled != enabled) {
            captchaEnabled = enabled;
            notifyPropertyChanged(47);
        }
    }

    public void onCaptchaClick(View v){
        if (ClickThrottle.isFastClick())
            return;
        // The button is disabled before the request so a second tap cannot send another one while
        // this request is in flight; each failure path below turns it back on.
        setCaptchaEnabled(false);
        UserApi.getInstance().requestVerifyPassword(account,phone,captchaCallback);
    }

    private ResultCallback captchaCallback = new ResultCallback<BaseJson>() {
        @Override
        public void onSuccess(int code, BaseJson result) {
            // On flag 1 the button stays disabled, and the -1 message starts the countdown that
            // will later re-enable it.
            if(result.getFlag()!=1){
                setCaptchaEnabled(true);
                ToastUtil.show(result.getMsg());
            }
            if(result.getFlag()==1){
                getHandler().sendEmptyMessage(-1);
                ToastUtil.show(result.getMsg());
            }
        }

        @Override
        public void onFailure(int code) {
            // The base handling runs first, then the button is re-enabled so the user can request
            // again.
            super.onFailure(code);
            setCaptchaEnabled(true);
        }
    };

    public void onConfirmClick(View v){
        if (ClickThrottle.isFastClick())
            return;
        InputMethodUtils.getInstance().hideSoftInput(binding.getRoot().findFocus());
        // Checks go in field order and stop at the first failure, so one tap shows at most one
        // toast.
        if(!StringUtils.isValidCredential(account)){
            ToastUtil.show("账号需要6~12位字母或数字");
        }else if(!Validator.isMobileNumber(phone)){
            ToastUtil.show("请输入正确的手机号");
        }
        else if(StringUtils.isEmpty(captcha)){
            ToastUtil.show("请输入验证码");
        }
        else if(!StringUtils.isValidCredential(newPassword)){
            ToastUtil.show("密码需要6~12位字母或数字");
        }
        else
            UserApi.getInstance().findPassword(account,newPassword,phone,captcha,resetCallback);
    }

    private ResultCallback resetCallback = new ResultCallback<BaseJson>() {
        @Override
        public void onSuccess(int code, BaseJson result) {
            if(result.getFlag()!=1){
                ToastUtil.show(result.getMsg());
            }
            // A flag of 1 with a null message shows nothing and leaves the screen open.
            if(result.getFlag()==1&&result.getMsg()!=null){
                successDialog.setMessage(result.getMsg());
                successDialog.show();
            }
        }
    };

    /**
     * Captcha countdown: -1 starts it, each message carries the seconds left, 0 ends it.
     */
    @Override
    protected void onHandlerMessage(Message msg) {
        // Example trace: -1 shows 120s and schedules 119 one second later. 119 shows 119s and
        // schedules 118, and so on down to 1, which schedules 0. The button therefore comes back
        // about 120 seconds after the request.
        if (msg.what == -1) {
            setCaptchaButtonText("120s");
            getHandler().sendEmptyMessageDelayed(119,
                    1000);
        } else if (msg.what != 0) {
            setCaptchaButtonText(String.valueOf(msg.what + "s"));
            getHandler().sendEmptyMessageDelayed(msg.what - 1,
                    1000);
        } else {
            // Zero is the only message that re-enables the button, so another captcha can be
            // requested only once the countdown has finished.
            setCaptchaEnabled(true);
            setCaptchaButtonText("重新获取验证码");
        }
    }

    @Override
    public void onConfirm(Object result) {
        finish();
    }
}
