/*
 * Hands a RecyclerView.Adapter to the single RecyclerView inside a linear layout. setAdapter
 * stores the adapter, marks bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2.
 * executeBindings clears the flags and, when either bit is set, passes the current adapter to the
 * list, even when it is null. The adapter is a plain variable and is not observed, so only
 * setAdapter or invalidateAll cause a new pass.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class PopHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    /**
     * Not registered for change tracking, so replacing the adapter object is the only way to
     * update the list's adapter.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Bit 0x1 tracks the adapter and bit 0x2 a full invalidation; -1 keeps everything dirty until
     * the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public PopHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] os = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Index 0 is the root layout and index 1 the list; both tags are cleared once they are
        // mapped.
        rootLayout = (LinearLayout) os[0];
        rootLayout.setTag(null);
        recyclerView = (RecyclerView) os[1];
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
        // 17 is the generated id for the adapter variable; any other id is refused with false.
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
            dirtyFlags |= 0x1L;
        }
        // Notifies this binding's property listeners at once, while the adapter itself only
        // reaches the list on the later rebind pass.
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
            // Runs after both setAdapter and invalidateAll, so a null adapter detaches any
            // previous one from the list.
            this.recyclerView.setAdapter(adapter);
        }
    }

    public static PopHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is accepted; anything else throws.
        if (!"layout/pop_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopHistoryBinding(bindingComponent, view);
    }
}
