/*
 * Shows an odds entry's name in one text view. The view is refreshed whenever the odds object is
 * replaced, reports property 150, or the binding is fully invalidated. Setters and callbacks only
 * set dirty bits and request a rebind, which executeBindings then applies.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;

import com.bririvan.pcddd.bean.game.Odds;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;

public class MultipleBetTitleBinding extends android.databinding.ViewDataBinding {


    public MultipleBetTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, index 0, which holds the odds.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.nameText = (android.widget.TextView) bindings[0];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        if (62 == variableId) {

            setOdds((com.bririvan.pcddd.bean.game.Odds) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOdds(Odds odds) {
        // Moves the slot 0 observer to the new odds so its changes reach onChangeOdds.
        updateRegistration(0, odds);
        this.odds = odds;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOdds((com.bririvan.pcddd.bean.game.Odds) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 (any property) sets 0x1 and property 150 sets 0x2. Both lead to the same work
     * because mask 0x7 covers every bit; other ids return false and cause no rebind.
     */
    private boolean onChangeOdds(com.bririvan.pcddd.bean.game.Odds odds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 150) {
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
        synchronized (this) {
            // Bits are read and cleared under the lock, so changes made during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririvan.pcddd.bean.game.Odds odds1 = odds;
        java.lang.String oddsName = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // With no odds bound, null is written to the view and the previous name is cleared.
            if (odds1 != null) {
                // read odds.name
                oddsName = odds1.getName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                EmojiTextHelper.setEmojiText(this.nameText, oddsName);
        }
    }
    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private final static android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView nameText;
    // variables
    private com.bririvan.pcddd.bean.game.Odds odds;
    // dirty bits: 0x1 odds, 0x2 odds property 150, 0x4 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static MultipleBetTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root not tagged for this layout throws instead of being bound.
        if (!"layout/item_multiple_bet_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MultipleBetTitleBinding(bindingComponent, view);
    }
}
