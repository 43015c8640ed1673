/*
 * Binds a betting page: a title taken from the adapter's selected text, and a RecyclerView that
 * uses that same BetOddsAdapter as its adapter. setItem and the adapter's change callbacks set
 * bits in mDirtyFlags. executeBindings reads and clears them and refreshes the title on any
 * change. It hands the RecyclerView its adapter again only when the adapter instance is replaced
 * or everything is invalidated.
 */
package com.bririvan.pcddd.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.adapter2.BetOddsAdapter;

public class SimpleBetPageBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout root;
    private final TextView titleText;
    private final RecyclerView recyclerView;
    // item
    private BetOddsAdapter item;
    // runtime
    private long mDirtyFlags = -1;

    public SimpleBetPageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A single observation slot, 0, which setItem points at the adapter.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is a full refresh, because both masks in executeBindings, 0x7 and 0x5,
            // contain it.
            mDirtyFlags = 0x4L;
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
        // Only one binding id is accepted; any other returns false so the caller knows the
        // variable is not part of this layout.
        if (17 == variableId) {
            setItem((BetOddsAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(BetOddsAdapter Item) {
        // Slot 0 now follows the new adapter, so its property changes reach onChangeItem.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            // Bit 0x1 refreshes both the title and the list adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public BetOddsAdapter getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((BetOddsAdapter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(BetOddsAdapter Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 272) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so bits set during this pass are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BetOddsAdapter Item = this.item;
        java.lang.String itemSelectedText = null;

        // A null adapter leaves the title null.
        if ((dirtyFlags & 0x7L) != 0) {


                // read Item.selectedText
                itemSelectedText = (Item != null) ? Item.getSelectedText() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setEmojiText(this.titleText, itemSelectedText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only for bits 0x1 and 0x4. For example, flags 0x2 from a property change give
            // 0x2 & 0x5 = 0, so setAdapter is skipped and the list keeps its state.
            this.recyclerView.setAdapter(Item);
        }
    }


    public static SimpleBetPageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // view tag
        Object tag = view.getTag();
        // Throws RuntimeException with the tag found unless the view carries this page layout's
        // binding tag.
        if (!"layout/item_simple_bet_page_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new SimpleBetPageBinding(bindingComponent, view);
    }
}
