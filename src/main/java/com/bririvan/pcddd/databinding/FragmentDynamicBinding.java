/*
 * Binds the dynamic tab fragment's layout to the DynamicFragment view model, a page position, a
 * pager adapter and a page-change listener. The layout holds a navigation bar, two tab buttons
 * each with a label and an indicator dot, and a ViewPager. Setters and the view model's observable
 * callbacks OR bits into dirtyFlags. executeBindings snapshots and clears those bits, reads only
 * the view model properties whose bits are set, and pushes the results to the views. The view
 * model's currentPage decides which tab looks selected, and two generated click callbacks write 0
 * or 1 back into it.
 */
package com.bririvan.pcddd.databinding;

import com.bririvan.pcddd.R;

/**
 * Serves as the Listener for both OnClickListener callbacks, which are told apart by their source
 * ids 1 and 2.
 */
public class FragmentDynamicBinding extends android.databinding.ViewDataBinding
    implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // bannerView has an id but no binding expression, so it is found through this map at index
        // 9 and is never retagged or updated here.
        sViewsWithIds.put(R.id.bannerView, 9);
    }
    public final com.bririvan.pcddd.ui.widget.BannerView bannerView;
    private final android.widget.LinearLayout container;
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar navBar;
    private final android.widget.LinearLayout leftButton;
    private final android.widget.TextView leftLabel;
    private final android.view.View leftIndicator;
    private final android.widget.LinearLayout rightButton;
    private final android.widget.TextView rightLabel;
    private final android.view.View rightIndicator;
    private final android.support.v4.view.ViewPager viewPager;
    private final android.view.View.OnClickListener onLeftClick;
    private final android.view.View.OnClickListener onRightClick;

    private com.bririvan.pcddd.ui.activity.main.DynamicFragment viewModel;
    private java.lang.Integer position;
    private android.support.v4.view.PagerAdapter pagerAdapter;
    private android.support.v4.view.ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Starts as -1L (all bits set) so nothing is skipped before the constructor's invalidateAll() sets the
     * real value. Bits: 0x1 viewModel, 0x2 position, 0x4 adapter, 0x8 page listener,
     * 0x10/0x20/0x40 single view model fields, 0x80 everything.
     */
    private long dirtyFlags = -1L;
    public FragmentDynamicBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observable slot, which setViewModel fills in.
        super(bindingComponent, root, 1);
        // Ten views are mapped: indexes 0 to 8 carry expressions, and 9 is the banner located by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bannerView = (com.bririvan.pcddd.ui.widget.BannerView) bindings[9];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.navBar = (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.navBar.setTag(null);
        this.leftButton = (android.widget.LinearLayout) bindings[2];
        this.leftButton.setTag(null);
        this.leftLabel = (android.widget.TextView) bindings[3];
        this.leftLabel.setTag(null);
        this.leftIndicator = (android.view.View) bindings[4];
        this.leftIndicator.setTag(null);
        this.rightButton = (android.widget.LinearLayout) bindings[5];
        this.rightButton.setTag(null);
        this.rightLabel = (android.widget.TextView) bindings[6];
        this.rightLabel.setTag(null);
        this.rightIndicator = (android.view.View) bindings[7];
        this.rightIndicator.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[8];
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        this.onLeftClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.onRightClick = new android.databinding.generated.callback.OnClickListener(this, 2);
        // invalidate all for cases not in binding update
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unrecognised id returns false and leaves the flags untouched.
        if (75 == variableId) {
            setViewModel((com.bririvan.pcddd.ui.activity.main.DynamicFragment) variable);
        }
        else if (59 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (17 == variableId) {
            setAdapter((android.support.v4.view.PagerAdapter) variable);
        }
        else if (162 == variableId) {
            setPageListener((android.support.v4.view.ViewPager.OnPageChangeListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.bririvan.pcddd.ui.activity.main.DynamicFragment ViewModel) {
        // Slot 0 here matches localFieldId 0 in onFieldChange, so the view model's property
        // changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public void setPosition(java.lang.Integer position) {
        this.position = position;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setAdapter(android.support.v4.view.PagerAdapter adapter) {
        this.pagerAdapter = adapter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setPageListener(android.support.v4.view.ViewPager.OnPageChangeListener pageListener) {
        this.pageChangeListener = pageListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.bririvan.pcddd.ui.activity.main.DynamicFragment) object, fieldId);
        }
        return false;
    }
    // fieldId is the id of the view model property that changed, 0 for all of them
    private boolean onChangeViewModel(com.bririvan.pcddd.ui.activity.main.DynamicFragment ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 214) {
            synchronized(this) {
                    // 0x10 belongs to the 0x91 mask, so property 214 drives the currentPage read
                    // and the tab selection.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    // 0x20 belongs to the 0xa1 mask, so property 100 drives the hasNewDynamic read
                    // and the left dot.
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    // 0x40 belongs to the 0xc1 mask, so property 99 drives the hasNewMessage read
                    // and the right dot.
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other property id causes no rebind and reports false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so bits set by a concurrent setter are
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelHasNewDynamic = false;
        boolean viewModelHasNewMessage = false;
        int safeUnboxPosition = 0;
        com.bririvan.pcddd.ui.activity.main.DynamicFragment viewModel = this.viewModel;
        int viewModelCurrentPage = 0;
        java.lang.Integer position = this.position;
        android.support.v4.view.PagerAdapter pagerAdapter = this.pagerAdapter;
        android.support.v4.view.ViewPager.OnPageChangeListener pageChangeListener = this.pageChangeListener;
        int viewModelHasNewDynamicVisibility = 0;
        boolean currentPageIsRight = false;
        boolean currentPageIsLeft = false;
        int viewModelHasNewMessageVisibility = 0;

        // 0xf1 gathers every bit tied to the view model: the object itself (0x1), its three
        // properties (0x10, 0x20, 0x40) and a full refresh (0x80).
        if ((dirtyFlags & 0xf1L) != 0) {
            // 0xa1 means a new object, property 100 or a full refresh; with a null view model the
            // flag stays false, so the left dot ends up GONE.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasNewDynamic
                        viewModelHasNewDynamic = viewModel.isHasNewDynamic();
                    }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(viewModelHasNewDynamic) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.hasNewDynamic ? View.VISIBLE : View.GONE
                    viewModelHasNewDynamicVisibility = ((viewModelHasNewDynamic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: a change to property 214 sets only 0x10, so this block runs but both
            // visibility blocks are skipped, and only the tab selection is redrawn.
            if ((dirtyFlags & 0x91L) != 0) {

                    // A null view model leaves currentPage at 0, so the left tab shows as
                    // selected; a page other than 0 or 1 leaves both tabs unselected.
                    if (viewModel != null) {
                        // read viewModel.currentPage
                        viewModelCurrentPage = viewModel.getCurrentPage();
                    }
                    // read viewModel.currentPage == 1
                    currentPageIsRight = (viewModelCurrentPage) == (1);
                    // read viewModel.currentPage == 0
                    currentPageIsLeft = (viewModelCurrentPage) == (0);
            }
            // 0xc1 means a new object, property 99 or a full refresh; a null view model yields
            // false and a GONE right dot.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasNewMessage
                        viewModelHasNewMessage = viewModel.isHasNewMessage();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelHasNewMessage) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.hasNewMessage ? View.VISIBLE : View.GONE
                    viewModelHasNewMessageVisibility = ((viewModelHasNewMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x82 means a new position or a full refresh.
        if ((dirtyFlags & 0x82L) != 0) {

                // read position, unboxed with null as 0
                safeUnboxPosition = android.databinding.DynamicUtil.safeUnbox(position);
        }
        // Runs only when every bit was set: at construction or after invalidateAll().
        if ((dirtyFlags & 0x80L) != 0) {
                navBar.setCenterText(navBar.getResources().getString(R.string.main_table_dynamic));
                navBar.setLeftImage((android.graphics.drawable.Drawable) null);
            this.leftButton.setOnClickListener(onLeftClick);
            this.rightButton.setOnClickListener(onRightClick);
        }
        if ((dirtyFlags & 0x91L) != 0) {
                // Each tab's container and label share one selected state, so they switch
                // together, and at most one tab is selected because currentPage cannot equal both
                // 0 and 1.
                this.leftButton.setSelected(currentPageIsLeft);
                this.leftLabel.setSelected(currentPageIsLeft);
                this.rightButton.setSelected(currentPageIsRight);
                this.rightLabel.setSelected(currentPageIsRight);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The left dot follows hasNewDynamic and the right dot follows hasNewMessage, each
            // toggling between VISIBLE and GONE.
            this.leftIndicator.setVisibility(viewModelHasNewDynamicVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.rightIndicator.setVisibility(viewModelHasNewMessageVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The adapter is replaced only on 0x84, that is, a new adapter or a full refresh.
            this.viewPager.setAdapter(pagerAdapter);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // This comes after the adapter block, so on a full refresh the item index applies to
            // the adapter that was just set.
            this.viewPager.setCurrentItem(safeUnboxPosition);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The single-listener setter is used, so each call replaces the previous page-change
            // listener rather than adding another.
            this.viewPager.setOnPageChangeListener(pageChangeListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each branch writes the page number to the view model and sets no dirty bit itself, so
        // the tab highlight changes only when the view model reports property 214 or 0 back
        // through onFieldChange.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.bririvan.pcddd.ui.activity.main.DynamicFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setCurrentPage(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.bririvan.pcddd.ui.activity.main.DynamicFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setCurrentPage(1);
                }
                break;
            }
        }
    }
    public static FragmentDynamicBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout's marker string is refused, and the
        // exception carries the tag actually found.
        if (!"layout/fragment_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDynamicBinding(bindingComponent, view);
    }
}
