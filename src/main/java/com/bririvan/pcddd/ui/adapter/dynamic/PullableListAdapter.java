/*
 * A pager whose pages are each a DynamicAdapter shown in a pull-to-refresh recycler view. The
 * first time a page's view is created, it is inflated with an empty-state text and a thin divider,
 * and its first refresh starts. A reused view gets its binding back from the view tag. Every call
 * rewires the adapter, the empty view and the refresh listener, then redraws.
 */
package com.bririvan.pcddd.ui.adapter.dynamic;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.DividerDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.PullableRecyclerViewBinding;
import com.bririvan.pcddd.ui.base.adapter.BasePagerAdapter;
import com.bririvan.pcddd.util.ScreenUtil;
import com.yanzhenjie.nohttp.NoHttp;

public class PullableListAdapter extends BasePagerAdapter<DynamicAdapter> {

    @Override
    public View createItemView(ViewGroup parent, View convertView, int position) {
        PullableRecyclerViewBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent
                    .getContext()), R.layout.pullable_recycler_view, parent, false);
            binding.setEmptyText("暂无消息");

            convertView = binding.getRoot();
            convertView.setTag(binding);

            // Dividers are 0.5dp high with 20dp left and right insets.
            int margin = (int) ScreenUtil.dpToPx(20);
            binding.recyclerView.addItemDecoration(new DividerDecoration(NoHttp.getContext(), 0, (int) ScreenUtil.dpToPx(0.5f), parent.getResources().getColor(R.color.line_color)).setMargins(margin, 0, margin, 0));

            // The initial load runs only when a new view is inflated. A recycled view keeps
            // whatever data its adapter already has.
            getItem(position).onRefresh(binding.refreshLayout);
        } else {
            binding = (PullableRecyclerViewBinding) convertView.getTag();
        }

        DynamicAdapter adapter = getItem(position);
        adapter.setEmptyView(binding.emptyView);

        binding.setAdapter(adapter);
        binding.setOnRefreshListener(adapter);

        adapter.notifyDataSetChanged();

        return convertView;
    }
}
