/*
 * Lets the user enter a recharge amount for the pay type passed in under the "date" extra.
 * onCreate shows the user name and requests the balance. It picks hint texts, channel and display
 * name from the first two characters of the type's title, and takes the limits from the type's
 * minimum and maximum amounts. submitAmount checks the typed amount against those limits and sends
 * the recharge. Its callback forwards the order number, pay link, amount and pay type to
 * OnlinePayCodeActivity.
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
import com.bririvan.pcddd.bean.recharge.PayType;
import com.bririvan.pcddd.bean.recharge.ReChargeBean;
import com.bririvan.pcddd.databinding.OnlinePayBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ToastUtil;

/**
 * 在线充值输入金额界面
 *
 */
public class OnlinePayActivity extends BaseActivity {

    private OnlinePayBinding binding;

    /**
     * Pay type from the previous screen, forwarded unchanged to the code screen.
     */
    private PayType.Data payData;
    /**
     * 充值方式是走的哪个渠道 比如微信 支付宝 qq
     */
    private String payName = "";
    /**
     * 0, 1 or 2 for the three recognised title prefixes; any other title leaves it at 0.
     */
    private int channel = 0;

    /**
     * 充值限制的最低金额
     */
    private int minMoney;
    /**
     * 充值限制的最高金额
     */
    private int maxMoney;

    /**
     * Kept so the recharge callback forwards the exact amount string that was sent.
     */
    private String amount;

    private int sdkEffective;

    private int resolveType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payData = (PayType.Data) getIntent().getSerializableExtra("date");
        sdkEffective = payData.getIsSdkEffective();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_online_pay);
        binding.setActivity(this);
        binding.userNameText.setText(UserApi.getInstance().getUser().getUser_name());

        UserApi.getInstance().requestBalance(balanceCallback);
        payName = payData.getTitle();
        // Only these two characters select the branch below; an unrecognised prefix keeps the
        // default hints, channel 0 and the two-character text as payName.
        payName = payName.substring(0, 2);
        resolveType = payData.getResolveType();

        if (payName.equals("微信")) {
            // Resolve type 4 gets its own hint texts; the code screen opens such a link directly
            // in another app.
            if (resolveType == 4) {
                binding.payDetailText.setText(R.string.weChat_pay_hint);
                binding.payDetailMoreText.setText(R.string.weChat_pay_tip);
            } else {
                binding.payDetailText.setText(R.string.weChat_hint);
                binding.payDetailMoreText.setText(R.string.weChat_tip);
            }

            channel = 0;
            payName = "微信充值";
        } else if (payName.equals("支付")) {

            binding.payDetailText.setText(R.string.ali_hint);
            binding.payDetailMoreText.setText(R.string.ali_tip);

            channel = 1;
            payName = "支付宝充值";
        } else if (payName.equals("QQ")) {
            binding.payDetailText.setText(R.string.qq_hint);
            binding.payDetailMoreText.setText(R.string.qq_tip);

            channel = 2;
            payName = "QQ充值";
        }

        // The cast drops any fraction, so limits 10.5 and 5000.9 become 10 and 5000.
        minMoney = (int) payData.getMin_paymoney();
        maxMoney = (int) payData.getMax_paymoney();
        binding.rechargeLimitText.setText("金额范围：" + minMoney + "-" + maxMoney + "元，推荐使用，支付后立即到账");
    }

    public void onClick(View view) {
        if (!ClickThrottle.isFastClick()) {
            // Uses the same callback as on start to refresh the shown balance.
            UserApi.getInstance().requestBalance(balanceCallback);
        }
    }

    public String getPayName() {
        return payName;
    }

    /** “余额”回调 */
    private ResultCallback<Balance> balanceCallback = new ResultCallback<Balance>() {
        @Override
        public void onSuccess(int what, Balance result) {
            binding.setText(result.getResult());
        }
    };

    /**
     * 提交充值金额
     */
    public void submitAmount() {
        amount = binding.moneyEdit.getText().toString().trim();
        if ("".equals(amount)) {
            ToastUtil.show(getResources().getString(R.string.write_money));
        } else if (Integer.parseInt(amount) < minMoney) {
            ToastUtil.show(getResources().getString(R.string.money_minimum) + minMoney + getResources().getString(R.string.dollar));
        } else if (Integer.parseInt(amount) > maxMoney) {
            ToastUtil.show(getResources().getString(R.string.money_highest) + maxMoney + getResources().getString(R.string.dollar));
        } else {
            UserApi.getInstance().recharge(amount,sdkEffective + "", rechargeCallback);
        }

    }

    /** 充值回调 */
    private ResultCallback<ReChargeBean> rechargeCallback = new ResultCallback<ReChargeBean>() {
        @Override
        public void onSuccess(int what, ReChargeBean resultBean) {
            //充值返回的数据
            Intent intent = new Intent(OnlinePayActivity.this, OnlinePayCodeActivity.class);
            // The code screen later queries the recharge status with this order number.
            intent.putExtra("result", resultBean.getResult());
            intent.putExtra("payurl", resultBean.getPayurl());
            intent.putExtra("money", amount);
            intent.putExtra("date", payData);
            startActivity(intent);
        }
    };

}
