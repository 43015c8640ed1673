/*
 * Binds the user-info editing screen to a ChangeUserInfoActivity. A label shows the user name, and
 * two edit fields carry the nickname and signature both ways. On each activity change (bit 0x1),
 * executeBindings reads getUserName, getNickName and getSignature2 into the views and points the
 * confirm button at a reused listener that calls onConfirmClick. Text watchers feed edits back
 * through setNickName and setSignature. A setup pass (bit 0x2) sets the navigation title, the back
 * click that finishes the activity, and the watchers. The dirty mask is synchronized on the
 * binding.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.activity.account.ChangeUserInfoActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class ActivityChangeUserInfoBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView confirmButton;
    private final EditText firstInput;
    private ChangeUserInfoActivity activity;
    private ChangeUserInfoClickListener clickListener;
    private final View.OnClickListener navigationClickListener;
    /**
     * This is the inverse binding for the first field: on each text change, its text goes to
     * activity.setNickName. With no activity set, the text is dropped.
     */
    private android.databinding.InverseBindingListener firstTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String nickNameString = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            com.bririvan.pcddd.ui.activity.account.ChangeUserInfoActivity activity = ActivityChangeUserInfoBinding.this.activity;
            if ((activity != null)) {
                activity.setNickName(nickNameString);
            }
        }
    };
    /**
     * Bit 0x1 flags an activity change and bit 0x2 a full setup pass. invalidateAll in the
     * constructor overwrites the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final TextView labelView;
    private final TopNavigationBar topNavigationBar;
    private final LinearLayout rootLayout;
    private final EditText secondInput;
    /**
     * The second field's text is pushed into activity.setSignature. Its displayed value, however,
     * is read from getSignature2 in executeBindings.
     */
    private android.databinding.InverseBindingListener secondTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String signatureString = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            com.bririvan.pcddd.ui.activity.account.ChangeUserInfoActivity activity = ActivityChangeUserInfoBinding.this.activity;
            if ((activity != null)) {
                activity.setSignature(signatureString);
            }
        }
    };

    public ActivityChangeUserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The six slots are taken to hold the root, the navigation bar, the label, the two edit
        // fields and the confirm button, in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topNavigationBar = (TopNavigationBar) bindings[1];
        this.topNavigationBar.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.firstInput = (EditText) bindings[3];
        this.firstInput.setTag(null);
        this.secondInput = (EditText) bindings[4];
        this.secondInput.setTag(null);
        this.confirmButton = (TextView) bindings[5];
        this.confirmButton.setTag(null);
        this.setRootTag(root);
        // Callback id 1 routes the navigation bar's left click to _internalCallbackOnClick.
        this.navigationClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Sets the mask to 0x2 rather than adding to it. The next pass then reruns the setup block
     * and, because 0x2 & 0x3 is nonzero, rebinds the values and the confirm listener.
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
        // Variable id 51 is the only one accepted; anything else returns false.
        if (51 == variableId) {
            setActivity((ChangeUserInfoActivity) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the activity, sets 0x1 and requests a rebind, so the label, fields and confirm
     * listener are refreshed from it.
     */
    public void setActivity(ChangeUserInfoActivity Activity) {
        // observe the activity for changes
        this.updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variableSet = false;
        switch (localFieldId) {
            case 0:
                variableSet = onChangeActivity((ChangeUserInfoActivity) object, fieldId);
        }
        return variableSet;
    }

    private boolean onChangeActivity(ChangeUserInfoActivity Activity, int fieldId) {
        // Only field id 0 marks the activity dirty; other ids return false.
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
        String nickNameGetUserInfoNicknameJavaLangString = null;
        String userNameGetUserInfoUserName = null;
        ChangeUserInfoClickListener JavaActivityConfirmActivityChangeUserInfoKtJavaActivityClickListener = null;
        String signatureGetUserInfoSignatureJavaLangString = null;
        // The mask is snapshot and reset under the lock, so any change arriving mid-pass is kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeUserInfoActivity Activity = activity;

        // The three strings and the listener stay null unless an activity is set. With a null
        // activity, the label, both fields and the confirm button all get null below.
        if ((dirtyFlags & 0x3L) != 0 && Activity != null) {


            // The listener is created once and then only repointed on later passes.
            if (clickListener == null) {
                clickListener = new ChangeUserInfoClickListener();
            }
            JavaActivityConfirmActivityChangeUserInfoKtJavaActivityClickListener = clickListener.setActivity(Activity);

            // read activity.nickName
            nickNameGetUserInfoNicknameJavaLangString = Activity.getNickName();
            // read activity.userName
            userNameGetUserInfoUserName = Activity.getUserName();
            // read activity.signature2
            signatureGetUserInfoSignatureJavaLangString = Activity.getSignature2();
        }
        // Runs on setup passes only. A pass with just bit 0x1 refreshes values without re-adding
        // watchers or the back click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.topNavigationBar.setCenterText(this.topNavigationBar.getResources().getString(R.string.change_user_info));
            this.topNavigationBar.setLeftClick(this.navigationClickListener);
            // Only the after-change inverse listener is supplied; the before, on and after text
            // callbacks are passed as null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, firstTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, secondTextAttrChanged);
        }
        // Example: setActivity sets mask 0x1, and 0x1 & 0x3 is nonzero, so all three texts and the
        // confirm listener are rebound. Block 0x2 is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setEmojiText(this.labelView, userNameGetUserInfoUserName);
            BindingAdapters.setEmojiText(this.firstInput, nickNameGetUserInfoNicknameJavaLangString);
            BindingAdapters.setEmojiText(this.secondInput, signatureGetUserInfoSignatureJavaLangString);

            this.confirmButton.setOnClickListener(JavaActivityConfirmActivityChangeUserInfoKtJavaActivityClickListener);

        }
    }

    @Override
    public final void _internalCallbackOnClick(int type, View view) {
        final ChangeUserInfoActivity Activity = activity;
        boolean JavaActivityFinishJavaLangVoidNull = (Activity != null);
        // The click id and view are not checked; a routed click finishes the activity if one is
        // set.
        if (JavaActivityFinishJavaLangVoidNull) {
            Activity.finish();
        }
    }

    public static ActivityChangeUserInfoBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Fails fast with a RuntimeException if the root's tag is not this layout's marker.
        if (!"layout/activity_change_user_info_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityChangeUserInfoBinding(bindingComponent, root);
    }

    public static class ChangeUserInfoClickListener implements View.OnClickListener {

        private ChangeUserInfoActivity activity;

        public ChangeUserInfoClickListener setActivity(ChangeUserInfoActivity activity) {
            this.activity = activity;
            // Null in, null out, so the confirm button carries no listener while there is no
            // activity.
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Requires a non-null activity to have been set before any click arrives.
            activity.onConfirmClick(view);
        }
    }
}
