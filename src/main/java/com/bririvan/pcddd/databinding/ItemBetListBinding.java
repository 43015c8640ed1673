/*
 * Shows one odds entry as a single summary line. The line is built by concatenating the play name,
 * "*", the odds value, "x" and the amount string, and it is set through EmojiTextHelper. The Odds
 * object is observed at local id 0. A notification for field 0 or field 150, a new Odds, or a full
 * refresh each lead executeBindings to rebuild the whole string.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bririvan.pcddd.bean.game.Odds;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;

public class ItemBetListBinding extends android.databinding.ViewDataBinding  {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 is a new Odds or its field 0, bit 2 its field 150, and bit 4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    private final TextView betSummaryText;

    private Odds odds;

    public ItemBetListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        betSummaryText = (TextView) bindings[0];
        betSummaryText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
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
        switch (variableId) {
            case 62:
                setOdds((Odds) variable);
                break;

            default:
                return false;
        }
        return true;
    }
    public void setOdds(Odds odds) {
        updateRegistration(0, odds);
        this.odds = odds;

        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOdds((Odds) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 and field 150 set different bits, but the single 0x7 mask in executeBindings treats
     * them alike.
     */
    private boolean onChangeOdds(Odds Odds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        double oddsOdds = 0.0;
        String oddsAmountString = null;
        Odds odds = this.odds;
        String playName = null;

        // Any set bit rebuilds the entire summary; no part of it is cached between passes.
        if ((dirtyFlags & 0x7L) != 0) {
            String oddsPlayName = null;
            if (odds != null) {
                oddsOdds = odds.getOdds();
            }
            if (odds != null) {
                oddsAmountString = odds.getAmountString();
            }

            if (odds != null) {
                oddsPlayName = odds.getName();
            }

            // Example: name "A", odds 2.5 and amount string "10" give "A*2.5x10". The double is
            // appended with Java's default conversion, so an odds of 2 shows as "2.0".
            playName = oddsPlayName + "*";
            playName = playName + oddsOdds;
            playName = playName + "x";
            playName = playName + oddsAmountString;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            EmojiTextHelper.setEmojiText(betSummaryText, playName);
        }
    }

    public static ItemBetListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag does not match this layout.
        if (!"layout/item_bet_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBetListBinding(bindingComponent, view);
    }

}
