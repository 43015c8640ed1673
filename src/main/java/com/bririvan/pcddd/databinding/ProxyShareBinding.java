/*
 * Binds the proxy-share screen's two tab views, ViewPager and navigation bar to a
 * ProxyShareActivity and a PagerAdapter. The activity's tab index decides which tab is selected
 * and which page is shown. Clicking a tab calls setTabIndex on the activity. When the activity
 * reports property id 213, the binding sets bit 2, and the next pass reselects the tab and moves
 * the pager. Setters, the field-change callback and executeBindings share the dirty bits under the
 * instance lock.
 */
package com.bririvan.pcddd.databinding;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.main.proxy.ProxyShareActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class ProxyShareBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private ProxyShareActivity activity;
    private PagerAdapter pagerAdapter;
    // bit 0: activity, bit 1: pager adapter, bit 2: activity's tab index, bit 3: static bindings
    private long mDirtyFlags;
    private final LinearLayout llRoot;
    private final TopNavigationBar topNavigationBar;
    private final TextView tabOne;
    private final TextView tabTwo;
    public final ViewPager viewPager;
    /**
     * Source id 3 calls setTabIndex(1); executeBindings installs it on tabTwo.
     */
    private final View.OnClickListener tabOneListener;
    private final View.OnClickListener backClickListener;
    /**
     * Source id 2 calls setTabIndex(0); executeBindings installs it on tabOne.
     */
    private final View.OnClickListener tabTwoListener;

    public ProxyShareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Overwritten by invalidateAll, so the first pass starts with only the static bit 8, which
        // masks 13 and 10 both include.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, ProxyShareBinding.sIncludes, ProxyShareBinding.sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.topNavigationBar = (TopNavigationBar) bindings[1];
        this.topNavigationBar.setTag(null);
        this.tabOne = (TextView) bindings[2];
        this.tabOne.setTag(null);
        this.tabTwo = (TextView) bindings[3];
        this.tabTwo.setTag(null);
        this.viewPager = (ViewPager) bindings[4];
        this.viewPager.setTag(null);
        setRootTag(root);
        this.tabOneListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.tabTwoListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 179 selects the activity and 17 the pager adapter; any other id returns false and
        // changes nothing.
        if (179 == variableId) {
            setActivity((ProxyShareActivity) variable);
        } else if (17 == variableId) {
            setPagerAdapter((PagerAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(ProxyShareActivity activity) {
        // Subscribes to the activity as local field 0 so that its property changes reach
        // onChangeActivity.
        updateRegistration(0, activity);
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    public void setPagerAdapter(PagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeActivity((ProxyShareActivity) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeActivity(ProxyShareActivity activity, int fieldId) {
        // Field id 0 marks the whole activity dirty (bit 1), and id 213 marks only the tab index
        // (bit 4); any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId != 213) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProxyShareActivity activity = this.activity;
        PagerAdapter pagerAdapter = this.pagerAdapter;
        int activityTabIndex = 0;
        boolean activityTabIndexEq1 = false;
        boolean activityTabIndexEq0 = false;
        // Mask 13 combines activity 1, tab index 4 and static 8. With no activity the index keeps
        // its default of 0, which selects the first tab.
        if ((13 & dirtyFlags) != 0) {
            if (activity != null) {
                activityTabIndex = activity.getTabIndex();
            }
            activityTabIndexEq0 = activityTabIndex == 0;
            activityTabIndexEq1 = activityTabIndex == 1;
        }
        if ((dirtyFlags & 8) != 0) {
            this.topNavigationBar.setCenterText(this.topNavigationBar.getResources().getString(R.string.proxy_share));
            this.topNavigationBar.setLeftClick(this.backClickListener);
            // tabOne gets the source-2 wrapper, which sets index 0, and tabTwo gets the source-3
            // wrapper, which sets index 1.
            this.tabOne.setOnClickListener(this.tabTwoListener);
            this.tabTwo.setOnClickListener(this.tabOneListener);
        }
        if ((dirtyFlags & 13) != 0) {
            // For example, index 1 leaves tabOne unselected, selects tabTwo and moves the pager to
            // page 1; an index other than 0 or 1 selects neither tab.
            this.tabOne.setSelected(activityTabIndexEq0);
            this.tabTwo.setSelected(activityTabIndexEq1);
            this.viewPager.setCurrentItem(activityTabIndex);
        }
        // Mask 10 combines adapter bit 2 and static bit 8; a null adapter is passed to the pager
        // as is.
        if ((dirtyFlags & 10) != 0) {
            this.viewPager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg1) {
        ProxyShareActivity activity;
        // Back (1) finishes the activity, and the tabs (2 and 3) set the tab index; with no
        // activity set, each click does nothing.
        switch (sourceId) {
            case 1:
                activity = this.activity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            case 2:
                activity = this.activity;
                if (activity != null) {
                    activity.setTabIndex(0);
                }
                break;
            case 3:
                activity = this.activity;
                if (activity != null) {
                    activity.setTabIndex(1);
                }
                break;
            default:
                break;
        }
    }

    public static ProxyShareBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag throws a RuntimeException.
        if ("layout/activity_proxy_share_0".equals(view.getTag())) {
            return new ProxyShareBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
