/*
 * Drives a five-tab header, a ViewPager and two included number rows from a TrendSscChartFragment.
 * setViewModel registers the fragment as an observable, and setPagerAdapter stores the adapter;
 * each sets a dirty bit and requests a rebind. Property changes on the fragment arrive through
 * onFieldChange and set one bit per property. executeBindings turns the position into tab colours,
 * indicator visibility and the pager page, and hands the two missing-number lists to the includes.
 * Tab clicks come back through _internalCallbackOnClick, which writes the tapped index into the
 * fragment's position.
 */
package com.bririvan.pcddd.databinding;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.game.trend.TrendSscChartFragment;

import java.util.List;

public class FragmentTrendSsc2Binding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener
{
    /**
     * Two copies of the same included row layout are placed in the root at slots 12 and 13.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Five click callbacks, one per tab; the id each is built with (1 to 5) is the sourceId later
     * seen in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback25;
    private final LinearLayout mboundView0;
    public final ViewPager pager;
    /**
     * Slot 12 receives the list from getAvgMissing2 and slot 13 the one from getMaxMissing2;
     * otherwise they differ only by label and selected index.
     */
    private final TrendSsc2Binding mboundView12;
    private final TrendSsc2Binding mboundView13;
    private final TextView tvFirstTab;
    /**
     * Indicator views: each sits in the slot right after its tab (2 after the first tab, 4 after
     * the second, up to 10 after the fifth) and is shown only for the selected tab.
     */
    private final View mboundView10;
    private final View mboundView2;
    private final TextView tvSecondTab;
    private final View mboundView4;
    private final TextView tvThirdTab;
    private final View mboundView6;
    private final TextView tvFourthTab;
    private final View mboundView8;
    private final TextView tvFifthTab;
    /**
     * Registered as observable slot 0; the same object also serves as the pager's page-change
     * listener.
     */
    private TrendSscChartFragment mViewModel;
    private PagerAdapter mPagerAdapter;
    /**
     * Bits: 0x1 fragment replaced or field 0, 0x2 adapter, 0x4 field 59, 0x8 field 22, 0x10 field
     * 135, 0x20 full rebind.
     */
    private long mDirtyFlags;
    
    public FragmentTrendSsc2Binding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 1);
        this.mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // 14 slots: root 0, tabs at the odd slots 1 to 9, each followed by its indicator, pager at
        // 11, the two includes at 12 and 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, FragmentTrendSsc2Binding.sIncludes, FragmentTrendSsc2Binding.sViewsWithIds);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
        this.setContainedBinding(this.mboundView12 = (TrendSsc2Binding)bindings[12]);
        this.setContainedBinding(this.mboundView13 = (TrendSsc2Binding)bindings[13]);
        (this.tvFirstTab = (TextView)bindings[1]).setTag(null);
        (this.mboundView10 = (View)bindings[10]).setTag(null);
        (this.mboundView2 = (View)bindings[2]).setTag(null);
        (this.tvSecondTab = (TextView)bindings[3]).setTag(null);
        (this.mboundView4 = (View)bindings[4]).setTag(null);
        (this.tvThirdTab = (TextView)bindings[5]).setTag(null);
        (this.mboundView6 = (View)bindings[6]).setTag(null);
        (this.tvFourthTab = (TextView)bindings[7]).setTag(null);
        (this.mboundView8 = (View)bindings[8]).setTag(null);
        (this.tvFifthTab = (TextView)bindings[9]).setTag(null);
        (this.pager = (ViewPager)bindings[11]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings, so setting it alone refreshes
            // every view, listener and label.
            this.mDirtyFlags = 32L;
        }
        this.mboundView12.invalidateAll();
        this.mboundView13.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Either include having pending work makes this layout report pending work too.
        if (this.mboundView12.hasPendingBindings() || this.mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean b = true;
        // Only ids 251 and 17 are accepted; any other id returns false, meaning this layout has no
        // such variable.
        if (251 == variableId) {
            this.setViewModel((TrendSscChartFragment)variable);
        }
        else if (17 == variableId) {
            this.setPagerAdapter((PagerAdapter)variable);
        }
        else {
            b = false;
        }
        return b;
    }
    
    public void setViewModel(final TrendSscChartFragment mViewModel) {
        // Registers the fragment in slot 0 before storing it, so its later property changes reach
        // onFieldChange; bit 0x1 then refreshes everything that reads the fragment.
        this.updateRegistration(0, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(251);
        super.requestRebind();
    }
    
    public void setPagerAdapter(final PagerAdapter mPagerAdapter) {
        // The adapter is not observed, so the pager gets a new adapter only through this setter or
        // a full rebind.
        this.mPagerAdapter = mPagerAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModel((TrendSscChartFragment)object, fieldId);
            }
        }
    }
    
    private boolean onChangeViewModel(final TrendSscChartFragment trendSscChartFragment, final int fieldId) {
        // Field id 0 means the whole object changed; 59, 22 and 135 map to bits 0x4, 0x8 and 0x10,
        // which executeBindings ties to getPosition, getAvgMissing2 and getMaxMissing2
        // respectively. Any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 59) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 22) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 135) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These defaults apply when the fragment is null: position 0 selects the first tab and
        // both lists stay null.
        int fourthTabBackground = 0;
        int fourthTabIndicatorVisibility = 0;
        int thirdTabBackground = 0;
        final TrendSscChartFragment mViewModel = this.mViewModel;
        int firstTabBackground = 0;
        int secondTabBackground = 0;
        int secondTabIndicatorVisibility = 0;
        int fifthTabBackground = 0;
        int thirdTabTextColor = 0;
        List<Integer> maxMissing2 = null;
        int fourthTabTextColor = 0;
        int thirdTabIndicatorVisibility = 0;
        int fifthTabIndicatorVisibility = 0;
        int firstTabTextColor = 0;
        int fifthTabTextColor = 0;
        int firstTabIndicatorVisibility = 0;
        int position = 0;
        final PagerAdapter mPagerAdapter = this.mPagerAdapter;
        List<Integer> avgMissing2 = null;
        int secondTabTextColor = 0;
        // 0x3D is every bit except the adapter's 0x2, so an adapter-only change makes no calls on
        // the fragment.
        if ((mDirtyFlags & 0x3DL) != 0x0L) {
            // Example: a change to field 135 sets 0x10, which matches 0x31 here but neither 0x25
            // nor 0x29, so only getMaxMissing2 is called and the tabs keep their state.
            if ((mDirtyFlags & 0x31L) != 0x0L && mViewModel != null) {
                maxMissing2 = mViewModel.getMaxMissing2();
            }
            if ((mDirtyFlags & 0x25L) != 0x0L) {
                if (mViewModel != null) {
                    // With a null fragment position stays 0, so the first tab is drawn as
                    // selected.
                    position = mViewModel.getPosition();
                }
                // Exactly one of these five is false when position is 0 to 4; any other value
                // leaves all five tabs drawn as unselected.
                final boolean secondTabUnselected = (position != 1);
                final boolean fifthTabUnselected = (position != 4);
                final boolean thirdTabUnselected = (position != 2);
                final boolean fourthTabUnselected = (position != 3);
                final boolean firstTabUnselected = (position != 0);
                if ((mDirtyFlags & 0x25L) != 0x0L) {
                    if (secondTabUnselected) {
                        mDirtyFlags = (mDirtyFlags | 0x8000L | 0x20000L | 0x800000000L);
                    }
                    else {
                        mDirtyFlags = (mDirtyFlags | 0x4000L | 0x10000L | 0x400000000L);
                    }
                }
                if ((mDirtyFlags & 0x25L) != 0x0L) {
                    if (fifthTabUnselected) {
                        mDirtyFlags = (mDirtyFlags | 0x80000L | 0x8000000L | 0x80000000L);
                    }
                    else {
                        mDirtyFlags = (mDirtyFlags | 0x40000L | 0x4000000L | 0x40000000L);
                    }
                }
                if ((mDirtyFlags & 0x25L) != 0x0L) {
                    if (thirdTabUnselected) {
                        mDirtyFlags = (mDirtyFlags | 0x800L | 0x200000L | 0x2000000L);
                    }
                    else {
                        mDirtyFlags = (mDirtyFlags | 0x400L | 0x100000L | 0x1000000L);
                    }
                }
                if ((mDirtyFlags & 0x25L) != 0x0L) {
                    if (fourthTabUnselected) {
                        mDirtyFlags = (mDirtyFlags | 0x80L | 0x200L | 0x800000L);
                    }
                    else {
                        mDirtyFlags = (mDirtyFlags | 0x40L | 0x100L | 0x400000L);
                    }
                }
                if ((mDirtyFlags & 0x25L) != 0x0L) {
                    if (firstTabUnselected) {
                        mDirtyFlags = (mDirtyFlags | 0x2000L | 0x20000000L | 0x200000000L);
                    }
                    else {
                        mDirtyFlags = (mDirtyFlags | 0x1000L | 0x10000000L | 0x100000000L);
                    }
                }
                // The tab at the current position gets the selected colours and its indicator is shown
                secondTabBackground = secondTabUnselected ? getColorFromResource(this.tvSecondTab, R.color.trend_bg_color) : getColorFromResource(this.tvSecondTab, R.color.trend_selected_bg_color);
                // 8 and 0 are View.GONE and View.VISIBLE, so only the selected tab's indicator
                // takes up space.
                secondTabIndicatorVisibility = secondTabUnselected ? 8 : 0;
                secondTabTextColor = secondTabUnselected ? getColorFromResource(this.tvSecondTab, R.color.trend_text_color) : getColorFromResource(this.tvSecondTab, R.color.trend_selected_text_color);
                fifthTabBackground = fifthTabUnselected ? getColorFromResource(this.tvFifthTab, R.color.trend_bg_color) : getColorFromResource(this.tvFifthTab, R.color.trend_selected_bg_color);
                fifthTabIndicatorVisibility = fifthTabUnselected ? 8 : 0;
                fifthTabTextColor = fifthTabUnselected ? getColorFromResource(this.tvFifthTab, R.color.trend_text_color) : getColorFromResource(this.tvFifthTab, R.color.trend_selected_text_color);
                thirdTabBackground = thirdTabUnselected ? getColorFromResource(this.tvThirdTab, R.color.trend_bg_color) : getColorFromResource(this.tvThirdTab, R.color.trend_selected_bg_color);
                thirdTabTextColor = thirdTabUnselected ? getColorFromResource(this.tvThirdTab, R.color.trend_text_color) : getColorFromResource(this.tvThirdTab, R.color.trend_selected_text_color);
                thirdTabIndicatorVisibility = thirdTabUnselected ? 8 : 0;
                fourthTabBackground = fourthTabUnselected ? getColorFromResource(this.tvFourthTab, R.color.trend_bg_color) : getColorFromResource(this.tvFourthTab, R.color.trend_selected_bg_color);
                fourthTabIndicatorVisibility = fourthTabUnselected ? 8 : 0;
                fourthTabTextColor = fourthTabUnselected ? getColorFromResource(this.tvFourthTab, R.color.trend_text_color) : getColorFromResource(this.tvFourthTab, R.color.trend_selected_text_color);
                firstTabBackground = firstTabUnselected ? getColorFromResource(this.tvFirstTab, R.color.trend_bg_color) : getColorFromResource(this.tvFirstTab, R.color.trend_selected_bg_color);
                firstTabTextColor = firstTabUnselected ? getColorFromResource(this.tvFirstTab, R.color.trend_text_color) : getColorFromResource(this.tvFirstTab, R.color.trend_selected_text_color);
                firstTabIndicatorVisibility = firstTabUnselected ? 8 : 0;
            }
            // Reread when the fragment or field 22 changes or on a full rebind.
            if ((mDirtyFlags & 0x29L) != 0x0L && mViewModel != null) {
                avgMissing2 = mViewModel.getAvgMissing2();
            }
        }
        if ((mDirtyFlags & 0x29L) != 0x0L) {
            // A null fragment passes null to the include here.
            this.mboundView12.setNumbers(avgMissing2);
        }
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            // The fixed row labels, the selected indices 1 and 2 and the tab click listeners are
            // set only on a full rebind, which the constructor's invalidateAll requests.
            this.mboundView12.setLabel("\u5e73\u5747\u9057\u6f0f");
            this.mboundView12.setSelected(1);
            this.mboundView13.setLabel("\u6700\u5927\u9057\u6f0f");
            this.mboundView13.setSelected(2);
            this.tvFirstTab.setOnClickListener(this.mCallback21);
            this.tvSecondTab.setOnClickListener(this.mCallback22);
            this.tvThirdTab.setOnClickListener(this.mCallback23);
            this.tvFourthTab.setOnClickListener(this.mCallback24);
            this.tvFifthTab.setOnClickListener(this.mCallback25);
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            this.mboundView13.setNumbers(maxMissing2);
        }
        if ((mDirtyFlags & 0x25L) != 0x0L) {
            // Colour ints are wrapped as drawables because setBackground takes a Drawable.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFirstTab, android.databinding.adapters.Converters.convertColorToDrawable(firstTabBackground));
            this.tvFirstTab.setTextColor(firstTabTextColor);
            // Indicators are set out of tab order, but each gets the visibility computed for its
            // own tab: slot 10 belongs to the fifth tab and slot 2 to the first.
            this.mboundView10.setVisibility(fifthTabIndicatorVisibility);
            this.mboundView2.setVisibility(firstTabIndicatorVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSecondTab, android.databinding.adapters.Converters.convertColorToDrawable(secondTabBackground));
            this.tvSecondTab.setTextColor(secondTabTextColor);
            this.mboundView4.setVisibility(secondTabIndicatorVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvThirdTab, android.databinding.adapters.Converters.convertColorToDrawable(thirdTabBackground));
            this.tvThirdTab.setTextColor(thirdTabTextColor);
            this.mboundView6.setVisibility(thirdTabIndicatorVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFourthTab, android.databinding.adapters.Converters.convertColorToDrawable(fourthTabBackground));
            this.tvFourthTab.setTextColor(fourthTabTextColor);
            this.mboundView8.setVisibility(fourthTabIndicatorVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFifthTab, android.databinding.adapters.Converters.convertColorToDrawable(fifthTabBackground));
            this.tvFifthTab.setTextColor(fifthTabTextColor);
            // The pager is moved to the same position as the highlighted tab in the same pass.
            this.pager.setCurrentItem(position);
        }
        if ((mDirtyFlags & 0x22L) != 0x0L) {
            // Runs on an adapter change or a full rebind; a null adapter is passed through
            // unchanged.
            this.pager.setAdapter(mPagerAdapter);
        }
        if ((mDirtyFlags & 0x21L) != 0x0L) {
            // The fragment is reattached as page-change listener whenever it is replaced, on field
            // 0, or on a full rebind.
            this.pager.setOnPageChangeListener(mViewModel);
        }
        // The includes run last so they apply the numbers, labels and selected indices just set on
        // them.
        executeBindingsOn(this.mboundView12);
        executeBindingsOn(this.mboundView13);
    }
    
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Callbacks 1 to 5 select positions 0 to 4; with no fragment set, a click does nothing.
        switch (sourceId) {
            case 1: {
                final TrendSscChartFragment mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.setPosition(0);
                }
                break;
            }
            case 2: {
                final TrendSscChartFragment mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.setPosition(1);
                }
                break;
            }
            case 3: {
                final TrendSscChartFragment mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.setPosition(2);
                }
                break;
            }
            case 4: {
                final TrendSscChartFragment mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.setPosition(3);
                }
                break;
            }
            case 5: {
                final TrendSscChartFragment mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.setPosition(4);
                }
                break;
            }
            default: {
                break;
            }
        }
    }
    
    public static FragmentTrendSsc2Binding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's own tag; any other view is rejected with a
        // RuntimeException naming its tag.
        if (!"layout/fragment_trend_ssc2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrendSsc2Binding(bindingComponent, view);
    }
    
    static {
        (sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14)).setIncludes(0, new String[] { "include_trend_ssc2", "include_trend_ssc2" }, new int[] { 12, 13 }, new int[] { R.layout.include_trend_ssc2, R.layout.include_trend_ssc2 });
        // No views are looked up by id; all are reached through the mapped slots.
        sViewsWithIds = null;
    }
}
