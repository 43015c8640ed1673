package com.bririvan.pcddd.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.bririvan.pcddd.R;

import java.util.ArrayList;

/**
 * Renders every adapter item as a direct child, between any header views and footer views, without
 * recycling on scroll; suited to short lists.
 */
public class AdapterLinearLayout extends LinearLayout {

    private ArrayList<View> headerViews = new ArrayList<>();
    private ArrayList<View> footerViews = new ArrayList<>();

    private ListAdapter adapter;
    private View emptyView;

    public interface OnNotifyListener {
        void onNotify();
    }

    private OnNotifyListener notifyListener;

    /**
     * Both callbacks rebuild every child and then notify the listener, so a listener sees the
     * children already updated.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildChildren();
            if (notifyListener != null) {
                notifyListener.onNotify();
            }
        }

        @Override
        public void onInvalidated() {
            rebuildChildren();
            if (notifyListener != null) {
                notifyListener.onNotify();
            }
        }
    };

    public AdapterLinearLayout(Context context) {
        super(context);
    }

    public AdapterLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter's observer is dropped first so its later changes cannot rebuild this
        // layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);

            // case that remove all child views but not call dataSetObserver.onChanged method.
            removeAllViews();
        }

        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }

        this.adapter = adapter;
        if (adapter != null) {
            rebuildChildren();
        }
    }

    public ListAdapter getAdapter() {
        return this.adapter;
    }

    private void rebuildChildren() {
        final int childCount = getChildCount();
        final int headerCount = headerViews.size();
        final int footerCount = footerViews.size();
        // Assumes an adapter is set; the observer that calls this is registered only inside
        // setAdapter with a non-null adapter.
        final int adapterCount = adapter.getCount();
        // With an empty view set, zero items hides this layout (GONE) and shows the empty view
        // instead.
        if (emptyView != null) {
            if (adapterCount == 0) {
                emptyView.setVisibility(VISIBLE);
                setVisibility(GONE);
            } else {
                emptyView.setVisibility(GONE);
                setVisibility(VISIBLE);
            }
        }

        // Detach the header and footer views; they are added again
        // around the rebuilt item views
        for (View header : headerViews) {
            removeView(header);
        }
        for (View footer : footerViews) {
            removeView(footer);
        }

        // Get all the children of the LinearLayout, except for the first
        // headerCount, and
        // last footerCount views which are assumed to be the permanent header
        // and footer views.
        // The children between the header views and footer views are assumed to
        // be item views
        ArrayList<View> children = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            if (i >= headerCount && i <= childCount - footerCount) {
                children.add(getChildAt(i));
            }
        }

        // All children are removed before re-adding, so headers come first, then items in adapter
        // order, then footers.
        removeAllViews();
        for (View header : headerViews) {
            addView(header);
        }
        for (int i = 0; i < adapterCount; i++) {
            // Reuse old views if possible by passing them to the getView()
            // method
            View v;
            // Old views are offered back to getView only when more old children exist than items.
            if (children.size() > adapterCount) {
                v = adapter.getView(i, children.get(i), this);
            } else {
                v = adapter.getView(i, null, this);
            }

            // Add the view to our linear layout
            if (v != null) {
                // Each item view carries its adapter position under this tag, e.g. the third item
                // gets 2.
                v.setTag(R.id.adapterLLPositionTag, i);
                addView(v);
            }
        }
        for (View footer : footerViews) {
            addView(footer);
        }
    }

    public void setOnNotifyListener(OnNotifyListener listener) {
        this.notifyListener = listener;
    }
}
