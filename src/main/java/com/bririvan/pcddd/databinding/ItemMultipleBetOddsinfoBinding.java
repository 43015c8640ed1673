/*
 * Shows a TextView with the string resource odds_ followed by the numeric odds of one Odds object.
 * The odds are observed on slot 0; only a whole-object change or a new setOdds call re-renders the
 * text.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;

import com.bririvan.pcddd.R;

public class ItemMultipleBetOddsinfoBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mRoot;
    private final android.widget.TextView mOddsView;
    // variables
    private com.bririvan.pcddd.bean.game.Odds mOdds;

    public ItemMultipleBetOddsinfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by setOdds; the 2 on the next line is the number of views
        // mapped.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mRoot = (android.widget.LinearLayout)bindings[0];
        this.mRoot.setTag(null);
        this.mOddsView = (android.widget.TextView)bindings[1];
        this.mOddsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 lies in mask 0x3, so the first pass builds the text.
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
        // Only id 62 is accepted; any other id returns false.
        boolean variableSet = true;
        if (62 == variableId) {
            setOdds((com.bririvan.pcddd.bean.game.Odds) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOdds(com.bririvan.pcddd.bean.game.Odds Odds) {
        updateRegistration(0, Odds);
        this.mOdds = Odds;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    // called when an observed variable reports a change
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOdds((com.bririvan.pcddd.bean.game.Odds) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOdds(com.bririvan.pcddd.bean.game.Odds Odds, int fieldId) {
        // Field ids other than 0 are ignored, so a change reported per property does not refresh
        // the text.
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
        double oddsOdds = 0.0;
        com.bririvan.pcddd.bean.game.Odds odds = mOdds;
        java.lang.String oddsMOdds = null;

        // Mask 0x3 = odds (0x1) | full refresh (0x2).
        if ((dirtyFlags & 0x3l) != 0) {


                if ((dirtyFlags & 0x3l) != 0) {

                        if (odds != null) {
                            // read odds.odds
                            oddsOdds = odds.getOdds();
                        }


                        // read R.string.odds_ + odds.odds
                        oddsMOdds = mOddsView.getResources().getString(R.string.odds_) + oddsOdds;
                }




        }
        if ((dirtyFlags & 0x3l) != 0) {

            // Written under the same mask as the computation, so the text is never set from a
            // stale value.
            com.bririvan.pcddd.config.BindingAdapters.EmojiTextHelper.setEmojiText(this.mOddsView, oddsMOdds);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1l): odds
        flag 1 (0x2l): null
      flag mapping end*/

    public static ItemMultipleBetOddsinfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws, naming the tag that was found, unless the root carries this layout's marker tag.
        if (!"layout/item_multiple_bet_oddsinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririvan.pcddd.databinding.ItemMultipleBetOddsinfoBinding(bindingComponent, view);
    }

}
