/*
 * Binds the member info screen: a navigation bar with a back button, two included filter bindings
 * for year and month fed from two popup objects, and an included pull-to-refresh list. That list
 * is exposed as both recyclerView and contentView. Setters register their object for change
 * callbacks, set a bit in dirtyFlags and request a rebind. executeBindings copies and clears the
 * bits, updates the matching filters, and on a full pass (0x10) sets fixed titles and the back
 * listener. The nested bindings are invalidated, polled and executed together with this one.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.main.proxy.MemberInfoActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;
import com.bririvan.pcddd.ui.widget.popup.dialog.BasePopup;

public class ActivityMemberInfoBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // All three includes sit directly under the root view at index 0 and fill slots 2, 3 and
        // 4; no view is found by id.
        sIncludes.setIncludes(0,
                new String[] {"include_game_record_filter", "include_game_record_filter", "pullable_recycler_view"},
                new int[] {2, 3, 4},
                new int[] {R.layout.include_game_record_filter, R.layout.include_game_record_filter, R.layout.pullable_recycler_view});
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    private final TopNavigationBar navigationBar;
    // variables
    private BasePopup monthFilterItem;
    private MemberInfoActivity activity;
    private BasePopup yearFilterItem;

private final com.bririvan.pcddd.databinding.GameRecordFilterBinding yearFilter;
private final com.bririvan.pcddd.databinding.GameRecordFilterBinding monthFilter;
/**
 * Both names refer to one included list binding, assigned by a single chained statement in the
 * constructor.
 */
public final com.bririvan.pcddd.databinding.PullableRecyclerViewBinding recyclerView, contentView;

// one bit per variable; 0x10 requests the initial binding of all views
private long dirtyFlags = -1l;
    public ActivityMemberInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observation slots: 0 month popup, 1 activity, 2 year popup, 3 list binding,
        // matching onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.yearFilter = (GameRecordFilterBinding) bindings[2];
        setContainedBinding(this.yearFilter);
        this.monthFilter = (GameRecordFilterBinding) bindings[3];
        setContainedBinding(this.monthFilter);
        this.navigationBar = (TopNavigationBar) bindings[1];
        this.navigationBar.setTag(null);
        this.recyclerView = this.contentView = (PullableRecyclerViewBinding) bindings[4];
        setContainedBinding(this.recyclerView);
        setRootTag(root);
        // listeners
        backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    /**
     * Sets 0x10, which every mask in executeBindings includes, and invalidates the three nested
     * bindings so they redo all their views too.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10l;
        }
        yearFilter.invalidateAll();
        monthFilter.invalidateAll();
        recyclerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (yearFilter.hasPendingBindings()) {
            return true;
        }
        if (monthFilter.hasPendingBindings()) {
            return true;
        }
        if (recyclerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (144 == variableId) {
            setMonthFilterItem((BasePopup) variable);
        }
        else if (137 == variableId) {
            setActivity((MemberInfoActivity) variable);
        }
        else if (273 == variableId) {
            setYearFilterItem((BasePopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The popup and activity setters register their object in slots 0, 1 and 2 and set bits 0x1,
     * 0x2 and 0x4 respectively.
     */
    public void setMonthFilterItem(BasePopup monthFilterItem) {
        updateRegistration(0, monthFilterItem);
        this.monthFilterItem = monthFilterItem;
        synchronized(this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    public void setActivity(MemberInfoActivity activity) {
        updateRegistration(1, activity);
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    public void setYearFilterItem(BasePopup yearFilterItem) {
        updateRegistration(2, yearFilterItem);
        this.yearFilterItem = yearFilterItem;
        synchronized(this) {
            dirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMonthFilterItem((BasePopup) object, fieldId);
            case 1 :
                return onChangeActivity((MemberInfoActivity) object, fieldId);
            case 2 :
                return onChangeYearFilterItem((BasePopup) object, fieldId);
            case 3 :
                return onChangeRecyclerView((PullableRecyclerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMonthFilterItem(BasePopup object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags |= 0x1l;
                    }
            return true;
        }
        return false;
    }
    private boolean onChangeActivity(MemberInfoActivity object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags |= 0x2l;
                    }
            return true;
        }
        return false;
    }
    private boolean onChangeYearFilterItem(BasePopup object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags |= 0x4l;
                    }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerView(PullableRecyclerViewBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags |= 0x8l;
                    }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.bririvan.pcddd.ui.widget.popup.dialog.BasePopup monthFilterItem = this.monthFilterItem;
        com.bririvan.pcddd.ui.activity.main.proxy.MemberInfoActivity activity = this.activity;
        com.bririvan.pcddd.ui.widget.popup.dialog.BasePopup yearFilterItem = this.yearFilterItem;
        if ((dirtyFlags & 0x14l) != 0) {

                    this.yearFilter.setFilter(yearFilterItem);
        }
        // Full pass only: filter titles and the screen title come from string resources, and the
        // back listener is attached.
        if ((dirtyFlags & 0x10l) != 0) {
        
                    this.yearFilter.setTitle(getRoot().getResources().getString(R.string.select_year));
                    this.monthFilter.setTitle(getRoot().getResources().getString(R.string.select_month));
                    this.navigationBar.setCenterText(navigationBar.getResources().getString(R.string.member_info));
                    this.navigationBar.setLeftClick(backClickListener);
        }
        if ((dirtyFlags & 0x11l) != 0) {

                    this.monthFilter.setFilter(monthFilterItem);
        }
        // The nested bindings run after their inputs were set, in the same order that
        // invalidateAll uses.
        executeBindingsOn(yearFilter);
        executeBindingsOn(monthFilter);
        executeBindingsOn(recyclerView);
    }
    // back button: closes the activity
    @Override
    public final void _internalCallbackOnClick(int __internalCallbackMethodId, android.view.View callbackArg0) {
        // Read once at click time; the click does nothing while no activity is set.
        com.bririvan.pcddd.ui.activity.main.proxy.MemberInfoActivity activity = this.activity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }
    private final android.view.View.OnClickListener backClickListener;
    public static ActivityMemberInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root view with any other tag, null included, makes this throw instead of binding.
        if (!"layout/activity_member_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberInfoBinding(bindingComponent, view);
    }
}
