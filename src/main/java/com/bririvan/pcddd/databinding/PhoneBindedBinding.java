/*
 * Binds the bound-phone screen to a PhoneBindedActivity and a phone string. Setters store each
 * variable, set its dirty bit and request a rebind. executeBindings later writes the phone into
 * tvPhone through the emoji text adapter and installs the title and back click handlers. Both
 * handlers share one callback method keyed by source id, and each finishes the activity. The dirty
 * bits are read and cleared under the instance lock, so a change made during a pass queues
 * another.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.activity.settings.PhoneBindedActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class PhoneBindedBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private String phone;
    private PhoneBindedActivity activity;
    // bit 0: activity, bit 1: phone, bit 2: static bindings
    private long mDirtyFlags;
    public final TextView tvTitle;
    public final LinearLayout llWeibangding;
    private final LinearLayout llRoot;
    private final TopNavigationBar topNavigationBar;
    private final TextView tvPhone;
    /**
     * Source id 2; a click on tvTitle reaches _internalCallbackOnClick with this id.
     */
    private final View.OnClickListener phoneClickListener;
    private final View.OnClickListener backClickListener;

    public PhoneBindedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only bit 2.
        // Mask 6 includes bit 2, so the first pass also writes the phone text, which is null if
        // unset.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, PhoneBindedBinding.sIncludes, PhoneBindedBinding.sViewsWithIds);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.llWeibangding = (LinearLayout) bindings[4];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.topNavigationBar = (TopNavigationBar) bindings[1];
        this.topNavigationBar.setTag(null);
        this.tvPhone = (TextView) bindings[2];
        this.tvPhone.setTag(null);
        setRootTag(root);
        this.phoneClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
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
        // 173 selects the phone string and 10 the activity; any other id returns false without
        // changes. A value of the wrong type fails the cast.
        if (173 == variableId) {
            setPhone((String) variable);
        } else if (10 == variableId) {
            setActivity((PhoneBindedActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        synchronized (this) {
            // Bit 1 makes the next pass rewrite tvPhone; the static bit is left alone, so the
            // click handlers are not reinstalled.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    public void setActivity(PhoneBindedActivity activity) {
        // Subscribes to the activity's property changes as local field 0 so that onFieldChange
        // receives them.
        updateRegistration(0, activity);
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeActivity((PhoneBindedActivity) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeActivity(PhoneBindedActivity activity, int fieldId) {
        // Only field id 0 sets the activity bit and returns true; other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String phone = this.phone;
        PhoneBindedActivity activity = this.activity;
        // Mask 4 is the static bit, set only by invalidateAll, so the handlers and the title text
        // are applied on the first pass and after any later invalidateAll.
        if ((dirtyFlags & 4) != 0) {
            this.tvTitle.setOnClickListener(this.phoneClickListener);
            this.topNavigationBar.setCenterText(this.topNavigationBar.getResources().getString(R.string.settings_bindphone));
            this.topNavigationBar.setLeftClick(this.backClickListener);
        }
        // Mask 6 combines phone bit 2 and static bit 4. For example, flags 2 after setPhone or
        // flags 4 after invalidateAll both rewrite tvPhone.
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.EmojiTextHelper.setEmojiText(this.tvPhone, phone);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg1) {
        PhoneBindedActivity activity;
        // Back (1) and tvTitle (2) take the same action; a click before an activity is set is
        // ignored.
        switch (sourceId) {
            case 1:
                activity = this.activity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            case 2:
                activity = this.activity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }

    public static PhoneBindedBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must be tagged for this layout; otherwise a RuntimeException reports the
        // tag it found.
        if ("layout/activity_phone_binded_0".equals(view.getTag())) {
            return new PhoneBindedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only llWeibangding is found by id, at slot 4 of the five-slot array.
        sViewsWithIds.put(R.id.ll_weibangding, 4);
    }
}
