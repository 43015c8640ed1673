package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.main.proxy.MemberInfoActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;
import com.bririvan.pcddd.ui.widget.popup.dialog.BasePopup;

public class ActivityMemberInfoBinding extends android.a.o implements android.a.b.a.a_2.a_3 {
    
    private static final android.a.o.b_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.a.o.b_2(5);
        sIncludes.a(0,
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
public final com.bririvan.pcddd.databinding.PullableRecyclerViewBinding recyclerView;

// one bit per variable; 0x10 requests the initial binding of all views
private long dirtyFlags = -1l;
    public ActivityMemberInfoBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.yearFilter = (GameRecordFilterBinding) bindings[2];
        b(this.yearFilter);
        this.monthFilter = (GameRecordFilterBinding) bindings[3];
        b(this.monthFilter);
        this.navigationBar = (TopNavigationBar) bindings[1];
        this.navigationBar.setTag(null);
        this.recyclerView = (PullableRecyclerViewBinding) bindings[4];
        b(this.recyclerView);
        a(root);
        // listeners
        backClickListener = new android.a.b.a.a_2(this, 1);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10l;
        }
        yearFilter.markDirtyFlags();
        monthFilter.markDirtyFlags();
        recyclerView.markAllDirty();
        f();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (yearFilter.c()) {
            return true;
        }
        if (monthFilter.c()) {
            return true;
        }
        if (recyclerView.c()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean a(int variableId, Object variable) {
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

    public void setMonthFilterItem(BasePopup monthFilterItem) {
        a(0, monthFilterItem);
        this.monthFilterItem = monthFilterItem;
        synchronized(this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(144);
        super.f();
    }
    public void setActivity(MemberInfoActivity activity) {
        a(1, activity);
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(137);
        super.f();
    }
    public void setYearFilterItem(BasePopup yearFilterItem) {
        a(2, yearFilterItem);
        this.yearFilterItem = yearFilterItem;
        synchronized(this) {
            dirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(273);
        super.f();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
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
    protected void b() {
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
        if ((dirtyFlags & 0x10l) != 0) {
        
                    this.yearFilter.setTitle(e().getResources().getString(R.string.select_year));
                    this.monthFilter.setTitle(e().getResources().getString(R.string.select_month));
                    this.navigationBar.setCenterText(navigationBar.getResources().getString(R.string.member_info));
                    this.navigationBar.setLeftClick(backClickListener);
        }
        if ((dirtyFlags & 0x11l) != 0) {

                    this.monthFilter.setFilter(monthFilterItem);
        }
        a(yearFilter);
        a(monthFilter);
        a(recyclerView);
    }
    // back button: closes the activity
    @Override
    public final void a(int __internalCallbackMethodId, android.view.View callbackArg0) {
        com.bririvan.pcddd.ui.activity.main.proxy.MemberInfoActivity activity = this.activity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }
    private final android.view.View.OnClickListener backClickListener;
    public static ActivityMemberInfoBinding bind(View view, android.a.d bindingComponent) {
        if (!"layout/activity_member_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberInfoBinding(bindingComponent, view);
    }
}
