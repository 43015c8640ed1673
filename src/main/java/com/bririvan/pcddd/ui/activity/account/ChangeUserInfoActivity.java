/*
 * Edits the current user's nickname and signature. onCreate seeds both fields from UserApi's
 * current user and prepares a hint dialog; the bound setters then track the user's edits.
 * onConfirmClick validates the values before calling changeUserInfo. When the server returns flag
 * 1, the new values are copied onto the in-memory user and saved to the global database, and the
 * success dialog appears. Confirming that dialog reaches onConfirm, which closes the activity.
 */
package com.bririvan.pcddd.ui.activity.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.databinding.ActivityChangeUserInfoBinding;
import com.bririvan.pcddd.storage.DatabaseManager;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.InputMethodUtils;
import com.bririvan.pcddd.util.StringUtils;
import com.bririvan.pcddd.util.ToastUtil;

public class ChangeUserInfoActivity extends BaseActivity implements OnConfirmListener{

    private ActivityChangeUserInfoBinding binding;
    private String nickName;
    private String signature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_user_info);
        binding.setActivity(this);
        // The dialog is built once, with its listener and message, so the update callback only has
        // to show it.
        successDialog = new HintDialog(this);
        successDialog.setOnConfirmListener(this);
        successDialog.setMessage("修改成功");
        // With no logged-in user both fields stay null, and getUserName returns an empty string
        // instead.
        if(UserApi.getInstance().getUser()!=null){
            setNickName(UserApi.getInstance().getUser().getNick_name());
            setSignature(UserApi.getInstance().getUser().getSignature());
        }
    }

    public String getUserName(){
        return UserApi.getInstance().getUser()!=null ? UserApi.getInstance().getUser().getUser_name():"";
    }

    public String getNickName(){
        return nickName;
    }

    public void setNickName(String name){
        nickName = name;
    }

    public String getSignature2(){
        return signature;
    }

    public void setSignature(String signature){
        this.signature = signature;
    }

    private HintDialog successDialog;

    public void onConfirmClick(View view){
        if(ClickThrottle.isFastClick())
            return;
        // The keyboard is hidden before validation so any toast is not covered by it.
        InputMethodUtils.getInstance().hideSoftInput(binding.getRoot().findFocus());
        // Checks run in order and stop at the first failure, so an invalid nickname is reported
        // before a long signature. For example, a 21-character signature is rejected, while a
        // 20-character or empty one passes.
        if(!StringUtils.isValidNickName(nickName)){
            ToastUtil.show(R.string.nick_name_hint);
        }else if(!StringUtils.isEmpty(signature)&&signature.length()>20){
            ToastUtil.show("个性签名不能超过20个字");
        }else
            UserApi.getInstance().changeUserInfo(nickName,signature,updateCallback);
    }

    private ResultCallback updateCallback = new ResultCallback<User>() {
        @Override
        public void onSuccess(int code, User result) {
            // Any flag other than 1 is ignored here: nothing is shown and the screen stays open.
            if(result.getFlag()==1){

                UserApi.getInstance().getUser().setNick_name(nickName);
                UserApi.getInstance().getUser().setSignature(signature);
                DatabaseManager.getGlobal().save(UserApi.getInstance().getUser());
                successDialog.show();
            }
        }
    };

    @Override
    public void onConfirm(Object result) {
        finish();
    }
}
