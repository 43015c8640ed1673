/*
 * Personal info screen: each time it comes to the front it reads the cached user and, if one is
 * logged in, shows avatar and nickname and requests a fresh balance. Amounts changed on the
 * recharge or withdraw screens therefore appear on return. Clicks are throttled and either open
 * another screen or go through the withdraw gate.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.Balance;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.databinding.ActivitySelfInfoBinding;
import com.bririvan.pcddd.ui.activity.main.recharge.RechargeActivity;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.popup.MenuDialog;
import com.bririvan.pcddd.util.ClickThrottle;

/**
 * 个人信息 (from the home avatar): avatar, nickname and balance, recharge and withdraw, and the
 * entries "我的钱包" (tag 1) and "我的消息" (tag 2).
 */
public class SelfInfoActivity extends BaseActivity {
    private ActivitySelfInfoBinding binding;
    /** Its checkAndNavigate is the withdraw gate (phone, payment password, bank card). */
    private MenuDialog withdrawGate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_self_info);
        binding.setActivity(this);
        withdrawGate = new MenuDialog(this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        User.Data user = UserApi.getInstance().getUser();
        // With no user nothing is bound and no balance is requested, so earlier values stay on
        // screen.
        if (user != null) {
            binding.setAvatarUrl(user.getUser_logo());
            binding.setNickname(user.getNick_name());
            UserApi.getInstance().requestBalance(new ResultCallback<Balance>() {
                @Override
                public void onSuccess(int code, Balance data) {
                    // Only success is handled here; this code leaves the shown balance untouched
                    // when the request fails.
                    binding.setBalance(data.getResult());
                }
            });
        }
    }

    public boolean isDividerVisible() {
        return true;
    }

    public void onRechargeClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            startActivity(new Intent(this, RechargeActivity.class));
        }
    }

    public void onWithdrawClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            withdrawGate.checkAndNavigate();
        }
    }

    public void onClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            // The cast unboxes the tag, so each item view needs an Integer tag, and one without a
            // tag throws NullPointerException; tags other than 1 and 2 do nothing.
            switch ((int) v.getTag()) {
                case 1: // 我的钱包
                    startActivity(new Intent(this, WalletActivity.class));
                    break;
                case 2: // 我的消息
                    startActivity(new Intent(this, SelfDynamicActivity.class));
                    break;
            }
        }
    }
}
