/*
 * Binds one menu row on a MyselfFragment page: an icon, an emoji-aware title, an Integer tag on
 * the row and a click handler that passes taps to the fragment's onMenuClick. Setters store a
 * value, set a bit in mDirtyFlags and ask for a rebind. executeBindings then reads and clears
 * those bits under the lock and updates only the matching views. The fragment is observed as local
 * field 0, so its whole-object change notifications re-mark the click binding. bind checks the
 * root's layout tag before building an instance.
 */
package com.bririvan.pcddd.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.activity.main.MyselfFragment;

public class SelfItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private SelfItemBinding.SelfItemClickListener clickListener;
    private CharSequence subtitle;
    private MyselfFragment item;
    /**
     * Bits: 0x1 item, 0x2 icon, 0x8 tagValue, 0x10 text, and 0x20, which only invalidateAll sets,
     * meaning all. Subtitle has no bit, so changing it alone never schedules a rebind.
     */
    private long mDirtyFlags = -1L;
    private Drawable icon;
    private Integer tagValue;
    private CharSequence text;
    private final LinearLayout rootLayout;
    private final android.widget.ImageView iconView;
    private final TextView titleView;

    public SelfItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Index 0 must be the root LinearLayout, 1 the ImageView and 2 the TextView. A reordered
        // layout makes these casts throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the layout tags leaves the root's tag free for tagValue.
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the all bit, so the first pass writes every view whether or not its variable was
        // set.
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over, including the all bit, counts as pending until executeBindings
            // clears the field.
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
        // An unknown id returns false. A value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (111 == variableId) {
            setIcon((Drawable) variable);
        } else if (55 == variableId) {
            setSubtitle((CharSequence) variable);
        } else if (237 == variableId) {
            setTagValue((Integer) variable);
        } else if (241 == variableId) {
            setText((CharSequence) variable);
        } else if (149 == variableId) {
            setItem((MyselfFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    // stored only, the layout does not bind it
    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    public void setTagValue(Integer tagValue) {
        this.tagValue = tagValue;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    public void setText(CharSequence text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    public void setItem(MyselfFragment item) {
        // Observes the fragment under local field 0, which onFieldChange routes to onItemChanged.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((MyselfFragment) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(MyselfFragment item, int fieldId) {
        // Only field id 0, the library's whole-object change, re-marks the item. Other property
        // ids are reported as not handled.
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
            // Reading and zeroing the flags under one lock means bits set by a setter during this
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener itemOnClickAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable icon = this.icon;
        Integer tagValue = this.tagValue;
        java.lang.CharSequence text1 = this.text;
        MyselfFragment item = this.item;

        // 0x21 is the item bit or the all bit. Example: setIcon alone gives 0x2. Since 0x2 & 0x21
        // is 0, the listener is untouched, while 0x2 & 0x22 is nonzero, so only the icon is
        // redrawn.
        if ((dirtyFlags & 0x21L) != 0) {
            if (item != null) {
                // The listener instance is created once and reused; each pass only retargets it.
                if (this.clickListener == null) {
                    this.clickListener = new SelfItemBinding.SelfItemClickListener();
                }
                itemOnClickAndroidViewViewOnClickListener = (this.clickListener).setItem(item);
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // A null item leaves the listener null, which removes the row's click handler.
            rootLayout.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // 0x28 is the tagValue bit or the all bit; a null tagValue clears the tag.
            rootLayout.setTag(tagValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // puts the drawable into the image view
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        // 0x30 is the text bit or the all bit.
        if ((dirtyFlags & 0x30L) != 0) {
            EmojiTextHelper.setEmojiText(this.titleView, text1);
        }
    }

    public static SelfItemBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's tag, so the view casts in
        // the constructor are not reached with a foreign layout.
        if (!"layout/include_self_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SelfItemBinding(bindingComponent, root);
    }

    public static class SelfItemClickListener implements android.view.View.OnClickListener {
        private MyselfFragment item;

        /**
         * Returns null for a null fragment, so executeBindings installs no listener instead of one
         * that would fail on click.
         */
        public SelfItemBinding.SelfItemClickListener setItem(MyselfFragment value) {
            this.item = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.item.onMenuClick(arg0);
        }
    }
}
