/*
 * Shows a paged list of agent profit records from UserApi.requestAgentProfit. onCreate loads page
 * one, pull-to-refresh resets the page to one and load-more advances it. One shared callback
 * clears the adapter on page one, appends later pages, and enables pull-up only while a response
 * carries at least 10 rows.
 */
package com.bririvan.pcddd.ui.activity.main.proxy;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.proxy.MemberProfit;
import com.bririvan.pcddd.databinding.ActivityMemberProfitBinding;
import com.bririvan.pcddd.ui.adapter.member.MemberProfitAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;

public class MemberProfitActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    private ActivityMemberProfitBinding binding;

    /**
     * Shared by the request methods and the callback, which reads it again when a response arrives
     * to choose between clearing and appending.
     */
    private int page = 1;

    private MemberProfitAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_profit);
        binding.setActivity(this);

        adapter = new MemberProfitAdapter();
        adapter.setEmptyView(binding.contentView.emptyView);
        binding.contentView.setAdapter(adapter);
        binding.contentView.setOnRefreshListener(this);
        loadData();
    }

    private void loadData() {
        UserApi.getInstance().requestAgentProfit(page, dataCallback);
    }

    @Override
    public void onRefresh(PullToRefreshLayout ptfl) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout ptfl) {
        // Incremented before the request and decremented again in onFailure, so an error keeps the
        // page to retry.
        page++;
        loadData();
    }

    /**
     * Both loading indicators are finished first, since this same callback answers both refresh
     * and load-more.
     */
    private ResultCallback<MemberProfit> dataCallback = new ResultCallback<MemberProfit>() {
        @Override
        public void onSuccess(int resultCode, MemberProfit data) {
            (binding.contentView.refreshLayout).finishLoadMore(true);
            (binding.contentView.refreshLayout).finishRefresh(true);
            if (page == 1) {   //第一页时先清空，重头来
                adapter.clear();
            }
            // Example: after page 1 with 10 rows, page 2 with 4 rows gives startIndex 10 and
            // inserts rows 10 to 13. With only 4 rows, pull-up is then disabled.
            int startIndex = adapter.getItemCount();
            int loadedCount = data.getResult().size();
            adapter.addItems(data.getResult());

            if (startIndex > 0) {
                adapter.notifyItemsInserted(startIndex, loadedCount);       //增加一些
            } else {
                adapter.notifyDataChanged();
            }
            if(loadedCount>=10){
                (binding.contentView.refreshLayout).setNeedPullUp(true);        //还有更多，允许上拉加载
            }else {
                (binding.contentView.refreshLayout).setNeedPullUp(false);
            }
        }

        @Override
        public void onFailure(int errorCode) {
            (binding.contentView.refreshLayout).finishRefresh(false);
            (binding.contentView.refreshLayout).finishLoadMore(false);
            // Keeps page at least 1 when a first-page request fails.
            if (page > 1) {
                page--;
            }
        }
    };
}
