/*
 * Binds an adapter to a RecyclerView that is itself the layout root, with no wrapping layout.
 * setAdapter stores the adapter, sets bit 0x1 and asks for a rebind, while invalidateAll sets bit
 * 0x2. executeBindings resets the flags and applies the stored adapter when either bit is set.
 * Nothing is observed, so the adapter changes only through setAdapter.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class PopMenuBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    /**
     * Bit 0x1 tracks the adapter and bit 0x2 a full invalidation; -1 keeps all bits dirty until
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public PopMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is one bound view, so index 0 is both the root and the list.
        Object[] os = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        recyclerView = (RecyclerView) os[0];
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 is the generated id for the adapter variable; other ids return false.
        if (17 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // Marks only the adapter bit; the actual setAdapter on the list happens in the
            // scheduled executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = this.adapter;
        if ((dirtyFlags & 0x3L) != 0) {
            // Either bit reapplies the adapter, so the constructor's pass already sets the list's
            // adapter, null until setAdapter is called.
            this.recyclerView.setAdapter(adapter);
        }
    }

    public static PopMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's tag string, null included.
        if (!"layout/pop_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopMenuBinding(bindingComponent, view);
    }
}
