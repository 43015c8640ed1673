/*
 * Hosts a RechargeFragment, created with a false argument, as the whole window content by placing
 * it in the system content container.
 */
package com.bririvan.pcddd.ui.activity.main.recharge;

import android.os.Bundle;

import com.bririvan.pcddd.ui.activity.main.RechargeFragment;
import com.bririvan.pcddd.ui.base.BaseActivity;

public class RechargeActivity extends BaseActivity {

    RechargeFragment contentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentFragment = new RechargeFragment(false);

        replaceFragment(android.R.id.content, contentFragment);
    }
}
