package com.bririvan.pcddd.ui.base.adapter;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BindingViewHolder<T>> implements Observable {

    private transient PropertyChangeRegistry callbacks;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // The registry is created the first time a callback is added; creation is synchronized so
        // two threads cannot each make one.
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
     * Null items are dropped. None of the add, insert or remove methods notify RecyclerView, so
     * the caller must refresh it.
     */
    public final void addItem(T item) {
        if (item != null) {
            items.add(item);
        }
    }

    /** 有数据时显示的内容View */
    private View contentView;
    /** 无数据时显示的空View */
    private View emptyView;

    /** 缓存数据 */
    private ArrayList<T> items = new ArrayList<>();


    /**
     * Add non-null items to adapter.
     *
     * @param listsItems Items to add to adapter.
     */
    @SafeVarargs
    public final void addItems(T... listsItems) {

        if (listsItems != null) {
            for (T item : listsItems) {
                if (item != null) {
                    items.add(item);
                }
            }
        }
    }


    /**
     * Insert items at the given position
     *
     * @param position  Position to add from.
     * @param listItems Items to add to adapter.
     */
    public final void insertItems(final int position, Collection<? extends T> listItems) {

        if (listItems != null) {
            // position must be between 0 and the current size, otherwise addAll throws.
            items.addAll(position, listItems);
        }

    }

    /**
     * Add items list to adapter.
     *
     * @param listsItems Items to add to adapter.
     */
    public final void addItems(Collection<? extends T> listsItems) {

        if (listsItems != null) {
            items.addAll(listsItems);
        }

    }

    /**
     * Remove single item from adapter.
     *
     * @param resolvedFilePath Item to remove.
     */
    public final void removeItem(T resolvedFilePath) {

        // Removes only the first element that equals the argument.
        if (resolvedFilePath != null) {
            this.items.remove(resolvedFilePath);
        }
    }

    /**
     * Remove items list from adapter.
     *
     * @param listsItems Items to remove from adapter.
     */
    public final void removeItems(Collection<? extends T> listsItems) {
        if (listsItems != null) {
            this.items.removeAll(listsItems);
        }

    }

    /**
     * Remove all items from adapter.
     */
    public void clear() {
        this.items.clear();
    }

    // The names the adapters' callers use for clear, addItems and the RecyclerView notifications.
    public void clearItems() { clear(); }

    public final void addAll(Collection<? extends T> listItems) { addItems(listItems); }

    public int getCount() { return getItemCount(); }

    public void refresh() { notifyDataSetChanged(); }

    public void notifyDataChanged() { notifyDataSetChanged(); }

    public void notifyItemsInserted(int start, int count) { notifyItemRangeInserted(start, count); }

    public void notifyRangeInserted(int start, int count) { notifyItemRangeInserted(start, count); }


    public T getItem(final int index) {
        // The index wraps around the list size, for example 5 with 3 items gives item 2; an empty
        // list gives null.
        return items.size() > 0 ? items.get(index % items.size()) : null;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder<T> holder, final int position) {
        // Positions past the end of the data are bound with a null item instead of throwing.
        if (items.size() > position) {
            holder.bind(items.get(position), position);
        } else {
            holder.bind(null, position);
        }
    }

    @Override
    public int getItemCount() {
        // Counting also switches between the empty view and the content view, so visibility
        // updates whenever RecyclerView asks for the count.
        int count = items.size();
        if (count == 0) {
            if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
            if (contentView != null) contentView.setVisibility(View.GONE);
        } else {
            if (emptyView != null) emptyView.setVisibility(View.GONE);
            if (contentView != null) contentView.setVisibility(View.VISIBLE);
        }
        return count;
    }

}
