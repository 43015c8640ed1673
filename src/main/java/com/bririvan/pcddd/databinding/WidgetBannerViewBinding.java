/*
 * Holds the banner's views and three variables. Each setter stores its value, sets its own dirty
 * bit and requests a rebind; executeBindings then takes and clears the bits and applies only what
 * changed, with the full-rebind bit standing for all three. A pager adapter that also listens for
 * page changes is installed as the pager's listener, and an explicitly set listener is applied
 * after it.
 */
package com.bririvan.pcddd.databinding;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.bririvan.pcddd.ui.widget.AdapterLinearLayout;

/**
 * Binds the banner: a pager and a row of indicator dots. A pager adapter set here is also the
 * pager's page listener, so the dots follow the pages. Bits: 0x1 indicator adapter, 0x2 pager
 * adapter, 0x4 page listener, 0x8 full rebind.
 */
public class WidgetBannerViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout rootLayout;
    public final ViewPager viewPager;
    public final AdapterLinearLayout indicator;
    private ListAdapter indicatorAdapter;
    private PagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with just the
     * full-rebind bit.
     */
    private long dirtyFlags = -1L;

    public WidgetBannerViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The three mapped views are the root frame, the pager and the indicator, in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        this.viewPager.setTag(null);
        this.indicator = (AdapterLinearLayout) bindings[2];
        this.indicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (108 == variableId) {
            setIndicatorAdapter((ListAdapter) variable);
        } else if (170 == variableId) {
            setPagerAdapter((PagerAdapter) variable);
        } else if (162 == variableId) {
            setPageChangeListener((ViewPager.OnPageChangeListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setIndicatorAdapter(ListAdapter indicatorAdapter) {
        this.indicatorAdapter = indicatorAdapter;
        markDirty(0x1L, 108);
    }

    public ListAdapter getIndicatorAdapter() {
        return indicatorAdapter;
    }

    public void setPagerAdapter(PagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
        markDirty(0x2L, 170);
    }

    public PagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
        markDirty(0x4L, 162);
    }

    private void markDirty(long flag, int fieldId) {
        synchronized (this) {
            // ORed under the lock so that bits set by other setters before the next pass are kept.
            dirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared together under the lock, so a setter called while
            // this pass runs marks the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each mask pairs one variable bit with the full-rebind bit: 0x9 is 0x1|0x8, 0xa is
        // 0x2|0x8, 0xc is 0x4|0x8. The indicator adapter is applied even when null.
        if ((dirtyFlags & 0x9L) != 0) {
            indicator.setAdapter(indicatorAdapter);
        }
        // A null pager adapter is skipped, so the pager keeps whatever adapter it had.
        if ((dirtyFlags & 0xaL) != 0 && pagerAdapter != null) {
            viewPager.setAdapter(pagerAdapter);
            if (pagerAdapter instanceof ViewPager.OnPageChangeListener) {
                viewPager.setOnPageChangeListener((ViewPager.OnPageChangeListener) pagerAdapter);
            }
        }
        // Runs after the adapter block, so when both bits are set in one pass, a non-null listener
        // here replaces the adapter installed as listener above.
        if ((dirtyFlags & 0xcL) != 0 && pageChangeListener != null) {
            viewPager.setOnPageChangeListener(pageChangeListener);
        }
    }

    public static WidgetBannerViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag names this layout is accepted; any other tag, including null,
        // throws.
        if (!"layout/widget_banner_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WidgetBannerViewBinding(bindingComponent, view);
    }
}
