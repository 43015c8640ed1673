/*
 * Binds one row of the settings screen: an IconView and a title, both set through EmojiTextHelper,
 * an Integer tag on the row and a click handler forwarding to SettingsActivity.OnClick. Setters
 * record a value, raise one bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under the lock and updates only the views whose inputs changed. The activity is
 * observed as local field 0, so a whole-object change re-marks the click binding. bind refuses a
 * root without the expected layout tag.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.activity.main.SettingsActivity;
import com.bririvan.pcddd.ui.widget.IconView;

public class SettingsItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private SettingsItemBinding.SettingsClickListener clickListener;
    private CharSequence iconText;
    private Integer tagValue;
    private SettingsActivity activity;
    /**
     * Bits: 0x1 activity, 0x2 iconText, 0x4 tagValue, 0x8 text, and 0x10, which only invalidateAll
     * sets, meaning all.
     */
    private long mDirtyFlags = -1L;
    private CharSequence text;
    private final LinearLayout rootLayout;
    private final IconView iconView;
    private final TextView titleView;

    public SettingsItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Index 0 must be the root LinearLayout, 1 an IconView and 2 a TextView, or the casts
        // below throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the layout tags leaves the root's tag free for tagValue.
        this.rootLayout.setTag(null);
        this.iconView = (IconView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the all bit so the first pass applies every view.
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
        // Pending means at least one bit is still set and not yet consumed by executeBindings.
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
        // An unknown id returns false. Id 111 here feeds setIconText, which takes a CharSequence,
        // so a Drawable passed under that id fails the cast.
        if (219 == variableId) {
            setActivity((SettingsActivity) variable);
        } else if (111 == variableId) {
            setIconText((CharSequence) variable);
        } else if (237 == variableId) {
            setTagValue((Integer) variable);
        } else if (241 == variableId) {
            setText((CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(SettingsActivity activity) {
        // Observes the activity under local field 0, which onFieldChange hands to
        // onActivityChanged.
        updateRegistration(0, activity);
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    public void setIconText(CharSequence iconText) {
        this.iconText = iconText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public void setTagValue(Integer tagValue) {
        this.tagValue = tagValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    public void setText(CharSequence text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onActivityChanged((SettingsActivity) object, fieldId);
        }
        return false;
    }

    private boolean onActivityChanged(SettingsActivity activity, int fieldId) {
        // Only a whole-object change (field id 0) marks the activity dirty. Other property ids
        // return false.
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
            // Copying and zeroing under one lock keeps bits raised by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        java.lang.CharSequence iconText = this.iconText;
        java.lang.CharSequence text = this.text;
        SettingsActivity activity = this.activity;
        Integer tagValue = this.tagValue;

        // 0x11 is the activity bit or the all bit. Example: setTagValue alone gives 0x4, which
        // matches only 0x14, so just the row tag is rewritten.
        if ((dirtyFlags & 0x11L) != 0) {
            if (activity != null) {
                // The listener is created once and then only retargeted.
                if (this.clickListener == null) {
                    this.clickListener = new SettingsItemBinding.SettingsClickListener();
                }
                activityOnClickAndroidViewViewOnClickListener = (this.clickListener).setActivity(activity);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A null activity leaves the listener null, which removes the row's click handler.
            rootLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null tagValue clears the row's tag.
            rootLayout.setTag(tagValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 is the iconText bit or the all bit. The icon's content is text, set through the
            // same emoji helper as the title.
            EmojiTextHelper.setEmojiText(iconView, iconText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            EmojiTextHelper.setEmojiText(this.titleView, text);
        }
    }

    public static SettingsItemBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's tag, before any view cast
        // runs.
        if (!"layout/include_settings_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SettingsItemBinding(bindingComponent, root);
    }

    public static class SettingsClickListener implements android.view.View.OnClickListener {
        private SettingsActivity activity;

        public SettingsItemBinding.SettingsClickListener setActivity(SettingsActivity value) {
            this.activity = value;
            // Returns null for a null activity, so no listener is installed that would fail in
            // onClick.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.OnClick(arg0);
        }
    }
}
