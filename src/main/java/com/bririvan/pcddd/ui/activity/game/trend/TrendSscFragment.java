/*
 * Lists trend records for one lottery id a page at a time, with pull-to-refresh and load-more. It
 * uses TrendSscAdapter and the fragment_trend_ssc layout over the same UserApi.requestTrend call
 * and Trend result as the other list fragments here. loadData binds the list and fetches page 1;
 * onRefresh resets pageIndex and onLoadMore advances it before each request. requestCallback then
 * clears the adapter for page 1 or appends for later pages, and onFailure rolls pageIndex back.
 */
package com.bririvan.pcddd.ui.activity.game.trend;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.game.Trend;
import com.bririvan.pcddd.databinding.FragmentTrendSscBinding;
import com.bririvan.pcddd.ui.adapter.game.trend.TrendSscAdapter;
import com.bririvan.pcddd.ui.base.BaseFragment;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;

public class TrendSscFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener {
    private String lotteryId;
    /**
     * Starts at 1; the callback treats 1 as replace the list and any higher value as append.
     */
    private int pageIndex = 1;

    private FragmentTrendSscBinding binding;
    private TrendSscAdapter adapter;

    /**
     * The id goes into the arguments Bundle as well as the field because only the arguments are
     * kept when the system recreates the fragment; loadData reads them back.
     */
    public static TrendSscFragment newInstance(String lotteryId){
        TrendSscFragment fragment = new TrendSscFragment();
        fragment.lotteryId = lotteryId;
        Bundle args = new Bundle();
        args.putString("lotteryId", lotteryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trend_ssc, container, false);
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        if (getArguments() != null) {
            lotteryId = getArguments().getString("lotteryId");
        }
        binding.pullableRecyclerView.setOnRefreshListener(this);
        adapter = new TrendSscAdapter();

        binding.pullableRecyclerView.setEmptyText("暂无记录");
        adapter.setEmptyView(binding.pullableRecyclerView.emptyView);

        binding.pullableRecyclerView.setAdapter(adapter);

        requestTrend();
    }

    private void requestTrend() {
        UserApi.getInstance().requestTrend(lotteryId,pageIndex,requestCallback);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Back to page 1 so the next success clears old rows first.
        pageIndex = 1;
        requestTrend();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Advanced before requesting, since the callback decides between append and replace from
        // pageIndex when the response arrives.
        pageIndex++;
        requestTrend();
    }

    private ResultCallback<Trend> requestCallback = new ResultCallback<Trend>() {
        @Override
        public void onSuccess(int httpCode, Trend trend) {
            binding.pullableRecyclerView.refreshLayout.setRefreshing(true);
            binding.pullableRecyclerView.refreshLayout.setLoading(true);
            // With a null result nothing changes, and pageIndex keeps its advanced value.
            if(trend.getResult() != null){
                if(pageIndex == 1){
                    adapter.clear();
                }
                // After a page-1 clear this is 0; otherwise it is where new rows begin. For
                // example, 40 existing rows plus 20 returned gives an insert of positions 40 to
                // 59.
                int start = adapter.getItemCount();
                int count = trend.getResult().size();
                adapter.addItems(trend.getResult());

                // The range insert is only used when earlier rows exist; starting from an empty
                // adapter, the whole set is redrawn.
                if(start > 0){
                    adapter.notifyItemRangeInserted(start,count);
                }else {
                    adapter.notifyDataSetChanged();
                }

                // 20 is the page-size threshold: exactly 20 rows keeps load-more on, and 19 or
                // fewer switch it off.
                if(count >= 20){
                    binding.pullableRecyclerView.refreshLayout.setNeedPullUp(true);
                }else {
                    binding.pullableRecyclerView.refreshLayout.setNeedPullUp(false);
                }
            }
        }

        @Override
        public void onFailure(int code) {
            // Steps back to the page that last loaded, so a later load-more asks for the failed
            // page again; it never drops below 1.
            if(pageIndex > 1){
                pageIndex--;
            }
            // Stops the refresh and load-more indicators after the failed request.
            binding.pullableRecyclerView.refreshLayout.setRefreshing(false);
            binding.pullableRecyclerView.refreshLayout.setLoading(false);
        }
    };
}
