/*
 * A ViewPager that ignores swipes until setSlidAble(true) and also acts as a data-binding
 * Observable. Every page change, whether made by code or by a swipe reported through the internal
 * page listener, goes through the overridden setCurrentItem, which records the position and
 * notifies registered property callbacks. previousPage and nextPage step one page with optional
 * wrap-around.
 */
package com.bririvan.pcddd.ui.widget;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SlideAbleViewPager extends ViewPager implements Observable {
    private boolean slidable;
    /**
     * Created lazily on the first added callback; remove and notify return early while it is still
     * null.
     */
    private transient PropertyChangeRegistry callbacks;

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new PropertyChangeRegistry();
            }
        }
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.remove(callback);
    }

    public void notifyChange(int propertyId) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.notifyCallbacks(this, propertyId, null);
    }

    public SlideAbleViewPager(Context context) {
        super(context);
    }

    public SlideAbleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Routes swipe selections into setCurrentItem so currentPosition and observers follow the
        // user as well as code.
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Adds rather than replaces, so the listener registered in the constructor keeps working.
     */
    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.addOnPageChangeListener(listener);
    }

    public void setSlidAble(boolean slidable) {
        this.slidable = slidable;
    }

    /**
     * Starts at 0, so a request for page 0 before any other page was chosen is ignored.
     */
    private int currentPosition;

    @Override
    public int getCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    public void setCurrentItem(int item) {
        // The equality check stops recursion: super.setCurrentItem(3) fires onPageSelected(3),
        // which calls back here with 3 and returns at once.
        if (currentPosition != item) {
            currentPosition = item;
            super.setCurrentItem(item);
            // tell bound observers that the current page changed
            notifyChange(59);
        }
    }

    /**
     * Example with 5 pages: from 2 it moves to 1; from 0 with loop true it moves to 4, and with
     * loop false nothing happens.
     */
    public void previousPage(boolean loop) {
        if (getCurrentItem() > 0) {
            setCurrentItem(getCurrentItem() - 1);
        } else if (loop) {
            // Wraps using the adapter count, which is the number of pages.
            setCurrentItem((getAdapter() == null ? 0 : getAdapter().getCount()) - 1);
        }
    }

    public void nextPage(boolean loop) {
        // With 5 pages, from 4 the test 5 < 5 fails, so loop jumps to 0 and no loop stays put.
        if (getCurrentItem() + 1 < (getAdapter() == null ? 0 : getAdapter().getCount())) {
            setCurrentItem(getCurrentItem() + 1);
        } else if (loop) {
            setCurrentItem(0);
        }
    }


    /**
     * Returning false whenever slidable is false lets touches pass by without paging.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return slidable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return slidable && super.onTouchEvent(event);
    }
}
