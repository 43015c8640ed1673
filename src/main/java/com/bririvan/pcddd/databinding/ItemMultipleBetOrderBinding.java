/*
 * Shows one bet line: a TextView with the bet string resource, the odds name, a tab and the amount
 * string, plus an icon whose tap calls presenter.removeOdds with this line's odds. The odds (slot
 * 0) and the presenter (slot 1) are observed; field 150 on the odds also redoes the text. The
 * click listener sits on the icon, not on the root, and reads the current fields when tapped.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;

import com.bririvan.pcddd.R;

public class ItemMultipleBetOrderBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mRoot;
    private final android.widget.TextView mNameView;
    private final android.widget.ImageView mIcon;
    // variables
    private com.bririvan.pcddd.bean.game.Odds mOdds;
    private com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter mPresenter;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public ItemMultipleBetOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots (0 odds, 1 presenter); the 3 on the next line is the number of views mapped.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRoot = (android.widget.LinearLayout)bindings[0];
        this.mRoot.setTag(null);
        this.mNameView = (android.widget.TextView)bindings[1];
        this.mNameView.setTag(null);
        this.mIcon = (android.widget.ImageView)bindings[2];
        this.mIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 lies in both masks used below, 0xd and 0x8, so the first pass sets the
                // text and the icon listener.
                mDirtyFlags = 0x8l;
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
        // Ids 62 and 36 are accepted; any other id returns false.
        boolean variableSet = true;
        if (62 == variableId) {
            setOdds((com.bririvan.pcddd.bean.game.Odds) variable);
        }
        else if (36 == variableId) {
            setPresenter((com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter) variable);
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
    public void setPresenter(com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter Presenter) {
        // Bit 1 is in neither executeBindings mask; the presenter is used only on a tap, through
        // mPresenter.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    // called when an observed variable reports a change
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOdds((com.bririvan.pcddd.bean.game.Odds) object, fieldId);
            case 1 :
                return onChangePresenter((com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOdds(com.bririvan.pcddd.bean.game.Odds Odds, int fieldId) {
        // A whole-object change sets bit 0, which mask 0xd includes, so the whole line is rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter Presenter, int fieldId) {
        // Marking bit 1 changes no view; it only leaves hasPendingBindings true until the next
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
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
        java.lang.String oddsAmountString = null;
        java.lang.String oddsName = null;
        com.bririvan.pcddd.bean.game.Odds odds = mOdds;
        java.lang.String oddsBetText = null;
        com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter presenter = mPresenter;

        // Mask 0xd = odds (0x1) | name bit (0x4) | full refresh (0x8).
        if ((dirtyFlags & 0xdl) != 0) {

                // With null odds both parts stay null, and Java string concatenation writes them
                // as the word null; with name A and amount 10 the text is the prefix, A, a tab,
                // then 10.
                if (odds != null) {
                    // read odds.name
                    oddsName = odds.getName();
                    // read odds.amountString
                    oddsAmountString = odds.getAmountString();
                }

                // read R.string.bet + odds.name + "\t" + odds.amountString
                oddsBetText = mNameView.getResources().getString(R.string.bet) + oddsName + "\t" + oddsAmountString;
        }
        if ((dirtyFlags & 0xdl) != 0) {

            com.bririvan.pcddd.config.BindingAdapters.EmojiTextHelper.setEmojiText(this.mNameView, oddsBetText);
        }
        if ((dirtyFlags & 0x8l) != 0) {

            // The listener goes on the icon, so only the icon removes the odds and taps elsewhere
            // on the row are not handled here.
            this.mIcon.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int _handlerCallbackId, android.view.View source) {
        // compute val presenter 
        com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter presenter = mPresenter;
        // compute val androidTagOdds 
        com.bririvan.pcddd.bean.game.Odds androidTagOdds = mOdds;
        // compute val presenterNotNull 
        boolean presenterNotNull = (presenter != null);
        // end compute val

        // invoke 
        if(presenterNotNull) {
            // A tap with no presenter does nothing; otherwise the current mOdds, possibly null, is
            // passed to removeOdds.
            presenter.removeOdds(androidTagOdds);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1l): odds
        flag 1 (0x2l): presenter
        flag 2 (0x4l): odds.name
        flag 3 (0x8l): null
      flag mapping end*/

    public static ItemMultipleBetOrderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws, with the tag that was found, unless the root is tagged as this layout.
        if (!"layout/item_multiple_bet_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririvan.pcddd.databinding.ItemMultipleBetOrderBinding(bindingComponent, view);
    }

}
