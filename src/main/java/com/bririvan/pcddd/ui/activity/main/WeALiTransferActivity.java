/*
 * Transfer form for WeChat or Alipay top-ups. onCreate reads the receiving account and pay type
 * from the intent and fills the labels, and onClick copies account details to the clipboard.
 * onSubmitClick validates the payer's name, account and amount, then sends them with the receiving
 * account's id. The sending flag is set while a submit is pending. It is cleared on failure so the
 * user can retry, and left set on success, when confirming the dialog opens the transfer records
 * and closes this screen.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.recharge.BankList;
import com.bririvan.pcddd.bean.recharge.PayType;
import com.bririvan.pcddd.bean.recharge.SubmitTransMoney;
import com.bririvan.pcddd.databinding.ActivityWeAliTransferBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.StringUtils;
import com.bririvan.pcddd.util.ToastUtil;

/**
 * WeChat or Alipay transfer to the chosen receiving account ("selectAt") of the pay type ("date").
 * Payment id 2 is Alipay, any other WeChat, as in the transfer records.
 */
public class WeALiTransferActivity extends BaseActivity {
    private ActivityWeAliTransferBinding binding;
    private BankList.Data bankData;
    private PayType.Data payType;
    private HintDialog dialog;
    /** 支付宝 or 微信 */
    private String sysName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras must be present: a missing one leaves the field null, and the getId and
        // getBankcardid calls below then throw NullPointerException.
        bankData = (BankList.Data) getIntent().getSerializableExtra("selectAt");
        payType = (PayType.Data) getIntent().getSerializableExtra("date");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weali_transfer);
        binding.setActivity(this);
        binding.setBankData(bankData);
        // The id decides the name once; sysName is reused in every label and sent with the submit.
        boolean ali = payType.getId() == 2;
        sysName = ali ? "支付宝" : "微信";
        binding.navigationBar.setCenterText(ali ? R.string.ali_transfer : R.string.wechat_transfer);
        binding.bankCardIdText.setText("收款账号：" + bankData.getBankcardid());
        binding.accountHolderText.setText("收款人：" + bankData.getAccountholder());
        binding.stepText.setText(sysName + "转账步骤");
        binding.systemNameText.setText("请填写您的" + sysName + "转账信息");
        binding.payNumberText.setText("您的" + sysName + "账号");
        dialog = new HintDialog(this);
    }

    /**
     * The icons tagged 1 and 2 copy the receiving account and its holder.
     */
    public void onClick(View v) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // Any tag other than 1 copies the holder's name.
        String text = (int) v.getTag() == 1 ? bankData.getBankcardid() : bankData.getAccountholder();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("转账信息", text));
        ToastUtil.show(R.string.copy_success);
    }

    public void onSubmitClick(View v) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        String realName = binding.realNameEdit.getText().toString().trim();
        String account = binding.bankCardEdit.getText().toString().trim();
        String money = binding.moneyEdit.getText().toString().trim();
        String errorMsg = null;
        // Checks run in form order and only the first failure is shown; for example an empty name
        // hides a bad amount.
        if (StringUtils.isEmpty(realName)) {
            errorMsg = "请输入您的真实姓名";
        } else if (StringUtils.isEmpty(account)) {
            errorMsg = "请输入您的付款账号";
        } else if (StringUtils.isEmpty(money)) {
            errorMsg = "请输入转账金额";
        } else if (!StringUtils.isNumber(money)) {
            errorMsg = "请输入有效的转账金额";
        }
        if (errorMsg != null) {
            dialog.setMessage(errorMsg);
            dialog.show();
            return;
        }
        // Set before the request so the transfer can't be sent a second time while it is pending.
        binding.setSending(true);
        showProgressDialog();
        // The pay type id is passed in two argument positions of submitTransMoney.
        String paymentId = String.valueOf(payType.getId());
        UserApi.getInstance().submitTransMoney(realName, account, sysName, String.valueOf(bankData.getId()), money,
                paymentId, paymentId, submitCallback);
    }

    private ResultCallback<SubmitTransMoney> submitCallback = new ResultCallback<SubmitTransMoney>() {
        @Override
        public void onSuccess(int resultCode, SubmitTransMoney data) {
            hideProgressDialog();
            if (data.getFlag() == 1) {
                // Confirming the success goes to the transfer records; the button stays disabled.
                dialog.setOnConfirmListener(toRecords);
                // An empty server message falls back to a generic success text.
                dialog.setMessage(StringUtils.isEmpty(data.getMsg()) ? "提交成功" : data.getMsg());
            } else {
                // Only a rejected submit clears sending, so the form can be corrected and sent
                // again.
                binding.setSending(false);
                dialog.setMessage(data.getMsg());
            }
            dialog.show();
        }

        @Override
        public void onFailure(int resultCode) {
            hideProgressDialog();
            binding.setSending(false);
            super.onFailure(resultCode);
        }
    };

    private OnConfirmListener toRecords = new OnConfirmListener() {
        @Override
        public void onConfirm(Object data) {
            startActivity(new Intent(WeALiTransferActivity.this, LookTransferRecordActivity.class));
            // Finishing the form keeps the back button from returning to an already submitted
            // transfer.
            finish();
        }
    };
}
