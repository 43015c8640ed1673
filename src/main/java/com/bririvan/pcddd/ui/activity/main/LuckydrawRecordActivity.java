/*
 * Shows the user's draw records in a paged list that reloads page 1 on pull-down and requests the
 * next page on pull-up. One shared callback clears the list only for page 1 and appends otherwise.
 * page holds the page last requested; a failed request rolls it back, so the next pull-up asks for
 * the same page again.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.game.LuckydrawRecord;
import com.bririvan.pcddd.databinding.LuckydrawRecordActivityBinding;
import com.bririvan.pcddd.ui.adapter.game.LuckydrawRecordAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;

/**
 * 抽奖记录 with pull-to-refresh and paging; a full page has 20 rows.
 */
public class LuckydrawRecordActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    private LuckydrawRecordActivityBinding binding;
    private LuckydrawRecordAdapter adapter = new LuckydrawRecordAdapter();
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_luckydraw_record);
        binding.setActivity(this);
        adapter.setEmptyView(binding.recordList.getEmptyView());
        binding.recordList.setEmptyText("暂无抽奖记录");
        binding.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        UserApi.getInstance().requestPulledRecords(page, dataCallback);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        page++;
        loadData();
    }

    private ResultCallback<LuckydrawRecord> dataCallback = new ResultCallback<LuckydrawRecord>() {
        @Override
        public void onSuccess(int code, LuckydrawRecord data) {
            // Both finishers are called because the layout keeps one busy state for either
            // direction; on a layout that isn't busy, as after the first load from onCreate,
            // finish does nothing.
            binding.recordList.getPullToRefreshLayout().refreshFinish(true);
            binding.recordList.getPullToRefreshLayout().loadMoreFinish(true);
            // Pull-up stays on only after a full page of 20; a shorter or null page means there is
            // nothing more to load.
            binding.recordList.setNeedPullUp(data.getResults() != null && data.getResults().size() >= 20);
            if (page == 1) {
                adapter.clear();
            }
            adapter.addItems(data.getResults());
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int code) {
            super.onFailure(code);
            // Page 1 is never decremented, so page can't drop below 1.
            if (page > 1) {
                page--;
            }
            binding.recordList.getPullToRefreshLayout().refreshFinish(false);
            binding.recordList.getPullToRefreshLayout().loadMoreFinish(false);
        }
    };
}
