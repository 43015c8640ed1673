/*
 * Shows paged recharge records from UserApi.requestRechargeRecords in a list with dividers.
 * onCreate requests page one, refresh resets the page to one and load-more advances it. One
 * callback finishes both loading indicators and enables pull-up only for a response of 20 or more
 * rows. It clears the adapter on page one and appends later pages.
 */
package com.bririvan.pcddd.ui.activity.main.recharge;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerDecoration;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.recharge.RechargeRecord;
import com.bririvan.pcddd.databinding.RechargeRecordBinding;
import com.bririvan.pcddd.ui.adapter.recharge.RechargeRecordAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;
import com.bririvan.pcddd.util.ScreenUtil;

public class RechargeRecordActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    private RechargeRecordBinding binding;

    private RechargeRecordAdapter adapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_record);
        binding.setActivity(this);

        //  分割线
        binding.contentView.getRecyclerView().addItemDecoration(new DividerDecoration(this, 0, (int) ScreenUtil.dpToPx(1F), getResources().getColor(R.color.line_color)));
        adapter = new RechargeRecordAdapter();
        adapter.setEmptyView(binding.contentView.getEmptyView());
        binding.contentView.setEmptyText("\u6682\u65e0\u5145\u503c\u8bb0\u5f55");
        binding.setAdapter(adapter);
        loadData();
    }


    private void loadData() {
        UserApi.getInstance().requestRechargeRecords(page, dataCallback);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Advanced before the request; onFailure steps it back so a failed load-more retries the
        // same page.
        page++;
        loadData();
    }


    private ResultCallback<RechargeRecord> dataCallback = new ResultCallback<RechargeRecord>() {
        @Override
        public void onSuccess(int resultCode, RechargeRecord data) {
            binding.contentView.finishRefresh(true);
            binding.contentView.finishLoadMore(true);

            // A full page of 20 means more may follow. A null or shorter result, such as 12 rows,
            // turns pull-up off.
            if(data.getResult()!=null && data.getResult().size()>=20){
                binding.contentView.setNeedPullUp(true);
            }else {
                binding.contentView.setNeedPullUp(false);
            }
            // Runs after the pull-up check; a null result clears page one and adds no rows.
            if (page == 1) {
                adapter.clear();
            }
            if (data.getResult() == null) {
                adapter.notifyDataChanged();
                return;
            }
            // Example: 20 rows shown and 5 more on page 2 give startIndex 20 and insert rows 20 to
            // 24.
            int startIndex = adapter.getItemCount();
            int loadedCount = data.getResult().size();
            adapter.addItems(data.getResult());

            if (startIndex > 0) {
                adapter.notifyItemsInserted(startIndex, loadedCount);       //增加一些
            } else {
                adapter.notifyDataChanged();
            }

        }

        @Override
        public void onFailure(int errorCode) {
            // Never below 1, so a failed first-page refresh keeps page at 1.
            if (page > 1) {
                page--;
            }
            binding.contentView.finishRefresh(false);
            binding.contentView.finishLoadMore(false);
        }
    };


}
