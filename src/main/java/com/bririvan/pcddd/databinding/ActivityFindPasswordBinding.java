/*
 * Binds a FindPasswordActivity both ways to a form of four text inputs, a captcha button and a
 * confirm button. Values flow out of the activity's getters in executeBindings, and flow back
 * through four text watchers that call the activity's setters as the user types. Dirty bits: 1
 * means the activity was replaced or notified with field 0; 2 and 4 mean its field ids 47 and 46
 * changed; 8 means a full refresh. Two reusable click-holder objects point the buttons at
 * whichever activity is current.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.config.bindingadapters.ViewHelper;
import com.bririvan.pcddd.ui.activity.account.FindPasswordActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class ActivityFindPasswordBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private CaptchaClickListenerImpl captchaClickListener;
    private ConfirmClickListenerImpl confirmClickListener;
    /**
     * Pushes firstInput's text into setAccount on every change. It does nothing while no activity
     * is set. It is attached only on a full refresh.
     */
    private android.databinding.InverseBindingListener firstFieldWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = android.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityFindPasswordBinding.this.firstInput);
            FindPasswordActivity findPasswordActivity = ActivityFindPasswordBinding.this.activity;
            if (findPasswordActivity != null) {
                findPasswordActivity.setAccount(value);
            }
        }
    };
    /**
     * Pushes fourthInput's text into setNewPassword. It does nothing when no activity is set.
     */
    private android.databinding.InverseBindingListener fourthFieldWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = android.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityFindPasswordBinding.this.fourthInput);
            FindPasswordActivity findPasswordActivity = ActivityFindPasswordBinding.this.activity;
            if (findPasswordActivity != null) {
                findPasswordActivity.setNewPassword(value);
            }
        }
    };
    private FindPasswordActivity activity;
    private final LinearLayout rootLayout;
    private final TopNavigationBar navBar;
    private final EditText firstInput;
    private final EditText secondInput;
    private final EditText thirdInput;
    private final TextView captchaButton;
    private final EditText fourthInput;
    private final TextView confirmButton;
    private final View.OnClickListener callback;
    /**
     * Pushes secondInput's text into setPhone. It does nothing when no activity is set.
     */
    private android.databinding.InverseBindingListener secondFieldWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = android.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityFindPasswordBinding.this.secondInput);
            FindPasswordActivity findPasswordActivity = ActivityFindPasswordBinding.this.activity;
            if (findPasswordActivity != null) {
                findPasswordActivity.setPhone(value);
            }
        }
    };
    /**
     * Pushes thirdInput's text into setCaptcha. It does nothing when no activity is set.
     */
    private android.databinding.InverseBindingListener thirdFieldWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = android.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityFindPasswordBinding.this.thirdInput);
            FindPasswordActivity findPasswordActivity = ActivityFindPasswordBinding.this.activity;
            if (findPasswordActivity != null) {
                findPasswordActivity.setCaptcha(value);
            }
        }
    };
    private long dirtyFlags = -1L;

    /**
     * Forwards captcha button clicks to the held activity's onCaptchaClick. setValue returns null
     * for a null activity, so the button gets no listener instead of a holder that points at
     * nothing.
     */
    public static class CaptchaClickListenerImpl implements View.OnClickListener {
        private FindPasswordActivity value;

        public CaptchaClickListenerImpl setValue(FindPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCaptchaClick(arg0);
        }
    }

    /**
     * Forwards confirm clicks to onConfirmClick. It keeps the same null-returning setValue rule as
     * the captcha holder.
     */
    public static class ConfirmClickListenerImpl implements View.OnClickListener {
        private FindPasswordActivity value;

        public ConfirmClickListenerImpl setValue(FindPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onConfirmClick(arg0);
        }
    }

    public ActivityFindPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observation slot, 0, which holds the activity.
        super(bindingComponent, root, 1);
        // Maps 8 views. Indices 2, 3, 4 and 6 are the account, phone, captcha and new-password
        // inputs; 5 is the captcha button and 7 is the confirm button.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navBar = (TopNavigationBar) bindings[1];
        this.navBar.setTag(null);
        this.firstInput = (EditText) bindings[2];
        this.firstInput.setTag(null);
        this.secondInput = (EditText) bindings[3];
        this.secondInput.setTag(null);
        this.thirdInput = (EditText) bindings[4];
        this.thirdInput.setTag(null);
        this.captchaButton = (TextView) bindings[5];
        this.captchaButton.setTag(null);
        this.fourthInput = (EditText) bindings[6];
        this.fourthInput.setTag(null);
        this.confirmButton = (TextView) bindings[7];
        this.confirmButton.setTag(null);
        setRootTag(root);
        this.callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside every mask used in executeBindings (15, 9, 11, 13 and 8), so a
            // full refresh rewrites every view and attaches the watchers.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    // True while any dirty flag is still set.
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
        // Only variable id 84 is accepted, as the activity. Every other id returns false.
        if (84 != variableId) {
            return false;
        }
        setActivity((FindPasswordActivity) variable);
        return true;
    }

    public void setActivity(FindPasswordActivity Activity) {
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((FindPasswordActivity) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeActivity(FindPasswordActivity Activity, int fieldId) {
        // Field id 0 sets bit 1, which refreshes everything read from the activity. Field 47 sets
        // bit 2, which refreshes only the captcha button's enabled state. Field 46 sets bit 4,
        // which refreshes only its text. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 46) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    // Pushes the values marked dirty into the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String account = null;
        boolean captchaEnabled = false;
        String captchaButtonText = null;
        CaptchaClickListenerImpl captchaClickListenerSetValue = null;
        String captcha = null;
        String phone = null;
        ConfirmClickListenerImpl confirmClickListenerSetValue = null;
        String newPassword = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FindPasswordActivity activity = this.activity;
        // Mask 15 covers every bit, so any pending change enters this block. The inner checks then
        // narrow down what is actually read.
        if ((dirtyFlags & 15) != 0) {
            // Bits 1 or 8 with a non-null activity read the four field values and rebind both
            // click holders. With a null activity, all of them stay null.
            if (!((dirtyFlags & 9) == 0 || activity == null)) {
                newPassword = activity.getNewPassword();
                captcha = activity.getCaptcha();
                phone = activity.getPhone();
                // The holder is created once and re-pointed with setValue on each pass, rather
                // than building a new listener every rebind.
                CaptchaClickListenerImpl value = this.captchaClickListener;
                if (value == null) {
                    value = new CaptchaClickListenerImpl();
                    this.captchaClickListener = value;
                }
                captchaClickListenerSetValue = value.setValue(activity);
                account = activity.getAccount();
                confirmClickListenerSetValue = this.confirmClickListener;
                if (confirmClickListenerSetValue == null) {
                    confirmClickListenerSetValue = new ConfirmClickListenerImpl();
                    this.confirmClickListener = confirmClickListenerSetValue;
                }
                confirmClickListenerSetValue = confirmClickListenerSetValue.setValue(activity);
            }
            // Mask 11 is bits 1, 2 and 8. Example: a field-47 change leaves flags at 2; 2 & 11 is
            // nonzero, so the enabled state is re-read, but 2 & 9 = 0 leaves the inputs untouched.
            if (!((dirtyFlags & 11) == 0 || activity == null)) {
                captchaEnabled = activity.isCaptchaEnabled();
            }
            // Mask 13 is bits 1, 4 and 8. A field-46 change (flags 4) re-reads only the captcha
            // button text.
            if (!((dirtyFlags & 13) == 0 || activity == null)) {
                captchaButtonText = activity.getCaptchaButtonText();
            }
        }
        // This block runs only on a full refresh. It sets the fixed title, the back click and the
        // four text watchers, none of which depend on activity state.
        if ((dirtyFlags & 8) != 0) {
            this.navBar.setCenterText(this.navBar.getResources().getString(R.string.find_password));
            this.navBar.setLeftClick(this.callback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.firstFieldWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.secondFieldWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, this.thirdFieldWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, this.fourthFieldWatcher);
        }
        // Writes the activity values into the inputs and attaches the click holders. A null holder
        // leaves the button with no listener.
        if ((dirtyFlags & 9) != 0) {
            EmojiTextHelper.setEmojiText(this.firstInput, account);
            EmojiTextHelper.setEmojiText(this.secondInput, phone);
            EmojiTextHelper.setEmojiText(this.thirdInput, captcha);
            this.captchaButton.setOnClickListener(captchaClickListenerSetValue);
            EmojiTextHelper.setEmojiText(this.fourthInput, newPassword);
            this.confirmButton.setOnClickListener(confirmClickListenerSetValue);
        }
        if ((dirtyFlags & 11) != 0) {
            ViewHelper.setViewEnabled(this.captchaButton, captchaEnabled);
        }
        if ((dirtyFlags & 13) != 0) {
            EmojiTextHelper.setEmojiText(this.captchaButton, captchaButtonText);
        }
    }

    // Left button of the navigation bar closes the activity.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Finishes whichever activity is set at click time. With no activity, the click does
        // nothing.
        FindPasswordActivity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
    }

    public static ActivityFindPasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag. Any other tag raises a RuntimeException that
        // names the tag found.
        if ("layout/activity_find_password_0".equals(view.getTag())) {
            return new ActivityFindPasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}
