/*
 * Sets a MultipleBetAdapter as the adapter of a RecyclerView. The adapter is observed on slot 0,
 * and a whole-object change, a new setPresenter call or a full refresh sets it on the list again.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;

public class ItemMultipleBetPageBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.v7.widget.RecyclerView mRecyclerView;
    // variables
    private com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter mPresenter;

    public ItemMultipleBetPageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, used for the presenter; the 1 on the next line maps just the RecyclerView
        // root.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mRecyclerView = (android.support.v7.widget.RecyclerView)bindings[0];
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 lies in mask 0x3, so the first pass sets the adapter.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    // true while some binding still has to be executed
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    // sets a layout variable by its id
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted here; any other id returns false.
        if (17 == variableId) {
            setPresenter((com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter Presenter) {
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        // Fires the same id 17 that setVariable checks.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    // called when an observed variable reports a change
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter Presenter, int fieldId) {
        // Only field id 0 sets bit 0; any other field id returns false and leaves the adapter as
        // it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    // applies the dirty values to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter presenter = mPresenter;

        // Mask 0x3 = presenter (0x1) | full refresh (0x2).
        if ((dirtyFlags & 0x3l) != 0) {

            // A null presenter is passed on as is, so setAdapter(null) leaves the list with no
            // adapter.
            this.mRecyclerView.setAdapter(presenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1l): presenter
        flag 1 (0x2l): null
      flag mapping end*/

    public static ItemMultipleBetPageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_multiple_bet_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririvan.pcddd.databinding.ItemMultipleBetPageBinding(bindingComponent, view);
    }

}
