/*
 * Shows one TextView cell with an Odds name and a background chosen from the odds' isSelect state,
 * and sends taps to MultipleBetAdapter.selectOdds. The odds (slot 0) and the presenter (slot 1)
 * are both observed. onChangeOdds turns field ids 211 and 150 into bits 2 and 3, so a change there
 * refreshes only the background or only the text. Clicks go through one listener built in the
 * constructor, which calls back into _internalCallbackOnClick; that method reads the current
 * fields at the moment of the tap.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;

import com.bririvan.pcddd.R;

public class ItemMultipleBetChampionBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView mRoot;
    // variables
    private com.bririvan.pcddd.bean.game.Odds mOdds;
    private com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter mPresenter;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public ItemMultipleBetChampionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the odds and 1 for the presenter, matching the two setters.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mRoot = (android.widget.TextView)bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 4, which lies in every view mask used by executeBindings (0x1d,
                // 0x15, 0x10, 0x19), so the first pass sets the background, listener and text.
                mDirtyFlags = 0x10l;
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
        // Only ids 62 and 36 are accepted; any other id returns false without changing anything.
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
        // Moves the observation on slot 0 to the new odds before storing it, so events from the
        // odds it replaces no longer mark this binding dirty.
        updateRegistration(0, Odds);
        this.mOdds = Odds;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setPresenter(com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter Presenter) {
        // Bit 1 appears in none of executeBindings' masks; the presenter matters only when tapped,
        // where mPresenter is read directly.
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
        // Slot 0 leads to the odds handler and slot 1 to the presenter handler; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOdds((com.bririvan.pcddd.bean.game.Odds) object, fieldId);
            case 1 :
                return onChangePresenter((com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOdds(com.bririvan.pcddd.bean.game.Odds Odds, int fieldId) {
        // A whole-object change sets bit 0, which lies in both the 0x15 and 0x19 masks, so the
        // name and the background are both recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 211) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter Presenter, int fieldId) {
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
        java.lang.String oddsName = null;
        com.bririvan.pcddd.bean.game.Odds odds = mOdds;
        android.graphics.drawable.Drawable oddsIsSelectBackgroundResR0OrangeMRootB0W = null;
        com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter presenter = mPresenter;
        boolean oddsIsSelect = false;

        // 0x1d is the union of the two inner masks, 0x19 and 0x15; it guards the reads from the
        // odds.
        if ((dirtyFlags & 0x1dl) != 0) {


                // Mask 0x19 = odds (0x1) | name bit (0x8) | full refresh (0x10).
                if ((dirtyFlags & 0x19l) != 0) {

                        if (odds != null) {
                            // read odds.name
                            oddsName = odds.getName();
                        }
                }
                // Mask 0x15 = odds (0x1) | isSelect bit (0x4) | full refresh (0x10).
                if ((dirtyFlags & 0x15l) != 0) {

                        if (odds != null) {
                            // read odds.isSelect
                            oddsIsSelect = odds.isSelect();
                        }
                    if((dirtyFlags & 0x15l) != 0) {
                        if(oddsIsSelect) {
                                // These bits are ORed into the local copy only, recording which
                                // drawable was chosen; mDirtyFlags is not touched.
                                dirtyFlags |= 0x40l;
                        }
                        else {
                                dirtyFlags |= 0x20l;
                        }
                    }
                    // read odds.isSelect ? R.drawable.shape_box_white_orange : R.drawable.shape_box_white
                    oddsIsSelectBackgroundResR0OrangeMRootB0W = oddsIsSelect ? getDrawableFromResource(mRoot, R.drawable.shape_box_white_orange) : getDrawableFromResource(mRoot, R.drawable.shape_box_white);
                }
        }
        if ((dirtyFlags & 0x15l) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mRoot, oddsIsSelectBackgroundResR0OrangeMRootB0W);
        }
        if ((dirtyFlags & 0x10l) != 0) {

            // Only a full refresh reattaches the listener, since mCallback is final and reads
            // fresh fields on each tap.
            this.mRoot.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x19l) != 0) {

            // With null odds, oddsName stays null and null is passed on as the text.
            com.bririvan.pcddd.config.BindingAdapters.EmojiTextHelper.setEmojiText(this.mRoot, oddsName);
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
            // A tap with no presenter does nothing; with a presenter, the current mOdds is passed
            // even if it is null.
            presenter.selectOdds(androidTagOdds);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1l): odds
        flag 1 (0x2l): presenter
        flag 2 (0x4l): odds.isSelect
        flag 3 (0x8l): odds.name
        flag 4 (0x10l): null
        flag 5 (0x20l): odds.isSelect ? R.drawable.shape_box_white_orange : R.drawable.shape_box_white
        flag 6 (0x40l): odds.isSelect ? R.drawable.shape_box_white_orange : R.drawable.shape_box_white
      flag mapping end*/

    public static ItemMultipleBetChampionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any root whose tag is not this layout's marker, and throws with the tag that was
        // found.
        if (!"layout/item_multiple_bet_champion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririvan.pcddd.databinding.ItemMultipleBetChampionBinding(bindingComponent, view);
    }

}
