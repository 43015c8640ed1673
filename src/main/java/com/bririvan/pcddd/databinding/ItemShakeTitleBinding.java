/*
 * Binds a title string into a single TextView through the emoji text helper. setTitle stores the
 * string, sets bit 0x1 and requests a rebind, and executeBindings applies it when bit 0x1 or the
 * full-refresh bit 0x2 is set. No objects are tracked for changes.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.config.BindingAdapters;

public class ItemShakeTitleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private String title;
    /**
     * Bit 0x1 marks a new title and 0x2 the initial rebind done by invalidateAll().
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView titleText;

    public ItemShakeTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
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
        // Only id 244 is accepted. Any other id returns false without storing anything.
        if (244 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String title = null;
        // Copies and clears the bits in one locked step, so a setTitle call during this pass is
        // applied on the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        title = this.title;

        // Example: setTitle sets 0x1, and 0x1 & 0x3 is nonzero, so the text is updated. Before any
        // title is set, the first pass passes null.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.EmojiTextHelper.setEmojiText(this.titleText, title);
        }
    }
    /**
     * Accepts only a view tagged "layout/item_shake_title_0" and throws a RuntimeException
     * otherwise.
     */
    public static ItemShakeTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_shake_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShakeTitleBinding(bindingComponent, view);
    }
}
