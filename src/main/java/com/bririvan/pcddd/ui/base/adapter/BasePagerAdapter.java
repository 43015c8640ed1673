/*
 * Supplies ViewPager pages from a list of items by handing view creation to createItemView. It
 * also implements ListAdapter and SpinnerAdapter, so the same subclass can feed list or spinner
 * widgets through getView. Page views are kept in a position-keyed map of soft references:
 * instantiateItem reuses a cached view that has no parent, and destroyItem detaches the view
 * cached at that position. getCount both reports the size and switches the empty and content
 * views. Item clicks go through one shared listener that reads the position from a view tag.
 */
package com.bririvan.pcddd.ui.base.adapter;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.ui.widget.listener.ItemClickListener;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;

/**
 * ViewPager的基础适配器，缓存并复用已脱离父布局的item view
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter implements Observable, ViewPager.OnPageChangeListener, ListAdapter, SpinnerAdapter {

    /**
     * Created lazily by the first registration.
     */
    private transient PropertyChangeRegistry callbacks;

    /** 有数据时显示的内容View */
    private View contentView;
    /** 无数据时显示的空View */
    private View emptyView;
    /** 缓存数据 */
    private ArrayList<T> items = new ArrayList<>();
    private ItemClickListener<T> itemClickListener;
    /**
     * getCount caches the size here and getItem divides by it, so getItem returns null until
     * getCount has run after items were added.
     */
    private int count=0;
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new PropertyChangeRegistry();
            }
        }
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.remove(callback);
    }

    public void notifyFieldChanged(int brId) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.notifyCallbacks(this, brId, null);
    }

    /**
     * Null items are ignored, and adding does not notify the pager.
     */
    public void addItem(T item) {
        if (item != null) {
            items.add(item);
        }
    }

    /**
     * Add items list to adapter.
     *
     * @param listsItems Items to add to adapter.
     */
    public void addItems(Collection<? extends T> listsItems) {
        if (listsItems != null) {
            items.addAll(listsItems);
        }
    }

    /**
     * Returns the live list, so changes made through it change the adapter directly.
     */
    public ArrayList<T> getItems() {
        return items;
    }

    /**
     * Remove all items from adapter.
     */
    public void clear() {
        this.items.clear();
    }

    // The names the adapters' callers use for clear and notifyDataSetChanged.
    public void clearItems() { clear(); }

    public void refresh() { notifyDataSetChanged(); }

    public void notifyDataChanged() { notifyDataSetChanged(); }

    public void notifyItemsChanged() { notifyDataSetChanged(); }

    @Override
    public int getCount() {
        // With 0 items the empty view is shown and the content view hidden; any other count
        // reverses that.
        count = items.size();
        if (count == 0) {
            if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
            if (contentView != null) contentView.setVisibility(View.GONE);
        } else {
            if (emptyView != null) emptyView.setVisibility(View.GONE);
            if (contentView != null) contentView.setVisibility(View.VISIBLE);
        }
        return count;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // instantiateItem returns the page view itself, so identity comparison matches a page to
        // its key.
        return view == object;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {

        // Only the entry at this position is checked. The entry stays cached, so once detached the
        // view can be reused by a later instantiateItem.
        if(cachedViews.get(position) != null){
            View cachedView = cachedViews.get(position).get();
            if (cachedView != null) {
                container.removeView(cachedView);
            }
        }
    }

    @Override
    public Object instantiateItem(final ViewGroup view, final int position) {

        View convertView = null;

        int noParentKey = -1;
        // Keys are scanned in ascending order. noParentKey ends as the last collected or
        // parentless entry, and convertView as the last live view without a parent.
        for (int i = 0; i < cachedViews.size(); i++) {
            int key = cachedViews.keyAt(i);
            SoftReference<View> cachedView = cachedViews.get(key);
            View realView = cachedView.get();
            if (realView == null) {// view被jvm回收了
                noParentKey = key;
                continue;
            }
            // A view with a parent is still shown by the pager and cannot be reused.
            if (realView.getParent() != null) {
                continue;
            }
            convertView = realView;
            noParentKey = key;
        }
        // 移除最后记录的可复用或已回收的缓存项
        if (noParentKey != -1) {
            cachedViews.remove(noParentKey);
        }

        // convertView is null when nothing is reusable, so createItemView must then build a view.
        View newView = getView(position, convertView, view);

        // Replaces any earlier cache entry at this position.
        cachedViews.put(position,new SoftReference<>(newView));

        // The pager expects the object returned here to have already been added to the container.
        view.addView(newView);

        return newView;
    }

    /**
     * Soft references let the system reclaim off-screen page views under memory pressure, which is
     * why the scan above checks for collected entries.
     */
    SparseArray<SoftReference<View>> cachedViews = new SparseArray<>();


    @Override
    @Deprecated
    public View getView(int position, View convertView, ViewGroup parent) {
        // The raw position is passed on; with looping subclasses it can exceed the item count, so
        // items should be fetched through getItem, which wraps.
        View itemView = createItemView(parent, convertView, position);
        if (this.itemClickListener != null) {
            itemView.setOnClickListener(this.itemClick);
            // The tag lets the one shared click listener recover which position was clicked.
            itemView.setTag(R.id.tagItemPosition, position);
        }
        return itemView;
    }

    @Override
    public T getItem(int position) {
        // With count 3, position 7 maps to 7 % 3 = 1.
        return count ==0? null : items.get(position % count);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every position reports disabled, so list widgets do not treat rows as clickable; clicks
        // come through the listener set in getView.
        return false;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }


    private View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 防止快速点击
            if (ClickThrottle.isFastClick()) {
                return;
            }
            if (itemClickListener != null) {
                // The tag is set together with the click listener in getView, so every view that
                // gets this listener carries an Integer here.
                int position = (Integer) v.getTag(R.id.tagItemPosition);
                itemClickListener.onItemClick(v, getItem(position), position);
            }
        }
    };

    /**
     * Only views built or rebound after this call get the click listener, so set it before pages
     * are instantiated.
     */
    public void setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * convertView may be null or a detached view from another position, so implementations must
     * rebind all of its content.
     */
    public abstract View createItemView(ViewGroup parent, View convertView, int position);

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {

    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }

}
