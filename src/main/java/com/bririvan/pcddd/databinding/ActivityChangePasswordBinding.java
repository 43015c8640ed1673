/*
 * Binds the change-password screen's layout to a ChangePasswordActivity. The three password fields
 * and their rows are public fields, read directly by the activity; there is no two-way binding. A
 * setup pass (dirty bit 0x2) sets the navigation bar's title resource, its back icon and a back
 * click that finishes the activity. Each activity change (bit 0x1) repoints a reused listener that
 * forwards submit-button clicks to onSubmitClick. The mask is guarded by synchronizing on the
 * binding.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.settings.ChangePasswordActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class ActivityChangePasswordBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 3 to 8, for views found by id rather than by a binding tag.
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
    private ChangePasswordActivity activity;
    private ChangePasswordClickListener clickListener;
    private final View.OnClickListener backClickListener;
    /**
     * Bit 0x1 marks an activity change and bit 0x2 a full setup pass. The constructor's
     * invalidateAll replaces the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final TextView submitButton;
    private final TopNavigationBar topNavigationBar;

    public ActivityChangePasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Of the nine slots, 0 to 2 hold the root, the navigation bar and the submit button; 3 to
        // 8 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Views found by id keep their tags; only slots 0 to 2 get setTag(null).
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
        // Callback id 1 carries the navigation bar's left click to _internalCallbackOnClick.
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Sets the mask to exactly 0x2. The next pass reruns the navigation setup and, since 0x2 & 0x3
     * is nonzero, reapplies the submit listener.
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
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setActivity((ChangePasswordActivity) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the activity, sets 0x1 and requests a rebind, so the submit listener follows the new
     * activity.
     */
    public void setActivity(ChangePasswordActivity Activity) {
        // observe the activity for changes
        this.updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variableSet = false;
        switch (localFieldId) {
            case 0:
                variableSet = onChangeActivity((ChangePasswordActivity) object, fieldId);
        }
        return variableSet;
    }

    private boolean onChangeActivity(ChangePasswordActivity Activity, int fieldId) {
        // Field id 0 is the only one that dirties the binding; any other id returns false.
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
        ChangePasswordClickListener JavaActivitySubmitLoginKtJavaActivityClickListener = null;
        // The mask is taken and reset atomically, so bits set during this pass carry over to the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePasswordActivity Activity = activity;

        // With no activity the listener variable stays null, and the submit button's listener is
        // set to null below.
        if ((dirtyFlags & 0x3L) != 0 && Activity != null) {

            if (clickListener == null) {
                clickListener = new ChangePasswordClickListener();
            }
            JavaActivitySubmitLoginKtJavaActivityClickListener = clickListener.setActivity(Activity);

        }
        if ((dirtyFlags & 0x2L) != 0) {

            // These run only on a setup pass; a later activity change does not touch the title,
            // back click or icon.
            this.topNavigationBar.setCenterText(this.topNavigationBar.getResources().getString(R.string.settings_change_login_password));
            this.topNavigationBar.setLeftClick(this.backClickListener);
            this.topNavigationBar.setLeftImage(getDrawableFromResource(topNavigationBar, R.drawable.back));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.submitButton.setOnClickListener(JavaActivitySubmitLoginKtJavaActivityClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int type, View view) {
        final ChangePasswordActivity Activity = activity;
        boolean JavaActivityFinishJavaLangVoidNull = (Activity != null);
        // The id and view are ignored, because the back action is the only click routed here.
        if (JavaActivityFinishJavaLangVoidNull) {
            Activity.finish();
        }
    }

    public static ActivityChangePasswordBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root's tag is this layout's marker.
        if (!"layout/activity_change_password_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityChangePasswordBinding(bindingComponent, root);
    }

    public static class ChangePasswordClickListener implements View.OnClickListener {

        private ChangePasswordActivity activity;

        public ChangePasswordClickListener setActivity(ChangePasswordActivity activity) {
            this.activity = activity;
            // Returns null for a null activity, so the submit button gets no listener that could
            // call into null.
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on a non-null activity having been set before the click.
            activity.onSubmitClick(view);
        }
    }
}
