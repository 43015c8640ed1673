/*
 * Binds one wallet item row: an icon, a name and a tag value stored on the root layout. Clicks on
 * the root layout are routed to the activity's onItemClick. Each setter stores a value, marks a
 * bit in dirtyFlags and requests a rebind. The activity is also observed through slot 0, and a
 * whole-object change it reports marks the same bit as replacing it. executeBindings updates only
 * the views whose bits are set and reuses one click listener across rebinds. bind only accepts a
 * view tagged for the include_wallet_item layout.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.config.BindingAdapters;

public class WalletItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final ImageView iconView;
    private final TextView nameView;
    // variables
    private WalletItemClickListener clickListener;
    /**
     * Observed in slot 0 and used only as the click target.
     */
    private com.bririvan.pcddd.ui.activity.main.WalletActivity activity;
    private java.lang.CharSequence text;
    /**
     * Set as the root layout's tag, so the activity can read it from the view passed to
     * onItemClick.
     */
    private java.lang.Integer tagValue;
    private android.graphics.drawable.Drawable icon;

    // dirty flag
    private long dirtyFlags = -1;

    public WalletItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three views in index order: root layout, icon, name.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask below (0x11, 0x12, 0x14, 0x18), so it refreshes all views at
            // once.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each variable id maps to one setter. Unknown ids return false, and a value of the wrong
        // type fails at the cast.
        if (265 == variableId) {
            setActivity((com.bririvan.pcddd.ui.activity.main.WalletActivity) variable);
        } else if (239 == variableId) {
            setText((java.lang.CharSequence) variable);
        } else if (111 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        } else if (237 == variableId) {
            setTagValue((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(com.bririvan.pcddd.ui.activity.main.WalletActivity Activity) {
        // Moves the slot-0 observation to the new activity, so only its change reports reach
        // onFieldChange.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            // Bits: 0x1 activity, 0x2 text, 0x4 icon, 0x8 tag. Each is paired with 0x10 in one
            // mask of executeBindings, so a setter redraws only its own view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    public void setText(java.lang.CharSequence Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    public void setIcon(android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public void setTagValue(java.lang.Integer TagValue) {
        this.tagValue = TagValue;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((com.bririvan.pcddd.ui.activity.main.WalletActivity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivity(com.bririvan.pcddd.ui.activity.main.WalletActivity Activity, int fieldId) {
        // Only field id 0 is handled, and it marks the same bit as replacing the activity. Other
        // property ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps bits set during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer tagValue = null;
        com.bririvan.pcddd.ui.activity.main.WalletActivity activity = this.activity;
        android.graphics.drawable.Drawable icon = null;
        WalletItemClickListener activityToAClickListener = null;
        java.lang.CharSequence text = null;
        activity = this.activity;
        text = this.text;
        icon = this.icon;
        tagValue = this.tagValue;

        // Example: setActivity(null) gives 0x1. No listener is built, so the next block installs a
        // null click listener and the row stops responding to taps.
        if (((dirtyFlags & 0x11L) != 0) && (activity) != null) {
            activityToAClickListener = (clickListener == null) ? (clickListener = new WalletItemClickListener()) : clickListener;
            activityToAClickListener = activityToAClickListener.setActivity(activity);

        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.rootLayout.setOnClickListener(activityToAClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: setTagValue(3) marks 0x8. 0x8 & 0x18 puts 3 on the root tag, and the icon,
            // name and listener stay unchanged.
            this.rootLayout.setTag(tagValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.EmojiTextHelper.setEmojiText(this.nameView, text);
        }
    }

    public static WalletItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying the expected layout tag is accepted; any other view throws with its
        // actual tag in the message.
        if (!"layout/include_wallet_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletItemBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class WalletItemClickListener implements android.view.View.OnClickListener{
        private com.bririvan.pcddd.ui.activity.main.WalletActivity activity;
        public WalletItemClickListener setActivity(com.bririvan.pcddd.ui.activity.main.WalletActivity value) {
            this.activity = value;
            // Returning null for a null activity makes the caller install no listener rather than
            // one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked root layout, whose tag holds tagValue, to the activity.
            activity.onItemClick(arg0);
        }
    }
}
