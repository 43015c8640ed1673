/*
 * Loads transfer records one page at a time into a list with an empty view. A pull-down reloads
 * from page 1 and a pull-up asks for the next page. One callback either replaces or appends the
 * rows and ends whichever gesture is running.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.recharge.TransRecordList;
import com.bririvan.pcddd.databinding.LookTransferRecordActivityBinding;
import com.bririvan.pcddd.ui.adapter.recharge.TransRecordAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;

/**
 * 转账记录: the user's transfer recharges, 20 rows per page, like the recharge history.
 */
public class LookTransferRecordActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    private LookTransferRecordActivityBinding binding;

    private TransRecordAdapter adapter;
    /**
     * The page last asked for; onLoadMore raises it before the request and onFailure lowers it
     * again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_looktransfer_record);
        binding.setActivity(this);

        adapter = new TransRecordAdapter();
        adapter.setEmptyView(binding.includedLayout.emptyView);
        binding.includedLayout.setEmptyText("暂无转账记录");
        binding.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        UserApi.getInstance().requestTransRecords(page, dataCallback);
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

    private ResultCallback<TransRecordList> dataCallback = new ResultCallback<TransRecordList>() {
        @Override
        public void onSuccess(int resultCode, TransRecordList data) {
            binding.includedLayout.refreshLayout.finishRefresh(true);
            // Both gestures are ended on every reply, since the callback does not know which one
            // started the request.
            binding.includedLayout.refreshLayout.finishLoadMore(true);
            // A full page of 20 may have a next page.
            binding.includedLayout.refreshLayout.setNeedPullUp(data.getResult() != null && data.getResult().size() >= 20);
            // Page 1 replaces the list; later pages append.
            if (page == 1) {
                adapter.clear();
            }
            int startIndex = adapter.getItemCount();
            adapter.addItems(data.getResult());
            // Appends are announced as an inserted range, e.g. 20 rows followed by 13 more gives
            // an insert at 20 of 13 items. A list that was empty before the add gets a full
            // refresh.
            if (startIndex > 0) {
                adapter.notifyItemRangeInserted(startIndex, adapter.getItemCount() - startIndex);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(int errorCode) {
            binding.includedLayout.refreshLayout.finishRefresh(false);
            binding.includedLayout.refreshLayout.finishLoadMore(false);
            if (page > 1) {
                // Puts the page back, so after page 3 fails the next pull-up asks for page 3
                // again; page 1 is never lowered.
                page--;
            }
            super.onFailure(errorCode);
        }
    };
}
