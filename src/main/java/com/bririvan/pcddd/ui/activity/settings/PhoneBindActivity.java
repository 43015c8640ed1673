/*
 * Binds a mobile number to the account using an SMS verification code. Typing a valid 11-character
 * number enables the code button; tapping it sends the number. On a success flag a 120-second
 * countdown keeps the button disabled and sets codeSent, so text changes cannot re-enable it.
 * Binding checks the number and a 6-character code, sends both, and on success writes the phone
 * into the cached user and shows a dialog whose confirmation closes the screen. codeSent is
 * cleared when the countdown finishes.
 */
package com.bririvan.pcddd.ui.activity.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.bean.base.BaseJson;
import com.bririvan.pcddd.bean.settings.VerCode;
import com.bririvan.pcddd.databinding.PhoneBindBinding;
import com.bririvan.pcddd.storage.DatabaseManager;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.Validator;

public class PhoneBindActivity extends BaseActivity {
    private PhoneBindBinding binding;
    private VerCodeTimer countdownTimer;
    private HintDialog dialog;
    /**
     * The last number read from the input. readPhoneInput refreshes it on each code or bind tap,
     * and bindCallback saves whatever it holds when the reply arrives.
     */
    private String phone = "";
    /**
     * True from a successful code send until the timer finishes; while it is set, onTextChanged
     * does not touch the button.
     */
    private boolean codeSent = false;
    private ResultCallback<VerCode> sendCodeCallback = new ResultCallback<VerCode>() {
        @Override
        public void onSuccess(int i, VerCode verCode) {
            if (verCode.getFlag() != 1) {
                onFailure(i);
                dialog.setMessage(verCode.getMsg());
                dialog.show();
                return;
            }
            countdownTimer.start();
            codeSent = true;
        }

        @Override
        public void onFailure(int i) {
            // A failure or rejection restores the button with the retry label "重新获取" so another
            // code can be requested.
            binding.btnVerify.setText("重新获取");
            binding.btnVerify.setEnabled(true);
        }
    };
    private OnConfirmListener confirmListener = new OnConfirmListener() {
        @Override
        public void onConfirm(Object obj) {
            finish();
        }
    };
    private ResultCallback<BaseJson> bindCallback = new ResultCallback<BaseJson>() {
        @Override
        public void onSuccess(int i, BaseJson baseJson) {
            if (baseJson.getFlag() != 1) {
                onFailure(i);
                dialog.setMessage(baseJson.getMsg());
                dialog.show();
                return;
            }
            //绑定成功，需修改用户数据库设置的phone字段
            User.Data data = UserApi.getInstance().getUser();
            data.setPhone(phone);
            DatabaseManager.getGlobal().save(data);
            UserApi.getInstance().setUser(data);
            dialog.setMessage("绑定成功");
            dialog.show();
            dialog.setOnConfirmListener(confirmListener);
        }

        @Override
        public void onFailure(int i) {
            // Re-enables the view that bindPhone disabled.
            binding.tvTitle.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_bind);
        binding.setActivity(this);
        // Runs for 120 * 1000 = 120000 ms and ticks every 1000 ms.
        countdownTimer = new VerCodeTimer(120 * 1000, 1000);
        dialog = new HintDialog(this);
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!codeSent) {
            // The button is enabled only for exactly 11 characters that also pass isMobileNumber;
            // for example, 10 digits leave it disabled.
            binding.btnVerify.setEnabled(s.length() == 11 && Validator.isMobileNumber(s.toString()));
        }
    }

    public void onVercodeClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            readPhoneInput();
            // The button stays disabled with a loading label until the callback runs. On success
            // the timer keeps it disabled, and on failure onFailure re-enables it.
            binding.btnVerify.setEnabled(false);
            binding.btnVerify.setText("获取中...");
            UserApi.getInstance().requestVerCode(phone, sendCodeCallback);
        }
    }

    public void readPhoneInput() {
        phone = binding.etPhone.getText().toString();
    }

    public void onBindClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            readPhoneInput();
            String vercode = binding.etVerifyCode.getText().toString();
            // The raw text is not trimmed, so input made only of spaces passes this check and is
            // then judged by isMobileNumber.
            if ("".equals(phone)) {
                dialog.setMessage("请输入您的手机号");
                dialog.show();
            } else if (!Validator.isMobileNumber(phone)) {
                dialog.setMessage("请检查您的手机号");
                dialog.show();
            } else if ("".equals(vercode)) {
                dialog.setMessage("请输入您的验证码");
                dialog.show();
            } else if (vercode.length() != 6) {
                dialog.setMessage("请检查您的验证码");
                dialog.show();
            } else {
                bindPhone(vercode);
            }
        }
    }

    public void bindPhone(String vercode) {
        // tvTitle stays disabled during the request, and bindCallback's onFailure enables it
        // again.
        binding.tvTitle.setEnabled(false);
        UserApi.getInstance().changeMobile(phone, vercode, bindCallback);
    }

    /**
     * Drives the resend countdown shown on the code button.
     */
    private class VerCodeTimer extends CountDownTimer {

        private VerCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clearing codeSent lets onTextChanged control the button again.
            codeSent = false;
            binding.btnVerify.setText("重新获取");
            binding.btnVerify.setClickable(true);
            binding.btnVerify.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.btnVerify.setClickable(false);
            binding.btnVerify.setEnabled(false);
            // Integer division drops the remainder, so 119600 ms left shows as "119秒".
            binding.btnVerify.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
