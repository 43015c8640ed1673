/*
 * Binds the member profit screen: a navigation bar with a fixed title and a back button, plus an
 * included pull-to-refresh list reachable as recyclerView or contentView. The only variable is the
 * owning activity, which is stored, observed in slot 0 and read by the back-button callback to
 * finish it. executeBindings touches the navigation bar only on a full pass (bit 0x4) and always
 * runs the nested list binding.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.main.proxy.MemberProfitActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class ActivityMemberProfitBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // The one include sits under the root at index 0 and fills slot 2 of three.
        sIncludes.setIncludes(0,
                new String[] {"pullable_recycler_view"},
                new int[] {2},
                new int[] {R.layout.pullable_recycler_view});
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    private final TopNavigationBar navigationBar;
    // variables
    private MemberProfitActivity activity;

public final com.bririvan.pcddd.databinding.PullableRecyclerViewBinding recyclerView, contentView;

// one bit per variable; 0x4 requests the initial binding of all views
private long dirtyFlags = -1l;
    public ActivityMemberProfitBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observation slots: 0 for the activity, 1 for the list binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationBar = (TopNavigationBar) bindings[1];
        this.navigationBar.setTag(null);
        // One included binding stored under both public names.
        this.recyclerView = this.contentView = (PullableRecyclerViewBinding) bindings[2];
        setContainedBinding(this.recyclerView);
        setRootTag(root);
        // listeners
        backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    /**
     * Sets only the full-pass bit 0x4 and invalidates the nested list, so the next pass redoes
     * both.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4l;
        }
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
        if (recyclerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (138 == variableId) {
            setActivity((MemberProfitActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(MemberProfitActivity activity) {
        // Bit 0x1 is tested by no block in executeBindings, so a new activity only triggers a pass
        // that re-runs the list; the back callback reads the field at click time instead.
        updateRegistration(0, activity);
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((MemberProfitActivity) object, fieldId);
            case 1 :
                return onChangeRecyclerView((PullableRecyclerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivity(MemberProfitActivity object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags |= 0x1l;
                    }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerView(PullableRecyclerViewBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags |= 0x2l;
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
        com.bririvan.pcddd.ui.activity.main.proxy.MemberProfitActivity activity = this.activity;
        if ((dirtyFlags & 0x4l) != 0) {
            this.navigationBar.setCenterText(navigationBar.getResources().getString(R.string.profit_analysis));
            this.navigationBar.setLeftClick(backClickListener);
        }
        // Runs every pass regardless of which bits were set.
        executeBindingsOn(recyclerView);
    }
    // back button: closes the activity
    @Override
    public final void _internalCallbackOnClick(int __internalCallbackMethodId, android.view.View callbackArg0) {
        // Read at click time; nothing happens if no activity has been set.
        com.bririvan.pcddd.ui.activity.main.proxy.MemberProfitActivity activity = this.activity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }
    private final android.view.View.OnClickListener backClickListener;
    public static ActivityMemberProfitBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; anything else throws.
        if (!"layout/activity_member_profit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberProfitBinding(bindingComponent, view);
    }
}
