/*
 * Sets a withdrawal password without asking for an old one. The form checks the new and
 * confirmation entries in order, then disables the button and sends the password with
 * changePayPassword. On an accepted reply the cached user is marked as having a payment password
 * in both the database and UserApi, and confirming the success dialog closes the screen. A
 * rejected flag or a failed call re-enables the button, and a rejection also shows the server's
 * message.
 */
package com.bririvan.pcddd.ui.activity.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.bean.base.BaseJson;
import com.bririvan.pcddd.databinding.ActivitySetPaymentPasswordBinding;
import com.bririvan.pcddd.storage.DatabaseManager;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.StringUtils;

public class SetPaymentPasswordActivity extends BaseActivity {
    private ActivitySetPaymentPasswordBinding binding;
    private HintDialog dialog;
    /**
     * Assigned in setPaymentPassword before the request; the callback marks the user only when it
     * is non-empty.
     */
    private String paymentPassword;
    private OnConfirmListener confirmListener = new OnConfirmListener() {
        @Override
        public void onConfirm(Object obj) {
            finish();
        }
    };
    private ResultCallback<BaseJson> setCallback = new ResultCallback<BaseJson>() {
        @Override
        public void onSuccess(int i, BaseJson baseJson) {
            // Any flag other than 1 re-enables the button through onFailure and shows the server's
            // message.
            if (baseJson.getFlag() != 1) {
                onFailure(i);
                dialog.setMessage(baseJson.getMsg());
                dialog.show();
                return;
            }
            if (!StringUtils.isEmpty(paymentPassword)) {
                //设置成功，修改用户数据库设置的状态
                User.Data data = UserApi.getInstance().getUser();
                // isSetPass is set to 1 in both the database and UserApi's user, so the two copies
                // agree.
                data.setIsSetPass(1);
                DatabaseManager.getGlobal().save(data);
                UserApi.getInstance().setUser(data);
            }
            dialog.setMessage("设置成功");
            dialog.show();
            dialog.setOnConfirmListener(confirmListener);
        }

        @Override
        public void onFailure(int i) {
            binding.submitButton.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_payment_password);
        binding.setActivity(this);
        dialog = new HintDialog(this);
    }

    public void onSubmitClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            String newPassword = binding.newPasswordEdit.getText().toString();
            String confirmPassword = binding.confirmPasswordEdit.getText().toString();
            // The checks stop at the first failure and show a single hint.
            if (StringUtils.isEmpty(newPassword)) {
                dialog.setMessage("请输入您的提现密码");
                dialog.show();
            } else if (!StringUtils.isValidPassword(newPassword)) {
                dialog.setMessage("提现密码需要6~12位字符或数字");
                dialog.show();
            } else if (StringUtils.isEmpty(confirmPassword)) {
                dialog.setMessage("请确认您的提现密码");
                dialog.show();
            } else if (!newPassword.equals(confirmPassword)) {
                dialog.setMessage("两次密码输入不一致");
                dialog.show();
            } else {
                setPaymentPassword(newPassword);
            }
        }
    }

    public void setPaymentPassword(String newPassword) {
        // The button stays disabled until setCallback runs; after a rejection or failure it is
        // enabled again.
        binding.submitButton.setEnabled(false);
        this.paymentPassword = newPassword;
        UserApi.getInstance().changePayPassword(paymentPassword, setCallback);
    }
}
