/*
 * Binds the share rule screen, which has only a top bar: on a full rebind it sets the title from
 * resources and attaches a back handler that finishes the bound activity. The activity is a plain
 * Activity with no observation, so nothing on it can trigger a rebind by itself. Dirty bits are
 * set by invalidateAll and setActivity and used up by executeBindings under the object lock.
 */
package com.bririvan.pcddd.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;

import com.bririvan.pcddd.R;

public class ShareRuleActivityBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout mRoot;
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar topBar;
    private final View.OnClickListener mBackClickListener;
    /**
     * Plain activity reference, not observed; read only when the back button is clicked.
     */
    private Activity mActivity;
    private long mDirtyFlags = -1L;

    public ShareRuleActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, so onFieldChange has nothing to react to and always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.topBar = (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.topBar.setTag(null);
        setRootTag(root);
        this.mBackClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full rebind; bit 0x1 is set by setActivity.
            mDirtyFlags = 0x2L;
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
        // Variable id 16 is the activity; any other id returns false.
        if (16 == variableId) {
            setActivity((android.app.Activity) variable);
        } else {
            retVal = false;
        }
        return retVal;
    }

    public void setActivity(android.app.Activity Activity) {
        // No updateRegistration: any Activity fits here because nothing on it is observed.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.app.Activity activity = mActivity;

        // Only a full rebind touches the views: it sets the title from resources and attaches the
        // back listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.topBar.setCenterText(this.topBar.getResources().getString(R.string.share_rule));
            this.topBar.setLeftClick(mBackClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callerView) {
        {
            boolean activityJavaLangObjectNull = false;
            android.app.Activity activity = mActivity;

            // The activity is read when back is clicked, so setActivity takes effect without a
            // rebind, and with none set the click does nothing.
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.finish();
            }
        }
    }

    public static ShareRuleActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses a root view whose tag does not name the share rule layout, throwing with the tag
        // it found.
        if (!"layout/activity_share_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareRuleActivityBinding(bindingComponent, view);
    }
}
