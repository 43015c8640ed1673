/*
 * Binds the payment-password change screen to a ChangePaymentPasswordActivity. The views are the
 * same as on the login-password screen: three exposed password fields with their rows, a
 * navigation bar and a submit button. The title here is a fixed literal, not a resource. Setting
 * the activity (bit 0x1) repoints a reused listener that sends submit clicks to onSubmitClick. The
 * setup pass (bit 0x2) wires the back icon and a back click that finishes the activity. Access to
 * the dirty mask is synchronized on the binding.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.settings.ChangePaymentPasswordActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class ActivityChangePaymentPasswordBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding tags are located by id and placed in slots 3 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.old_password, 3);
        sViewsWithIds.put(R.id.edit_old_password, 4);
        sViewsWithIds.put(R.id.new_password, 5);
        sViewsWithIds.put(R.id.edit_new_password, 6);
        sViewsWithIds.put(R.id.confirm_password, 7);
        sViewsWithIds.put(R.id.edit_confirm_password, 8);
    }

    public final LinearLayout confirmPasswordLayout;
    public final EditText editConfirmPassword;
    public final EditText editNewPassword;
    public final EditText editOldPassword;
    public final LinearLayout newPasswordLayout;
    public final LinearLayout oldPasswordLayout;
    private ChangePaymentPasswordActivity activity;
    private ChangePaymentPasswordClickListener clickListener;
    private final View.OnClickListener backClickListener;
    /**
     * Bit 0x1 means the activity changed and bit 0x2 means full setup. The constructor's
     * invalidateAll leaves the mask at exactly 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final TextView submitButton;
    private final TopNavigationBar topNavigationBar;

    public ActivityChangePaymentPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Tagged views fill slots 0 to 2; the id table fills the rest of the nine.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // The rows and fields found by id are only cast and stored; their tags stay as they are.
        this.confirmPasswordLayout = (LinearLayout) bindings[7];
        this.editConfirmPassword = (EditText) bindings[8];
        this.editNewPassword = (EditText) bindings[6];
        this.editOldPassword = (EditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topNavigationBar = (TopNavigationBar) bindings[1];
        this.topNavigationBar.setTag(null);
        this.newPasswordLayout = (LinearLayout) bindings[5];
        this.oldPasswordLayout = (LinearLayout) bindings[3];
        this.submitButton = (TextView) bindings[2];
        this.submitButton.setTag(null);
        this.setRootTag(root);
        // Back clicks from the navigation bar reach _internalCallbackOnClick under callback id 1.
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Replaces the mask with 0x2, so the next pass redoes the setup and, because 0x2 & 0x3 is
     * nonzero, the submit listener too.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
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
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 4 is the only one this binding takes; any other id returns false.
        if (4 == variableId) {
            setActivity((ChangePaymentPasswordActivity) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the activity, sets 0x1 and schedules a rebind that repoints the submit listener.
     */
    public void setActivity(ChangePaymentPasswordActivity Activity) {
        // observe the activity for changes
        this.updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variableSet = false;
        switch (localFieldId) {
            case 0:
                variableSet = onChangeActivity((ChangePaymentPasswordActivity) object, fieldId);
        }
        return variableSet;
    }

    private boolean onChangeActivity(ChangePaymentPasswordActivity Activity, int fieldId) {
        // A field id other than 0 is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ChangePaymentPasswordClickListener JavaActivitySubmitJavaActivityClickListener = null;
        // The mask is copied and zeroed under the lock; later changes set new bits for the
        // following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePaymentPasswordActivity Activity = activity;

        // Example: mask 0x1 with an activity set gives a listener bound to it. With a null
        // activity, null is passed to setOnClickListener below.
        if ((dirtyFlags & 0x3L) != 0 && Activity != null) {


            if (clickListener == null) {
                clickListener = new ChangePaymentPasswordClickListener();
            }
            JavaActivitySubmitJavaActivityClickListener = clickListener.setActivity(Activity);

        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The title is a fixed literal, unlike the resource string on the login-password
            // screen.
            this.topNavigationBar.setCenterText("修改提现密码");
            this.topNavigationBar.setLeftClick(this.backClickListener);
            this.topNavigationBar.setLeftImage(getDrawableFromResource(topNavigationBar, R.drawable.back));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.submitButton.setOnClickListener(JavaActivitySubmitJavaActivityClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int type, View view) {
        final ChangePaymentPasswordActivity Activity = activity;
        boolean JavaActivityFinishJavaLangVoidNull = (Activity != null);
        if (JavaActivityFinishJavaLangVoidNull) {
            // Any routed click, whatever its id, finishes the activity when one is set.
            Activity.finish();
        }
    }

    public static ActivityChangePaymentPasswordBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the root is not tagged with this layout's marker.
        if (!"layout/activity_change_payment_password_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityChangePaymentPasswordBinding(bindingComponent, root);
    }

    public static class ChangePaymentPasswordClickListener implements View.OnClickListener {
        private ChangePaymentPasswordActivity activity;

        public ChangePaymentPasswordClickListener setActivity(ChangePaymentPasswordActivity activity) {
            this.activity = activity;
            // A null activity gives a null listener, so no click is forwarded to a missing
            // activity.
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on setActivity having been called with a non-null activity.
            activity.onSubmitClick(view);
        }
    }
}
