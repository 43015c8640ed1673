/*
 * Wallet screen: refreshes the balance from the server every time it returns to the front. Each
 * throttled item click is read from the view's Integer tag and routed to a screen. Withdraw goes
 * through the MenuDialog gate rather than straight to a screen.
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
import com.bririvan.pcddd.databinding.WalletActivityBinding;
import com.bririvan.pcddd.ui.activity.main.recharge.RechargeActivity;
import com.bririvan.pcddd.ui.activity.main.recharge.RechargeRecordActivity;
import com.bririvan.pcddd.ui.activity.main.recharge.WithdrawRecordActivity;
import com.bririvan.pcddd.ui.activity.settings.BankcardActivity;
import com.bririvan.pcddd.ui.activity.settings.BankcardBindActivity;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.popup.MenuDialog;
import com.bririvan.pcddd.util.AccountStatus;
import com.bririvan.pcddd.util.ClickThrottle;

/**
 * 钱包: the balance and the items 0 bank card, 1 recharge, 2 withdraw, 3 recharge records,
 * 4 withdraw records.
 */
public class WalletActivity extends BaseActivity {
    private WalletActivityBinding binding;
    /** Its checkAndNavigate is the withdraw gate (phone, payment password, bank card). */
    private MenuDialog withdrawGate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        binding.setActivity(this);
        withdrawGate = new MenuDialog(this, 0);
    }

    @Override
    protected void onResume() {
        // Requested in onResume rather than onCreate, so the amount is current after coming back
        // from recharge or withdraw.
        super.onResume();
        UserApi.getInstance().requestBalance(new ResultCallback<Balance>() {
            @Override
            public void onSuccess(int code, Balance data) {
                // Only success is handled; on failure the previously shown amount stays.
                binding.setAmount(data.getResult());
            }
        });
    }

    public void onItemClick(View v) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // The cast unboxes the tag, so each item view needs an Integer tag; tags outside 0 to 4
        // fall through and do nothing.
        switch ((int) v.getTag()) {
            case 0: // 银行卡
                // A bound card opens its details, otherwise the binding form, decided by
                // AccountStatus at click time.
                startActivity(new Intent(this, AccountStatus.isBankcardBound() ? BankcardActivity.class : BankcardBindActivity.class));
                break;
            case 1: // 充值
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case 2: // 提现
                // No screen is opened here; checkAndNavigate decides where to go.
                withdrawGate.checkAndNavigate();
                break;
            case 3: // 充值记录
                startActivity(new Intent(this, RechargeRecordActivity.class));
                break;
            case 4: // 提现记录
                startActivity(new Intent(this, WithdrawRecordActivity.class));
                break;
        }
    }
}
