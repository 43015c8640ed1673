/*
 * Holds an ordered list of fragments for a ViewPager and makes the adapter observable to data
 * binding. The callback registry is created lazily on the first registration. Every
 * notifyDataSetChanged also fires a property change with a fixed binding id, so bound layouts
 * refresh along with the pager. The page-change callbacks are empty hooks for subclasses.
 */
package com.bririvan.pcddd.ui.base.adapter;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentPagerAdapter<T extends Fragment> extends FragmentPagerAdapter implements Observable, ViewPager.OnPageChangeListener {

    /**
     * Stays null until the first callback registers; transient so it is not serialized.
     */
    private transient PropertyChangeRegistry callbacks;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // The lock only guards creating the registry; the add itself happens outside it.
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
            // No registry means nothing was ever registered, so there is nothing to remove.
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
        // The payload is null, so observers get only the field id.
        callbacks.notifyCallbacks(this, brId, null);
    }

    @Override
    public void notifyDataSetChanged() {
        // The pager is refreshed first, so bound observers see the new count when they are
        // notified.
        super.notifyDataSetChanged();
        // 58 为数据绑定生成的属性 id
        notifyFieldChanged(58);
    }

    private List<T> items;

    public BaseFragmentPagerAdapter(final FragmentManager fm) {
        super(fm);
        items = new ArrayList<>();
    }

    public void addItem(final T item) {
        // Null fragments are dropped silently. Adding does not notify, so callers must call
        // notifyDataSetChanged afterwards.
        if (item != null) {
            items.add(item);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(final int position) {
        // An out-of-range position throws IndexOutOfBoundsException from the list.
        return items.get(position);
    }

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
