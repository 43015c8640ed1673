/*
 * Two-way binds the registration form to a RegisteActivity. Four EditTexts show the activity's
 * account, password, confirm password and invite code, and text typed into them is written back
 * through InverseBindingListeners. The activity also supplies the title error text, a shared focus
 * listener, an agreed flag that picks the check box drawable, and four click handlers wrapped in
 * small reusable listener classes. Each property change the activity reports maps to one
 * dirtyFlags bit, and executeBindings calls only the getters whose bits are set before pushing
 * values into views. The back button finishes the activity.
 */
package com.bririvan.pcddd.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.activity.account.RegisteActivity;

public class RegisteBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout rootLayout;
    private final TextView titleText;
    private final TextView registerButton;
    private final View backButton;
    public final TextView serviceText;
    private final EditText phoneEdit;
    private final EditText passwordEdit;
    private final EditText codeEdit;
    private final EditText confirmEdit;
    private final View checkView;
    private final TextView agreeText;
    private final TextView agreementText;
    /**
     * Callback id 1 drives only the back button; the other clicks use the listener classes at the
     * end of the file.
     */
    private final View.OnClickListener backClickListener;
    // activity
    private RegisteActivity activity;
    private RegisteBinding.AgreeClickListener agreeListener;
    private RegisteBinding.ServiceClickListener serviceListener;
    private RegisteBinding.RegisterClickListener registerListener;
    private RegisteBinding.AgreementClickListener agreementListener;
    /**
     * Runs on each text change in phoneEdit, attached in executeBindings under bit 7, and copies
     * the text into the activity's account. While no activity is bound, the typed text is simply
     * not stored.
     */
    private android.databinding.InverseBindingListener phoneWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String AccountStringAEditTextValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            boolean activityJavaLangObjectNull = activity != null;
            if (activityJavaLangObjectNull) {
                activity.setAccount(AccountStringAEditTextValue);
            }

        }
    };
    /**
     * Follows the same pattern for passwordEdit, feeding setPassword, and does nothing while the
     * activity is null.
     */
    private android.databinding.InverseBindingListener passwordWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String PasswordStringAEditTextValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            boolean activityJavaLangObjectNull = activity != null;
            if (activityJavaLangObjectNull) {
                activity.setPassword(PasswordStringAEditTextValue);
            }

        }
    };
    /**
     * codeEdit's text goes to setConfirmPassword. This matches executeBindings, which fills
     * codeEdit from getConfirmPassword, so both directions use the same property.
     */
    private android.databinding.InverseBindingListener codeWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String CodeStringAEditTextValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            boolean activityJavaLangObjectNull = activity != null;
            if (activityJavaLangObjectNull) {
                activity.setConfirmPassword(CodeStringAEditTextValue);
            }

        }
    };
    /**
     * confirmEdit's text goes to setInviteCode, and executeBindings fills confirmEdit from
     * getInviteCode.
     */
    private android.databinding.InverseBindingListener confirmWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String ConfirmStringAEditTextValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(confirmEdit);
            boolean activityJavaLangObjectNull = activity != null;
            if (activityJavaLangObjectNull) {
                activity.setInviteCode(ConfirmStringAEditTextValue);
            }

        }
    };
    /**
     * Bit 0 is the whole activity, bits 1 to 6 are single activity properties mapped in
     * onChangeActivity, and bit 7 (128) is the one-time setup. The initial -1 is replaced by 128
     * in the constructor.
     */
    private long dirtyFlags = -1;

    public RegisteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The 12 slots are: root at 0, title at 1, the four edits at 2 to 5, the check view at 6,
        // agreeText, agreementText and serviceText at 7 to 9, the register button at 10 and the
        // back button at 11.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.registerButton = (TextView) bindings[10];
        this.registerButton.setTag(null);
        this.backButton = (View) bindings[11];
        this.backButton.setTag(null);
        this.phoneEdit = (EditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.passwordEdit = (EditText) bindings[3];
        this.passwordEdit.setTag(null);
        this.codeEdit = (EditText) bindings[4];
        this.codeEdit.setTag(null);
        this.confirmEdit = (EditText) bindings[5];
        this.confirmEdit.setTag(null);
        this.checkView = (View) bindings[6];
        this.checkView.setTag(null);
        this.agreeText = (TextView) bindings[7];
        this.agreeText.setTag(null);
        this.agreementText = (TextView) bindings[8];
        this.agreementText.setTag(null);
        this.serviceText = (TextView) bindings[9];
        this.serviceText.setTag(null);
        setRootTag(root);
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The first pass set up here is what attaches the text watchers and the back listener;
        // later passes skip them unless invalidateAll runs again.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 128 is bit 7, and every mask in executeBindings includes it. So the first pass calls
            // every getter and sets every listener, watcher, text and drawable.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 189 is accepted; any other id returns false.
        if (189 == variableId) {
            setActivity((RegisteActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(RegisteActivity Activity) {
        // Observes the activity as slot 0, so its property notifications reach onChangeActivity
        // through onFieldChange.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((RegisteActivity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivity(RegisteActivity activity, int fieldId) {
        // Each recognised property id sets its own bit so executeBindings can refresh just the
        // matching view. 0 sets bit value 1 (everything tied to the activity), 106 sets 2 (title
        // text), 256 sets 4 (phoneEdit), 171 sets 8 (passwordEdit), 192 sets 16 (codeEdit), 114
        // sets 32 (confirmEdit) and 19 sets 64 (check view drawable). Unknown ids return false and
        // change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 106) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 256) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 171) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 192) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 114) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes arriving during the pass
            // are kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnFocusChangeListener activityFocusListener = null;
        String confirmPasswordG = null;
        String inviteCodeStringInviteCodeActivityPhoneG = null;
        String accountStringAccountActivityPhoneG = null;
        AgreeClickListener activityOnAgreeAndroidView = null;
        String passwordStringPasswordActivityPhoneG = null;
        RegisterClickListener activityOnRegisteAndroidView = null;
        AgreementClickListener activityOnAgreementAndroidView = null;
        RegisteActivity Activity = this.activity;
        String activityGetErrorMessageJavaLangString = null;
        ServiceClickListener activityOnServiceClickAndroidView = null;
        Drawable activityIsAgreedCheckViewAndroidGra = null;
        // 255 covers bits 0 to 7, so the getter block is skipped when nothing is dirty. The views
        // below still decide individually by their own masks.
        if ((dirtyFlags & 255) != 0) {
            // 129 is 128|1: the click wrappers and the focus listener are rebuilt only on the
            // first pass or when the activity object changed. With a null activity they all stay
            // null, and the views below get null listeners.
            if ((dirtyFlags & 129) != 0 && Activity != null) {
                if (this.agreeListener == null) {
                    this.agreeListener = new AgreeClickListener();
                }
                activityOnAgreeAndroidView = this.agreeListener.setActivity(Activity);
                if (this.serviceListener == null) {
                    this.serviceListener = new ServiceClickListener();
                }
                activityOnServiceClickAndroidView = this.serviceListener.setActivity(Activity);
                if (this.registerListener == null) {
                    this.registerListener = new RegisterClickListener();
                }
                activityOnRegisteAndroidView = this.registerListener.setActivity(Activity);
                activityFocusListener = Activity.getFocusListener();
                if (this.agreementListener == null) {
                    this.agreementListener = new AgreementClickListener();
                }
                activityOnAgreementAndroidView = this.agreementListener.setActivity(Activity);
            }
            if ((dirtyFlags & 193) != 0) {
                // With no activity the box counts as not agreed and gets the check_box_normal
                // drawable.
                boolean ActivityIsAgreedBoolean = Activity != null ? Activity.isAgreed() : false;
                if ((dirtyFlags & 193) != 0) {
                    if (ActivityIsAgreedBoolean) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }
                if (ActivityIsAgreedBoolean)
                    activityIsAgreedCheckViewAndroidGra = getDrawableFromResource(checkView, R.drawable.check_box_select);
                else
                    activityIsAgreedCheckViewAndroidGra = getDrawableFromResource(checkView, R.drawable.check_box_normal);
            }
            if ((dirtyFlags & 131) != 0 && Activity != null) {
                // 131 is 128|2|1: the error text is fetched again on the first pass, for a new
                // activity, or when the property mapped to bit value 2 changes.
                activityGetErrorMessageJavaLangString = Activity.getErrorMessage();
            }
            if ((dirtyFlags & 145) != 0 && Activity != null) {
                confirmPasswordG = Activity.getConfirmPassword();
            }
            // Example: the activity reports property 256, so dirtyFlags becomes 4. Since 4&133 is
            // nonzero, getAccount runs and phoneEdit is updated. 4&137, 4&145, 4&161, 4&131, 4&193
            // and 4&129 are all zero, so the other views and listeners are left alone.
            if ((dirtyFlags & 133) != 0 && Activity != null) {
                accountStringAccountActivityPhoneG = Activity.getAccount();
            }
            if ((dirtyFlags & 137) != 0 && Activity != null) {
                passwordStringPasswordActivityPhoneG = Activity.getPassword();
            }
            if ((dirtyFlags & 161) != 0 && Activity != null) {
                inviteCodeStringInviteCodeActivityPhoneG = Activity.getInviteCode();
            }
        }
        if ((dirtyFlags & 131) != 0) {
            // The title shows the activity's error message through EmojiTextHelper, and receives
            // null when no activity is bound.
            EmojiTextHelper.setEmojiText(titleText, activityGetErrorMessageJavaLangString);
        }
        if ((dirtyFlags & 129) != 0) {
            this.registerButton.setOnClickListener(activityOnRegisteAndroidView);
            // All four edits share the single focus listener that the activity returns.
            this.phoneEdit.setOnFocusChangeListener(activityFocusListener);
            this.passwordEdit.setOnFocusChangeListener(activityFocusListener);
            this.codeEdit.setOnFocusChangeListener(activityFocusListener);
            this.confirmEdit.setOnFocusChangeListener(activityFocusListener);
            // The check view and agreeText both toggle agreement through the same
            // AgreeClickListener instance.
            this.checkView.setOnClickListener(activityOnAgreeAndroidView);
            this.agreeText.setOnClickListener(activityOnAgreeAndroidView);
            this.agreementText.setOnClickListener(activityOnAgreementAndroidView);
            this.serviceText.setOnClickListener(activityOnServiceClickAndroidView);
        }
        if ((dirtyFlags & 128) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
            // Each edit gets a distinct integer tag from 0 to 3 before its watcher is attached.
            // These run only under bit 7, so watchers are attached once and are not reinstalled
            // when the activity changes; they read the activity field each time they fire.
            this.phoneEdit.setTag(0);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.phoneWatcher);
            this.passwordEdit.setTag(1);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.passwordWatcher);
            this.codeEdit.setTag(2);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.codeWatcher);
            this.confirmEdit.setTag(3);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.confirmWatcher);
        }
        if ((dirtyFlags & 133) != 0) {
            EmojiTextHelper.setEmojiText(phoneEdit, accountStringAccountActivityPhoneG);
        }
        if ((dirtyFlags & 137) != 0) {
            EmojiTextHelper.setEmojiText(passwordEdit, passwordStringPasswordActivityPhoneG);
        }
        if ((dirtyFlags & 145) != 0) {
            // codeEdit shows the confirm password, the same property its watcher writes back.
            EmojiTextHelper.setEmojiText(codeEdit, confirmPasswordG);
        }
        if ((dirtyFlags & 161) != 0) {
            EmojiTextHelper.setEmojiText(confirmEdit, inviteCodeStringInviteCodeActivityPhoneG);
        }
        if ((dirtyFlags & 193) != 0) {
            // Sets the drawable chosen above as the check view's background. This runs on the
            // first pass, for a new activity, or when the property mapped to bit value 64 changes.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.checkView, activityIsAgreedCheckViewAndroidGra);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int l, View view) {
        // Finishes whichever activity is bound when back is clicked; with none bound the click is
        // ignored.
        boolean activityJavaLangObjectNull = this.activity != null;
        if (activityJavaLangObjectNull) {
            this.activity.finish();
        }
    }

    public static RegisteBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string; any other tag, including null,
        // throws.
        if ("layout/activity_registe_0".equals(view.getTag())) {
            return new RegisteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * This class and the three below share one shape. setActivity stores the target and returns
     * the listener itself, or null for a null activity so that no listener is installed. onClick
     * forwards to one activity handler, here onRegiste.
     */
    public static class RegisterClickListener implements View.OnClickListener {
        private RegisteActivity value;

        public RegisterClickListener setActivity(RegisteActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onRegiste(arg0);
        }
    }

    /**
     * Forwards to onAgree; shared by the check view and agreeText.
     */
    public static class AgreeClickListener implements View.OnClickListener {
        private RegisteActivity value;

        public AgreeClickListener setActivity(RegisteActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onAgree(arg0);
        }
    }

    /**
     * Forwards serviceText clicks to onServiceClick.
     */
    public static class ServiceClickListener implements View.OnClickListener {
        private RegisteActivity value;

        public ServiceClickListener setActivity(RegisteActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onServiceClick(arg0);
        }
    }

    /**
     * Forwards agreementText clicks to onAgreement.
     */
    public static class AgreementClickListener implements View.OnClickListener {
        private RegisteActivity value;

        public AgreementClickListener setActivity(RegisteActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onAgreement(arg0);
        }
    }
}
