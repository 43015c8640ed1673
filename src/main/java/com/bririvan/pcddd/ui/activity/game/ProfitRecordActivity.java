/*
 * Shows the user's profit records in pages of up to 20. onCreate loads page 1, pull-to-refresh
 * resets to page 1 and load-more advances pageNumber, all through loadRecords and the shared
 * recordCallback. The callback ends both pull gestures, replaces the list on page 1 and appends
 * later pages. On failure it steps pageNumber back, so the same page is requested again.
 * onShareRule opens ShareRuleActivity.
 */
package com.bririvan.pcddd.ui.activity.game;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.game.ProfitRecord;
import com.bririvan.pcddd.databinding.ActivityMyProfitBinding;
import com.bririvan.pcddd.ui.adapter.game.ProfitRecordAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;
import com.bririvan.pcddd.util.ClickThrottle;

/**
 * 我的收益
 */
public class ProfitRecordActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    ActivityMyProfitBinding binding;
    private ProfitRecordAdapter adapter;
    /**
     * Next page to request; onFailure keeps it at 1 or above.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_profit);
        binding.setActivity(this);

        adapter = new ProfitRecordAdapter();
        adapter.setEmptyView(binding.pullableList.emptyView);
        binding.pullableList.setEmptyText("暂无收益记录");
        binding.setRecyclerAdapter(adapter);

        loadRecords();
    }

    /**
     * Takes a View so it can serve as a click handler. Repeated taps are filtered through
     * ClickThrottle before the rules screen is started.
     */
    public void onShareRule(View view) {
        if (!ClickThrottle.isFastClick()) {
            startActivity(new Intent(ProfitRecordActivity.this, ShareRuleActivity.class));
        }
    }

    private ResultCallback recordCallback = new ResultCallback<ProfitRecord>() {
        @Override
        public void onSuccess(int statusCode, ProfitRecord entity) {
            binding.pullableList.pullable.finishLoadMore(true);
            binding.pullableList.pullable.finishRefresh(true);
            // Fewer than 20 results, or no result list at all, marks the last page.
            if (entity.getResult() == null || entity.getResult().size() < 20) {
                binding.pullableList.pullable.setNeedPullUp(false);
            } else {
                binding.pullableList.pullable.setNeedPullUp(true);
            }
            // Clearing on page 1 makes a refresh replace the list.
            if (pageNumber == 1) {
                adapter.clear();
            }
            // With no result list, page 1 shows as cleared and later pages keep their existing
            // rows; nothing is appended.
            if (entity.getResult() == null) {
                adapter.notifyDataSetChanged();
                return;
            }
            int oldCount = adapter.getCount();
            int newCount = entity.getResult().size();
            adapter.addItems(entity.getResult());
            if (oldCount > 0) {
                // With 40 rows already shown and 20 new ones, an insert at positions 40 to 59 is
                // announced. An empty list gets a full refresh instead.
                adapter.notifyRangeInserted(oldCount, newCount);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(int statusCode) {
            binding.pullableList.pullable.finishLoadMore(false);
            binding.pullableList.pullable.finishRefresh(false);
            if (pageNumber > 1) {
                pageNumber--;
            }
        }
    };

    private void loadRecords() {
        UserApi.getInstance().requestVipProfitRecords(pageNumber, recordCallback);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        pageNumber = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        pageNumber ++;
        loadRecords();
    }

}
