/*
 * Form for setting or changing the withdrawal bank card. On creation it fills the bank spinner
 * from the bank_list array and, if the account is marked as having a card, loads that card so the
 * fields start filled. Submit validates the fields in a fixed order, locks the form and sends them
 * to the server. On a success flag the cached user is marked as having a card (first bind only)
 * and a hint dialog is shown whose confirmation closes the screen; on a rejection or a failed call
 * the form is unlocked.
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
import com.bririvan.pcddd.bean.settings.Bankcard;
import com.bririvan.pcddd.databinding.ActivityBankcardBindBinding;
import com.bririvan.pcddd.storage.DatabaseManager;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.AccountStatus;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.StringUtils;
import com.bririvan.pcddd.util.Validator;

import java.util.Arrays;
import java.util.LinkedList;

public class BankcardBindActivity extends BaseActivity {
    private ActivityBankcardBindBinding binding;
    /**
     * A single hint dialog is shared by every validation message and by the server's reply.
     */
    private HintDialog dialog;
    /**
     * Form values, filled through the public setters (loadCallback calls them with the stored
     * card) and checked by onSubmitClick before being sent.
     */
    private String accountHolder, bankName, cardNumber, bankAddress, withdrawPassword;
    private OnConfirmListener confirmListener = new OnConfirmListener() {
        @Override
        public void onConfirm(Object obj) {
            finish();
        }
    };
    private ResultCallback<BaseJson> bindCallback = new ResultCallback<BaseJson>() {
        @Override
        public void onSuccess(int i, BaseJson baseJson) {
            // Starts from the server's message, so a rejected request shows that text unchanged.
            String hint = baseJson.getMsg();
            // Flag 1 means accepted. If a card was already bound the hint is "修改成功" (changed); on
            // a first bind it becomes "设置成功" (set) and the cached user is updated as well.
            if (baseJson.getFlag() == 1) {
                hint = "修改成功";
                if (!AccountStatus.isBankcardBound()) {
                    //绑定成功，修改用户数据库设置的银行卡信息字段
                    User.Data data = UserApi.getInstance().getUser();
                    // The flag is written to the database and to UserApi's in-memory user so that
                    // both copies agree.
                    data.setIsSetBankCard(1);
                    DatabaseManager.getGlobal().save(data);
                    UserApi.getInstance().setUser(data);
                    hint = "设置成功";
                }
                // Only an accepted request attaches the finishing listener; after a rejection,
                // confirming the dialog leaves the form open for correction.
                dialog.setOnConfirmListener(confirmListener);
            } else {
                // Rejected: unlock the form so the user can edit the fields and resubmit.
                binding.setLocked(false);
            }
            dialog.setMessage(hint);
            dialog.show();
        }

        @Override
        public void onFailure(int i) {
            binding.setLocked(false);
        }
    };
    private ResultCallback<Bankcard> loadCallback = new ResultCallback<Bankcard>() {
        @Override
        public void onSuccess(int i, Bankcard bankcard) {
            Bankcard.Data data = bankcard.getBankinfo();
            // An id of 0 or less counts as no stored card, and the form stays empty.
            if (data.getId() > 0) {
                binding.setShowSecondary(true);
                // Each setter trims its value, so a null field from the server would throw here.
                setAccountHolder(data.getAccountholder());
                setBankName(data.getBankname());
                setCardNumber(data.getBankcardid());
                setBankAddress(data.getBankaddress());
                //刷新界面上绑定的银行卡信息
                notifyPropertyChanged(185);
                // These calls, like the one just before them, pass numeric property ids to
                // notifyPropertyChanged so bound views re-read the values set above; the ids must
                // match the binding's own property ids.
                notifyPropertyChanged(34);
                notifyPropertyChanged(32);
                notifyPropertyChanged(31);
            }
        }

        @Override
        public void onFailure(int i) {
            // A failed load leaves the fields empty and makes sure the form is unlocked.
            binding.setLocked(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bankcard_bind);
        binding.setActivity(this);
        // The spinner is filled from the bank_list string array resource, keeping its order.
        LinkedList<String> banks = new LinkedList<>(Arrays.asList(getResources().getStringArray(R.array.bank_list)));
        binding.cardTypeSpinner.setItems(banks);
        dialog = new HintDialog(this);
        loadBankcard();
    }

    private void loadBankcard() {
        // Only an account already marked as bound fetches its card. Otherwise no request is made
        // and the form starts blank.
        if (AccountStatus.isBankcardBound()) {
            UserApi.getInstance().requestBankCard(loadCallback);
        }
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder.trim();
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName.trim();
    }

    public String getBankName() {
        return bankName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber.trim();
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress.trim();
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setWithdrawPassword(String withdrawPassword) {
        // Unlike the other setters, this one does not trim, so spaces are kept as part of the
        // password.
        this.withdrawPassword = withdrawPassword;
    }

    public String getWithdrawPassword() {
        return withdrawPassword;
    }

    /**
     * The checks run in order and stop at the first problem, showing one hint. They are: empty
     * name, a name failing isValidName, empty card number, a number failing the Luhn checksum,
     * empty address, and empty withdrawal password.
     */
    public void onSubmitClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            if (StringUtils.isEmpty(accountHolder)) {
                dialog.setMessage("请输入您的真实姓名");
                dialog.show();
            } else if (!StringUtils.isValidName(accountHolder)) {
                dialog.setMessage("请检查您的开户姓名");
                dialog.show();
            } else if (StringUtils.isEmpty(cardNumber)) {
                dialog.setMessage("请输入您的卡号");
                dialog.show();
            } else if (!Validator.isValidLuhn(cardNumber)) {
                dialog.setMessage("请检查您的卡号");
                dialog.show();
            } else if (StringUtils.isEmpty(bankAddress)) {
                dialog.setMessage("请输入您的银行卡开户地址");
                dialog.show();
            } else if (StringUtils.isEmpty(withdrawPassword)) {
                dialog.setMessage("请输入您的提现密码");
                dialog.show();
            } else {
                submitBind();
            }
        }
    }

    public void submitBind() {
        // The form is locked before the request. bindCallback unlocks it after a rejection or a
        // failure; after success it stays locked until confirming the dialog finishes the screen.
        binding.setLocked(true);
        UserApi.getInstance().changeBankCard(accountHolder, bankName, cardNumber, bankAddress, withdrawPassword, bindCallback);
    }
}
