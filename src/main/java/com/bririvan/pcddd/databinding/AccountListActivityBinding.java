/*
 * Ties the account list screen's views to an activity and a list adapter: the top bar shows the
 * activity's title text and finishes the activity on back, and the custom linear layout draws rows
 * from the adapter. The setters and onFieldChange only record dirty bits and ask for a rebind.
 * executeBindings later takes those bits under the same lock and updates only the views whose
 * inputs changed. Both variables are observed through updateRegistration, so a whole-object change
 * notice on either one also marks it dirty. Instances come from bind, which checks the root view's
 * layout tag first.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.ui.adapter.recharge.TransferSelectAdapter;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class AccountListActivityBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout has no included layouts and no views mapped only by id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public final com.bririvan.pcddd.ui.widget.AdapterLinearLayout accountList;
    private final LinearLayout root;
    private final TopNavigationBar topBar;
    private final View.OnClickListener mBackClickListener;
    private com.bririvan.pcddd.ui.activity.main.AccountListActivity mActivity;
    private TransferSelectAdapter mAdapter;
    /**
     * Bit 0x1 marks the activity, 0x2 the adapter and 0x4 a full rebind; starting at -1 sets every
     * bit until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public AccountListActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed slots: slot 0 for the activity and slot 1 for the
        // adapter, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.accountList = (com.bririvan.pcddd.ui.widget.AdapterLinearLayout) bindings[2];
        // Once the view is mapped, its layout marker tag is cleared.
        this.accountList.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.topBar = (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.topBar.setTag(null);
        setRootTag(root);
        // Source id 1 comes back through _internalCallbackOnClick, which has no other source to
        // tell apart here.
        this.mBackClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough for a full pass, because every mask in executeBindings (0x5,
            // 0x6, 0x4) includes it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean retVal = true;
        // Variable id 14 is the activity and 17 the adapter; any other id is refused with false
        // rather than an exception.
        if (14 == variableId) {
            setActivity((com.bririvan.pcddd.ui.activity.main.AccountListActivity) variable);
        } else if (17 == variableId) {
            setAdapter((TransferSelectAdapter) variable);
        } else {
            retVal = false;
        }
        return retVal;
    }

    public void setActivity(com.bririvan.pcddd.ui.activity.main.AccountListActivity Activity) {
        // Registering in slot 0 routes change notices from the activity back through onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setAdapter(TransferSelectAdapter Adapter) {
        // Slot 1 is the adapter's observed slot.
        updateRegistration(1, Adapter);
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((com.bririvan.pcddd.ui.activity.main.AccountListActivity) object, fieldId);
            case 1:
                return onChangeAdapter((TransferSelectAdapter) object, fieldId);
        }
        return false;
    }

    // field id 0 means the whole object changed
    private boolean onChangeActivity(com.bririvan.pcddd.ui.activity.main.AccountListActivity Activity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any field id other than 0 is ignored, since the adapter is only bound as a whole.
     */
    private boolean onChangeAdapter(TransferSelectAdapter Adapter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityTitle = null;
        com.bririvan.pcddd.ui.activity.main.AccountListActivity activity = mActivity;

        TransferSelectAdapter adapter = mAdapter;

        // Example: with only the adapter changed the flags are 0x2, so 0x5 gives zero and the
        // title is left alone while 0x6 rebinds the list. A null activity yields a null title.
        if ((dirtyFlags & 0x5L) != 0) {
            if (activity != null) {
                activityTitle = activity.getTitleText();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.accountList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.topBar.setCenterText(activityTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The back listener never changes, so it is attached only on a full rebind.
            this.topBar.setLeftClick(mBackClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callerView) {
        {
            boolean activityJavaLangObjectNull = false;
            com.bririvan.pcddd.ui.activity.main.AccountListActivity activity = mActivity;

            // The activity is read at click time, so a click while none is set does nothing.
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.finish();
            }
        }
    }

    public static AccountListActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses to bind a view that was not inflated from the account list layout, throwing with
        // the tag it found.
        if (!"layout/activity_account_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountListActivityBinding(bindingComponent, view);
    }
}
