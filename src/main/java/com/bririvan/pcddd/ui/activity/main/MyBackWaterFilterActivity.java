/*
 * Entry screen for the rebate section: it binds its layout with itself as click handler, and a
 * throttled click opens MyBackWaterActivity.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.ActivityBackWaterFilterBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.util.ClickThrottle;

/**
 * 回水入口界面
 */
public class MyBackWaterFilterActivity extends BaseActivity {

  private ActivityBackWaterFilterBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_back_water_filter);
    binding.setActivity(this);
  }

  public void onPcddClick(View v) {
    // Taps that ClickThrottle reports as too fast are ignored, so a double tap opens one screen,
    // not two.
    if (!ClickThrottle.isFastClick()) {
      Intent intent = new Intent(this, MyBackWaterActivity.class);
      startActivity(intent);
    }
  }
}
