/*
 * Shows the share rules screen by inflating activity_share_rule through data binding and handing
 * the activity to the layout; it has no other logic.
 */
package com.bririvan.pcddd.ui.activity.game;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.ShareRuleActivityBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;

/**
 * 分享规则
 */
public class ShareRuleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareRuleActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_share_rule);
        binding.setActivity(this);
    }

}
