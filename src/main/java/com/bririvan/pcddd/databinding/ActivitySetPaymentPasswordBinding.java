/*
 * Binds a payment-password form to a SetPaymentPasswordActivity. The password fields and their
 * rows are public fields, but the binding never writes to them; it drives only the title bar and
 * the submit button. Setting the activity marks bit 0x1 and requests a rebind, and bit 0x2 means a
 * full refresh. executeBindings attaches a reused SubmitClickListener that forwards to the
 * activity's onSubmitClick. The title bar's left button finishes the activity through mCallback1.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;

import com.bririvan.pcddd.R;

public class ActivitySetPaymentPasswordBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These four views carry no bound values and are located by id into slots 3 to 6, which is
        // why the constructor never clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bririvan.pcddd.R.id.new_password, 3);
        sViewsWithIds.put(com.bririvan.pcddd.R.id.edit_new_password, 4);
        sViewsWithIds.put(com.bririvan.pcddd.R.id.confirm_password, 5);
        sViewsWithIds.put(com.bririvan.pcddd.R.id.edit_confirm_password, 6);
    }
    // views
    public final android.widget.EditText confirmPasswordEdit;
    public final android.widget.LinearLayout confirmPasswordLayout;
    /**
     * Public, so code outside the binding can reach the edit fields directly.
     */
    public final android.widget.EditText newPasswordEdit;
    public final android.widget.LinearLayout newPasswordLayout;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView submitButton;
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar titleBar;
    // variables
    private com.bririvan.pcddd.ui.activity.settings.SetPaymentPasswordActivity mActivity;
    private SubmitClickListener submitListener;
    // pending rebind bits
    private long mDirtyFlags = -1L;
    // OnClickListeners for handlers
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySetPaymentPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed field: slot 0, the activity.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.confirmPasswordEdit = (android.widget.EditText) bindings[6];
        this.confirmPasswordLayout = (android.widget.LinearLayout) bindings[5];
        this.newPasswordEdit = (android.widget.EditText) bindings[4];
        this.newPasswordLayout = (android.widget.LinearLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (android.widget.TextView) bindings[2];
        this.submitButton.setTag(null);
        this.titleBar = (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-refresh bit; the 0x3 mask used for the submit listener also
                // covers it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setActivity((com.bririvan.pcddd.ui.activity.settings.SetPaymentPasswordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(com.bririvan.pcddd.ui.activity.settings.SetPaymentPasswordActivity Activity) {
        // Registers the activity in slot 0 so its change notices reach onFieldChange and set bit
        // 0x1.
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((com.bririvan.pcddd.ui.activity.settings.SetPaymentPasswordActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivity(com.bririvan.pcddd.ui.activity.settings.SetPaymentPasswordActivity Activity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a concurrent setActivity sets a bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririvan.pcddd.ui.activity.settings.SetPaymentPasswordActivity activity = mActivity;
        SubmitClickListener activityOnSubmitClickAndroidViewViewOnClickListener = null;

        // Example: setActivity sets 0x1, which matches 0x3 and rebuilds the submit listener; a
        // full refresh (0x2) also matches.
        if ((dirtyFlags & 0x3L) != 0) {


                if (activity != null) {
                    // read activity::onSubmitClick
                    activityOnSubmitClickAndroidViewViewOnClickListener = (((submitListener == null) ? (submitListener = new SubmitClickListener()) : submitListener).setActivity(activity));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The title is a fixed string literal, not a resource, and is set only on a full
            // refresh together with the back handler and image.
            this.titleBar.setCenterText("设置提现密码");
            this.titleBar.setLeftClick(this.mCallback1);
            this.titleBar.setLeftImage(getDrawableFromResource(this.titleBar, R.drawable.back));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null activity leaves the listener null, removing any earlier submit handler.
            this.submitButton.setOnClickListener(activityOnSubmitClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.bririvan.pcddd.ui.activity.settings.SetPaymentPasswordActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        // Nothing happens on a back click while the activity is null.
        if (activityJavaLangObjectNull) {


            activity.finish();
        }
    }
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private com.bririvan.pcddd.ui.activity.settings.SetPaymentPasswordActivity value;
        public SubmitClickListener setActivity(com.bririvan.pcddd.ui.activity.settings.SetPaymentPasswordActivity value) {
            this.value = value;
            // Returning null for a null activity keeps onClick from ever running with a null
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0); 
        }
    }
    public static ActivitySetPaymentPasswordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for activity_set_payment_password; any other tag throws
        // RuntimeException naming it.
        if (!"layout/activity_set_payment_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetPaymentPasswordBinding(bindingComponent, view);
    }
}
