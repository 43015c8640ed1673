/*
 * Binds one row of a self-info screen: an icon, an emoji-aware title, an Integer tag on the row
 * and a click handler that forwards taps to a SelfInfoActivity. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose bits are set. The activity is also
 * registered as an observed object, so a whole-object change reported through onFieldChange
 * re-marks the click binding. Instances come from bind, which rejects a root view that lacks the
 * expected layout tag.
 */
package com.bririvan.pcddd.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.activity.main.SelfInfoActivity;

public class SelfInfoItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Both statics are null, so mapBindings gets no included layouts and no id-only views, and
     * collects only the three tagged views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private Drawable icon;
    private SelfInfoItemBinding.SelfInfoClickListener clickListener;
    private SelfInfoActivity activity;
    private CharSequence text;
    /**
     * Bit layout used throughout: 0x1 activity, 0x2 text, 0x4 icon, 0x8 tagValue, and 0x10, which
     * only invalidateAll sets, meaning every binding. The constructor's call to invalidateAll
     * replaces the -1 start value with 0x10.
     */
    private long mDirtyFlags = -1L;
    private Integer tagValue;
    private final LinearLayout rootLayout;
    private final android.widget.ImageView iconView;
    private final TextView titleView;

    public SelfInfoItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The casts below rely on index 0 being the root LinearLayout, 1 the ImageView and 2 the
        // TextView. If the layout reorders these views, the casts throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the layout's binding tags frees the root's tag for the tagValue that
        // executeBindings sets later.
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings apply every view, even for variables that were never
        // set.
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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

    // sets a layout variable by its binding id
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so a caller can tell this layout lacks that variable. A
        // value of the wrong type fails at the cast with ClassCastException.
        if (216 == variableId) {
            setActivity((SelfInfoActivity) variable);
        } else if (239 == variableId) {
            setText((CharSequence) variable);
        } else if (111 == variableId) {
            setIcon((Drawable) variable);
        } else if (237 == variableId) {
            setTagValue((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(SelfInfoActivity activity) {
        // Registers the activity as observed local field 0, so onFieldChange can mark the click
        // listener dirty when the activity reports a change.
        updateRegistration(0, activity);
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    public void setText(CharSequence text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public void setTagValue(Integer tagValue) {
        this.tagValue = tagValue;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onActivityChanged((SelfInfoActivity) object, fieldId);
        }
        return false;
    }

    private boolean onActivityChanged(SelfInfoActivity activity, int fieldId) {
        // Field id 0 is how the data binding library reports a change of the whole object. Other
        // property ids are ignored and return false.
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
            // The snapshot and clear happen together under the lock. A setter that runs while
            // views are being updated therefore sets a fresh bit and triggers another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable icon = this.icon;
        SelfInfoActivity activity = this.activity;
        Integer tagValue = this.tagValue;
        java.lang.CharSequence text1 = this.text;

        // 0x11 covers the activity bit and the all bit. Example: after only setText, dirtyFlags is
        // 0x2, and 0x2 & 0x11 is 0, so the click listener is left as it was.
        if ((dirtyFlags & 0x11L) != 0) {
            if (activity != null) {
                // One listener object is reused across rebinds; only its target activity changes.
                if (this.clickListener == null) {
                    this.clickListener = new SelfInfoItemBinding.SelfInfoClickListener();
                }
                activityOnClickAndroidViewViewOnClickListener = (this.clickListener).setActivity(activity);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // When activity is null the listener variable stays null, so this clears any earlier
            // click handler.
            rootLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null tagValue clears the root's tag.
            rootLayout.setTag(tagValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // puts the drawable into the image view
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            EmojiTextHelper.setEmojiText(this.titleView, text1);
        }
    }

    public static SelfInfoItemBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/include_self_info_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SelfInfoItemBinding(bindingComponent, root);
    }

    public static class SelfInfoClickListener implements android.view.View.OnClickListener {
        private SelfInfoActivity activity;

        /**
         * Returning null for a null target makes the caller install no listener, rather than one
         * whose onClick would dereference null.
         */
        public SelfInfoItemBinding.SelfInfoClickListener setActivity(SelfInfoActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onClick(arg0);
        }
    }
}
