package com.bririvan.pcddd.ui.activity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.dynamic.Dynamic;
import com.bririvan.pcddd.databinding.ActivityDynamicBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;

/**
 * One notice (type "1") or message, passed by DynamicAdapter as the extra "dynamic"; the list has
 * already marked it read.
 */
public class DynamicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDynamicBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic);
        binding.setActivity(this);
        // The "dynamic" extra must hold a Dynamic.Data, or this cast fails. Nothing on this screen
        // marks it read.
        binding.setData((Dynamic.Data) getIntent().getSerializableExtra("dynamic"));
    }
}
