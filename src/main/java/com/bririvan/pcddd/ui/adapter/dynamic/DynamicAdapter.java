/*
 * A paged list of messages of one type. A pull-down refresh resets the page to 1, and a pull-up
 * load advances it. Both call loadData, which requests 10 items per page. dataCallback merges each
 * response into the list and then finishes the refresh layout that triggered the request. Tapping
 * an item marks it read locally, and for type 2 also on the server, before opening it.
 */
package com.bririvan.pcddd.ui.adapter.dynamic;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.dynamic.Dynamic;
import com.bririvan.pcddd.databinding.DynamicItemBinding;
import com.bririvan.pcddd.ui.activity.main.DynamicActivity;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;
import com.bririvan.pcddd.util.ClickThrottle;

import java.util.List;

public class DynamicAdapter extends BaseRecyclerAdapter implements PullToRefreshLayout.OnRefreshListener {
    /**
     * Current 1-based page. onRefresh and onLoadMore change it before each request, and onFailure
     * steps it back. dataCallback reads it to decide between replacing the list and appending to
     * it.
     */
    private int page = 1;
    private int type;
    /**
     * The last non-null layout passed to onRefresh or onLoadMore. dataCallback uses it to stop
     * that layout's refresh and load-more indicators.
     */
    private PullToRefreshLayout refreshLayout;

    public DynamicAdapter(int type) {
        this.type = type;
    }

    @Override
    public BindingViewHolder<Dynamic.Data> onCreateViewHolder(ViewGroup parent, int viewType) {
        DynamicItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent
                .getContext()), R.layout.item_dynamic, parent, false);
        binding.setPresenter(this);

        return new BindingViewHolder<Dynamic.Data>(binding);
    }

    /**
     * The view's tag is read as Dynamic.Data. "hasRead" carries the state from before this tap,
     * and only after that is the local item set as read, so the opened screen can tell a first
     * view from a repeat.
     */
    public void onItemClick(View item) {
        if (!ClickThrottle.isFastClick()) {
            Dynamic.Data data = (Dynamic.Data) item.getTag();
            if (type == 2) {
                // A null callback means the result of the server-side mark is ignored.
                UserApi.getInstance().markMessageRead(data.getId(), null);
            }
            Intent intent = new Intent(item.getContext(), DynamicActivity.class);
            intent.putExtra("dynamic", data);
            intent.putExtra("hasRead", data.isHasRead());
            data.setHasRead(true);
            item.getContext().startActivity(intent);
        }
    }

    private void loadData() {
        UserApi.getInstance().requestMessages(-1, type, page, 10, dataCallback);
    }

    /**
     * On page 1, the list is replaced only when the item count or the first item differs. For
     * example, 10 old and 10 new items with an equal first item change nothing and send no
     * notification. On later pages, a non-empty result is appended.
     */
    private ResultCallback<Dynamic> dataCallback = new ResultCallback<Dynamic>() {
        @Override
        public void onSuccess(int tag, Dynamic dynamic) {
            if (dynamic == null) {
                refreshLayout.refreshFinish(false);
                refreshLayout.loadMoreFinish(false);

                return;
            }

            int oldItemCount = getItemCount();
            List<Dynamic.Data> result = dynamic.getResult();
            int resultItemCount = result != null ? result.size() : 0;

            boolean dataChanged = false;
            if (page == 1) {
                if (oldItemCount != resultItemCount) {
                    clear();
                    addAll(dynamic.getResult());

                    dataChanged = true;
                }

                if (!dataChanged) {// 第一条消息有改变, 全部刷新
                    Dynamic.Data firstOld = (Dynamic.Data) getItem(0);
                    Dynamic.Data firstNew = resultItemCount > 0 ? result.get(0) : null;
                    if (firstNew == null || !firstNew.equals(firstOld)) {
                        clear();
                        addAll(dynamic.getResult());

                        dataChanged = true;
                    }
                }
            } else {
                if (resultItemCount > 0) {
                    addAll(dynamic.getResult());
                    dataChanged = true;
                }
            }

            if (refreshLayout != null) {
                refreshLayout.refreshFinish(true);
                refreshLayout.loadMoreFinish(true);

                // A full page of 10 or more items means more may follow, so pull-up stays on. A
                // shorter page turns it off.
                if (resultItemCount >= 10) {
                    refreshLayout.setNeedPullUp(true);
                } else {
                    refreshLayout.setNeedPullUp(false);
                }
            }

            if (dataChanged) {
                if (page == 1) {
                    notifyDataSetChanged();
                } else {
                    // Appended rows start at the old count. For example, 10 old rows plus 10 new
                    // rows inserts positions 10 to 19.
                    notifyItemRangeInserted(oldItemCount, resultItemCount);
                }
            }
        }

        @Override
        public void onFailure(int tag) {
            // A failed first page clears the list. A failed later page keeps what is shown and
            // steps the page counter back.
            if (page == 1) {
                clear();
                notifyDataSetChanged();
            } else {
                page--;
            }

            if (refreshLayout != null) {
                refreshLayout.refreshFinish(false);
                refreshLayout.loadMoreFinish(false);
            }
        }
    };

    @Override
    public void onRefresh(PullToRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            this.refreshLayout = refreshLayout;
        }

        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            this.refreshLayout = refreshLayout;
        }

        page++;
        loadData();
    }

    /**
     * Returns true as soon as one loaded item is unread. An empty list yields false.
     */
    public boolean hasUnread() {
        int count = getItemCount();
        boolean result = false;
        for (int i = 0; i < count; i++) {
            Dynamic.Data data = (Dynamic.Data) getItem(i);
            if (!data.isHasRead()) {
                result = true;
                break;
            }
        }

        return result;
    }
}
