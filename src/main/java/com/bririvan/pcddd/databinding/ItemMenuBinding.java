/*
 * Binds one menu icon: an image resource id sets the picture, and a menu item receives clicks on
 * it. iconResId sets bit 0x2 and menuItem sets bit 0x1, which an observed whole-object change on
 * the item also sets; invalidateAll sets 0x4. executeBindings rewrites the click handler under
 * mask 0x5 and the image under mask 0x6. A single listener object is created lazily and retargeted
 * to the current item on each pass.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.bririvan.pcddd.ui.widget.popup.MenuDialog;

public class ItemMenuBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ImageView iconView;
    private long dirtyFlags = -1L;
    // values
    private Integer iconResId;
    private MenuDialog menuItem;
    // listeners
    private ItemMenuBinding.ClickListener clickListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, filled by setMenuItem through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[0];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, and it is part of both the 0x5 and the 0x6 masks.
            dirtyFlags = 0x4L;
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
        // Id 62 goes to setIconResId and id 139 to setMenuItem. Any other id returns false.
        if (62 == variableId) {
            setIconResId((java.lang.Integer) variable);
        } else if (139 == variableId) {
            setMenuItem((com.bririvan.pcddd.ui.widget.popup.MenuDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIconResId(Integer IconResId) {
        this.iconResId = IconResId;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setMenuItem(MenuDialog MenuItem) {
        // Watches the menu item in slot 0, so its change notifications reach onFieldChange. A new
        // item replaces the previous registration.
        updateRegistration(0, MenuItem);
        this.menuItem = MenuItem;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMenuItemChanged((MenuDialog) object, fieldId);
        }
        return false;
    }

    private boolean onMenuItemChanged(MenuDialog MenuItem, int fieldId) {
        // Only fieldId 0 marks the item dirty. Any other field id returns false and does not
        // trigger a pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Takes a snapshot of the bits and clears them under the lock, so bits set during the
            // pass are kept for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.Integer iconResId = this.iconResId;
        android.view.View.OnClickListener menuItemClickListener = null;
        int iconResIdInt = 0;
        com.bririvan.pcddd.ui.widget.popup.MenuDialog menuItem = this.menuItem;
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null iconResId into 0.
            iconResIdInt = android.databinding.DynamicUtil.safeUnbox(iconResId);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item the listener stays null, so the icon's click handler is cleared.
            if (menuItem != null) {
                ClickListener clickListener0;
                if (this.clickListener == null) {
                    clickListener0 = new com.bririvan.pcddd.databinding.ItemMenuBinding.ClickListener();
                    this.clickListener = clickListener0;
                } else {
                    clickListener0 = this.clickListener;
                }
                // Because the same listener object is reused, retargeting it here also redirects
                // the listener already attached to the icon.
                menuItemClickListener = clickListener0.setMenuItem(menuItem);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            iconView.setOnClickListener(menuItemClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Stores the boxed id, which may be null, as the icon's tag, replacing any earlier
            // tag.
            iconView.setTag(iconResId);
            iconView.setImageResource(iconResIdInt);
        }
    }

    public static ItemMenuBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The icon view must carry this layout's tag, or a RuntimeException reports the tag found.
        if (!"layout/item_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMenuBinding(bindingComponent, view);
    }

    // Forwards clicks on the icon to the bound menu item
    public static class ClickListener implements android.view.View.OnClickListener {
        /**
         * Holds one target at a time, and setMenuItem replaces it.
         */
        private MenuDialog menuItem;

        public ClickListener setMenuItem(MenuDialog menuItem) {
            this.menuItem = menuItem;
            // Returns null for a null item so the caller attaches no listener. Otherwise it
            // returns this listener for chaining.
            return (menuItem == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the bound menu item.
            this.menuItem.onMenuClick(arg0);
        }
    }
}
