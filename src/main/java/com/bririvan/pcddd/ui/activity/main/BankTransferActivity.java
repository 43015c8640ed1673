/*
 * Shows the receiving account passed by the caller and lets the user copy its details. It checks
 * and submits the depositor's bank, name, account and amount together with the chosen transfer
 * kind, and a rate request only refines the amount hint. One HintDialog serves both validation
 * errors and the submit result. A successful submit arms it to open the transfer records and close
 * this screen, while a rejection or failure re-enables the form.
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
import com.bririvan.pcddd.bean.recharge.Transbankrate;
import com.bririvan.pcddd.databinding.ActivityBankTransferBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.ui.widget.popup.TransferTypePopup;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.StringUtils;
import com.bririvan.pcddd.util.ToastUtil;

import java.text.DecimalFormat;

/**
 * 填写存款信息 for a bank transfer to the chosen receiving account ("selectAt") of the pay type
 * ("date"). The transfer kind (网银/手机银行) comes from the filter popup.
 */
public class BankTransferActivity extends BaseActivity {
    private ActivityBankTransferBinding binding;
    private BankList.Data bankData;
    private PayType.Data payType;
    private TransferTypePopup filter;
    private HintDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read without a null check, and the labels below dereference bankData
        // right away.
        bankData = (BankList.Data) getIntent().getSerializableExtra("selectAt");
        payType = (PayType.Data) getIntent().getSerializableExtra("date");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_transfer);
        binding.setActivity(this);
        filter = new TransferTypePopup(this);
        binding.setFilter(filter);
        binding.setBankList(bankData);
        binding.bankNameLabel.setText("收款银行：" + bankData.getBankname());
        binding.usernameLabel.setText("收款人：" + bankData.getAccountholder());
        binding.bankCardNumberLabel.setText("收款账号：" + bankData.getBankcardid());
        binding.bankAddressLabel.setText("开户地址：" + bankData.getBankaddress());
        dialog = new HintDialog(this);

        UserApi.getInstance().requestTransBankRate(new ResultCallback<Transbankrate>() {
            @Override
            public void onSuccess(int resultCode, Transbankrate data) {
                if (data.getFlag() == 1) {
                    // The rate is shown as a percentage with at most two decimals and no trailing
                    // zeros: a rate of 0.015 gives 1.5%, and 0.01 gives 1%.
                    binding.depositAmountEdit.setHint("请输入存款金额（转账比例" + new DecimalFormat("0.##").format(100 * data.getRate()) + "%）");
                }
            }
        });
    }

    /**
     * The icons tagged 1 to 3 copy the receiving bank, holder and account number.
     */
    public void onClick(View v) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        String text;
        // Any tag other than 1 or 2 falls to the card number, and a tag that is not an Integer
        // fails the cast.
        switch ((int) v.getTag()) {
            case 1:
                text = bankData.getBankname();
                break;
            case 2:
                text = bankData.getAccountholder();
                break;
            default:
                text = bankData.getBankcardid();
                break;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("转账信息", text));
        ToastUtil.show(R.string.copy_success);
    }

    public void onSubmitClick(View v) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        String bankName = binding.bankNameEdit.getText().toString().trim();
        String name = binding.alipayNameEdit.getText().toString().trim();
        String account = binding.accountEdit.getText().toString().trim();
        String money = binding.depositAmountEdit.getText().toString().trim();
        String errorMsg = null;
        // Only the first missing or invalid field is reported, checked in the order bank name,
        // depositor name, account, amount; the number check runs only on a non-empty amount.
        if (StringUtils.isEmpty(bankName)) {
            errorMsg = "请输入您的银行名称";
        } else if (StringUtils.isEmpty(name)) {
            errorMsg = "请输入存款人姓名";
        } else if (StringUtils.isEmpty(account)) {
            errorMsg = "请输入您的付款账号";
        } else if (StringUtils.isEmpty(money)) {
            errorMsg = "请输入存款金额";
        } else if (!StringUtils.isNumber(money)) {
            errorMsg = "请输入有效的存款金额";
        }
        if (errorMsg != null) {
            dialog.setMessage(errorMsg);
            dialog.show();
            return;
        }
        // Marked busy before the request; it is cleared only on a rejection or a failed request.
        binding.setBusy(true);
        showProgressDialog();
        // The bank account's id, the popup's selected transfer kind and the pay type's id are all
        // sent as strings.
        UserApi.getInstance().submitTransMoney(name, account, bankName, String.valueOf(bankData.getId()), money,
                String.valueOf(filter.getSelectedValue()), String.valueOf(payType.getId()), submitCallback);
    }

    private ResultCallback<SubmitTransMoney> submitCallback = new ResultCallback<SubmitTransMoney>() {
        @Override
        public void onSuccess(int resultCode, SubmitTransMoney data) {
            hideProgressDialog();
            if (data.getFlag() == 1) {
                // Confirming the success goes to the transfer records; the button stays disabled.
                dialog.setOnConfirmListener(toRecords);
                // A blank server message falls back to the default success text.
                dialog.setMessage(StringUtils.isEmpty(data.getMsg()) ? "提交成功" : data.getMsg());
            } else {
                // Only a rejected submit re-enables the form, so the user can correct it and try
                // again.
                binding.setBusy(false);
                dialog.setMessage(data.getMsg());
            }
            dialog.show();
        }

        @Override
        public void onFailure(int resultCode) {
            hideProgressDialog();
            // Clears the busy state before the base class handles the failure.
            binding.setBusy(false);
            super.onFailure(resultCode);
        }
    };

    /**
     * Opens the transfer records and finishes this screen, so going back does not return to the
     * submitted form.
     */
    private OnConfirmListener toRecords = new OnConfirmListener() {
        @Override
        public void onConfirm(Object data) {
            startActivity(new Intent(BankTransferActivity.this, LookTransferRecordActivity.class));
            finish();
        }
    };
}
