/*
 * Binds the recharge record screen to a RechargeRecordActivity and a RecyclerView adapter. The
 * constructor takes the root layout, navigation bar and QueryRecyclerView from the inflated
 * hierarchy and queues a first rebind. setActivity, setAdapter and whole-object changes on the
 * activity only OR bits into dirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits and pushes only the affected values into the views. The back button goes
 * through _internalCallbackOnClick, which finishes whichever activity is bound at click time.
 */
package com.bririvan.pcddd.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.main.recharge.RechargeRecordActivity;
import com.bririvan.pcddd.ui.widget.QueryRecyclerView;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

/**
 * Implementing the click-callback Listener lets the single back-button listener built in the
 * constructor call back into _internalCallbackOnClick.
 */
public class RechargeRecordBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * recordList and contentView are assigned the same QueryRecyclerView instance, so either name
     * reaches the one list view.
     */
    public final QueryRecyclerView recordList, contentView;
    private final LinearLayout rootLayout;
    private final TopNavigationBar navigationBar;
    private final View.OnClickListener backClickListener;
    // activity
    private RechargeRecordActivity activity;
    // adapter
    private RecyclerView.Adapter adapter;
    // bit 0: activity, bit 1: adapter, bit 2: fixed texts and listeners
    private long dirtyFlags = -1;

    public RechargeRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class that this binding observes one local field, the activity,
        // which setActivity registers as slot 0.
        super(bindingComponent, root, 1);
        // mapBindings returns 3 slots: the root layout at 0, the navigation bar at 1 and the list
        // at 2. Each view's tag is set to null after it is taken from the array.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationBar = (TopNavigationBar) bindings[1];
        this.navigationBar.setTag(null);
        this.recordList = this.contentView = (QueryRecyclerView) bindings[2];
        this.recordList.setTag(null);
        setRootTag(root);
        // Callback id 1 comes back as the first argument of _internalCallbackOnClick, which
        // ignores it because this is the only callback.
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // This queues the first pass with only bit 2 set. The masks 6 and 5 in executeBindings
        // both include that bit, so the adapter and the refresh listener are pushed along with the
        // fixed texts.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 16 routes to setActivity and 17 to setAdapter. Any other id returns false,
        // so the caller knows this layout has no such variable. An object of the wrong type throws
        // ClassCastException at the cast.
        if (16 == variableId) {
            setActivity((RechargeRecordActivity) variable);
        } else if (17 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(RechargeRecordActivity Activity) {
        // Registers the activity as observable slot 0, so its change notifications arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setAdapter(RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((RechargeRecordActivity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivity(RechargeRecordActivity activity, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the activity dirty. Other property ids are
        // ignored because no view here reads a single activity property.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so flags set by another thread during
            // the pass stay for the next rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RechargeRecordActivity Activity = this.activity;
        RecyclerView.Adapter Adapter = this.adapter;
        if ((dirtyFlags & 4L) != 0) {
            this.navigationBar.setCenterText(this.navigationBar.getResources().getString(R.string.recharge_record));
            this.navigationBar.setLeftClick(this.backClickListener);
            this.recordList.setCenterTitle(this.recordList.getResources().getString(R.string.recharge_time));
            this.recordList.setLeftTitle(this.recordList.getResources().getString(R.string.recharge_account));
            this.recordList.setRightTitle(this.recordList.getResources().getString(R.string.recharge_state));
        }
        // Example: setAdapter alone leaves dirtyFlags at 2. Since 2&6 is nonzero, the adapter is
        // pushed; since 2&5 is zero, the refresh listener is left untouched.
        if ((dirtyFlags & 6) != 0) {
            this.recordList.setAdapter(Adapter);
        }
        if ((dirtyFlags & 5) != 0) {
            // The activity itself serves as the refresh listener; a null activity installs null.
            this.recordList.setOnRefreshListener(Activity);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int l, View view) {
        // The activity is read at click time, so a click after setActivity(null) does nothing.
        boolean activityJavaLangObjectNull = this.activity != null;
        if (activityJavaLangObjectNull) {
            this.activity.finish();
        }
    }

    public static RechargeRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's tag string is accepted. Any other tag,
        // including null, throws.
        if ("layout/activity_recharge_record_0".equals(view.getTag())) {
            return new RechargeRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
