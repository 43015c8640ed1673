/*
 * Supplies one pager page of trend issues and loads them from the server page by page. The rows
 * start with the data passed to the constructor. onRefresh resets to page 1 and onLoadMore moves
 * on one page, and both go through loadPage to the shared dataCallback. The callback replaces the
 * rows for page 1, appends them for later pages, and then settles the refresh layout kept from the
 * last non-null call.
 */
package com.bririvan.pcddd.ui.adapter.game.trend;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.game.TrendSsc;
import com.bririvan.pcddd.databinding.TrendSscIssueBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;

/**
 * Description: 走势分页子adapter，支持下拉刷新和上拉加载
 */
public class TrendSscPageAdapter extends BaseRecyclerAdapter<TrendSsc.ResultBean
        .IssuesBean>
        implements PullToRefreshLayout.OnRefreshListener {

    /**
     * 1-based page of the current request. It starts at 1, so the constructor's data counts as the
     * first page and the first load-more asks for page 2.
     */
    private int page = 1;
    private PullToRefreshLayout refreshLayout;
    /**
     * 1-based index into each issue's numbers, set by whoever builds this adapter.
     */
    private int position;

    public TrendSscPageAdapter(TrendSsc.ResultBean data, int position) {
        // The first rows come straight from the given ResultBean, so data must be non-null.
        addItems(data.getIssues());
        this.position = position;
    }

    @Override
    public BindingViewHolder<TrendSsc.ResultBean.IssuesBean> onCreateViewHolder(ViewGroup parent,
                                                                                int viewType) {
        TrendSscIssueBinding binding5 = DataBindingUtil.inflate(LayoutInflater.from(parent
                .getContext()), R.layout.item_trend_ssc2, parent, false);

        return new BindingViewHolder<TrendSsc.ResultBean.IssuesBean>(binding5) {

            @Override
            public void bind(TrendSsc.ResultBean.IssuesBean bean, int position) {
                super.bind(bean, position);
                // Picks this page's number, so with position 2 and numbers [4, 7, 1] it reads 7.
                // Position must be between 1 and the list size.
                int issues = bean.getNumbers().get(TrendSscPageAdapter.this.position - 1);
                // Searches the row for a child tagged with that number as a string, such as "7". A
                // match becomes the root's tag; with no match the root tag is left unchanged.
                View tag = binding.getRoot().findViewWithTag(String.valueOf(issues));
                if (tag != null) {
                    binding.getRoot().setTag(tag);
                }
                // 158、175 为 BR 中的变量 id
                binding.setVariable(158, issues);
                binding.setVariable(175, position);
            }
        };
    }

    private ResultCallback dataCallback = new ResultCallback<TrendSsc>() {

        @Override
        public void onSuccess(int statusCode, TrendSsc trendSsc) {
            // Only a first-page reply clears the old rows; replies for later pages are appended.
            if (page == 1) {
                TrendSscPageAdapter.this.clearItems();
            }
            int trendSscNumber = 0;
            // A null result adds nothing and counts as 0 rows, which also turns pull-up off below.
            if (trendSsc.getResult() != null) {
                trendSscNumber = trendSsc.getResult().getIssues().size();
                if (trendSscNumber > 0) {
                    TrendSscPageAdapter.this.addItems(trendSsc.getResult().getIssues());
                }
            }
            // Both finish calls are made whichever gesture started the request. A full page of 20
            // keeps pull-up on, while 19 or 0 rows turn it off, so the last short page ends
            // paging.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                /***
                 * 一页满 20 条时才允许上拉加载更多
                 */
                if (trendSscNumber == 20) {
                    refreshLayout.setNeedPullUp(true);
                } else {
                    refreshLayout.setNeedPullUp(false);
                }
            }
            // Redraws the whole list, because both the clear and append paths change rows without
            // range notifications.
            TrendSscPageAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int code) {
            // A failed first-page load clears the list, while failed later pages keep the rows
            // already shown. The page counter is rolled back after a failed load-more.
            if (page == 1) {
                TrendSscPageAdapter.this.clearItems();
                TrendSscPageAdapter.this.notifyDataSetChanged();
            } else {
                page--;
            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }

        }
    };

    private void loadPage() {
        // Each request sends the same fixed "5" argument together with the current page.
        UserApi.getInstance().requestTrendSsc("5", page, dataCallback);
    }

    @Override
    public void onRefresh(PullToRefreshLayout refreshLayout) {
        // A null argument keeps the layout stored earlier, so the replies still finish the last
        // known indicator.
        if (refreshLayout != null) {
            this.refreshLayout = refreshLayout;
        }
        page = 1;
        loadPage();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            this.refreshLayout = refreshLayout;
        }
        // Incremented before the request, so the callback sees the page number being loaded.
        page++;
        loadPage();
    }
}
