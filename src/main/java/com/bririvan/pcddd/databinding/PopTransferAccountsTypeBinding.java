/*
 * Binds a transfer-type popup layout to a TransferTypePopup so that clicks on both option labels
 * go to the popup's onTypeClick. setItem observes the item and sets bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings reacts to either bit by installing one shared listener on both
 * labels. The labels keep their tags "1" and "4" rather than having them cleared, so the view
 * handed to onTypeClick carries a tag that tells the two options apart.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.ui.widget.popup.TransferTypePopup;

public class PopTransferAccountsTypeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    private final TextView labelOne;
    private final TextView labelTwo;
    private TransferTypePopup item;
    private OnTypeClickListener mClickListener;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PopTransferAccountsTypeBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot is reserved, used by setItem in slot 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;

        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelOne = (TextView) bindings[1];
        // Unlike the root, these labels get fixed tags instead of null; the tag is all that
        // distinguishes them once both share one listener.
        this.labelOne.setTag("1");
        this.labelTwo = (TextView) bindings[2];
        this.labelTwo.setTag("4");
        setRootTag(root);

        invalidateAll();
    }

    public static PopTransferAccountsTypeBinding bind(View view, DataBindingComponent component) {
        if (!"layout/pop_transfer_accounts_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopTransferAccountsTypeBinding(component, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-pass bit; mask 0x3 in executeBindings includes it, so the listeners
            // are reinstalled.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id returns false.
        if (248 == variableId) {
            setItem((TransferTypePopup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(TransferTypePopup item) {
        // Replaces any earlier item's observation, so a whole-object change on the new item (field
        // id 0) marks bit 0x1 again.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((TransferTypePopup) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(TransferTypePopup Item, int fieldId) {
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
        // Taking the bits and clearing them under the lock keeps a change made during the pass for
        // the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnTypeClickListener itemTypeClickListener = null;
        TransferTypePopup item = this.item;

        // With a null item the listener stays null, so both labels lose their click handling.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            if (mClickListener == null) {
                mClickListener = new OnTypeClickListener();
            }
            itemTypeClickListener = mClickListener.withItem(item);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.labelOne.setOnClickListener(itemTypeClickListener);
            this.labelTwo.setOnClickListener(itemTypeClickListener);
        }
    }

    /**
     * withItem returns null for a null item, and the same instance is re-pointed on every pass;
     * onClick assumes a non-null item was stored.
     */
    public static class OnTypeClickListener implements View.OnClickListener {
        private TransferTypePopup item;

        public OnTypeClickListener withItem(TransferTypePopup item) {
            this.item = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.item.onTypeClick(arg0);
        }
    }
}
