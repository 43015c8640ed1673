/*
 * Withdrawal screen. On create it sends three requests (withdraw counts and rate, balance, bank
 * card), and each callback fills only its own bound text fields through setters that notify the
 * layout. Submitting validates the entered amount and password, disables the button and calls
 * drawMoney. The result dialog closes the screen on success; otherwise the button is enabled
 * again.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.ActivityWithDrawBinding;
import com.bririvan.pcddd.bean.Balance;
import com.bririvan.pcddd.bean.WithDrawTimes;
import com.bririvan.pcddd.bean.base.BaseJson;
import com.bririvan.pcddd.bean.settings.Bankcard;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.StringUtils;

public class WithDrawActivity extends BaseActivity {

    private ActivityWithDrawBinding binding;

    private HintDialog dialog;

    private String leftTimesText;

    private String totalTimesText;

    private String rateText;

    private String balanceText;

    private String accountHolder;

    private String bankCardId;

    private String bankName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any callback or submit touches it, so the requests are
        // sent only after this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_with_draw);
        binding.setActivity(this);

        dialog = new HintDialog(this);

        // 提现次数
        UserApi.getInstance().requestWithdrawTimes(timesCallback);
        // 余额
        UserApi.getInstance().requestBalance(balanceCallback);
        // 银行卡
        UserApi.getInstance().requestBankCard(bankCardCallback);
    }

    public void setLeftTimes(int times) {
        leftTimesText = String.valueOf(times);
        notifyPropertyChanged(243);
    }

    public String getLeftTimes() {
        return leftTimesText;
    }

    public void setTotalTimes(int times) {
        totalTimesText = String.valueOf(times);
        notifyPropertyChanged(247);
    }

    public String getTotalTimes() {
        return totalTimesText;
    }

    public void setRate(double rate) {
        // The rate is shown as a whole percentage, truncated; for example, 0.035 times 100.0 gives
        // 3.5000000000000004, which becomes "3".
        rateText = String.valueOf((int) (100.0 * rate));
        notifyPropertyChanged(182);
    }

    public String getRate() {
        return rateText;
    }

    public void setBalance(String balance) {
        // The balance is kept as the server's string, and onSubmitClick parses it as a float.
        this.balanceText = balance;
        notifyPropertyChanged(28);
    }

    public String getBalance() {
        return balanceText;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
        notifyPropertyChanged(185);
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
        notifyPropertyChanged(30);
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
        notifyPropertyChanged(34);
    }

    public String getBankName() {
        return bankName;
    }

    public void onSubmitClick(View view) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        String money = binding.withdrawMoneyEdit.getText().toString();
        String password = binding.withdrawPasswordEdit.getText().toString();
        String errorMsg = "";
        // The first failing check wins: empty amount, then non-numeric or under 100, then empty
        // password, then balance under 100. While balanceText is still null, the balance check is
        // skipped.
        if (StringUtils.isEmpty(money)) {
            errorMsg = "请输入您的提现金额";
        } else if (!StringUtils.isNumber(money) || (Double.valueOf(money) < 100)) {
            errorMsg = "请输入有效的提现金额";
        } else if (StringUtils.isEmpty(password)) {
            errorMsg = "请输入您的提现密码";
        } else if (balanceText != null && Float.parseFloat(balanceText) < 100) {
            errorMsg = "您的余额不足";
        }

        if (!StringUtils.isEmpty(errorMsg)) {
            dialog.setMessage(errorMsg);
            dialog.show();
        } else {
            submitWithdraw(Double.valueOf(money), password);
        }
    }

    private OnConfirmListener finishCallback = new OnConfirmListener() {
        @Override
        public void onConfirm(Object obj) {
            finish();
        }
    };

    private ResultCallback<WithDrawTimes> timesCallback = new ResultCallback<WithDrawTimes>() {
        @Override
        public void onSuccess(int requestCode, WithDrawTimes withDrawTimes) {
            // Only flag 1 updates the screen, and the failure handlers are empty, so the fields
            // stay unset on any other outcome.
            if (withDrawTimes.getFlag() == 1) {
                WithDrawActivity.this.setLeftTimes(withDrawTimes.getLefttimes());
                WithDrawActivity.this.setTotalTimes(withDrawTimes.getTotaltimes());
                WithDrawActivity.this.setRate(withDrawTimes.getRate());
            }
        }

        @Override
        public void onFailure(int requestCode) {

        }
    };

    private ResultCallback<Balance> balanceCallback = new ResultCallback<Balance>() {
        @Override
        public void onSuccess(int requestCode, Balance balance) {
            if (balance.getFlag() == 1) {
                WithDrawActivity.this.setBalance(balance.getResult());
            }
        }

        @Override
        public void onFailure(int requestCode) {

        }
    };

    private ResultCallback<Bankcard> bankCardCallback = new ResultCallback<Bankcard>() {
        @Override
        public void onSuccess(int requestCode, Bankcard bankcard) {
            if (bankcard.getFlag() == 1) {
                WithDrawActivity.this.setAccountHolder(bankcard.getBankinfo().getAccountholder());
                WithDrawActivity.this.setBankCardId(bankcard.getBankinfo().getBankcardid());
                WithDrawActivity.this.setBankName(bankcard.getBankinfo().getBankname());
            }
        }

        @Override
        public void onFailure(int requestCode) {

        }
    };

    private ResultCallback<BaseJson> submitCallback = new ResultCallback<BaseJson>() {
        @Override
        public void onSuccess(int requestCode, BaseJson baseJson) {
            // On success a fixed message is shown and finishCallback is attached so confirming
            // closes the screen; other flags show the server message and clear the listener.
            dialog.setMessage(baseJson.getFlag() == 1 ? "提交成功" : baseJson.getMsg());
            dialog.show();
            dialog.setOnConfirmListener(baseJson.getFlag() == 1 ? finishCallback : null);
            // The button stays disabled after a success so the same withdrawal cannot be sent
            // twice; any other flag enables it again.
            binding.submitButton.setEnabled(baseJson.getFlag() != 1);
        }

        @Override
        public void onFailure(int requestCode) {
            // A failed request enables the button again without showing a dialog.
            binding.submitButton.setEnabled(true);
        }
    };

    public void submitWithdraw(double amount, String password) {
        // Disabled before the request so repeated taps are blocked while it is pending; the
        // callbacks decide when the button comes back.
        binding.submitButton.setEnabled(false);
        UserApi.getInstance().drawMoney(amount, password, submitCallback);
    }
}
