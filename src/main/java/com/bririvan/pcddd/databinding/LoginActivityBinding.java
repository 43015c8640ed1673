/*
 * Binds the login screen's views to a LoginActivity. Each rebind copies the activity's account and
 * password into the two EditTexts and points the register, login, QQ, WeChat and forget click
 * listeners at the activity. Edits flow the other way: two InverseBindingListeners push the
 * current text back through setAccount and setPassword. Setters and field-change callbacks set
 * bits in mDirtyFlags under the object's lock and request a rebind. executeBindings then takes and
 * clears those bits and updates only the affected views. The back button's click goes through a
 * generated callback with id 1 into _internalCallbackOnClick, which finishes the activity.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.activity.account.LoginActivity;

public class LoginActivityBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Null here means the layout has no included layouts and no id-only views, so mapBindings
     * collects only the tagged views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView mQqButton;
    public final TextView mForgetText;
    /**
     * Generated listener that forwards clicks to _internalCallbackOnClick with source id 1; it is
     * created once and reused on every rebind.
     */
    private final View.OnClickListener mCallback1;
    public final ImageView mWechatButton;
    /**
     * Listener instances are cached across rebinds, and each rebind points them at the current
     * activity through setActivity.
     */
    private RegistClickListener mRegistListener;
    private WechatClickListener mWechatListener;
    private QqClickListener mQqListener;
    private LoginClickListener mLoginListener;
    private ForgetClickListener mForgetListener;
    private LoginActivity mActivity;
    // bit 0: activity changed, bit 1: full rebind
    private long mDirtyFlags = -1;
    private final FrameLayout mRoot;
    private final EditText mUsernameEdit;
    private final EditText mPasswordEdit;
    private final TextView mRegistText;
    private final TextView mLoginButton;
    private final View mBackButton;
    /**
     * Registered on the username EditText in executeBindings; on each text change it reads the
     * current text and stores it through setAccount, or drops it when no activity is bound.
     */
    private android.databinding.InverseBindingListener mUsernameChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String old = android.databinding.adapters.TextViewBindingAdapter.getTextString(mUsernameEdit);
            LoginActivity activity = mActivity;
            boolean account = (activity != null);
            if (account) {
                activity.setAccount(old);
            }
        }
    };
    /**
     * Same as the username listener, but for the password EditText and setPassword.
     */
    private android.databinding.InverseBindingListener mPasswordChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String old = android.databinding.adapters.TextViewBindingAdapter.getTextString(mPasswordEdit);
            LoginActivity activity = mActivity;
            boolean password = (activity != null);
            if (password) {
                activity.setPassword(old);
            }
        }
    };

    public LoginActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 is the number of observable fields this binding registers through updateRegistration;
        // here only local field 0, the activity.
        super(bindingComponent, root, 1);
        // 9 is the number of bound views. Array indexes follow the layout's binding tags, e.g.
        // index 8 is the back button and index 5 the login button.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mRoot = (FrameLayout) bindings[0];
        // Clearing each tag after mapping leaves the views' tags free for other use.
        this.mRoot.setTag(null);
        this.mUsernameEdit = (EditText) bindings[1];
        this.mUsernameEdit.setTag(null);
        this.mPasswordEdit = (EditText) bindings[2];
        this.mPasswordEdit.setTag(null);
        this.mRegistText = (TextView) bindings[3];
        this.mRegistText.setTag(null);
        this.mLoginButton = (TextView) bindings[5];
        this.mLoginButton.setTag(null);
        this.mBackButton = (View) bindings[8];
        this.mBackButton.setTag(null);
        this.mQqButton = (ImageView) bindings[7];
        this.mQqButton.setTag(null);
        this.mForgetText = (TextView) bindings[4];
        this.mForgetText.setTag(null);
        this.mWechatButton = (ImageView) bindings[6];
        this.mWechatButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings can attach it to the back
        // button.
        this.mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 (value 2) is set. Every block in executeBindings tests a mask containing
            // bit 1 (0x3 or 0x2), so a full rebind updates texts, click listeners and text
            // watchers.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 130 is the only variable id this binding accepts. Any other id returns false,
            // telling the caller this layout has no such variable.
            case 130:
                setLoginActivity((LoginActivity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setLoginActivity(LoginActivity LoginActivity) {
        // Subscribes to the new activity as local field 0, so its change notifications come back
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, LoginActivity);
        this.mActivity = LoginActivity;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoginActivity((LoginActivity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoginActivity(LoginActivity LoginActivity, int fieldId) {
        // Only fieldId 0 marks the activity dirty; any other property id returns false and
        // triggers no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String activityAccount = null;
        String activityPassword = null;
        LoginActivity activity = mActivity;
        RegistClickListener activityOnRegistClickAndroidViewViewAndroidWidgetContext = null;
        WechatClickListener activityOnWechatClickAndroidViewViewAndroidWidgetContext = null;
        QqClickListener activityOnQQClickAndroidViewViewAndroidWidgetContext = null;
        LoginClickListener activityOnLoginClickAndroidViewViewAndroidWidgetContext = null;
        ForgetClickListener activityOnForgetClickAndroidViewViewAndroidWidgetContext = null;

        if ((dirtyFlags & 0x3) != 0) {
            // With no activity, account, password and all five listeners stay null.
            if (activity != null) {
                activityAccount = activity.getAccount();
                activityPassword = activity.getPassword();
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (activity != null) {
                    // Each listener is created on first use only. Inside this branch the activity
                    // is non-null, so setActivity returns the cached listener itself.
                    activityOnRegistClickAndroidViewViewAndroidWidgetContext = (mRegistListener == null) ? (mRegistListener = new RegistClickListener()) : mRegistListener;
                    activityOnRegistClickAndroidViewViewAndroidWidgetContext = activityOnRegistClickAndroidViewViewAndroidWidgetContext.setActivity(activity);
                    activityOnWechatClickAndroidViewViewAndroidWidgetContext = (mWechatListener == null) ? (mWechatListener = new WechatClickListener()) : mWechatListener;
                    activityOnWechatClickAndroidViewViewAndroidWidgetContext = activityOnWechatClickAndroidViewViewAndroidWidgetContext.setActivity(activity);
                    activityOnQQClickAndroidViewViewAndroidWidgetContext = (mQqListener == null) ? (mQqListener = new QqClickListener()) : mQqListener;
                    activityOnQQClickAndroidViewViewAndroidWidgetContext = activityOnQQClickAndroidViewViewAndroidWidgetContext.setActivity(activity);
                    activityOnLoginClickAndroidViewViewAndroidWidgetContext = (mLoginListener == null) ? (mLoginListener = new LoginClickListener()) : mLoginListener;
                    activityOnLoginClickAndroidViewViewAndroidWidgetContext = activityOnLoginClickAndroidViewViewAndroidWidgetContext.setActivity(activity);
                    activityOnForgetClickAndroidViewViewAndroidWidgetContext = (mForgetListener == null) ? (mForgetListener = new ForgetClickListener()) : mForgetListener;
                    activityOnForgetClickAndroidViewViewAndroidWidgetContext = activityOnForgetClickAndroidViewViewAndroidWidgetContext.setActivity(activity);
                }
            }
        }
        // Runs for an activity change or a full rebind. With no activity it passes null texts to
        // setEmojiText and clears all five click listeners.
        if ((dirtyFlags & 0x3) != 0) {
            EmojiTextHelper.setEmojiText(this.mUsernameEdit, activityAccount);
            EmojiTextHelper.setEmojiText(this.mPasswordEdit, activityPassword);
            this.mRegistText.setOnClickListener(activityOnRegistClickAndroidViewViewAndroidWidgetContext);
            this.mLoginButton.setOnClickListener(activityOnLoginClickAndroidViewViewAndroidWidgetContext);
            this.mQqButton.setOnClickListener(activityOnQQClickAndroidViewViewAndroidWidgetContext);
            this.mForgetText.setOnClickListener(activityOnForgetClickAndroidViewViewAndroidWidgetContext);
            this.mWechatButton.setOnClickListener(activityOnWechatClickAndroidViewViewAndroidWidgetContext);
        }
        // Only on a full rebind. The text watchers and back callback read mActivity when they
        // fire, so a later activity change needs no re-attachment.
        if ((dirtyFlags & 0x2) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mUsernameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mUsernameChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mPasswordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mPasswordChanged);
            this.mBackButton.setOnClickListener(mCallback1);
        }
    }

    // back button callback
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because id 1 is the only callback. The activity is finished only
        // if one is bound.
        LoginActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }

    public static LoginActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not the expected layout tag, such as the root of another layout,
        // makes bind throw a RuntimeException that shows the actual tag.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginActivityBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to onRegistClick. setActivity returns null for a null activity, so a
     * listener with no activity is never installed, which onClick relies on.
     */
    public static class RegistClickListener implements View.OnClickListener {
        private LoginActivity activity;

        public RegistClickListener setActivity(LoginActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.onRegistClick(arg0);
        }
    }

    /**
     * Forwards clicks to onWechatClick; like the other listeners, setActivity yields null when
     * there is no activity.
     */
    public static class WechatClickListener implements View.OnClickListener {
        private LoginActivity activity;

        public WechatClickListener setActivity(LoginActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.onWechatClick(arg0);
        }
    }

    /**
     * Forwards clicks to onQQClick; setActivity yields null when there is no activity.
     */
    public static class QqClickListener implements View.OnClickListener {
        private LoginActivity activity;

        public QqClickListener setActivity(LoginActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.onQQClick(arg0);
        }
    }

    /**
     * Forwards clicks to onLoginClick; setActivity yields null when there is no activity.
     */
    public static class LoginClickListener implements View.OnClickListener {
        private LoginActivity activity;

        public LoginClickListener setActivity(LoginActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.onLoginClick(arg0);
        }
    }

    /**
     * Forwards clicks to onForgetClick; setActivity yields null when there is no activity.
     */
    public static class ForgetClickListener implements View.OnClickListener {
        private LoginActivity activity;

        public ForgetClickListener setActivity(LoginActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.onForgetClick(arg0);
        }
    }
}
