/*
 * Binds the transfer-record screen: a top navigation bar and an included pullable recycler layout
 * whose own binding is kept in includedLayout. The activity and a RecyclerView adapter are bound
 * variables. Their setters set dirty bits and request a rebind. executeBindings hands the adapter,
 * and the activity as refresh listener, to the included binding and then runs that binding's
 * pending work. The nav bar's left click finishes the activity through the generated callback.
 */
package com.bririvan.pcddd.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.main.LookTransferRecordActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class LookTransferRecordActivityBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * 3 is the number of bound views. The static block registers the included layout under root
     * index 0 at binding index 2.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    public final PullableRecyclerViewBinding includedLayout;
    private final View.OnClickListener mCallback5;
    private RecyclerView.Adapter mRecyclerAdapter;
    private LookTransferRecordActivity mActivity;
    // bit 0: activity, bit 1: included layout, bit 2: adapter, bit 3: full rebind
    private long mDirtyFlags = -1;
    private final LinearLayout mRoot;
    private final TopNavigationBar navBar;

    static {
        sIncludes.setIncludes(0, new String[]{"pullable_recycler_view"}, new int[]{2}, new int[]{R.layout.pullable_recycler_view});
        sViewsWithIds = null;
    }

    public LookTransferRecordActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 observable fields: the activity as local field 0 and the included binding as local
        // field 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.navBar = (TopNavigationBar) bindings[1];
        this.navBar.setTag(null);
        this.includedLayout = (PullableRecyclerViewBinding) bindings[2];
        // Registers the included binding as a child of this binding instead of clearing a tag as
        // is done for plain views.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        this.mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 3 (value 8) and also invalidates the child, so both sides fully rebind.
            mDirtyFlags = 8;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 17 sets the adapter and id 131 sets the activity; any other id returns false.
            case 17:
                setAdapter((RecyclerView.Adapter) variable);
                break;
            case 131:
                setActivity((LookTransferRecordActivity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(RecyclerView.Adapter Adapter) {
        this.mRecyclerAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setActivity(LookTransferRecordActivity Activity) {
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((LookTransferRecordActivity) object, fieldId);
            case 1:
                return onChangeIncludedBinding((PullableRecyclerViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivity(LookTransferRecordActivity Activity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIncludedBinding(PullableRecyclerViewBinding IncludedBinding, int fieldId) {
        switch (fieldId) {
            // A whole-object change on the included binding (fieldId 0) sets bit 1 and returns
            // true, which requests a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = mRecyclerAdapter;
        LookTransferRecordActivity activity = mActivity;

        // Only a full rebind sets the title and the back click, because neither depends on a
        // variable.
        if ((dirtyFlags & 0x8) != 0) {
            this.navBar.setCenterText(this.navBar.getResources().getString(R.string.look_transfer_list));
            this.navBar.setLeftClick(mCallback5);
        }
        // 0xc is adapter (bit 2) or full rebind (bit 3).
        if ((dirtyFlags & 0xc) != 0) {
            this.includedLayout.setAdapter(adapter);
        }
        // 0x9 is activity (bit 0) or full rebind (bit 3). E.g. setActivity sets 0x1, and 0x1 & 0x9
        // is nonzero, so only the refresh listener is replaced and the adapter is left alone.
        if ((dirtyFlags & 0x9) != 0) {
            this.includedLayout.setOnRefreshListener(activity);
        }
        // Runs the child's pending bindings after it has received the new adapter or listener, in
        // the same pass.
        executeBindingsOn(includedLayout);
    }

    // back button callback
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Back click: finishes the activity only if one is bound.
        LookTransferRecordActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }

    public static LookTransferRecordActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's tag makes bind throw a RuntimeException.
        if (!"layout/activity_looktransfer_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LookTransferRecordActivityBinding(bindingComponent, view);
    }
}
