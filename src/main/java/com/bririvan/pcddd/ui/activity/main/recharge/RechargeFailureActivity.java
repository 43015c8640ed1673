/*
 * Shows the recharge failure layout and binds this activity to it, so any handlers the layout
 * refers to resolve here. It loads no data.
 */
package com.bririvan.pcddd.ui.activity.main.recharge;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.RechargeFailureBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;

public class RechargeFailureActivity extends BaseActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RechargeFailureBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_failure);
        binding.setActivity(this);
    }

}
