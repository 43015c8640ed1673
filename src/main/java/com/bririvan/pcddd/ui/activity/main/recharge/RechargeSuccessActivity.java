/*
 * Confirms a recharge. The amount from the "money" extra is placed between fixed texts in
 * moneyText, and a throttled tap opens the recharge record list. If the extra is missing, string
 * concatenation shows the text "null" in its place.
 */
package com.bririvan.pcddd.ui.activity.main.recharge;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.RechargeSuccessBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.util.ClickThrottle;

public class RechargeSuccessActivity extends BaseActivity  {

    private RechargeSuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String money = getIntent().getStringExtra("money");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_success);
        binding.setActivity(this);
        binding.moneyText.setText("\u5145\u503c\u91d1\u989d"+money+"\u5143");
    }

    public void onClick(View view) {
        if (!ClickThrottle.isFastClick()) {
            startActivity(new Intent(this, RechargeRecordActivity.class));
        }
    }

}
