/*
 * Bundles a data-bound list layout (titles, pull-to-refresh container, RecyclerView and empty
 * view) into one FrameLayout and forwards calls to it. Title text, the refresh listener, the
 * adapter and the empty text go through binding variables and take effect when the binding is
 * applied. Pull flags, refresh completion and view access go straight to views in the nested
 * listBinding. Callers set the adapter and refresh listener, then call finishRefresh or
 * finishLoadMore when a load they started ends.
 */
package com.bririvan.pcddd.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.QueryRecyclerViewBinding;

public class QueryRecyclerView extends FrameLayout {

    private QueryRecyclerViewBinding binding;

    public QueryRecyclerView(Context context) {
        this(context, null);
    }

    public QueryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated layout to this view, so the binding's views are its children from
        // construction on.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_query_recycler_view, this, true);
    }

    public void setLeftTitle(CharSequence leftTitle) {
        binding.setLeftTitle(leftTitle);
    }

    public void setCenterTitle(CharSequence centerTitle) {
        binding.setCenterTitle(centerTitle);
    }

    public void setRightTitle(CharSequence rightTitle) {
        binding.setRightTitle(rightTitle);
    }

    /**
     * Stored as a binding variable, so the layout decides which view receives the listener.
     */
    public void setOnRefreshListener(PullToRefreshLayout.OnRefreshListener onRefreshListener) {
        binding.setOnRefreshListener(onRefreshListener);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        binding.setAdapter(adapter);
    }

    /**
     * Reads the adapter back from the binding, so it returns whatever setAdapter last stored, or
     * null if it was never called.
     */
    public RecyclerView.Adapter getAdapter() {
        return binding.getAdapter();
    }

    public void setPullUpEnabled(boolean enabled) {
        binding.listBinding.pullToRefreshLayout.setPullUpEnabled(enabled);
    }

    public void setPullDownEnabled(boolean enabled) {
        binding.listBinding.pullToRefreshLayout.setPullDownEnabled(enabled);
    }

    /**
     * These four setters change only the nested PullToRefreshLayout; what each flag controls is
     * decided there.
     */
    public void setNeedPullUp(boolean enabled) {
        binding.listBinding.pullToRefreshLayout.setNeedPullUp(enabled);
    }

    public void setNeedPullDown(boolean enabled) {
        binding.listBinding.pullToRefreshLayout.setNeedPullDown(enabled);
    }

    /**
     * Exposed so callers can show or hide it themselves; this class never toggles it.
     */
    public View getEmptyView() {
        return binding.listBinding.emptyView;
    }

    public void setEmptyText(CharSequence emptyText) {
        binding.listBinding.setEmptyText(emptyText);
    }

    public PullToRefreshLayout getPullToRefreshLayout() {
        return binding.listBinding.pullToRefreshLayout;
    }

    /**
     * Ends a pull-down refresh on the layout; the flag reports whether loading worked.
     */
    public void finishRefresh(boolean succeed) {
        getPullToRefreshLayout().refreshFinish(succeed);
    }

    /**
     * Counterpart for pull-up loading, passed to loadMoreFinish.
     */
    public void finishLoadMore(boolean succeed) {
        getPullToRefreshLayout().loadMoreFinish(succeed);
    }

    public RecyclerView getRecyclerView() {
        return binding.listBinding.recyclerView;
    }

}
