/*
 * Holds the views of the item_recharge layout for direct use by callers: a check box, a menu icon,
 * an icon container and a title, all public. No variables are bound, so executeBindings only
 * clears the dirty flag and callers fill the views themselves.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;

/**
 * item_recharge 的Binding
 */
public class ItemRechargeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to binding slots 1..4 so that mapBindings puts each view found by id into
        // the slot read in the constructor. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_menu02, 1);
        sViewsWithIds.put(R.id.icon_view, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.ck_box, 4);
    }

    // views
    public final CheckBox checkBox;
    public final ImageView menuIcon;
    public final LinearLayout iconView;
    public final TextView titleView;

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ItemRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four views mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.checkBox = (CheckBox) bindings[4];
        this.menuIcon = (ImageView) bindings[1];
        this.iconView = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 only marks a pass as pending, since no variables depend on it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; after it, hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    public static ItemRechargeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRechargeBinding(bindingComponent, view);
    }
}
