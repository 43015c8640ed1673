/*
 * Paged list of back-water records for one level, driven by pull-to-refresh. onRefresh resets to
 * page 1 and onLoadMore advances the page, and both request the list through UserApi with
 * loadCallback. The callback clears or appends rows and settles the refresh widget. The last
 * container passed in is kept so the callback can finish its spinners.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.BackWaterItemBinding;
import com.bririvan.pcddd.bean.BackWater;
import com.bririvan.pcddd.bean.game.BackWaterState;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;

/**
 * 返水 list adapter
 */
public class BackWaterListAdapter extends BaseRecyclerAdapter<BackWater.Data> implements PullToRefreshLayout.OnRefreshListener {

    private BackWaterState.Data levelData;

    /**
     * Page numbering starts at 1 on refresh and is raised by one for each load-more; it is
     * rolled back if a load-more fails.
     */
    private int page;

    private PullToRefreshLayout refreshLayout;

    /**
     * The level may be null, in which case loadData sends no request.
     */
    public BackWaterListAdapter(BackWaterState.Data item) {
        this.levelData = item;
    }

    @Override
    public BindingViewHolder<BackWater.Data> onCreateViewHolder(ViewGroup parent, int viewType) {
        BackWaterItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_back_water, parent, false);
        return new BindingViewHolder<>(binding);
    }

    private void loadData() {
        if (levelData != null) {
            UserApi.getInstance().requestBackWaterList(page, levelData.getLevel_type(), loadCallback);
        }
    }

    private ResultCallback<BackWater> loadCallback = new ResultCallback<BackWater>() {
        @Override
        public void onSuccess(int requestCode, BackWater backWater) {
            if (refreshLayout != null) {
                // Both finish calls run whichever gesture started the load.
                refreshLayout.loadMoreFinish(true);
                refreshLayout.refreshFinish(true);
            }
            // A page-1 result replaces the current rows, and later pages append to them.
            if (page == 1) {
                clear();
            }
            // Captured before adding, so the insert notification covers only the new rows; for
            // example, 20 existing rows plus 15 new gives notifyItemRangeInserted(20, 15).
            int startIndex = getItemCount();
            int size = backWater.getResult() == null ? 0 : backWater.getResult().size();
            addItems(backWater.getResult());
            // 处理上下拉加载
            if (startIndex > 0) {
                notifyItemRangeInserted(startIndex, size);
            } else {
                // When the list was empty, either on a first load or after a refresh cleared it,
                // the whole set is redrawn instead.
                notifyDataSetChanged();
            }
            if (refreshLayout != null) {
                // A page of 20 or more rows keeps pull-up loading enabled; a shorter page turns it
                // off.
                if (size >= 20) {
                    refreshLayout.setNeedPullUp(true);
                } else {
                    refreshLayout.setNeedPullUp(false);
                }
            }
        }

        @Override
        public void onFailure(int requestCode) {
            // Undoes the increment from onLoadMore so the next attempt asks for the same page;
            // page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            if (refreshLayout != null) {
                refreshLayout.loadMoreFinish(false);
                refreshLayout.refreshFinish(false);
            }
        }
    };

    @Override
    public void onRefresh(PullToRefreshLayout container) {
        refreshLayout = container;
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout container) {
        refreshLayout = container;
        ++page;
        loadData();
    }
}
