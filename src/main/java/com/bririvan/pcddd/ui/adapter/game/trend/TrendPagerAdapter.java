/*
 * Builds the pages of the trend pager. Each page is a pull-to-refresh list backed by its own
 * TrendSscPageAdapter. A page view is inflated once, wired to its adapter and refresh layout, and
 * stored in viewCache by position. Later requests for that position return the same view, and
 * convertView is ignored.
 */
package com.bririvan.pcddd.ui.adapter.game.trend;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.PullableRecyclerViewBinding;
import com.bririvan.pcddd.ui.base.adapter.BasePagerAdapter;
import com.bririvan.pcddd.ui.widget.ItemSpacingDecoration;
import com.bririvan.pcddd.util.ScreenUtil;

import java.util.HashMap;

/**
 * Description: 走势分页adapter
 */
public class TrendPagerAdapter extends BasePagerAdapter<TrendSscPageAdapter> {

    /**
     * Maps each page position to its built view. No entries are removed, so each page is inflated
     * and first loaded at most once.
     */
    private HashMap<Integer, View> viewCache = new HashMap<>(5);

    @Override
    public View createItemView(ViewGroup container, View convertView, int position) {
        View view = viewCache.get(position);
        if (view == null) {
            PullableRecyclerViewBinding recyclerViewBinding = DataBindingUtil.inflate(LayoutInflater.from(container
                    .getContext()), R.layout.pullable_recycler_view, container, false);
            recyclerViewBinding.setEmptyText("暂无数据");
            // 注意binding和view绑定
            view = recyclerViewBinding.getRoot();
            view.setTag(recyclerViewBinding);
            // 默认修饰
            recyclerViewBinding.recyclerView.addItemDecoration(new ItemSpacingDecoration((int) ScreenUtil
                    .dpToPx(0.8f), container.getResources().getColor(R.color
                    .trend_selected_text_color)));
            // Starts the page's first load and gives it the refresh layout before the adapter is
            // attached, so the reply can close the indicator.
            getItem(position).onRefresh(recyclerViewBinding.refreshLayout);
            TrendSscPageAdapter adapter = getItem(position);
            adapter.setEmptyView(recyclerViewBinding.emptyView);
            recyclerViewBinding.setAdapter(adapter);
            recyclerViewBinding.setOnRefreshListener(adapter);
            viewCache.put(position, view);
        }

        return view;
    }
}
