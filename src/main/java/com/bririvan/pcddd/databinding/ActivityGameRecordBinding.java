/*
 * Binds the game-record screen to two values, a RecyclerView adapter and a GameRecordActivity, and
 * pushes them into an included pull-to-refresh list binding and a top navigation bar. Setters and
 * change callbacks OR bits into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and applies only the parts they select, then runs the included
 * binding. The constructor maps the inflated views, creates the back-click callback and calls
 * invalidateAll so the first pass sets everything. Pressing back finishes the bound activity if
 * there is one.
 */
package com.bririvan.pcddd.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bririvan.pcddd.ui.activity.game.record.GameRecordActivity;

public class ActivityGameRecordBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout rootLayout;
    public final com.bririvan.pcddd.databinding.PullableRecyclerViewBinding pullableRecyclerView;
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar navBar;
    // adapter
    private RecyclerView.Adapter adapter;
    // activity
    private GameRecordActivity activity;
    /**
     * Click callback with source id 1; clicks reach _internalCallbackOnClick, which finishes the
     * activity.
     */
    private final android.view.View.OnClickListener backClickListener;
    // one bit per variable and included binding; the highest bit requests the initial full bind
    private long dirtyFlags = -1;

    /**
     * Leaves only the full-bind bit 0x8, which every branch in executeBindings tests, and marks
     * the included list binding dirty too, so the next pass reapplies every value.
     */
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        pullableRecyclerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (pullableRecyclerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (90 == variableId) {
            setActivity((GameRecordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The adapter is not observed, so only another call to this setter changes what the list
     * shows.
     */
    public void setAdapter(RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setActivity(GameRecordActivity Activity) {
        // Observes the activity under local field id 0 so its change notifications arrive in
        // onFieldChange.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the activity from setActivity and 1 is the included list binding; an
        // unknown id reports no change and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((GameRecordActivity) object, fieldId);
            case 1 :
                return onChangePullableRecyclerView((com.bririvan.pcddd.databinding.PullableRecyclerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivity(GameRecordActivity ActivityObj, int fieldId) {
        // Only field id 0 marks the activity dirty; any other field id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePullableRecyclerView(PullableRecyclerViewBinding PullableRecyclerViewBinding, int fieldId) {
        // Bit 0x2 is tested by no branch in executeBindings; the included binding is run by
        // executeBindingsOn on every pass anyway.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes made during this pass set fresh
        // bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = this.adapter;
        com.bririvan.pcddd.ui.activity.game.record.GameRecordActivity activity = this.activity;

        // Title and back handler depend on no variable, so only the full-bind pass sets them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.navBar.setCenterText(this.navBar.getResources().getString(com.bririvan.pcddd.R.string.game_record));
            this.navBar.setLeftClick(backClickListener);
        }
        // 0xc is adapter bit 0x4 or full bind 0x8: after setAdapter the flags are 0x4, 0x4 & 0xc =
        // 0x4, so the adapter, null included, is passed down.
        if ((dirtyFlags & 0xcL) != 0) {
            this.pullableRecyclerView.setAdapter(adapter);
        }
        // 0x9 is activity bit 0x1 or full bind 0x8; the activity itself serves as the refresh
        // listener.
        if ((dirtyFlags & 0x9L) != 0) {
            this.pullableRecyclerView.setOnRefreshListener(activity);
        }
        executeBindingsOn(this.pullableRecyclerView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity
        com.bririvan.pcddd.ui.activity.game.record.GameRecordActivity activity = this.activity;
        // activity != null
        java.lang.Boolean activityJavaLangObjectNull = activity != null;
        // activity != null
        if (activityJavaLangObjectNull) {


            activity.finish();
        }
    }
    static {
        // The layout has 3 bound slots; the include pullable_recycler_view sits inside slot 0 and
        // fills slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[]{"pullable_recycler_view"},
            new int[]{2},
            new int[]{com.bririvan.pcddd.R.layout.pullable_recycler_view});
        sViewsWithIds = null;
    }

    public ActivityGameRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the count of observed local fields: the activity and the included binding.
        super(bindingComponent, root, 2);
        // Slot 0 is the root LinearLayout, slot 1 the navigation bar and slot 2 the included list
        // binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout= (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navBar= (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.navBar.setTag(null);
        this.pullableRecyclerView = (com.bririvan.pcddd.databinding.PullableRecyclerViewBinding) bindings[2];
        setContainedBinding(this.pullableRecyclerView);
        setRootTag(root);
        backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Comes last because it calls invalidateAll on pullableRecyclerView, which must already be
        // assigned.
        invalidateAll();
    }




    public static ActivityGameRecordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other tag, or none, throws
        // RuntimeException.
        if (!"layout/activity_game_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGameRecordBinding(bindingComponent, view);
    }

}
