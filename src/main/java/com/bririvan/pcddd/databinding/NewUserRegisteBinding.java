/*
 * Binds a registration screen's views to a NewUserRegisteActivity: four edit fields, a title, an
 * agreement checkbox with its text and link, a service link, a register button and a back button.
 * The activity is the one observed variable. setActivity and the activity's property notifications
 * set bits in dirtyFlags, and the rebind they request later runs executeBindings, which takes and
 * clears those bits and refreshes only the views whose masks match. Typed text flows back to the
 * activity through four InverseBindingListener watchers, and clicks reach it through small
 * listener objects that hold the activity. The constructor ends with invalidateAll so that the
 * first pass installs everything.
 */
package com.bririvan.pcddd.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.activity.main.recharge.NewUserRegisteActivity;

/**
 * Implements the callback Listener so that the back button's OnClickListener(this, 1) routes
 * clicks into _internalCallbackOnClick.
 */
public class NewUserRegisteBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null: there are no included layouts, and every view is found through its layout
     * binding tag rather than by resource id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView registeButton;
    private final View backButton;
    private final EditText phoneEdit;
    /**
     * Installed as the after-change watcher on phoneEdit at first bind. Each edit reads the
     * field's current text and hands it to setUsername.
     */
    private android.databinding.InverseBindingListener phoneWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: writes the edited text back through activity.setUsername
            String usernameGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(NewUserRegisteBinding.this.phoneEdit);
            NewUserRegisteActivity activity = NewUserRegisteBinding.this.activity;
            // With no activity bound, the edit is dropped: the field keeps its text, but nothing
            // stores it.
            boolean containsvalue = (activity != null);
            if (containsvalue) {
                activity.setUsername(usernameGet);
            }
        }
    };
    private final EditText codeEdit;
    private android.databinding.InverseBindingListener codeWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: writes the edited text back through activity.setPassword
            String passwordGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(NewUserRegisteBinding.this.codeEdit);
            NewUserRegisteActivity activity = NewUserRegisteBinding.this.activity;
            boolean containsvalue = (activity != null);
            if (containsvalue) {
                activity.setPassword(passwordGet);
            }
        }
    };
    private final EditText confirmPasswordEdit;
    /**
     * Tied to confirmPasswordEdit, whose text is stored as the default pid. This matches
     * executeBindings, which fills that field from getDefaultPid.
     */
    private android.databinding.InverseBindingListener confirmPasswordWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: writes the edited text back through activity.setDefaultPid
            String defaultPidGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(NewUserRegisteBinding.this.confirmPasswordEdit);
            NewUserRegisteActivity activity = NewUserRegisteBinding.this.activity;
            boolean containsvalue = (activity != null);
            if (containsvalue) {
                activity.setDefaultPid(defaultPidGet);
            }
        }
    };
    private final View agreeCheckBox;
    private final TextView agreementText;
    private final TextView agreementLink;

    /**
     * Forwards to _internalCallbackOnClick with source id 1. It is created once in the constructor
     * and attached only at first bind.
     */
    private final android.view.View.OnClickListener backListener;
    /**
     * Tied to passwordEdit, whose text is stored as the confirm-password value. executeBindings
     * fills passwordEdit from getConfirmPassword.
     */
    private android.databinding.InverseBindingListener passwordWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: writes the edited text back through activity.setConfirmPassword
            String confirmPasswordGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(NewUserRegisteBinding.this.passwordEdit);
            NewUserRegisteActivity activity = NewUserRegisteBinding.this.activity;
            boolean containsvalue = (activity != null);
            if (containsvalue) {
                activity.setConfirmPassword(confirmPasswordGet);
            }
        }
    };
    private final EditText passwordEdit;
    public final TextView serviceLink;
    private final TextView titleText;
    private final FrameLayout rootLayout;
    /**
     * The four click listeners are created lazily on the first pass that has an activity. Later
     * passes reuse them and repoint them at the current activity.
     */
    private ServiceListener serviceListener;
    private RegisteListener registeListener;
    private AgreeListener agreeListener;
    private AgreementListener agreementListener;
    private NewUserRegisteActivity activity;
    // Dirty bits: 0x1 activity, 0x2 referrer, 0x4 username, 0x8 password,
    // 0x10 confirmPassword, 0x20 defaultPid, 0x40 agreed, 0x80 initial bind
    private long dirtyFlags = -1L;

    public NewUserRegisteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final 1 is the number of observed local slots; the activity uses slot 0.
        super(bindingComponent, root, 1);
        // Fills 12 slots from the views' binding tags. The slot numbers in the casts below must
        // match the layout.
        final Object[] os = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.registeButton = (TextView) os[10];
        // Each binding tag is cleared once its view is taken, so the integer tags set at first
        // bind are the only tags left on the edit fields.
        this.registeButton.setTag(null);
        this.backButton = (View) os[11];
        this.backButton.setTag(null);
        this.phoneEdit = (EditText) os[2];
        this.phoneEdit.setTag(null);
        this.codeEdit = (EditText) os[3];
        this.codeEdit.setTag(null);
        this.confirmPasswordEdit = (EditText) os[5];
        this.confirmPasswordEdit.setTag(null);
        this.agreeCheckBox = (View) os[6];
        this.agreeCheckBox.setTag(null);
        this.agreementText = (TextView) os[7];
        this.agreementText.setTag(null);
        this.agreementLink = (TextView) os[8];
        this.agreementLink.setTag(null);
        this.rootLayout = (FrameLayout) os[0];
        this.rootLayout.setTag(null);
        this.passwordEdit = (EditText) os[4];
        this.passwordEdit.setTag(null);
        this.serviceLink = (TextView) os[9];
        this.serviceLink.setTag(null);
        this.titleText = (TextView) os[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.backListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Queues the first pass with only the initial-bind bit. Every mask in executeBindings
        // includes 0x80, so all views are filled and all listeners attached.
        invalidateAll();
    }

    /**
     * Overwrites the bits rather than ORing them in. Nothing is lost, because 0x80 alone selects
     * every block.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setActivity((NewUserRegisteActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(NewUserRegisteActivity Activity) {
        // Observes the new activity in slot 0 and drops the old one, so its property notifications
        // reach onFieldChange. Passing null clears the listeners and focus handler on the next
        // pass.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = onChangeActivity((NewUserRegisteActivity) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    // Maps a changed property id of the activity to its dirty bit
    private boolean onChangeActivity(NewUserRegisteActivity activity, int fieldId) {
        boolean changed = true;
        // Property id 0 marks the whole activity dirty. Bit 0x1 is in every mask, so every view is
        // refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 106) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 256) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
        } else if (fieldId == 171) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
        } else if (fieldId == 192) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 114) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
        } else {
            // Unknown property ids return false, so notifications for them do not lead to a
            // rebind.
            changed = false;
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are copied and cleared under the lock. A change that lands during this
        // pass sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String confirmPassword = null;
        Drawable agreedDrawable = null;
        RegisteListener registeClick = null;
        String defaultPid = null;
        String password = null;
        NewUserRegisteActivity activity = this.activity;
        String referrer = null;
        View.OnFocusChangeListener focusListener;
        String username;
        AgreementListener agreementClick;
        AgreeListener agreeClick;
        ServiceListener serviceClick;
        // Each block runs only when its mask shares a bit with the snapshot. Example: after
        // fieldId 171 the snapshot is 0x8. Since 0x8 & 0x89 is nonzero, codeEdit is refilled from
        // getPassword; since 0x8 & 0x81 is zero, the listeners stay as they are.
        if ((dirtyFlags & 0xffL) != 0x0L) {
            // Listeners and the focus handler are rebuilt only when the activity changed or at
            // first bind. With no activity they stay null, so the views below get null listeners
            // and stop reacting.
            if (((dirtyFlags & 0x81L) != 0x0L) && (activity != null)) {
                serviceClick = ((serviceListener == null) ? (serviceListener = new ServiceListener()) : serviceListener)
                        .setActivity(activity);
                registeClick = ((registeListener == null) ? (registeListener = new RegisteListener()) : registeListener)
                        .setActivity(activity);
                agreeClick = ((agreeListener == null) ? (agreeListener = new AgreeListener()) : agreeListener)
                        .setActivity(activity);
                agreementClick = ((agreementListener == null) ? (agreementListener = new AgreementListener()) : agreementListener)
                        .setActivity(activity);
                // One focus listener from the activity is shared by all four edit fields.
                focusListener = activity.getFocusListener();
            } else {
                serviceClick = null;
                registeClick = null;
                agreeClick = null;
                agreementClick = null;
                focusListener = null;
            }
            // Each getter runs only when its own bit, the activity bit or the initial bit is set.
            // With no activity the value stays null, and null is passed to setEmojiText.
            if (((dirtyFlags & 0x91L) != 0x0L) && (activity != null)) {
                confirmPassword = activity.getConfirmPassword();
            }
            if ((dirtyFlags & 0xc1L) != 0x0L) {
                boolean agreed;
                // agreed falls back to false when there is no activity, so the checkbox then shows
                // check_box_normal.
                if (activity != null) {
                    agreed = activity.isAgreed();
                } else {
                    agreed = false;
                }
                if ((dirtyFlags & 0xc1L) != 0x0L) {
                    if (agreed) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Chooses the selected or normal checkbox drawable. It is applied as the
                // checkbox's background at the end of the pass.
                agreedDrawable = agreed ? getDrawableFromResource(agreeCheckBox, R.drawable.check_box_select) : getDrawableFromResource(agreeCheckBox, R.drawable.check_box_normal);
            }
            if (((dirtyFlags & 0xa1L) != 0x0L) && (activity != null)) {
                defaultPid = activity.getDefaultPid();
            }
            if (((dirtyFlags & 0x89L) != 0x0L) && (activity != null)) {
                password = activity.getPassword();
            }
            if (((dirtyFlags & 0x83L) != 0x0L) && (activity != null)) {
                // The referrer text, tracked by bit 0x2, is what fills titleText.
                referrer = activity.getReferrerText();
            }
            if (((dirtyFlags & 0x85L) != 0x0L) && (activity != null)) {
                username = activity.getUsername();
            } else {
                username = null;
            }
        } else {
            // No bit is set, so none of the blocks below runs and these nulls are never applied.
            focusListener = null;
            referrer = null;
            agreementClick = null;
            password = null;
            username = null;
            agreeClick = null;
            defaultPid = null;
            confirmPassword = null;
            serviceClick = null;
            agreedDrawable = null;
        }
        if ((dirtyFlags & 0x83L) != 0x0L) {
            BindingAdapters.setEmojiText(this.titleText, referrer);
        }
        // The checkbox and the agreement text both call onAgree, so tapping either one toggles
        // agreement. The agreement link and the service link get their own listeners.
        if ((dirtyFlags & 0x81L) != 0x0L) {
            this.registeButton.setOnClickListener(registeClick);
            phoneEdit.setOnFocusChangeListener(focusListener);
            codeEdit.setOnFocusChangeListener(focusListener);
            passwordEdit.setOnFocusChangeListener(focusListener);
            confirmPasswordEdit.setOnFocusChangeListener(focusListener);
            this.agreeCheckBox.setOnClickListener(agreeClick);
            this.agreementText.setOnClickListener(agreeClick);
            this.agreementLink.setOnClickListener(agreementClick);
            this.serviceLink.setOnClickListener(serviceClick);
        }
        // These are set once at first bind: the back listener, integer tags 0 to 3 and the four
        // after-change watchers. None of them holds the activity; each watcher reads the activity
        // field when it fires, so no refresh is needed.
        if ((dirtyFlags & 0x80L) != 0x0L) {
            this.backButton.setOnClickListener(this.backListener);
            // The four edit fields share one focus listener, and these distinct tags are the only
            // per-field mark they carry.
            this.phoneEdit.setTag(Integer.valueOf(0));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, phoneWatcher);
            this.codeEdit.setTag(Integer.valueOf(1));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, codeWatcher);
            this.passwordEdit.setTag(Integer.valueOf(2));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordWatcher);
            this.confirmPasswordEdit.setTag(Integer.valueOf(3));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, confirmPasswordWatcher);
        }
        // Field-to-value mapping: phoneEdit shows the username, codeEdit the password,
        // passwordEdit the confirm password and confirmPasswordEdit the default pid. Each watcher
        // writes back the same value its field shows.
        if ((dirtyFlags & 0x85L) != 0x0L) {
            BindingAdapters.setEmojiText(this.phoneEdit, username);
        }
        if ((dirtyFlags & 0x89L) != 0x0L) {
            BindingAdapters.setEmojiText(this.codeEdit, password);
        }
        if ((dirtyFlags & 0x91L) != 0x0L) {
            BindingAdapters.setEmojiText(this.passwordEdit, confirmPassword);
        }
        if ((dirtyFlags & 0xa1L) != 0x0L) {
            BindingAdapters.setEmojiText(this.confirmPasswordEdit, defaultPid);
        }
        if ((dirtyFlags & 0xc1L) != 0x0L) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.agreeCheckBox, agreedDrawable);
        }
    }

    // Back button callback
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // The activity is read at click time, so a click after it was cleared does nothing.
        // sourceId is not checked, because 1 is the only callback id created here.
        NewUserRegisteActivity activity = this.activity;
        boolean activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }

    public static NewUserRegisteBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root that is not tagged as the registration layout, throwing RuntimeException
        // with the actual tag. This keeps the slot numbers tied to the layout they were built for.
        if (!"layout/activity_newuser_registe_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new NewUserRegisteBinding(bindingComponent, root);
    }

    /**
     * Forwards clicks to onRegiste on the held activity. setActivity returns null for a null
     * activity, so setOnClickListener clears the handler instead of attaching one with no target.
     * The three listener classes below follow the same pattern.
     */
    public static class RegisteListener implements android.view.View.OnClickListener {
        private NewUserRegisteActivity value;

        public RegisteListener setActivity(NewUserRegisteActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRegiste(arg0);
        }
    }

    /**
     * Forwards service-link clicks to onServiceClick.
     */
    public static class ServiceListener implements android.view.View.OnClickListener {
        private NewUserRegisteActivity value;

        public ServiceListener setActivity(NewUserRegisteActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onServiceClick(arg0);
        }
    }

    /**
     * Forwards checkbox and agreement-text clicks to onAgree.
     */
    public static class AgreeListener implements android.view.View.OnClickListener {
        private NewUserRegisteActivity value;

        public AgreeListener setActivity(NewUserRegisteActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAgree(arg0);
        }
    }

    /**
     * Forwards agreement-link clicks to onAgreement.
     */
    public static class AgreementListener implements android.view.View.OnClickListener {
        private NewUserRegisteActivity value;

        public AgreementListener setActivity(NewUserRegisteActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAgreement(arg0);
        }
    }
}
