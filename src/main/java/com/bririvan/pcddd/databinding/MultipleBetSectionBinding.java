/*
 * Binds one odds entry into a row with a name, a section text in the entry's own color, an odds
 * string, and a container whose background shows whether this entry is the selector's current
 * choice. Setters and observer callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads those bits once and rewrites only the views whose inputs changed.
 * Three objects are observed (the selector's selected odds, the bound odds and the selector), and
 * a tap on the container hands the bound odds back to the selector.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.Odds;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter;

public class MultipleBetSectionBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {


    public MultipleBetSectionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.sectionLayout = (android.widget.LinearLayout) bindings[0];
        this.sectionLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.sectionText = (android.widget.TextView) bindings[2];
        this.sectionText.setTag(null);
        this.oddstrText = (android.widget.TextView) bindings[3];
        this.oddstrText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value with the full-refresh bit 0x10. The first pass
        // therefore writes every view, including the click listener that is only attached under
        // that bit.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        // Moves the slot 1 observer to the new odds so its property changes reach onChangeOdds.
        updateRegistration(1, odds);
        this.odds = odds;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setSelector(MultipleBetAdapter selector) {
        updateRegistration(2, selector);
        this.selector = selector;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSelectedOdds((com.bririvan.pcddd.bean.game.Odds) object, fieldId);
            case 1:
                return onChangeOdds((com.bririvan.pcddd.bean.game.Odds) object, fieldId);
            case 2:
                return onChangeSelector((MultipleBetAdapter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectedOdds(com.bririvan.pcddd.bean.game.Odds selectedOdds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOdds(com.bririvan.pcddd.bean.game.Odds odds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 150) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelector(MultipleBetAdapter selector, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 213) {
            // the selected odds of the selector changed
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are copied and cleared under the lock. A change that lands while views are
            // being written sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririvan.pcddd.bean.game.Odds selectedOdds = null;
        com.bririvan.pcddd.bean.game.Odds odds1 = odds;
        java.lang.String oddsSection = null;
        MultipleBetAdapter selector1 = selector;
        java.lang.String oddsName = null;
        java.lang.String oddsOddstr = null;
        boolean selectedOddsEqualsOdds = false;
        int oddsSectionColor = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1a means odds replaced, property 150, or full refresh. Example: after a
            // property 150 change dirtyFlags is 0x8; 0x8 & 0x1a is nonzero and the name is reread,
            // while 0x8 & 0x12 is 0 and the other fields are skipped.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (odds1 != null) {
                    // read odds.name
                    oddsName = odds1.getName();
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {

                // With no odds bound, the strings stay null and the color stays 0, and those
                // values are still written to the views.
                if (odds1 != null) {
                    // read odds.section
                    oddsSection = odds1.getSection();
                    // read odds.oddstr
                    oddsOddstr = odds1.getOddstr();
                    // read odds.sectionColor
                    oddsSectionColor = odds1.getSectionColor();
                }
            }
        }
        // Mask 0x17 covers selection, odds, selector or full refresh, since any of these can
        // change which entry counts as selected.
        if ((dirtyFlags & 0x17L) != 0) {


            if (selector1 != null) {
                // read selector.selectedOdds
                selectedOdds = selector1.getSelectedOdds();
            }

            // Re-points slot 0 at whatever is selected now, so later changes to that entry reach
            // onChangeSelectedOdds; a null clears the slot.
            updateRegistration(0, selectedOdds);


            // The match is by reference, not equals(). With no selector the selected value is
            // null, so a null odds counts as selected while any real odds does not.
            if ((dirtyFlags & 0x17L) != 0) {

                    // read selector.selectedOdds == odds
                    selectedOddsEqualsOdds = (selectedOdds) == (odds1);
                if((dirtyFlags & 0x17L) != 0) {
                    if(selectedOddsEqualsOdds) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {

                android.databinding.adapters.ViewBindingAdapter.setBackground(this.sectionLayout, getDrawableFromResource(this.sectionLayout, selectedOddsEqualsOdds ? R.drawable.shape_box_white_orange : R.drawable.shape_box_white));
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // Only done on a full refresh, because the same listener object serves for the
                // binding's whole life.
                this.sectionLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                EmojiTextHelper.setEmojiText(this.nameText, oddsName);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                EmojiTextHelper.setEmojiText(this.sectionText, oddsSection);
                // The color int goes straight to setTextColor, so a 0 from missing odds gives
                // fully transparent text.
                this.sectionText.setTextColor(oddsSectionColor);
                EmojiTextHelper.setEmojiText(this.oddstrText, oddsOddstr);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // odds
        com.bririvan.pcddd.bean.game.Odds odds1 = odds;
        // selector != null
        boolean selectorNotNull = false;
        // selector
        MultipleBetAdapter selector1 = selector;



        // Forwards the odds held at tap time, which may be null. With no selector the tap does
        // nothing.
        selectorNotNull = (selector1) != (null);
        if (selectorNotNull) {


            selector1.selectOdds(odds1);
        }
    }
    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private final static android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout sectionLayout;
    private final android.widget.TextView nameText;
    private final android.widget.TextView sectionText;
    private final android.widget.TextView oddstrText;
    // variables
    private com.bririvan.pcddd.bean.game.Odds odds;
    private MultipleBetAdapter selector;
    // listeners
    private final View.OnClickListener clickListener;
    // dirty bits: 0x1 selected odds, 0x2 odds, 0x4 selector, 0x8 odds property 150, 0x10 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static MultipleBetSectionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other view throws rather than being
        // mapped with the wrong view positions.
        if (!"layout/item_multiple_bet_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MultipleBetSectionBinding(bindingComponent, view);
    }
}
