/*
 * Binds the VIP share screen's layout to a VipShareActivity and a PagerAdapter: a title bar with a
 * back button, two tab labels and a pager. Setters and the activity's change notifications OR bits
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears the bits and
 * updates only the affected views. The activity's current page decides which tab is marked
 * selected and which page the pager shows, and tab clicks set that page on the activity.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.main.VipShareActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class VipShareActivityBinding extends ViewDataBinding implements OnClickListener.Listener {

    @NonNull
    private final TextView tabText1;

    /**
     * Listeners are numbered by source id: 1 is the back button, and 2 and 3 select pages 0 and 1.
     * All of them route to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener clickListener2;

    private VipShareActivity activity;

    @Nullable
    private final View.OnClickListener clickListener3;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tabText2;

    private PagerAdapter pagerAdapter;
    @NonNull
    private final TopNavigationBar navigationBar;
    @Nullable
    private final View.OnClickListener clickListener1;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Pending bits: 0x1 means the activity was replaced or wholly changed, 0x2 the adapter was
     * replaced, 0x4 the activity's field 213 changed, and 0x8 a full rebind. The field is only
     * read and written under the lock.
     */
    private long mDirtyFlags = -1L;

    public VipShareActivityBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observable slot, filled by setActivity's registration.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes,
                viewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        navigationBar = (TopNavigationBar) bindings[1];
        navigationBar.setTag(null);
        tabText1 = (TextView) bindings[2];
        tabText1.setTag(null);
        tabText2 = (TextView) bindings[3];
        tabText2.setTag(null);
        viewPager = (ViewPager) bindings[4];
        viewPager.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new OnClickListener(this, 2);
        clickListener3 = new OnClickListener(this, 3);
        clickListener1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside every mask executeBindings tests (0xd, 0xa and 0x8), so the next
            // pass redoes every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 264 and 17 are the only variables accepted; any other id returns false.
        if (264 == variableId) {
            setActivity((com.bririvan.pcddd.ui.activity.main.VipShareActivity) variable);
        } else if (17 == variableId) {
            setPagerAdapter((android.support.v4.view.PagerAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable com.bririvan.pcddd.ui.activity.main.VipShareActivity activity) {
        // Slot 0 now watches the new activity, so its notifications reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, activity);
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    public void setPagerAdapter(@Nullable android.support.v4.view.PagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
        synchronized (this) {
            // Bit 0x2 lies only inside mask 0xa, so the next pass resets the adapter without
            // rereading the page.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((com.bririvan.pcddd.ui.activity.main.VipShareActivity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivity(com.bririvan.pcddd.ui.activity.main.VipShareActivity
                                             activity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 213) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the pending bits under the lock, so a change arriving mid-pass sets
        // fresh bits and requests another rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean firstTabSelected = false;
        int intCurrentPage = 0;
        boolean secondTabSelected = false;
        com.bririvan.pcddd.ui.activity.main.VipShareActivity activity = this.activity;
        android.support.v4.view.PagerAdapter pagerAdapter = this.pagerAdapter;

        // Runs when the activity changed (0x1), field 213 changed (0x4) or on a full rebind (0x8).
        // Page 1 gives firstTabSelected false and secondTabSelected true. A page other than 0 or 1
        // leaves both tabs unselected, and a null activity counts as page 0.
        if ((dirtyFlags & 0xdL) != 0) {
            if (activity != null) {
                // read activity.currentPage
                intCurrentPage = activity.getCurrentPage();
            }
            firstTabSelected = intCurrentPage == 0;
            secondTabSelected = intCurrentPage == 1;
        }

        // Runs only on a full rebind, because the title and the three click listeners never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {
            navigationBar.setCenterText(navigationBar.getResources().getString(R.string.vip_share));
            navigationBar.setLeftClick(clickListener1);

            tabText1.setOnClickListener(clickListener2);
            tabText2.setOnClickListener(clickListener3);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            tabText1.setSelected(firstTabSelected);
            tabText2.setSelected(secondTabSelected);

            viewPager.setCurrentItem(intCurrentPage);
        }
        // Runs only when the adapter was replaced (0x2) or on a full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            viewPager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Each case reads the activity once and does nothing while it is null. Tab clicks only set
        // the page on the activity; the tabs follow through onChangeActivity.
        switch (sourceId) {
            case 1: {
                com.bririvan.pcddd.ui.activity.main.VipShareActivity activity = this.activity;

                boolean activityNull = (activity != null);

                if (activityNull) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                com.bririvan.pcddd.ui.activity.main.VipShareActivity activity = this.activity;

                boolean activityNull = (activity != null);

                if (activityNull) {
                    activity.setCurrentPage(0);
                }
                break;
            }
            case 3: {
                com.bririvan.pcddd.ui.activity.main.VipShareActivity activity = this.activity;

                boolean activityNull = (activity != null);

                if (activityNull) {
                    activity.setCurrentPage(1);
                }
                break;
            }
        }
    }

    @NonNull
    public static VipShareActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's tag, and shows the tag it actually had in the
        // exception message.
        if (!"layout/activity_vip_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipShareActivityBinding(bindingComponent, view);
    }
}
