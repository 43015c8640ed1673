/*
 * Binds the withdraw-record screen: a navigation bar with a back button, and a QueryRecyclerView
 * that gets an adapter, three column titles and the activity as its refresh listener. Setters mark
 * dirty bits and request a rebind. executeBindings applies only the parts whose bits are set.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.main.recharge.WithdrawRecordActivity;
import com.bririvan.pcddd.ui.widget.QueryRecyclerView;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class ActivityWithdrawRecordBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all three are found by layout tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final TopNavigationBar navigationBar;
    /**
     * Both names refer to the same view instance, assigned together in the constructor.
     */
    public final QueryRecyclerView recordList, contentView;
    private WithdrawRecordActivity activity;
    private final View.OnClickListener backClickListener;
    private RecyclerView.Adapter adapter;
    // Bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    public ActivityWithdrawRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        navigationBar = (TopNavigationBar) bindings[1];
        navigationBar.setTag(null);
        recordList = contentView = (QueryRecyclerView) bindings[2];
        recordList.setTag(null);
        setRootTag(root);
        // Callback id 1 sends back-button clicks to _internalCallbackOnClick.
        this.backClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bits: 0x1 is the activity, 0x2 is the adapter and 0x4 is a full refresh. The full-refresh
     * bit is part of every mask in executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else if (16 == variableId) {
            setActivity((WithdrawRecordActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(WithdrawRecordActivity Activity) {
        // Observing the activity in slot 0 routes its property changes to onChangeActivity.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Bit 0x2 re-applies only the adapter; the titles and refresh listener are untouched.
     */
    public void setAdapter(RecyclerView.Adapter Adapter) {

        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((WithdrawRecordActivity) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the activity bit and returns true; other property ids cause no rebind.
     */
    private boolean onChangeActivity(WithdrawRecordActivity Activity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so bits set during this pass trigger
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WithdrawRecordActivity activity = this.activity;
        RecyclerView.Adapter adapter = this.adapter;
        // The title, back listener and column titles are applied only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.navigationBar.setCenterText((navigationBar.getResources().getString(R.string.withdraw_record)));
            this.navigationBar.setLeftClick(this.backClickListener);
            this.recordList.setCenterTitle((recordList.getResources().getString(R.string.withdraw_time)));
            this.recordList.setLeftTitle((recordList.getResources().getString(R.string.withdraw_account)));
            this.recordList.setRightTitle((recordList.getResources().getString(R.string.withdraw_state)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.recordList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The activity itself is passed as the refresh listener, so WithdrawRecordActivity
            // must be a type that setOnRefreshListener accepts.
            this.recordList.setOnRefreshListener(activity);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final WithdrawRecordActivity activity = this.activity;
        final boolean activityJavaLangObjectNull = activity != null;
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }

    /**
     * Rejects any root whose tag does not equal this layout's marker string, throwing before
     * construction.
     */
    public static ActivityWithdrawRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_withdraw_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawRecordBinding(bindingComponent, view);
    }
}
