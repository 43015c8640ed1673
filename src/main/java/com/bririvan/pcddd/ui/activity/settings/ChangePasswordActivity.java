/*
 * Lets the user change their login password. The submit handler reads the old, new and
 * confirmation texts, checks them in order, disables the button and sends all three to the server.
 * On an accepted reply the new password is written to the cached user in the database and in
 * UserApi, and a dialog is shown whose confirmation closes the screen. A rejected reply re-enables
 * the button and shows the server's message.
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
import com.bririvan.pcddd.databinding.ActivityChangePasswordBinding;
import com.bririvan.pcddd.storage.DatabaseManager;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.StringUtils;

public class ChangePasswordActivity extends BaseActivity {
    private ActivityChangePasswordBinding binding;
    private HintDialog dialog;
    /**
     * Holds the new password from the request until its reply, because the callback cannot reach
     * the submit handler's locals.
     */
    private String newPassword;
    private OnConfirmListener confirmListener = new OnConfirmListener() {
        @Override
        public void onConfirm(Object obj) {
            finish();
        }
    };
    private ResultCallback<BaseJson> changeCallback = new ResultCallback<BaseJson>() {
        @Override
        public void onSuccess(int i, BaseJson baseJson) {
            // Any flag other than 1 is a rejection. Calling onFailure first re-enables the button,
            // then the server's message is shown.
            if (baseJson.getFlag() != 1) {
                onFailure(i);
                dialog.setMessage(baseJson.getMsg());
                dialog.show();
                return;
            }
            // The field is set only in changePassword, just before the request, so in the normal
            // flow it is non-empty here.
            if (!StringUtils.isEmpty(newPassword)) {
                User.Data data = UserApi.getInstance().getUser();
                // The stored password is updated in the database and in UserApi so that both
                // copies of the user match.
                data.setPassword(newPassword);
                DatabaseManager.getGlobal().save(data);
                UserApi.getInstance().setUser(data);
            }
            dialog.setMessage("修改成功");
            dialog.show();
            // The listener is attached after show, which still works because it only runs when the
            // user confirms.
            dialog.setOnConfirmListener(confirmListener);
        }

        @Override
        public void onFailure(int i) {
            // Re-enables the button that changePassword disabled, so the user can try again.
            binding.submitButton.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        binding.setActivity(this);
        dialog = new HintDialog(this);
    }

    public void onSubmitClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            String oldPassword = binding.editOldPassword.getText().toString();
            // This local hides the field of the same name. The field is assigned only in
            // changePassword, after validation passes.
            String newPassword = binding.editNewPassword.getText().toString();
            String confirmPassword = binding.editConfirmPassword.getText().toString();
            if (StringUtils.isEmpty(oldPassword)) {
                dialog.setMessage("请输入您的原密码");
                dialog.show();
            } else if (StringUtils.isEmpty(newPassword)) {
                dialog.setMessage("请输入您的新密码");
                dialog.show();
            } else if (!StringUtils.isValidPassword(newPassword)) {
                dialog.setMessage("密码需要6~12位字符或数字");
                dialog.show();
            } else if (StringUtils.isEmpty(confirmPassword)) {
                dialog.setMessage("请输入确认密码");
                dialog.show();
            } else if (!newPassword.equals(confirmPassword)) {
                dialog.setMessage("密码输入不一致，请重新输入");
                dialog.show();
            } else {
                changePassword(oldPassword, newPassword, confirmPassword);
            }
        }
    }

    public void changePassword(String oldPassword, String newPassword, String confirmPassword) {
        // The button stays disabled until changeCallback reports a result, which blocks a second
        // request in the meantime.
        binding.submitButton.setEnabled(false);
        this.newPassword = newPassword;
        UserApi.getInstance().changePassword(oldPassword, newPassword, confirmPassword, changeCallback);
    }
}
