/*
 * Shows the user's rebate tiers as a selectable list with a refreshable record list for the
 * selected tier underneath. onCreate requests the tier states once, fills levelAdapter, and builds
 * one BackWaterListAdapter per tier at the same index. Tier clicks move the shared empty view and
 * refresh listener to the chosen record adapter, so levelItems must stay index-aligned with
 * levelAdapter's items.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.game.BackWaterState;
import com.bririvan.pcddd.databinding.ActivityMyBackwaterBinding;
import com.bririvan.pcddd.ui.activity.game.BackWaterRuleActivity;
import com.bririvan.pcddd.ui.activity.util.CustomServiceConnector;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.listener.ItemClickListener;
import com.bririvan.pcddd.util.ClickThrottle;

/**
 * 我的回水
 *
 */
public class MyBackWaterActivity extends BaseActivity
    implements ItemClickListener<BackWaterState.Data> {

  /**
   * Besides the views, the binding holds the record adapter currently shown, which onItemClick
   * compares against.
   */
  private ActivityMyBackwaterBinding binding;

  /** 回水类型适配器 */
  private BackWaterLevelAdapter levelAdapter;

  /** 回水表列表 */
  private BackWaterListAdapter[] levelItems;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_my_backwater);
    binding.setActivity(this);
    binding.list.setEmptyText("暂无回水记录");
    levelAdapter = new BackWaterLevelAdapter();
    levelAdapter.setItemClickListener(this);
    binding.setListAdapter(levelAdapter);

    UserApi.getInstance().requestBackWaterState(new ResultCallback<BackWaterState>() {
      @Override
      public void onSuccess(int what, BackWaterState result) {
        if (result.getResult() != null) {
          int size = result.getResult().size();

          levelAdapter.addItems(result.getResult());
          levelAdapter.refresh();

          // With zero tiers no record adapters are made and levelItems stays null.
          if (size > 0) {
            levelItems = new BackWaterListAdapter[size];
            for (int i = 0; i < size; i++) {
              // Each record adapter is bound to the tier at the same index (tier 2 goes to
              // levelItems[2]), which onItemClick relies on through pos.
              levelItems[i] = new BackWaterListAdapter(levelAdapter.getItem(i));
              // Every tier's records are loaded up front, not only the shown tier's.
              levelItems[i].onRefresh(binding.list.getPullToRefreshLayout());
            }

            // The first tier is selected by default; only its adapter gets the empty view and
            // refresh listener.
            levelAdapter.setSelectedLevel(levelAdapter.getItem(0));
            levelItems[0].setEmptyView(binding.list.getEmptyView());
            binding.list.setOnRefreshListener(levelItems[0]);
            binding.setBackWaterAdapter(levelItems[0]);
          }
        }
      }
    });
  }

  public void onCustomServicClick(View v) {
    CustomServiceConnector.connectCustomService();
  }

  /** 打开回水规则 */
  public void onBackwaterRule(View v) {
    if (!ClickThrottle.isFastClick()) {
      Intent intent = new Intent(this, BackWaterRuleActivity.class);
      for (int i = 0; i < levelAdapter.getCount(); i++) {
        // Tier names are keyed from 1, so three tiers give the extras level_1, level_2 and
        // level_3.
        intent.putExtra("level_" + (i + 1), levelAdapter.getItem(i).getLevel_name());
      }
      startActivity(intent);
    }
  }

  @Override
  public void onItemClick(View view, BackWaterState.Data data, int pos) {
    // Clicking the tier already shown does nothing.
    if (levelItems[pos] != binding.getBackWaterAdapter()) {
      levelAdapter.setSelectedLevel(data);

      // The empty view is cleared from every adapter so only the newly selected one drives the
      // shared view.
      for (BackWaterListAdapter adapter : levelItems) adapter.setEmptyView(null);
      levelItems[pos].setEmptyView(binding.list.getEmptyView());
      binding.list.setOnRefreshListener(levelItems[pos]);
      binding.setBackWaterAdapter(levelItems[pos]);
      levelItems[pos].onRefresh(binding.list.getPullToRefreshLayout());
    }
  }
}
