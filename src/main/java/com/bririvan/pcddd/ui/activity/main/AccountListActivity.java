package com.bririvan.pcddd.ui.activity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.recharge.BankList;
import com.bririvan.pcddd.bean.recharge.PayType;
import com.bririvan.pcddd.databinding.AccountListActivityBinding;
import com.bririvan.pcddd.ui.adapter.recharge.TransferSelectAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;

/**
 * The receiving accounts of one transfer pay type ("date", from the recharge screen's lower list).
 * The pay type's id is the payment id (1 bank, 2 Alipay, others WeChat): it asks for the accounts
 * and, through the adapter, picks the bank or the WeChat/Alipay transfer screen.
 */
public class AccountListActivity extends BaseActivity {
    private AccountListActivityBinding binding;
    private TransferSelectAdapter adapter;
    private PayType.Data payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "date" must hold a PayType.Data. Without it, payType is null and the next uses throw.
        payType = (PayType.Data) getIntent().getSerializableExtra("date");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_list);
        binding.setActivity(this);

        // The pay type's id goes in as the payment id, and the pay type itself is passed along
        // too.
        adapter = new TransferSelectAdapter(payType.getId(), this, payType);
        binding.setAdapter(adapter);

        showProgressDialog();
        UserApi.getInstance().requestBankList(String.valueOf(payType.getId()), new ResultCallback<BankList>() {
            @Override
            public void onSuccess(int resultCode, BankList data) {
                hideProgressDialog();
                // Cleared first, so the list holds only the accounts from this answer.
                adapter.clear();
                adapter.addItems(data.getResult());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int resultCode) {
                hideProgressDialog();
                super.onFailure(resultCode);
            }
        });
    }

    public String getTitleText() {
        return payType.getTitle();
    }
}
