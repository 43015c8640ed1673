/*
 * Lays out one child view per adapter item, between header and footer views, and rebuilds all of
 * them whenever the adapter reports a change. setAdapter registers a DataSetObserver whose
 * callbacks run rebuildViews and then the optional DataChangeListener. rebuildViews also switches
 * an optional empty view against this layout according to the item count.
 */
package com.bririvan.service.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * 用于data动态改变时，界面产生需要更新ui时使用,连接数据源与页面
 */
public class AdapterLinearLayout extends LinearLayout {
    private ListAdapter adapter;
    private DataChangeListener dataChangeListener;
    private ArrayList<View> headerViews = new ArrayList<>();
    private ArrayList<View> footerViews = new ArrayList<>();
    private View emptyView;

    public AdapterLinearLayout(final Context context) {
        super(context);
    }

    public AdapterLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyView(final View view) {
        emptyView = view;
    }

    /**
     * Swapping adapters drops every child at once; the new adapter's views are built at once and
     * again on each change it notifies.
     */
    public void setAdapter(final ListAdapter adapter) {
        // Unregistering from the old adapter first keeps it from triggering rebuilds of this
        // layout after the swap.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
            removeAllViews();
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        // A null adapter leaves the layout empty; rebuildViews is never reached, since it
        // dereferences adapter.
        if (adapter != null) {
            rebuildViews();
        }
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    private void rebuildViews() {
        final int viewCount = getChildCount();
        final int headerCount = headerViews.size();
        final int footerCount = footerViews.size();
        final int dataCount = adapter.getCount();

        // With an empty view set, zero items hides this whole layout (GONE) and shows the empty
        // view, and any item reverses both. Without one, the layout stays visible even when it has
        // no items.
        if (emptyView != null) {
            if (dataCount == 0) {
                emptyView.setVisibility(View.VISIBLE);
                setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
            }
        }

        for (final View view : headerViews) {
            removeView(view);
        }
        for (final View view : footerViews) {
            removeView(view);
        }

        // Children lying between the header and footer counts are gathered here as candidates for
        // the adapter's convertView argument.
        final ArrayList<View> convertViews = new ArrayList<>();
        for (int i = 0; i < viewCount; i++) {
            if (i < headerCount) {
                continue;
            }
            if (i > viewCount - footerCount) {
                continue;
            }
            convertViews.add(getChildAt(i));
        }

        // Everything is cleared so the order is rebuilt as headers, then items, then footers.
        removeAllViews();

        for (final View view : headerViews) {
            addView(view);
        }
        for (int i = 0; i < dataCount; i++) {
            View convertView = null;
            // A gathered view is passed to getView only when more were gathered than there are
            // items. For example, 5 gathered views and 3 items reuse views 0 to 2, while 3
            // gathered views and 5 items build all five fresh.
            if (convertViews.size() > dataCount) {
                convertView = adapter.getView(i, convertViews.get(i), this);
            } else {
                convertView = adapter.getView(i, null, this);
            }
            // A null from getView skips that position, so the child count can fall below the item
            // count.
            if (convertView != null) {
                // The item position is stored as a tag keyed by this layout's id, readable later
                // with getTag(getId()).
                convertView.setTag(getId(), i);
                addView(convertView);
            }
        }
        for (final View view : footerViews) {
            addView(view);
        }
    }

    /**
     * onChanged and onInvalidated are handled the same way: rebuild first, so the listener runs
     * with the new views already in place.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildViews();
            if (dataChangeListener != null) {
                dataChangeListener.onDataChanged();
            }
        }

        @Override
        public void onInvalidated() {
            rebuildViews();
            if (dataChangeListener != null) {
                dataChangeListener.onDataChanged();
            }
        }
    };

    public interface DataChangeListener {
        public void onDataChanged();
    }

    /**
     * 设置每次数据完成更新后,需要ui操作的监听
     */
    public void setOnNotifyListener(final DataChangeListener listener) {
        // The listener fires after each observer-driven rebuild, but not after the rebuild done
        // inside setAdapter.
        dataChangeListener = listener;
    }

}
