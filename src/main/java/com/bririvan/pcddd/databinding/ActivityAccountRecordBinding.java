/*
 * Binds the account-record screen's layout, a root LinearLayout, a top navigation bar and a
 * QueryRecyclerView, to two variables: a RecyclerView adapter and the AccountRecordActivity.
 * Setters and the activity's change callback OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. The activity serves both as the list's refresh listener and as the target
 * finished by the generated click callback on the bar's left button.
 */
package com.bririvan.pcddd.databinding;

import com.bririvan.pcddd.R;

/**
 * Implements the callback Listener so that the one OnClickListener built in the constructor routes
 * its clicks back to _internalCallbackOnClick.
 */
public class ActivityAccountRecordBinding extends android.databinding.ViewDataBinding
    implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout rootLayout;
    public final com.bririvan.pcddd.ui.widget.QueryRecyclerView recyclerView;
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar navBar;
    private final android.view.View.OnClickListener backClickListener;

    private android.support.v7.widget.RecyclerView.Adapter adapter;
    private com.bririvan.pcddd.ui.activity.game.AccountRecordActivity activity;

    /**
     * Starts as -1L so the constructor's invalidateAll() replaces it with the 0x4 "all" bit.
     */
    private long dirtyFlags = -1L;
    public ActivityAccountRecordBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The last argument reserves one observable slot, which setActivity fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Three views are mapped: index 0 is the root, 1 the navigation bar and 2 the list, with
        // no included layouts and no id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navBar = (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.navBar.setTag(null);
        this.recyclerView = (com.bririvan.pcddd.ui.widget.QueryRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // invalidate all for cases not in binding update
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including the 0x4 set at construction, counts as pending until
            // executeBindings zeroes the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unrecognised id changes nothing and returns false.
        if (17 == variableId) {
            setAdapter((android.support.v7.widget.RecyclerView.Adapter) variable);
        }
        else if (15 == variableId) {
            setActivity((com.bririvan.pcddd.ui.activity.game.AccountRecordActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(android.support.v7.widget.RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setActivity(com.bririvan.pcddd.ui.activity.game.AccountRecordActivity Activity) {
        // Registering the activity in slot 0 is what routes its change notifications to
        // onFieldChange case 0.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((com.bririvan.pcddd.ui.activity.game.AccountRecordActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivity(com.bririvan.pcddd.ui.activity.game.AccountRecordActivity Activity, int fieldId) {
        // Only a whole-object change (field id 0) marks the activity dirty; any other property id
        // is ignored and reported as false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass sets a fresh bit and requests another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.support.v7.widget.RecyclerView.Adapter adapter = this.adapter;
        com.bririvan.pcddd.ui.activity.game.AccountRecordActivity activity = this.activity;


        // Static setup (title, column headers, back listener) runs only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
                navBar.setCenterText(navBar.getResources().getString(R.string.amount_record));
                this.recyclerView.setCenterTitle(recyclerView.getResources().getString(R.string.change_amount));
                this.recyclerView.setLeftTitle(recyclerView.getResources().getString(R.string.time));
                this.recyclerView.setRightTitle(recyclerView.getResources().getString(R.string.change_record));
            navBar.setLeftClick(backClickListener);
        }
        // 0x6 covers a new adapter (0x2) or a full refresh (0x4); for example setAdapter alone
        // leaves 0x2, which skips the titles and the refresh listener and only swaps the adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // 0x5 covers a new activity (0x1) or a full refresh; a null activity is passed through as
        // the refresh listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerView.setOnRefreshListener(activity);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.bririvan.pcddd.ui.activity.game.AccountRecordActivity activity = this.activity;


        activityJavaLangObjectNull = (activity) != (null);
        // Only one click source exists, so sourceId is not checked; a click before setActivity, or
        // after it is set to null, does nothing.
        if (activityJavaLangObjectNull) {



            activity.finish();
        }
    }
    public static ActivityAccountRecordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout's marker string is refused, and the
        // exception carries the tag actually found.
        if (!"layout/activity_account_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountRecordBinding(bindingComponent, view);
    }
}
