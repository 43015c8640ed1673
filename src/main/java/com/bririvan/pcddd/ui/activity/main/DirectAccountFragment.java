/*
 * Registration form fragment that binds itself to its layout as presenter. Its fields hold the
 * user name, password and repeated password, and onSubmitClick validates them before calling
 * UserApi.register. On success the callback shows the server message and clears the form. loadData
 * does nothing here.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.DirectAccountFragmentBinding;
import com.bririvan.pcddd.bean.base.BaseJson;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.ui.base.BaseFragment;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.StringUtils;
import com.bririvan.pcddd.util.ToastUtil;

public class DirectAccountFragment extends BaseFragment {

    /**
     * The flag is kept in a plain field set by this factory and exposed through isAccountFlag.
     */
    public static DirectAccountFragment newInstance(boolean isAccountFlag) {
        DirectAccountFragment fragment = new DirectAccountFragment();
        fragment.accountFlag = isAccountFlag;
        return fragment;
    }

    private String userName;

    private String password;

    private String rePassword;

    private HintDialog dialog;

    private boolean accountFlag;

    public boolean isAccountFlag() {
        return accountFlag;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DirectAccountFragmentBinding binding = (DirectAccountFragmentBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_direct_account, container, false);
        binding.setPresenter(this);
        // Created together with the view so it exists before the submit callback uses it.
        dialog = new HintDialog(getActivity());
        return binding.getRoot();
    }

    @Override
    public void loadData() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRePassword() {
        return rePassword;
    }

    public void setRePassword(String rePassword) {
        this.rePassword = rePassword;
    }

    public void onSubmitClick(View view) {
        // Taps that ClickThrottle reports as too quick are ignored, so one tap sends at most one
        // request.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // Checks run in order and only the first failure is shown: empty name, then empty
        // password, then password format, then mismatch with the repeated password.
        if (StringUtils.isEmpty(userName)) {
            ToastUtil.show(R.string.empty_user_name);
        } else if (StringUtils.isEmpty(password)) {
            ToastUtil.show(R.string.empty_password);
        } else if (!StringUtils.isPasswordValid(password)) {
            ToastUtil.show(R.string.wrong_password);
        } else if (!password.equalsIgnoreCase(rePassword)) {
            ToastUtil.show(R.string.wrong_repassword);
        } else {
            // The third argument is passed as null.
            UserApi.getInstance().register(userName, password, null, submitCallback);
        }
    }

    private ResultCallback<BaseJson> submitCallback = new ResultCallback<BaseJson>() {
        @Override
        public void onSuccess(int requestCode, BaseJson baseJson) {
            // Only flag 1 is handled; any other flag leaves the form as entered and shows no
            // message.
            if (baseJson.getFlag() == 1) {
                dialog.setMessage(baseJson.getMsg());
                dialog.show();
                // Each field is reset to an empty string and each change is announced so the bound
                // inputs clear.
                userName = "";
                password = "";
                rePassword = "";
                notifyPropertyChanged(258);
                notifyPropertyChanged(171);
                notifyPropertyChanged(183);
            }
        }
    };
}
