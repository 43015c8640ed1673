/*
 * Binds the phone-binding screen's views to a PhoneBindActivity. The constructor locates the views
 * in the inflated layout, and setActivity stores the activity, marks it dirty and requests a
 * rebind. executeBindings then pushes click listeners, a text watcher, and the navigation bar's
 * title and back action into the views. A long of dirty bits, guarded by the instance lock, is the
 * state shared by the setters, the field-change callback and the binding pass: setters set bits,
 * and executeBindings reads and clears them. Three reusable listener objects forward clicks and
 * text changes to the activity, and the back button finishes it.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.settings.PhoneBindActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

/**
 * Implements the callback listener interface so every click wrapper built with a source id lands
 * in _internalCallbackOnClick.
 */
public class PhoneBindBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array for views found by id rather than by
     * binding tag; here these are slots 5, 6 and 7.
     */
    private static final SparseIntArray sViewsWithIds;
    private PhoneBindActivity activity;
    /**
     * Cached and reused across binding passes; it is created lazily in executeBindings on the
     * first pass that has an activity.
     */
    private BindClickListener bindClickListener;
    private PhoneTextWatcher phoneTextWatcher;
    private VercodeClickListener vercodeClickListener;
    // bit 0: activity, bit 1: static bindings
    private long mDirtyFlags;
    public final TextView tvTitle;
    public final EditText etPhone;
    public final EditText etVerifyCode;
    public final Button btnVerify;
    public final LinearLayout llWeibangding;
    public final LinearLayout llYanzhengma;
    private final LinearLayout llRoot;
    private final TopNavigationBar topNavigationBar;
    private final View.OnClickListener backClickListener;

    public PhoneBindBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.vercodeClickListener = null;
        this.bindClickListener = null;
        // The value -1 sets every bit, but invalidateAll at the end of the constructor overwrites
        // it with 2. The first pass still rebinds the listeners, because mask 3 includes bit 1.
        this.mDirtyFlags = -1;
        this.phoneTextWatcher = null;
        // mapBindings fills an 8-slot array. Tagged views land at the index in their binding tag,
        // and the three id-only views land at the slots given by sViewsWithIds; slot 0 is the
        // root.
        Object[] bindings = mapBindings(bindingComponent, root, 8, PhoneBindBinding.sIncludes, PhoneBindBinding.sViewsWithIds);
        this.tvTitle = (TextView) bindings[4];
        // Only the views located by binding tag have their tag cleared after lookup; the id-only
        // views are left untouched.
        this.tvTitle.setTag(null);
        this.etPhone = (EditText) bindings[2];
        this.etPhone.setTag(null);
        this.etVerifyCode = (EditText) bindings[7];
        this.btnVerify = (Button) bindings[3];
        this.btnVerify.setTag(null);
        this.llWeibangding = (LinearLayout) bindings[5];
        this.llYanzhengma = (LinearLayout) bindings[6];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.topNavigationBar = (TopNavigationBar) bindings[1];
        this.topNavigationBar.setTag(null);
        setRootTag(root);
        // Source id 1 routes clicks from this wrapper to _internalCallbackOnClick.
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the static bit. executeBindings tests it with both mask 3 and mask 2, so
            // the listeners and the navigation bar are both applied.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9 is the variable id for the activity; any other id returns false and changes nothing,
        // and a value of another type fails the cast.
        if (9 == variableId) {
            setActivity((PhoneBindActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(PhoneBindActivity activity) {
        // Subscribes to the new activity's property changes under local field id 0, which routes
        // them to onFieldChange and replaces any earlier registration.
        updateRegistration(0, activity);
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeActivity((PhoneBindActivity) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeActivity(PhoneBindActivity activity, int fieldId) {
        // Only field id 0 sets the activity bit and returns true; any other property id is
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the bits under the lock means a setter running during the pass
            // sets fresh bits for another pass rather than having them lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PhoneBindActivity activity = this.activity;
        BindClickListener bindListener = null;
        PhoneTextWatcher textWatcher = null;
        VercodeClickListener vercodeListener = null;
        // Listeners are built only when the activity or static bit is dirty and an activity is
        // set. With a null activity all three locals stay null, so the block below detaches the
        // previous listeners from the views.
        if (!((dirtyFlags & 3) == 0 || activity == null)) {
            if (this.bindClickListener == null) {
                bindListener = new BindClickListener();
                this.bindClickListener = bindListener;
            } else {
                bindListener = this.bindClickListener;
            }
            // withActivity replaces the target and returns the same object, so one instance of
            // each kind serves whichever activity is set.
            bindListener = bindListener.withActivity(activity);
            if (this.phoneTextWatcher == null) {
                textWatcher = new PhoneTextWatcher();
                this.phoneTextWatcher = textWatcher;
            } else {
                textWatcher = this.phoneTextWatcher;
            }
            textWatcher = textWatcher.withActivity(activity);
            if (this.vercodeClickListener == null) {
                vercodeListener = new VercodeClickListener();
                this.vercodeClickListener = vercodeListener;
            } else {
                vercodeListener = this.vercodeClickListener;
            }
            vercodeListener = vercodeListener.withActivity(activity);
        }
        if ((dirtyFlags & 3) != 0) {
            this.tvTitle.setOnClickListener(bindListener);
            // Only the on-text-changed callback is installed; the before and after callbacks and
            // the inverse listener are passed null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, textWatcher, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (android.databinding.InverseBindingListener) null);
            this.btnVerify.setOnClickListener(vercodeListener);
        }
        if ((dirtyFlags & 2) != 0) {
            // Runs only on bit 1, set by invalidateAll. A new activity alone does not reset the
            // title or the back action.
            this.topNavigationBar.setCenterText(this.topNavigationBar.getResources().getString(R.string.settings_bindphone));
            this.topNavigationBar.setLeftClick(this.backClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg1) {
        // Only source id 1 is created, so sourceId is not checked; with no activity set, the click
        // does nothing.
        PhoneBindActivity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
    }

    public static PhoneBindBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws instead of
        // binding the wrong layout.
        if ("layout/activity_phone_bind_0".equals(view.getTag())) {
            return new PhoneBindBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_weibangding, 5);
        sViewsWithIds.put(R.id.ll_yanzhengma, 6);
        sViewsWithIds.put(R.id.edit_user_veriy_code, 7);
    }

    public static class VercodeClickListener implements View.OnClickListener {
        private PhoneBindActivity value;

        public VercodeClickListener withActivity(PhoneBindActivity value) {
            this.value = value;
            // Returning null for a null activity lets executeBindings pass null to
            // setOnClickListener and so remove the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is the last activity given to withActivity; the binding installs this listener
            // only after a non-null one.
            this.value.onVercodeClick(arg0);
        }
    }

    public static class BindClickListener implements View.OnClickListener {
        private PhoneBindActivity value;

        public BindClickListener withActivity(PhoneBindActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onBindClick(arg0);
        }
    }

    public static class PhoneTextWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private PhoneBindActivity value;

        public PhoneTextWatcher withActivity(PhoneBindActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
}
