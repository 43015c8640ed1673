/*
 * Shows one odds row: a LinearLayout root, a name TextView colored from numberColor, an indicator
 * View hidden for ctype 18, and a TextView with the odds string. Three slots are observed: slot 1
 * holds the row's odds, slot 2 the MultipleBetAdapter, and slot 0 the presenter's currently
 * selected odds. Slot 0 is re-registered inside executeBindings, so it always follows whatever
 * getSelectedOdds returned on the last pass. The root gets the orange box only when that selected
 * object is this row's odds, checked by reference; a change on slot 0, or field 213 on the
 * presenter, sets bit 0 so the highlight is redone. Taps call presenter.selectOdds with this row's
 * odds.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;

import com.bririvan.pcddd.R;

public class ItemMultipleBetNumberBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mRoot;
    private final android.widget.TextView mNameView;
    private final android.view.View mIndicator;
    private final android.widget.TextView mOddsView;
    // variables
    private com.bririvan.pcddd.bean.game.Odds mOdds;
    private com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter mPresenter;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public ItemMultipleBetNumberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots (0 selected odds, 1 odds, 2 presenter); the 4 on the next line is
        // the number of views mapped.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRoot = (android.widget.LinearLayout)bindings[0];
        this.mRoot.setTag(null);
        this.mNameView = (android.widget.TextView)bindings[1];
        this.mNameView.setTag(null);
        this.mIndicator = (android.view.View)bindings[2];
        this.mIndicator.setTag(null);
        this.mOddsView = (android.widget.TextView)bindings[3];
        this.mOddsView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 lies in every mask used below (0x1f, 0x12, 0x1a, 0x17, 0x10), so the first
                // pass computes everything.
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
        // Odds use slot 1 and bit 1 here, not slot 0, because slot 0 is kept for the selected odds
        // that executeBindings registers.
        updateRegistration(1, Odds);
        this.mOdds = Odds;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setPresenter(com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter Presenter) {
        // Bit 2 lies in mask 0x17, so a new presenter makes executeBindings read getSelectedOdds
        // again and redo the highlight.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    // called when an observed variable reports a change
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 reaches this binding only through the updateRegistration call in executeBindings,
        // never through a setter.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterSelectedOdds((com.bririvan.pcddd.bean.game.Odds) object, fieldId);
            case 1 :
                return onChangeOdds((com.bririvan.pcddd.bean.game.Odds) object, fieldId);
            case 2 :
                return onChangePresenter((com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterSelectedOdds(com.bririvan.pcddd.bean.game.Odds PresenterSelectedOdds, int fieldId) {
        // A whole-object change on the selected odds sets bit 0, which only the highlight mask
        // 0x17 includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOdds(com.bririvan.pcddd.bean.game.Odds Odds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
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
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        else if (fieldId == 213) {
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
        int oddsColor = 0;
        int oddsTextColor = 0;
        java.lang.String oddsName = null;
        java.lang.String oddsOddstr = null;
        com.bririvan.pcddd.bean.game.Odds odds = mOdds;
        int oddsIndicatorVisibility = 0;
        android.graphics.drawable.Drawable oddsIsSelectBackgroundResR0OrangeMRootB0W = null;
        int oddsCtype = 0;
        com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter presenter = mPresenter;
        boolean oddsCtypeEquals18 = false;

        // 0x1f covers bits 0 to 4; the inner blocks narrow it further per property.
        if ((dirtyFlags & 0x1fl) != 0) {


                // Mask 0x12 = odds (0x2) | full refresh (0x10); numberColor, oddstr and ctype are
                // refreshed only when the whole odds changed.
                if ((dirtyFlags & 0x12l) != 0) {

                        if (odds != null) {
                            // read odds.numberColor
                            oddsColor = odds.getNumberColor();
                        }


                        // read odds.numberColor == 0
                        boolean oddsNumberColor0 = (oddsColor == 0);
                    if((dirtyFlags & 0x12l) != 0) {
                        if(oddsNumberColor0) {
                                // Bits 0x400 and 0x200 only record the chosen branch in the local
                                // copy and are not tested later.
                                dirtyFlags |= 0x400l;
                        }
                        else {
                                dirtyFlags |= 0x200l;
                        }
                    }


                        // read odds.numberColor == 0 ? R.color.text_color : android.R.color.white
                        oddsTextColor = oddsNumberColor0 ? getColorFromResource(mNameView, R.color.text_color) : getColorFromResource(mNameView, android.R.color.white);
                }
                // Mask 0x1a = odds (0x2) | name bit (0x8) | full refresh (0x10).
                if ((dirtyFlags & 0x1al) != 0) {

                        if (odds != null) {
                            // read odds.name
                            oddsName = odds.getName();
                        }
                }
                if ((dirtyFlags & 0x12l) != 0) {

                        if (odds != null) {
                            // read odds.oddstr
                            oddsOddstr = odds.getOddstr();
                        }
                }
                if ((dirtyFlags & 0x12l) != 0) {

                        if (odds != null) {
                            // read odds.ctype
                            oddsCtype = odds.getCtype();
                        }


                        // read odds.ctype == 18
                        oddsCtypeEquals18 = (oddsCtype == 18);
                    if((dirtyFlags & 0x12l) != 0) {
                        if(oddsCtypeEquals18) {
                                dirtyFlags |= 0x100l;
                        }
                        else {
                                dirtyFlags |= 0x80l;
                        }
                    }


                        // read odds.ctype == 18 ? View.GONE : View.VISIBLE
                        oddsIndicatorVisibility = oddsCtypeEquals18 ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        }


        // Mask 0x17 = selected odds (0x1) | odds (0x2) | presenter (0x4) | full refresh (0x10).
        if ((dirtyFlags & 0x17l) != 0) {

                // Staying null when the presenter is null means slot 0 is registered with null,
                // which ends observation of the odds selected before.
                com.bririvan.pcddd.bean.game.Odds presenterSelectedOdds = null;
                if(presenter != null) {
                    // read presenter.selectedOdds
                    presenterSelectedOdds = presenter.getSelectedOdds();
                }
                // observe the selected odds for changes
                updateRegistration(0, presenterSelectedOdds);

                    // read presenter.selectedOdds == odds
                    boolean presenterSelectedOddsIsOdds = presenterSelectedOdds == odds;
                // The comparison is by reference, so only the very same Odds object counts as
                // selected; also, when the presenter and the odds are both null, null == null
                // gives the orange box.
                if((dirtyFlags & 0x17l) != 0) {
                    if(presenterSelectedOddsIsOdds) {
                            dirtyFlags |= 0x40l;
                    }
                    else {
                            dirtyFlags |= 0x20l;
                    }
                }


                    // read presenter.selectedOdds == odds ? R.drawable.shape_box_white_orange : R.drawable.shape_box_white
                    oddsIsSelectBackgroundResR0OrangeMRootB0W = presenterSelectedOddsIsOdds ? getDrawableFromResource(mRoot, R.drawable.shape_box_white_orange) : getDrawableFromResource(mRoot, R.drawable.shape_box_white);



        }
        if ((dirtyFlags & 0x17l) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mRoot, oddsIsSelectBackgroundResR0OrangeMRootB0W);
        }
        if ((dirtyFlags & 0x10l) != 0) {

            // Attached only on a full refresh because mCallback is final and reads mPresenter and
            // mOdds on each tap.
            this.mRoot.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x12l) != 0) {

            // The raw int is wrapped into a color drawable, so numberColor 0 yields a fully
            // transparent ARGB background behind the name.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mNameView, android.databinding.adapters.Converters.convertColorToDrawable(oddsColor));
            this.mNameView.setTextColor(oddsTextColor);
            this.mIndicator.setVisibility(oddsIndicatorVisibility);
            // The odds string is set on the same 0x12 pass as the colors and indicator, so all
            // four follow one odds change together.
            com.bririvan.pcddd.config.BindingAdapters.EmojiTextHelper.setEmojiText(this.mOddsView, oddsOddstr);
        }
        if ((dirtyFlags & 0x1al) != 0) {

            // Runs under mask 0x1a, so field 150 alone updates this text.
            com.bririvan.pcddd.config.BindingAdapters.EmojiTextHelper.setEmojiText(this.mNameView, oddsName);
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
            // Makes this row's odds the selection; the presenter's later field 213 or
            // selected-odds change then reaches bit 0 here and in every sibling row bound to the
            // same presenter.
            presenter.selectOdds(androidTagOdds);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1l): presenter.selectedOdds
        flag 1 (0x2l): odds
        flag 2 (0x4l): presenter
        flag 3 (0x8l): odds.name
        flag 4 (0x10l): null
        flag 5 (0x20l): presenter.selectedOdds == odds ? R.drawable.shape_box_white_orange : R.drawable.shape_box_white
        flag 6 (0x40l): presenter.selectedOdds == odds ? R.drawable.shape_box_white_orange : R.drawable.shape_box_white
        flag 7 (0x80l): odds.ctype == 18
        flag 8 (0x100l): odds.ctype == 18
        flag 9 (0x200l): odds.numberColor == 0 ? R.color.text_color : android.R.color.white
        flag 10 (0x400l): odds.numberColor == 0 ? R.color.text_color : android.R.color.white
      flag mapping end*/

    public static ItemMultipleBetNumberBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws, with the actual tag, when the root is not tagged as this layout.
        if (!"layout/item_multiple_bet_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririvan.pcddd.databinding.ItemMultipleBetNumberBinding(bindingComponent, view);
    }

}
