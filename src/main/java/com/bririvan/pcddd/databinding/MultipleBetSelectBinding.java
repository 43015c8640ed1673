/*
 * Binds an odds entry's name into a single text view and, while a selector is set, makes that view
 * forward taps to the selector's ranking handler. setOdds and setSelector record dirty bits and
 * request a rebind. executeBindings reads the bits once: it rereads the name only when the odds or
 * its property 150 changed, and rewires the click listener only when the selector changed.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;

import com.bririvan.pcddd.bean.game.Odds;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter;

public class MultipleBetSelectBinding extends android.databinding.ViewDataBinding {

    /**
     * A reusable click target. withSelector points it at a selector and returns itself, or returns
     * null when the selector is null so the view gets no listener.
     */
    public static class SelectClickListener implements android.view.View.OnClickListener {
        private MultipleBetAdapter selector;
        @Override
        public void onClick(android.view.View view) {
            // Relies on withSelector having been given a non-null selector, which is the only case
            // in which the binding installs this listener.
            selector.onRankingClick(view);
        }

        public SelectClickListener withSelector(MultipleBetAdapter selector) {
            this.selector = selector;
            return this.selector == null ? null : this;
        }
    }

    public MultipleBetSelectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots, matching onFieldChange: 0 is the odds and 1 is the selector.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.nameText = (android.widget.TextView) bindings[0];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        } else if (36 == variableId) {

            setSelector((MultipleBetAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOdds(Odds odds) {
        // Moves the slot 0 observer to the new odds so its property changes reach onChangeOdds.
        updateRegistration(0, odds);
        this.odds = odds;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setSelector(MultipleBetAdapter selector) {
        updateRegistration(1, selector);
        this.selector = selector;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOdds((com.bririvan.pcddd.bean.game.Odds) object, fieldId);
            case 1:
                return onChangeSelector((MultipleBetAdapter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOdds(com.bririvan.pcddd.bean.game.Odds odds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 150) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelector(MultipleBetAdapter selector, int fieldId) {
        // Only the any-property notification, fieldId 0, leads to a rebind; other selector
        // properties do not affect this view.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririvan.pcddd.bean.game.Odds odds1 = odds;
        MultipleBetAdapter selector1 = selector;
        java.lang.String oddsName = null;
        boolean selectorNotNull = false;
        SelectClickListener selectorOnRankingClick = null;

        // Mask 0xd means odds replaced, property 150, or full refresh. A null odds writes a null
        // name.
        if ((dirtyFlags & 0xdL) != 0) {

            if (odds1 != null) {
                // read odds.name
                oddsName = odds1.getName();
            }
        }
        // Mask 0xa means selector replaced or full refresh. Example: setSelector(null) leaves 0x2,
        // and 0x2 & 0xa is nonzero. selectorNotNull is then false, so null is passed to
        // setOnClickListener and the old listener is removed.
        if ((dirtyFlags & 0xaL) != 0) {

            // read selector != null
            selectorNotNull = (selector1) != (null);
            if (selectorNotNull) {

                // Created on first need and reused on later passes; withSelector only swaps its
                // target.
                if (CLICK_1 == null) {
                    CLICK_1 = new SelectClickListener();
                }
                // read (selector) != null ? selector::onRankingClick : null
                selectorOnRankingClick = CLICK_1.withSelector((selector1));
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.nameText.setOnClickListener(selectorOnRankingClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            EmojiTextHelper.setEmojiText(this.nameText, oddsName);
        }
    }
    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private final static android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView nameText;
    // variables
    private com.bririvan.pcddd.bean.game.Odds odds;
    private MultipleBetAdapter selector;
    // listeners
    private SelectClickListener CLICK_1;
    // dirty bits: 0x1 odds, 0x2 selector, 0x4 odds property 150, 0x8 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static MultipleBetSelectBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other view throws instead of being
        // bound.
        if (!"layout/item_multiple_bet_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MultipleBetSelectBinding(bindingComponent, view);
    }
}
