/*
 * Shows a paged list of account change records. onCreate requests page 1, onRefresh resets to page
 * 1 and onLoadMore advances the page; each goes through loadRecords to UserApi with the shared
 * recordCallback. The callback ends both pull gestures, replaces the list on page 1 or appends to
 * it otherwise, and turns off pull-up once a page returns fewer than 20 rows. On failure the page
 * counter steps back, so the next load-more asks for the same page again.
 */
package com.bririvan.pcddd.ui.activity.game;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.game.AmountRecord;
import com.bririvan.pcddd.databinding.ActivityAccountRecordBinding;
import com.bririvan.pcddd.ui.adapter.game.AccountRecordAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;

/**
 * 账变记录
 */
public class AccountRecordActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    private ActivityAccountRecordBinding binding;
    
    private AccountRecordAdapter adapter;
    /**
     * Next page to request. It starts at 1, and onFailure never takes it below 1.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_record);
        binding.setActivity(this);
        
        adapter = new AccountRecordAdapter();
        adapter.setEmptyView(binding.recyclerView.getEmptyView());
        binding.recyclerView.setEmptyText("暂无帐变记录");
        binding.setAdapter(adapter);
        
        loadRecords();
    }
    
    private ResultCallback<AmountRecord> recordCallback = new ResultCallback<AmountRecord>() {
        @Override
        public void onSuccess(int statusCode, AmountRecord entity) {
            binding.recyclerView.finishRefresh(true);
            binding.recyclerView.finishLoadMore(true);
            // A short page marks the end: page 2 returning 7 rows turns pull-up off, while exactly
            // 20 rows keeps it on.
            if (entity.getResult() == null || entity.getResult().size() < 20) {
                binding.recyclerView.setNeedPullUp(false);
            } else {
                binding.recyclerView.setNeedPullUp(true);
            }
            // Clearing on page 1 makes a refresh replace the list instead of appending to it.
            if (pageNumber == 1) {
                adapter.clear();
            }
            int oldCount = adapter.getCount();
            // A missing result counts as zero new rows.
            int newCount = entity.getResult() == null ? 0 : entity.getResult().size();
            adapter.addItems(entity.getResult());
            if (oldCount > 0) {
                // With 20 rows already shown and 20 new ones, rows 20 to 39 are announced as
                // inserted. Starting from an empty list gets a full refresh instead.
                adapter.notifyRangeInserted(oldCount, newCount);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(int statusCode) {
            binding.recyclerView.finishRefresh(false);
            binding.recyclerView.finishLoadMore(false);
            if (pageNumber > 1) {
                pageNumber--;
            }
        }
    };

    private void loadRecords() {
        UserApi.getInstance().requestAmountRecords(pageNumber, recordCallback);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        pageNumber = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        pageNumber++;
        loadRecords();
    }
    
}
