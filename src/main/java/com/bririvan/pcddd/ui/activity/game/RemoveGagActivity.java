/*
 * Shows a paged list of the users returned by requestTop10NoWordUsers. onCreate adds a thin
 * divider, binds a GagAdapter and loads page 1; refresh and load-more reset or advance pageNumber
 * before calling loadGags. gagCallback ends both pull gestures, clears the list on page 1, appends
 * the rows, and keeps pull-up enabled only while a page returns at least 10 rows. A failure steps
 * pageNumber back, so the next load-more retries the same page.
 */
package com.bririvan.pcddd.ui.activity.game;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.game.Gag;
import com.bririvan.pcddd.databinding.RemoveGagBinding;
import com.bririvan.pcddd.ui.adapter.game.GagAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;
import com.bririvan.pcddd.util.ScreenUtil;

public class RemoveGagActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    private RemoveGagBinding binding;
    private GagAdapter adapter;
    /**
     * Next page to request; onFailure never takes it below 1.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remove_gag);
        binding.setActivity(this);

        adapter = new GagAdapter();
        adapter.setEmptyView(binding.pullableRecyclerView.emptyView);
        binding.pullableRecyclerView.setOnRefreshListener(this);
        // The divider thickness is 0.5dp converted to pixels by ScreenUtil.dpToPx and truncated to
        // int. Its colour is line_color.
        android.support.v7.widget.DividerDecoration decoration = new android.support.v7.widget.DividerDecoration(
                this, 0,
                (int) ScreenUtil.dpToPx(0.5f), getResources().getColor(R.color.line_color));
        binding.pullableRecyclerView.recyclerView.addItemDecoration(decoration);
        setContentView(binding.getRoot());
        binding.pullableRecyclerView.setAdapter(adapter);
        loadGags();
    }

    private ResultCallback<Gag> gagCallback = new ResultCallback<Gag>() {
        @Override
        public void onSuccess(int statusCode, Gag entity) {
            binding.pullableRecyclerView.pullable.finishLoadMore(true);
            binding.pullableRecyclerView.pullable.finishRefresh(true);
            if (pageNumber == 1) {
                adapter.clear();
            }
            int oldCount = adapter.getCount();
            // A missing result counts as zero new rows.
            int appendCount = entity.getResult() == null ? 0 : entity.getResult().size();
            adapter.addItems(entity.getResult());
            // Appending after existing rows notifies only the inserted range; starting from empty
            // refreshes the whole list.
            if (oldCount > 0) {
                adapter.notifyRangeInserted(oldCount, appendCount);
            } else {
                adapter.notifyDataSetChanged();
            }
            // The page threshold here is 10: page 1 returning 10 rows keeps pull-up on, and page 2
            // returning 3 rows turns it off.
            if (appendCount >= 10) {
                binding.pullableRecyclerView.pullable.setNeedPullUp(true);
            } else {
                binding.pullableRecyclerView.pullable.setNeedPullUp(false);
            }
        }

        @Override
        public void onFailure(int statusCode) {
            binding.pullableRecyclerView.pullable.finishRefresh(false);
            binding.pullableRecyclerView.pullable.finishLoadMore(false);
            if (pageNumber > 1) {
                pageNumber--;
            }
        }
    };

    private void loadGags() {
        UserApi.getInstance().requestTop10NoWordUsers(pageNumber, gagCallback);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        pageNumber = 1;
        loadGags();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        pageNumber ++;
        loadGags();
    }
}
