/*
 * Binds a screen with a top navigation bar and an included pull-to-refresh list to a
 * SelfDynamicActivity, a RecyclerView adapter and a refresh listener. Each setter marks its own
 * bit in mDirtyFlags (activity 0x1, adapter 0x4, refresh listener 0x8) and requests a rebind.
 * executeBindings applies only the parts whose bits are set, and bit 0x10 means a full refresh.
 * The included PullableRecyclerViewBinding is invalidated, queried and executed together with this
 * binding, and the bar's left button finishes the activity through mCallback1.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;

import com.bririvan.pcddd.R;

public class ActivitySelfDynamicBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three binding slots in total; the pullable_recycler_view layout is included under the
        // root (index 0) and takes index 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"pullable_recycler_view"}, new int[] {2}, new int[] {com.bririvan.pcddd.R.layout.pullable_recycler_view});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout contentLayout;
    /**
     * Public, so callers can reach the included list binding directly.
     */
    public final com.bririvan.pcddd.databinding.PullableRecyclerViewBinding includedList;
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar navBar;
    // variables
    private com.bririvan.pcddd.ui.activity.main.SelfDynamicActivity mActivity;
    private android.support.v7.widget.RecyclerView.Adapter mAdapter;
    private com.bririvan.pcddd.ui.widget.PullToRefreshLayout.OnRefreshListener mRefreshCallback;
    // pending rebind bits
    private long mDirtyFlags = -1L;
    // OnClickListeners for handlers
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySelfDynamicBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed local fields, matching the two cases in onFieldChange: 0 the activity, 1
        // the included binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.navBar = (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.navBar.setTag(null);
        this.includedList = (com.bririvan.pcddd.databinding.PullableRecyclerViewBinding) bindings[2];
        // Makes the included binding a child of this one, so it stays tied to this binding's
        // lifecycle.
        setContainedBinding(this.includedList);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x10 alone is the full-refresh bit; it falls inside both the 0x14 and 0x18
                // masks, so the adapter and refresh listener are pushed again too.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated as well, so the executeBindingsOn call at the end of
        // executeBindings fully rebinds it.
        includedList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (includedList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 215, 17 and 163 map to the three setters; any other id returns false.
        if (215 == variableId) {
            setActivity((com.bririvan.pcddd.ui.activity.main.SelfDynamicActivity) variable);
        }
        else if (17 == variableId) {
            setAdapter((android.support.v7.widget.RecyclerView.Adapter) variable);
        }
        else if (163 == variableId) {
            setRefreshCallback((com.bririvan.pcddd.ui.widget.PullToRefreshLayout.OnRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(com.bririvan.pcddd.ui.activity.main.SelfDynamicActivity Activity) {
        // Only the activity is registered for change notices; the adapter and refresh callback are
        // plain fields, so changes inside them trigger no rebind.
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    public void setAdapter(android.support.v7.widget.RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setRefreshCallback(com.bririvan.pcddd.ui.widget.PullToRefreshLayout.OnRefreshListener refreshCallback) {
        this.mRefreshCallback = refreshCallback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((com.bririvan.pcddd.ui.activity.main.SelfDynamicActivity) object, fieldId);
            case 1 :
                return onChangeBinding((com.bririvan.pcddd.databinding.PullableRecyclerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivity(com.bririvan.pcddd.ui.activity.main.SelfDynamicActivity Activity, int fieldId) {
        // Only field id 0, the all-properties notice, marks the activity bit; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBinding(com.bririvan.pcddd.databinding.PullableRecyclerViewBinding Binding, int fieldId) {
        // A field-id-0 notice from the included binding sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so setters called during this pass queue a new
            // one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririvan.pcddd.ui.activity.main.SelfDynamicActivity activity = mActivity;
        android.support.v7.widget.RecyclerView.Adapter adapter = mAdapter;
        com.bririvan.pcddd.ui.widget.PullToRefreshLayout.OnRefreshListener refreshCallback = mRefreshCallback;

        // Title text and back click depend on no variable, so they are set only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.navBar.setCenterText(navBar.getResources().getString(R.string.my_message));
            this.navBar.setLeftClick(this.mCallback1);
        }
        // Example: setAdapter sets 0x4, which matches 0x14 here; a call to setRefreshCallback
        // alone sets 0x8 and skips this block.
        if ((dirtyFlags & 0x14L) != 0) {

            this.includedList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.includedList.setOnRefreshListener(refreshCallback);
        }
        // Runs after the adapter and listener are pushed, so the include applies the new values in
        // this same pass.
        executeBindingsOn(this.includedList);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.bririvan.pcddd.ui.activity.main.SelfDynamicActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // With a null activity the click does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.finish();
        }
    }
    public static ActivitySelfDynamicBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for activity_self_dynamic; otherwise throws RuntimeException
        // naming the tag.
        if (!"layout/activity_self_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelfDynamicBinding(bindingComponent, view);
    }
}
