/*
 * Shows paged withdrawal records from UserApi.requestWithdrawRecords in a list with 1dp dividers.
 * onCreate loads page one, refresh resets the page to one and load-more advances it. One shared
 * callback finishes both loading indicators and allows pull-up only after a response of at least
 * 20 rows. It clears the adapter on page one and appends later pages with an insertion notice.
 */
package com.bririvan.pcddd.ui.activity.main.recharge;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerDecoration;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.recharge.WithdrawRecord;
import com.bririvan.pcddd.databinding.ActivityWithdrawRecordBinding;
import com.bririvan.pcddd.ui.adapter.recharge.WithdrawRecordAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;
import com.bririvan.pcddd.util.ScreenUtil;

public class WithdrawRecordActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    private ActivityWithdrawRecordBinding binding;

    private WithdrawRecordAdapter adapter;
    /**
     * Shared by the request methods and the callback, which reads it when the response arrives.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_record);
        binding.setActivity(this);

        //  分割线
        binding.contentView.getRecyclerView().addItemDecoration(new DividerDecoration(this, 0, (int) ScreenUtil.dpToPx(1F), getResources().getColor(R.color.line_color)));
        adapter = new WithdrawRecordAdapter();
        adapter.setEmptyView(binding.contentView.getEmptyView());
        binding.contentView.setEmptyText("\u6682\u65e0\u63d0\u73b0\u8bb0\u5f55");
        binding.setAdapter(adapter);
        loadData();
    }


    private void loadData() {
        UserApi.getInstance().requestWithdrawRecords(page, dataCallback);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Page moves up before the request and moves back if it fails.
        page++;
        loadData();
    }


    private ResultCallback<WithdrawRecord> dataCallback = new ResultCallback<WithdrawRecord>() {
        @Override
        public void onSuccess(int resultCode, WithdrawRecord data) {
            binding.contentView.finishRefresh(true);
            binding.contentView.finishLoadMore(true);

            // Pull-up depends only on this response: 20 or more rows enable it, and a null or
            // shorter result, such as 8 rows, disables it.
            if(data.getResult()!=null && data.getResult().size()>=20){
                binding.contentView.setNeedPullUp(true);
            }else {
                binding.contentView.setNeedPullUp(false);
            }
            if (page == 1) {
                adapter.clear();
            }
            // Taken after any clear, so it is 0 on page one. A null result then only redraws,
            // which leaves page one empty.
            int startIndex = adapter.getItemCount();
            if (data.getResult() == null) {
                adapter.notifyDataChanged();
                return;
            }
            int loadedCount = data.getResult().size();
            adapter.addItems(data.getResult());

            // Example: 40 rows shown and 20 loaded on page 3 give startIndex 40 and inserted rows
            // 40 to 59. A start of 0 redraws the whole list.
            if (startIndex > 0) {
                adapter.notifyItemsInserted(startIndex, loadedCount);       //增加一些
            } else {
                adapter.notifyDataChanged();
            }

        }

        @Override
        public void onFailure(int errorCode) {
            // Steps back the page advanced by onLoadMore, but never below 1.
            if (page > 1) {
                page--;
            }
            binding.contentView.finishRefresh(false);
            binding.contentView.finishLoadMore(false);
        }
    };


}
