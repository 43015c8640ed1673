/*
 * Binds the recharge-failure screen's navigation bar to a RechargeFailureActivity so that its back
 * button finishes the activity. setActivity stores the activity, subscribes to its property
 * changes and sets dirty bit 0. invalidateAll sets bit 1, and only bit 1 makes executeBindings
 * install the back listener. The activity is read again when the back click arrives.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.ui.activity.main.recharge.RechargeFailureActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class RechargeFailureBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private RechargeFailureActivity activity;
    // bit 0: activity, bit 1: static bindings
    private long mDirtyFlags;
    private final LinearLayout llRoot;
    private final TopNavigationBar topNavigationBar;
    private final View.OnClickListener backClickListener;

    public RechargeFailureBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Overwritten by invalidateAll below with 2, the only bit executeBindings acts on.
        this.mDirtyFlags = -1;
        // Two tagged views, the root and the navigation bar, fill the two slots; no view is looked
        // up by id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, RechargeFailureBinding.sIncludes, RechargeFailureBinding.sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.topNavigationBar = (TopNavigationBar) bindings[1];
        this.topNavigationBar.setTag(null);
        setRootTag(root);
        // Source id 1 routes the navigation bar's back click to _internalCallbackOnClick.
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 186 is the activity's variable id; any other id returns false and changes nothing.
        if (186 == variableId) {
            setActivity((RechargeFailureActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(RechargeFailureActivity activity) {
        // Registers the activity as local field 0 so that its property changes reach
        // onFieldChange.
        updateRegistration(0, activity);
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeActivity((RechargeFailureActivity) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeActivity(RechargeFailureActivity activity, int fieldId) {
        // Only field id 0 sets the activity bit and returns true; other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared together under the lock, so a bit set by a concurrent
        // setter is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RechargeFailureActivity activity = this.activity;
        // Mask 2 is set only by invalidateAll, so a new activity does not reinstall the listener;
        // the click reads the activity field at click time instead.
        if ((dirtyFlags & 2) != 0) {
            this.topNavigationBar.setLeftClick(this.backClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg1) {
        RechargeFailureActivity activity = this.activity;
        // A click before setActivity, or after the activity is set to null, does nothing.
        if (activity != null) {
            activity.finish();
        }
    }

    public static RechargeFailureBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must be tagged for this layout; otherwise a RuntimeException reports the tag it
        // found.
        if ("layout/activity_recharge_failure_0".equals(view.getTag())) {
            return new RechargeFailureBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
