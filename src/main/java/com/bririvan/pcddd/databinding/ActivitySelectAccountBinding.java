/*
 * Binds an account-choice layout of four views to a SelectAccountActivity. The constructor caches
 * the views; setActivity and activity change notices set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and pushes the enabled state, icon and click
 * handlers onto the views. Bit 0x1 marks a new activity reference, 0x2 a change notice with field
 * id 79, and 0x4 a full refresh. Two nested listener objects are reused across rebinds and forward
 * clicks to the activity's onNew and onOld.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;

import com.bririvan.pcddd.R;

public class ActivitySelectAccountBinding extends android.databinding.ViewDataBinding {

    /**
     * Both stay null: this layout has no included layouts and no views located by id for
     * mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created on first need in executeBindings and then reused; a rebind only swaps the activity
     * it points at.
     */
    private NewClickListener newClickListener;
    // views
    private final android.widget.FrameLayout container;
    private final android.widget.LinearLayout newButton;
    private final android.widget.ImageView icon;
    private final android.widget.LinearLayout oldButton;
    private com.bririvan.pcddd.ui.activity.account.SelectAccountActivity mActivity;
    private OldClickListener oldClickListener;
    // pending rebind bits
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super is the number of observed local fields; slot 0 is the activity
     * registered in setActivity.
     */
    public ActivitySelectAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Returns the four views by binding index: 0 the root frame, 1 and 3 the two buttons, 2
        // the icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.newButton = (android.widget.LinearLayout) bindings[1];
        this.newButton.setTag(null);
        this.icon = (android.widget.ImageView) bindings[2];
        this.icon.setTag(null);
        this.oldButton = (android.widget.LinearLayout) bindings[3];
        this.oldButton.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds it;
        // invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of OR-ing, so 0x4 alone means refresh everything; it falls
                // inside the 0x7 mask but not the 0x5 mask… wait, 0x4 is in 0x5 too, so listeners
                // are also rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 212 is the only id this binding accepts; any other id returns false so the caller knows
        // the variable was not taken.
        if (212 == variableId) {
            setActivity((com.bririvan.pcddd.ui.activity.account.SelectAccountActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(com.bririvan.pcddd.ui.activity.account.SelectAccountActivity Activity) {
        // Registers the activity as observable in slot 0 so its change notices reach
        // onFieldChange; replacing it moves the registration to the new object.
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((com.bririvan.pcddd.ui.activity.account.SelectAccountActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivity(com.bririvan.pcddd.ui.activity.account.SelectAccountActivity Activity, int fieldId) {
        // Field id 0 is treated like a new activity (0x1) and rebuilds the listeners too; id 79
        // sets only 0x2, so it refreshes the enabled state and icon but not the listeners, because
        // 0x2 is outside the 0x5 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during the bind sets fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean activityNewEnabled = false;
        NewClickListener ActivityOnNewAndroidViewViewOnClickListener = null;
        OldClickListener ActivityOnOldAndroidViewViewOnClickListener = null;
        com.bririvan.pcddd.ui.activity.account.SelectAccountActivity activity = mActivity;
        android.graphics.drawable.Drawable iconDrawable = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // Listeners are rebuilt only for 0x1 or 0x4; with a null activity both stay null
                // and the buttons lose their handlers.
                if ((dirtyFlags & 0x5L) != 0 && activity != null) {
                    // read activity::onNew
                    ActivityOnNewAndroidViewViewOnClickListener = (((newClickListener == null) ? (newClickListener = new NewClickListener()) : newClickListener).setActivity(activity));
                    // read activity::onOld
                    ActivityOnOldAndroidViewViewOnClickListener = (((oldClickListener == null) ? (oldClickListener = new OldClickListener()) : oldClickListener).setActivity(activity));
                }


            // A null activity leaves activityNewEnabled false, which gives a disabled button and
            // the account_newed drawable.
            if (activity != null) {
                // read activity.isNewEnabled()
                activityNewEnabled = activity.isEnabled();
            }


            // Bits 0x10 and 0x8 only record which branch was taken; nothing later in this method
            // reads them.
            if((dirtyFlags & 0x7L) != 0) {
                if(activityNewEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Example: isEnabled() true gives account_new, false gives account_newed; this
                // choice runs on every pass inside the 0x7 block.
                if (activityNewEnabled) {
                    iconDrawable = getDrawableFromResource(this.icon, R.drawable.account_new);
                }
                else {
                    iconDrawable = getDrawableFromResource(this.icon, R.drawable.account_newed);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of bits 0x1, 0x2 or 0x4, so a field-79 notice alone still updates the
            // button and icon.
            com.bririvan.pcddd.config.BindingAdapters.ViewHelper.setViewEnabled(this.newButton, activityNewEnabled);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
        }
        // Listeners are reset only for a new activity or a full refresh, matching the 0x5 test
        // above.
        if ((dirtyFlags & 0x5L) != 0) {

            this.newButton.setOnClickListener(ActivityOnNewAndroidViewViewOnClickListener);
            this.oldButton.setOnClickListener(ActivityOnOldAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OldClickListener implements android.view.View.OnClickListener{
        private com.bririvan.pcddd.ui.activity.account.SelectAccountActivity value;
        public OldClickListener setActivity(com.bririvan.pcddd.ui.activity.account.SelectAccountActivity value) {
            this.value = value;
            // Returning null for a null activity gives the button no listener at all, rather than
            // one whose onClick would call into null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOld(arg0); 
        }
    }
    public static class NewClickListener implements android.view.View.OnClickListener{
        private com.bririvan.pcddd.ui.activity.account.SelectAccountActivity value;
        public NewClickListener setActivity(com.bririvan.pcddd.ui.activity.account.SelectAccountActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNew(arg0); 
        }
    }
    public static ActivitySelectAccountBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for activity_select_account; any other tag, including none,
        // throws RuntimeException quoting the tag.
        if (!"layout/activity_select_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectAccountBinding(bindingComponent, view);
    }
}
