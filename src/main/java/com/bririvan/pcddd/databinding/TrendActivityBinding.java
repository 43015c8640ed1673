/*
 * Binds the trend screen's layout to a TrendActivity and a PagerAdapter. The layout has a title
 * bar with a back button, six tab labels, and a pager whose page count decides whether the tab row
 * is shown. Setters and the activity's change notifications only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. The activity's selected position picks which of the six tabs is
 * highlighted and which page the pager shows. All clicks arrive in _internalCallbackOnClick, which
 * either finishes the activity or sets its selected position.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.game.trend.TrendActivity;
import com.bririvan.pcddd.ui.widget.SlideAbleViewPager;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

/**
 * Implements OnClickListener.Listener so the seven listeners built in the constructor can send
 * clicks back here tagged with their source id.
 */
public class TrendActivityBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings has no included layouts and no id lookup table; all ten views
     * are found through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Each listener wraps this binding with a fixed source id from 1 to 7 and forwards clicks to
     * _internalCallbackOnClick. Id 1 is the back button; ids 2 to 7 are the tabs for positions 0
     * to 5.
     */
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener2;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener4;
    @Nullable
    private final View.OnClickListener clickListener5;
    @Nullable
    private final View.OnClickListener clickListener6;
    @Nullable
    private final View.OnClickListener clickListener7;
    @NonNull
    private final TopNavigationBar navigationBar;
    @NonNull
    private final TextView tabText5;
    @NonNull
    private final TextView tabText6;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView tabText1;
    @NonNull
    private final TextView tabText2;
    @NonNull
    private final TextView tabText3;
    @NonNull
    private final TextView tabText4;
    @NonNull
    public final SlideAbleViewPager viewPager;

    /**
     * These hold the last values given to setActivity and setPagerAdapter. executeBindings copies
     * them into locals once per pass, and while the activity is null every click does nothing.
     */
    private TrendActivity activity;
    private PagerAdapter pagerAdapter;

    /**
     * Pending-work bits: 0x1 means the activity was replaced or wholly changed, 0x2 a change of
     * observable slot 1, 0x4 the adapter was replaced, 0x8 the activity's field 59 changed, and
     * 0x10 a full rebind. The field starts as all ones until the constructor's invalidateAll
     * replaces it with 0x10. Every access is synchronized on this binding.
     */
    private long mDirtyFlags = -1L;

    public TrendActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 watches the activity through
        // updateRegistration, and slot 1 changes are sent to onChangeViewPager.
        super(bindingComponent, root, 2);
        // mapBindings returns the layout's ten views in index order 0 to 9; each view's tag is
        // cleared once the view is captured.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes,
                viewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        navigationBar = (TopNavigationBar) bindings[1];
        navigationBar.setTag(null);
        contentLayout = (LinearLayout) bindings[2];
        contentLayout.setTag(null);
        tabText1 = (TextView) bindings[3];
        tabText1.setTag(null);
        tabText2 = (TextView) bindings[4];
        tabText2.setTag(null);
        tabText3 = (TextView) bindings[5];
        tabText3.setTag(null);
        tabText4 = (TextView) bindings[6];
        tabText4.setTag(null);
        tabText5 = (TextView) bindings[7];
        tabText5.setTag(null);
        tabText6 = (TextView) bindings[8];
        tabText6.setTag(null);
        viewPager = (SlideAbleViewPager) bindings[9];
        viewPager.setTag(null);
        // Stores this binding on the root view so it can be found from the root later.
        setRootTag(root);
        // listeners
        clickListener1 = new OnClickListener(this, 1);
        clickListener2 = new OnClickListener(this, 2);
        clickListener3 = new OnClickListener(this, 3);
        clickListener4 = new OnClickListener(this, 4);
        clickListener5 = new OnClickListener(this, 5);
        clickListener6 = new OnClickListener(this, 6);
        clickListener7 = new OnClickListener(this, 7);
        // Sets only the full-rebind bit, so the first executeBindings applies the title,
        // listeners, tab colours, adapter and page change listener in one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing because 0x10 lies inside every mask executeBindings
            // tests (0x19, 0x14, 0x11 and 0x10). The next pass therefore redoes every view, and no
            // other bit is needed.
            mDirtyFlags = 0x10L;
        }
        // The rebind is scheduled, not run here, so several setter calls made before it runs share
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 250 and 17 are the only variables accepted. Any other id returns false, so the
        // caller knows the value was not applied.
        if (250 == variableId) {
            setActivity((com.bririvan.pcddd.ui.activity.game.trend.TrendActivity) variable);
        } else if (17 == variableId) {
            setPagerAdapter((android.support.v4.view.PagerAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable com.bririvan.pcddd.ui.activity.game.trend.TrendActivity activity) {
        // Registering in slot 0 replaces any earlier activity's registration, so notifications
        // from the new activity reach onFieldChange with localFieldId 0.
        updateRegistration(0, activity);
        this.activity = activity;
        // Bit 0x1 lies inside masks 0x19 and 0x11. The next pass rereads the selected position,
        // recolours the tabs and attaches the new activity as the page change listener.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    public void setPagerAdapter(@Nullable android.support.v4.view.PagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
        synchronized (this) {
            // Bit 0x4 lies only inside mask 0x14, so the next pass reapplies the adapter and the
            // tab row's visibility but leaves the tab colours alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observable slot that raised the change. The return value tells the
        // caller whether the change needs a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeActivity((com.bririvan.pcddd.ui.activity.game.trend.TrendActivity) object, fieldId);
            case 1:
                return onChangeViewPager((com.bririvan.pcddd.ui.widget.SlideAbleViewPager) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivity(com.bririvan.pcddd.ui.activity.game.trend.TrendActivity
                                             activity, int fieldId) {
        // Field id 0 means all of the activity's properties changed, so it is handled like
        // replacing the activity (bit 0x1).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewPager(SlideAbleViewPager viewPager, int fieldId) {
        // Only a whole-object change of slot 1 is reported; it sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are read and cleared together under the lock. A change that arrives
        // during this pass sets fresh bits and requests another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when their block is skipped. A null activity leaves the position at
        // 0, so the first tab is highlighted.
        int intActivitySelectedPosition = 0;
        com.bririvan.pcddd.ui.activity.game.trend.TrendActivity activity = this.activity;
        android.support.v4.view.PagerAdapter pagerAdapter = this.pagerAdapter;
        int tab1Background = 0;
        int tab1TextColor = 0;
        int tab2Background = 0;
        int tab2TextColor = 0;
        int tab3Background = 0;
        int tab3TextColor = 0;
        int tab4Background = 0;
        int tab4TextColor = 0;
        int tab5Background = 0;
        int tab5TextColor = 0;
        int tab6Background = 0;
        int tab6TextColor = 0;
        int viewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x19L) != 0) {
            if (activity != null) {
                // read activity.selectedPosition
                intActivitySelectedPosition = activity.getSelectedPosition();
            }
            // For a position from 0 to 5 exactly one of these flags is false. For example,
            // position 2 makes only tab3NotSelected false, so tabText3 gets white and blue while
            // the other five tabs get trend_color and text_color. For any other value, such as -1,
            // all six flags are true and no tab is highlighted.
            boolean tab1NotSelected = intActivitySelectedPosition != 0;
            boolean tab4NotSelected = intActivitySelectedPosition != 3;
            boolean tab3NotSelected = intActivitySelectedPosition != 2;
            boolean tab6NotSelected = intActivitySelectedPosition != 5;
            boolean tab5NotSelected = intActivitySelectedPosition != 4;
            boolean tab2NotSelected = intActivitySelectedPosition != 1;

            if ((dirtyFlags & 0x19L) != 0) {
                if (tab1NotSelected) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (tab4NotSelected) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (tab3NotSelected) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (tab6NotSelected) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (tab5NotSelected) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (tab2NotSelected) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x800000L;
                }
            }

            // the selected tab gets a white background and blue text
            tab1Background = tab1NotSelected
                    ? getColorFromResource(tabText1, R.color.trend_color)
                    : getColorFromResource(tabText1, android.R.color.white);

            tab1TextColor = tab1NotSelected
                    ? getColorFromResource(tabText1, R.color.text_color)
                    : getColorFromResource(tabText1, R.color.blue);

            tab4Background = tab4NotSelected
                    ? getColorFromResource(tabText4, R.color.trend_color)
                    : getColorFromResource(tabText4, android.R.color.white);

            tab4TextColor = tab4NotSelected
                    ? getColorFromResource(tabText4, R.color.text_color)
                    : getColorFromResource(tabText4, R.color.blue);

            tab3TextColor = tab3NotSelected
                    ? getColorFromResource(tabText3, R.color.text_color)
                    : getColorFromResource(tabText3, R.color.blue);

            tab3Background = tab3NotSelected
                    ? getColorFromResource(tabText3, R.color.trend_color)
                    : getColorFromResource(tabText3, android.R.color.white);

            tab6TextColor = tab6NotSelected
                    ? getColorFromResource(tabText6, R.color.text_color)
                    : getColorFromResource(tabText6, R.color.blue);

            tab6Background = tab6NotSelected
                    ? getColorFromResource(tabText6, R.color.trend_color)
                    : getColorFromResource(tabText6, android.R.color.white);

            tab5TextColor = tab5NotSelected
                    ? getColorFromResource(tabText5, R.color.text_color)
                    : getColorFromResource(tabText5, R.color.blue);

            tab5Background = tab5NotSelected
                    ? getColorFromResource(tabText5, R.color.trend_color)
                    : getColorFromResource(tabText5, android.R.color.white);

            tab2Background = tab2NotSelected
                    ? getColorFromResource(tabText2, R.color.trend_color)
                    : getColorFromResource(tabText2, android.R.color.white);

            tab2TextColor = tab2NotSelected
                    ? getColorFromResource(tabText2, R.color.text_color)
                    : getColorFromResource(tabText2, R.color.blue);
        }
        // Runs when the adapter was replaced (0x4) or on a full rebind (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            // A null adapter counts as 0 pages, so the row stays hidden until an adapter with at
            // least two pages is set.
            boolean booleanPagerAdapterCount = (pagerAdapter != null ? pagerAdapter.getCount() : 0) > 1;
            if ((dirtyFlags & 0x14L) != 0) {
                if (booleanPagerAdapterCount) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            // the tab row is only shown when there is more than one page
            viewVISIBLEViewGONE = booleanPagerAdapterCount ? View.VISIBLE : View.GONE;
        }
        // Runs only on a full rebind, because the title, the back click and the tab listeners
        // never change after the first pass.
        if ((dirtyFlags & 0x10L) != 0) {
            navigationBar.setCenterText(navigationBar.getResources().getString(R.string.trend));
            navigationBar.setLeftClick(clickListener1);

            tabText1.setOnClickListener(clickListener2);
            tabText2.setOnClickListener(clickListener3);
            tabText3.setOnClickListener(clickListener4);
            tabText4.setOnClickListener(clickListener5);
            tabText5.setOnClickListener(clickListener6);
            tabText6.setOnClickListener(clickListener7);

            viewPager.setSlidAble(true);
        }
        // Uses the local copy of the adapter taken at the start of the pass, so the visibility
        // computed above and the adapter set here always match.
        if ((dirtyFlags & 0x14L) != 0) {
            contentLayout.setVisibility(viewVISIBLEViewGONE);
            viewPager.setAdapter(pagerAdapter);
        }
        // convertColorToDrawable wraps each colour int in a drawable before it becomes the
        // background. setCurrentItem then moves the pager to the highlighted tab's page, keeping
        // tabs and pages in step.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setBackground(tabText1, Converters.convertColorToDrawable(tab1Background));
            tabText1.setTextColor(tab1TextColor);
            ViewBindingAdapter.setBackground(tabText2, Converters.convertColorToDrawable(tab2Background));
            tabText2.setTextColor(tab2TextColor);
            ViewBindingAdapter.setBackground(tabText3, Converters.convertColorToDrawable(tab3Background));
            tabText3.setTextColor(tab3TextColor);
            ViewBindingAdapter.setBackground(tabText4, Converters.convertColorToDrawable(tab4Background));
            tabText4.setTextColor(tab4TextColor);
            ViewBindingAdapter.setBackground(tabText5, Converters.convertColorToDrawable(tab5Background));
            tabText5.setTextColor(tab5TextColor);
            ViewBindingAdapter.setBackground(tabText6, Converters.convertColorToDrawable(tab6Background));
            tabText6.setTextColor(tab6TextColor);

            viewPager.setCurrentItem(intActivitySelectedPosition);
        }
        // Mask 0x11 leaves out bit 0x8, so a position change alone does not reattach the listener.
        // A null activity passes null and detaches it.
        if ((dirtyFlags & 0x11L) != 0) {
            viewPager.setOnPageChangeListener(activity);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Source ids match the listener numbers from the constructor. Each case reads the activity
        // once and does nothing while it is null, for instance before setActivity has been called.
        switch (sourceId) {
            case 1: {
                com.bririvan.pcddd.ui.activity.game.trend.TrendActivity activity = this.activity;

                boolean activityNull = (activity != null);

                if (activityNull) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                com.bririvan.pcddd.ui.activity.game.trend.TrendActivity activity = this.activity;

                boolean activityNull = (activity != null);

                if (activityNull) {
                    // Tab clicks only update the activity. The highlight and the pager follow once
                    // the activity raises a change that reaches onChangeActivity.
                    activity.setSelectedPosition(0);
                }
                break;
            }
            case 3: {
                com.bririvan.pcddd.ui.activity.game.trend.TrendActivity activity = this.activity;

                boolean activityNull = (activity != null);

                if (activityNull) {
                    activity.setSelectedPosition(1);
                }
                break;
            }
            case 4: {
                com.bririvan.pcddd.ui.activity.game.trend.TrendActivity activity = this.activity;

                boolean activityNull = (activity != null);

                if (activityNull) {
                    activity.setSelectedPosition(2);
                }
                break;
            }
            case 5: {
                com.bririvan.pcddd.ui.activity.game.trend.TrendActivity activity = this.activity;

                boolean activityNull = (activity != null);

                if (activityNull) {
                    activity.setSelectedPosition(3);
                }
                break;
            }
            case 6: {
                com.bririvan.pcddd.ui.activity.game.trend.TrendActivity activity = this.activity;

                boolean activityNull = (activity != null);

                if (activityNull) {
                    activity.setSelectedPosition(4);
                }
                break;
            }
            case 7: {
                com.bririvan.pcddd.ui.activity.game.trend.TrendActivity activity = this.activity;

                boolean activityNull = (activity != null);

                if (activityNull) {
                    activity.setSelectedPosition(5);
                }
                break;
            }
        }
    }

    @NonNull
    public static TrendActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; any other view is rejected, and the exception
        // message shows the tag it actually had.
        if (!"layout/activity_trend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrendActivityBinding(bindingComponent, view);
    }
}
