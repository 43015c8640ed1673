/*
 * Holds only a root LinearLayout. It accepts a parentBinding variable, and executeBindings does
 * nothing except copy and clear the dirty bits. invalidateAll sets bit 0x2, and a slot-0
 * notification with fieldId 0 sets bit 0x1. Neither bit leads to any view update.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ItemShakeTopBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private ItemShakeTopBinding parentBinding;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ItemShakeTopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one tracked slot, which onFieldChange handles as slot 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        if (221 == variableId) {
            setParentBinding((ItemShakeTopBinding) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference. It doesn't register it for tracking, set a bit or request a
     * rebind.
     */
    public void setParentBinding(ItemShakeTopBinding ParentBinding) {
        this.parentBinding = ParentBinding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onParentChanged((ItemShakeTopBinding) object, fieldId);
        }
        return false;
    }

    private boolean onParentChanged(ItemShakeTopBinding ParentBinding, int fieldId) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * Accepts only a view tagged "layout/item_shake_top_0" and throws a RuntimeException
     * otherwise.
     */
    public static ItemShakeTopBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_shake_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShakeTopBinding(bindingComponent, view);
    }
}
