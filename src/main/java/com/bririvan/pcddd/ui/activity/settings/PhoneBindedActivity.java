/*
 * Displays the cached user's phone number, prefixed with the label "手机号：", without making a server
 * request.
 */
package com.bririvan.pcddd.ui.activity.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.databinding.PhoneBindedBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;

public class PhoneBindedActivity extends BaseActivity {
    private PhoneBindedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_binded);
        binding.setActivity(this);
        // The user is read once at creation, so a phone change made elsewhere only appears after
        // the screen is opened again.
        binding.setPhone("手机号：" + UserApi.getInstance().getUser().getPhone());
    }
}
