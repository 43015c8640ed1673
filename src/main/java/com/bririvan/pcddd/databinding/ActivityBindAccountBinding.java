/*
 * Binds the account-binding screen's layout to a BindAccountActivity: two edit fields, a confirm
 * button and a back view. Setting the activity sets dirty bit 0x1 and requests a rebind.
 * executeBindings then copies the account name and password into the fields and points the confirm
 * button at a reused listener that calls onConfirm. A setup pass under bit 0x2 attaches text
 * watchers that write each edit back to the activity, and wires the back view to
 * _internalCallbackOnClick, which finishes the activity. The dirty mask is shared state, guarded
 * by synchronizing on the binding.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.activity.account.BindAccountActivity;

public class ActivityBindAccountBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final EditText accountInput;
    private BindAccountActivity activity;
    private BindAccountClickListener clickListener;
    private final View.OnClickListener backClickListener;
    private final View backView;
    private final TextView confirmButton;
    /**
     * This is the two-way path for the account field. Each text change reads the field's current
     * text and passes it to activity.setAccountName; with no activity set, the edit goes nowhere.
     */
    private android.databinding.InverseBindingListener firstTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String accountNameString = android.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
            com.bririvan.pcddd.ui.activity.account.BindAccountActivity activity = ActivityBindAccountBinding.this.activity;
            if ((activity != null)) {
                activity.setAccountName(accountNameString);
            }
        }
    };
    /**
     * Bit 0x1 marks an activity change and bit 0x2 a full setup pass. The mask starts as all ones,
     * but invalidateAll in the constructor replaces it with exactly 0x2.
     */
    private long mDirtyFlags = -1L;
    private final EditText passwordInput;
    private final FrameLayout rootLayout;
    /**
     * Mirrors the account watcher, but sends the password field's text to activity.setPassword.
     */
    private android.databinding.InverseBindingListener secondTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordString = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            com.bririvan.pcddd.ui.activity.account.BindAccountActivity activity = ActivityBindAccountBinding.this.activity;
            if ((activity != null)) {
                activity.setPassword(passwordString);
            }
        }
    };

    public ActivityBindAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The casts below assume the five slots hold the root, the two edit texts, the confirm
        // text and the back view, in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountInput = (EditText) bindings[1];
        this.accountInput.setTag(null);
        this.passwordInput = (EditText) bindings[2];
        this.passwordInput.setTag(null);
        this.confirmButton = (TextView) bindings[3];
        this.confirmButton.setTag(null);
        this.backView = (View) bindings[4];
        this.backView.setTag(null);
        // Binding tags on the collected views are cleared, and the root instead holds this
        // binding.
        this.setRootTag(root);
        // Callback id 1 routes taps on the back view to _internalCallbackOnClick.
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Assigns rather than ORs. The next pass therefore runs the setup block, and because 0x2 & 0x3
     * is nonzero it also re-reads the activity's values.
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
        // Variable id 42 is the only one accepted; any other id leaves the binding unchanged and
        // returns false.
        if (42 == variableId) {
            setActivity((BindAccountActivity) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the activity, sets 0x1 and asks for a rebind. With a null activity, the next pass
     * binds null text to both fields and a null confirm listener.
     */
    public void setActivity(com.bririvan.pcddd.ui.activity.account.BindAccountActivity Activity) {
        // observe the activity for changes
        this.updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variableSet = false;
        // Slot 0 is the activity registered in setActivity, and it is the only case handled.
        switch (localFieldId) {
            case 0:
                variableSet = onChangeActivity((BindAccountActivity) object, fieldId);
        }
        return variableSet;
    }

    private boolean onChangeActivity(BindAccountActivity Activity, int fieldId) {
        // Only field id 0 marks the activity dirty; any other field id returns false.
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
        String accountNameGetColor = null;
        String passwordGetColor = null;
        BindAccountClickListener JavaActivityConfirmLoginKtJavaActivityClickListener = null;
        // The mask is copied and cleared under the lock, so bits set while this pass runs are kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindAccountActivity Activity = activity;

        // Example: with mask 0x1 and an activity set, both strings are read and bound. With no
        // activity this block is skipped, and the null defaults are bound below.
        if ((dirtyFlags & 0x3L) != 0 && Activity != null) {


            // One listener instance is reused; each pass only repoints it at the current activity.
            if (clickListener == null) {
                clickListener = new BindAccountClickListener();
            }
            JavaActivityConfirmLoginKtJavaActivityClickListener = clickListener.setActivity(Activity);

            // read activity.accountName
            accountNameGetColor = Activity.getAccountName();
            // read activity.password
            passwordGetColor = Activity.getPassword();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setEmojiText(this.accountInput, accountNameGetColor);
            BindingAdapters.setEmojiText(this.passwordInput, passwordGetColor);
            this.confirmButton.setOnClickListener(JavaActivityConfirmLoginKtJavaActivityClickListener);
        }
        // This block runs only when bit 0x2 is set. A pass with just 0x1 leaves the watchers and
        // the back listener as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, firstTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, secondTextAttrChanged);
            this.backView.setOnClickListener(backClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int type, View view) {
        // The callback id and view are ignored, so any click routed here finishes the activity if
        // one is set.
        final BindAccountActivity Activity = activity;
        boolean JavaActivityFinishJavaLangVoidNull = (Activity != null);
        if (JavaActivityFinishJavaLangVoidNull) {
            Activity.finish();
        }
    }

    public static ActivityBindAccountBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses a root whose tag is not this layout's marker, so the view casts in the
        // constructor are not applied to another layout.
        if (!"layout/activity_bind_account_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityBindAccountBinding(bindingComponent, root);
    }

    public static class BindAccountClickListener implements View.OnClickListener {

        private BindAccountActivity activity;

        public BindAccountClickListener setActivity(BindAccountActivity activity) {
            this.activity = activity;
            // A null activity yields a null listener, so the confirm button gets no handler rather
            // than one that would call into null.
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on setActivity having been given a non-null activity before any click.
            activity.onConfirm(view);
        }
    }
}
