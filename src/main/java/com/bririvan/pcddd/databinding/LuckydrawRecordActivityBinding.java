/*
 * Binds the draw-record screen: a top navigation bar and a QueryRecyclerView list. The activity
 * and an adapter are variables with dirty bits 0 and 1, and bit 2 marks a full rebind. A full
 * rebind sets the nav title, the back click and the list's left, center and right column titles.
 * After an activity or adapter change, the activity becomes the list's refresh listener and the
 * adapter its adapter. The back click finishes the bound activity.
 */
package com.bririvan.pcddd.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.ui.activity.main.LuckydrawRecordActivity;
import com.bririvan.pcddd.ui.widget.QueryRecyclerView;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class LuckydrawRecordActivityBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final QueryRecyclerView recordList;
    private final View.OnClickListener mCallback7;
    private LuckydrawRecordActivity mActivity;
    private RecyclerView.Adapter mAdapter;
    // bit 0: activity, bit 1: adapter, bit 2: full rebind
    private long mDirtyFlags = -1;
    private final LinearLayout mRoot;
    private final TopNavigationBar navBar;

    public LuckydrawRecordActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 observable field: the activity, registered as local field 0; the adapter is a plain
        // variable.
        super(bindingComponent, root, 1);
        // 3 bound views: root at index 0, nav bar at 1, list at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.navBar = (TopNavigationBar) bindings[1];
        this.navBar.setTag(null);
        this.recordList = (QueryRecyclerView) bindings[2];
        this.recordList.setTag(null);
        setRootTag(root);
        this.mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 (value 4); the masks 0x5 and 0x6 include it, so a full rebind also sets the
            // refresh listener and adapter.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 8 sets the activity and id 17 the adapter; any other id returns false.
            case 8:
                setActivity((LuckydrawRecordActivity) variable);
                break;
            case 17:
                setAdapter((RecyclerView.Adapter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(LuckydrawRecordActivity Activity) {
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setAdapter(RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((LuckydrawRecordActivity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivity(LuckydrawRecordActivity Activity, int fieldId) {
        // Only fieldId 0 marks the activity dirty; any other property id is ignored.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so changes made during this pass schedule
        // another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LuckydrawRecordActivity activity = mActivity;
        RecyclerView.Adapter adapter = mAdapter;

        // Fixed texts and the back callback depend on no variable, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x4) != 0) {
            this.navBar.setCenterText("\u62bd\u5956\u8bb0\u5f55");
            this.navBar.setLeftClick(mCallback7);
            this.recordList.setLeftTitle("\u62bd\u5956\u65f6\u95f4");
            this.recordList.setCenterTitle("\u4e2d\u5956\u7ea2\u5305");
            this.recordList.setRightTitle("\u7ea2\u5305\u91d1\u989d");
        }
        // 0x5 is activity (bit 0) or full rebind. E.g. setActivity sets 0x1, so only the refresh
        // listener is replaced.
        if ((dirtyFlags & 0x5) != 0) {
            this.recordList.setOnRefreshListener(activity);
        }
        // 0x6 is adapter (bit 1) or full rebind. A null adapter is passed through as is.
        if ((dirtyFlags & 0x6) != 0) {
            this.recordList.setAdapter(adapter);
        }
    }

    // back button callback
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Back click: finishes the activity only if one is bound.
        LuckydrawRecordActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }

    public static LuckydrawRecordActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's tag makes bind throw a RuntimeException that shows the
        // actual tag.
        if (!"layout/activity_luckydraw_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LuckydrawRecordActivityBinding(bindingComponent, view);
    }
}
