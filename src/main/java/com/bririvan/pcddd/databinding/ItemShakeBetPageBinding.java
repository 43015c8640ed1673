/*
 * Binds a single RecyclerView to an adapter. setAdapter stores the adapter, sets bit 0x1 and
 * requests a rebind, and executeBindings hands the adapter to the RecyclerView whenever bit 0x1 or
 * the full-refresh bit 0x2 is set. Nothing is tracked for changes, so onFieldChange always returns
 * false.
 */
package com.bririvan.pcddd.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class ItemShakeBetPageBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private RecyclerView.Adapter adapter;
    /**
     * Bit 0x1 marks a new adapter and 0x2 the initial rebind; -1 keeps everything dirty until invalidateAll()
     * runs in the constructor.
     */
    private long dirtyFlags = -1L;
    private final RecyclerView recyclerView;

    public ItemShakeBetPageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 tracked slots, because the adapter is a plain variable and not tracked for changes.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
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
        // Only id 17 is accepted. Any other id returns false.
        if (17 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        RecyclerView.Adapter adapter = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        adapter = this.adapter;

        // The mask 0x3 matches a new adapter or a full refresh. On the first pass after
        // construction the adapter is still null, so a null adapter is set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
    }
    /**
     * Accepts only a view tagged "layout/item_shake_title_0"'s sibling tag
     * "layout/item_shake_bet_page_0" and throws a RuntimeException otherwise.
     */
    public static ItemShakeBetPageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_shake_bet_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShakeBetPageBinding(bindingComponent, view);
    }
}
