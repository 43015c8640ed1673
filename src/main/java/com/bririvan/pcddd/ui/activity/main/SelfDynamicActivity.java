/*
 * Shows the user's own dynamics in a pull-to-refresh list. onCreate binds the layout and creates a
 * DynamicAdapter with argument 2 that serves as both list adapter and refresh callback. It then
 * starts the first load and adds a divider between rows.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.ActivitySelfDynamicBinding;
import com.bririvan.pcddd.ui.adapter.dynamic.DynamicAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.util.ScreenUtil;
import com.yanzhenjie.nohttp.NoHttp;

/**
 * 用户主页动态列表
 *
 */
public class SelfDynamicActivity extends BaseActivity {

  private DynamicAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivitySelfDynamicBinding binding
        = DataBindingUtil.setContentView(this, R.layout.activity_self_dynamic);
    binding.setActivity(this);
    this.adapter = new DynamicAdapter(2);
    binding.setAdapter(adapter);
    binding.setRefreshCallback(adapter);
    // The first load starts without waiting for a pull, and the empty view is attached right
    // after.
    adapter.onRefresh(binding.includedList.refreshLayout);
    adapter.setEmptyView(binding.includedList.emptyView);

    // Sets 20 dp side margins and no vertical margin for a 0.5 dp line in line_color; both sizes
    // are cast to whole pixels, so 1.5 px becomes 1.
    int padding = (int) ScreenUtil.dpToPx(20);
    binding.includedList.recyclerView.addItemDecoration(new android.support.v7.widget.DividerDecoration(NoHttp.getContext(), 0,
        (int) ScreenUtil.dpToPx(0.5f),
        getResources().getColor(R.color.line_color)).setMargins(padding, 0, padding, 0));
  }
}
