/*
 * Binds the settings screen: a top bar and six nested setting rows, all inflated from one shared
 * row layout. On a full rebind it fills each row with an icon, a label and a tag value from
 * resources, and sets the title and back handler. When the activity changes it hands that activity
 * to every row. The rows are contained bindings, so invalidation, pending checks and execution go
 * down from this binding into them. Dirty bits are set by the setter and onFieldChange and used up
 * by executeBindings under the object lock.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.bririvan.pcddd.R;

public class SettingsActivityBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Nine bound views in all; the table says that view 2 holds six includes of the same settings
     * row layout at binding slots 3 through 8.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(2,
                new String[]{"include_settings_item", "include_settings_item", "include_settings_item", "include_settings_item", "include_settings_item", "include_settings_item"},
                new int[]{3, 4, 5, 6, 7, 8},
                new int[]{R.layout.include_settings_item, R.layout.include_settings_item, R.layout.include_settings_item, R.layout.include_settings_item, R.layout.include_settings_item, R.layout.include_settings_item});
        sViewsWithIds = null;
    }

    private final android.widget.LinearLayout mRoot;
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar topBar;
    private final android.widget.LinearLayout itemsLayout;
    private final com.bririvan.pcddd.databinding.SettingsItemBinding itemBindCard;
    private final com.bririvan.pcddd.databinding.SettingsItemBinding itemChangePassword;
    private final com.bririvan.pcddd.databinding.SettingsItemBinding itemPaymentPassword;
    private final com.bririvan.pcddd.databinding.SettingsItemBinding itemBindPhone;
    private final com.bririvan.pcddd.databinding.SettingsItemBinding itemCleanCache;
    private final com.bririvan.pcddd.databinding.SettingsItemBinding itemLogout;
    private final View.OnClickListener mBackClickListener;
    private com.bririvan.pcddd.ui.activity.main.SettingsActivity mActivity;
    /**
     * Bit 0x1 marks the activity and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public SettingsActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot, used for the activity.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.topBar = (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.topBar.setTag(null);
        this.itemsLayout = (android.widget.LinearLayout) bindings[2];
        this.itemsLayout.setTag(null);
        this.itemBindCard = (com.bririvan.pcddd.databinding.SettingsItemBinding) bindings[3];
        // Each row is registered as a contained binding of this one, which invalidateAll,
        // hasPendingBindings and executeBindings below rely on.
        setContainedBinding(this.itemBindCard);
        this.itemChangePassword = (com.bririvan.pcddd.databinding.SettingsItemBinding) bindings[4];
        setContainedBinding(this.itemChangePassword);
        this.itemPaymentPassword = (com.bririvan.pcddd.databinding.SettingsItemBinding) bindings[5];
        setContainedBinding(this.itemPaymentPassword);
        this.itemBindPhone = (com.bririvan.pcddd.databinding.SettingsItemBinding) bindings[6];
        setContainedBinding(this.itemBindPhone);
        this.itemCleanCache = (com.bririvan.pcddd.databinding.SettingsItemBinding) bindings[7];
        setContainedBinding(this.itemCleanCache);
        this.itemLogout = (com.bririvan.pcddd.databinding.SettingsItemBinding) bindings[8];
        setContainedBinding(this.itemLogout);
        setRootTag(root);
        this.mBackClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, yet the rows still get the activity, because the 0x3 mask in
            // executeBindings includes 0x2.
            mDirtyFlags = 0x2L;
        }
        // The rows are invalidated too, so a full refresh also redraws the nested rows.
        this.itemBindCard.invalidateAll();
        this.itemChangePassword.invalidateAll();
        this.itemPaymentPassword.invalidateAll();
        this.itemBindPhone.invalidateAll();
        this.itemCleanCache.invalidateAll();
        this.itemLogout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts as pending for the whole screen; rows are checked in
        // order and the first hit returns at once.
        if (itemBindCard.hasPendingBindings()) {
            return true;
        }
        if (itemChangePassword.hasPendingBindings()) {
            return true;
        }
        if (itemPaymentPassword.hasPendingBindings()) {
            return true;
        }
        if (itemBindPhone.hasPendingBindings()) {
            return true;
        }
        if (itemCleanCache.hasPendingBindings()) {
            return true;
        }
        if (itemLogout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean retVal = true;
        // Only variable id 12, the activity, is accepted; any other id returns false.
        if (12 == variableId) {
            setActivity((com.bririvan.pcddd.ui.activity.main.SettingsActivity) variable);
        } else {
            retVal = false;
        }
        return retVal;
    }

    public void setActivity(com.bririvan.pcddd.ui.activity.main.SettingsActivity Activity) {
        // Slot 0 observes the activity so its change notices reach onChangeActivity.
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((com.bririvan.pcddd.ui.activity.main.SettingsActivity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivity(com.bririvan.pcddd.ui.activity.main.SettingsActivity Activity, int fieldId) {
        // field id 0 means the whole object changed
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririvan.pcddd.ui.activity.main.SettingsActivity activity = this.mActivity;

        // Labels, icons and tag values are fixed resources, so they are set only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.topBar.setCenterText(this.topBar.getResources().getString(R.string.mysellf_setting));
            this.topBar.setLeftClick(mBackClickListener);

            this.itemBindCard.setIconText(getRoot().getResources().getString(R.string.iconfont_bankcard));
            // Rows get distinct tag values in layout order, from 1 for the bank card row up to 6
            // for logout.
            this.itemBindCard.setTagValue(((int) (1)));
            this.itemBindCard.setText(getRoot().getResources().getString(R.string.settings_bindcard));

            this.itemChangePassword.setIconText(getRoot().getResources().getString(R.string.iconfont_edit));
            this.itemChangePassword.setTagValue(((int) (2)));
            this.itemChangePassword.setText(getRoot().getResources().getString(R.string.settings_change_password));

            this.itemPaymentPassword.setIconText(getRoot().getResources().getString(R.string.iconfont_lock));
            this.itemPaymentPassword.setTagValue(((int) (3)));
            this.itemPaymentPassword.setText(getRoot().getResources().getString(R.string.settings_payment_password));

            this.itemBindPhone.setIconText(getRoot().getResources().getString(R.string.iconfont_phone));
            this.itemBindPhone.setTagValue(((int) (4)));
            this.itemBindPhone.setText(getRoot().getResources().getString(R.string.settings_bindphone));

            this.itemCleanCache.setIconText(getRoot().getResources().getString(R.string.iconfont_clean));
            this.itemCleanCache.setTagValue(((int) (5)));
            this.itemCleanCache.setText(getRoot().getResources().getString(R.string.settings_clean_cache));

            this.itemLogout.setIconText(getRoot().getResources().getString(R.string.iconfont_exit));
            this.itemLogout.setTagValue(((int) (6)));
            this.itemLogout.setText(getRoot().getResources().getString(R.string.settings_logout));
        }
        // Example: setActivity sets 0x1, so 0x3 matches and all six rows receive the new activity
        // while the 0x2 block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemBindCard.setActivity(activity);
            this.itemChangePassword.setActivity(activity);
            this.itemPaymentPassword.setActivity(activity);
            this.itemBindPhone.setActivity(activity);
            this.itemCleanCache.setActivity(activity);
            this.itemLogout.setActivity(activity);
        }
        // Rows run after their values are set in this pass, so the new activity and labels reach
        // their views now; these calls run on every pass, not only when this binding's own flags
        // are set.
        executeBindingsOn(this.itemBindCard);
        executeBindingsOn(this.itemChangePassword);
        executeBindingsOn(this.itemPaymentPassword);
        executeBindingsOn(this.itemBindPhone);
        executeBindingsOn(this.itemCleanCache);
        executeBindingsOn(this.itemLogout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callerView) {
        {
            boolean activityJavaLangObjectNull = false;
            // The activity is read when back is clicked; with none set the click does nothing.
            com.bririvan.pcddd.ui.activity.main.SettingsActivity activity = mActivity;

            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.finish();
            }
        }
    }

    public static SettingsActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses a root view whose tag does not name the settings layout, throwing with the tag
        // it found.
        if (!"layout/activity_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsActivityBinding(bindingComponent, view);
    }
}
