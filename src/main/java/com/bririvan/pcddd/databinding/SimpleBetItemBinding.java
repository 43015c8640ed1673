/*
 * Binds one odds entry of a betting list to a clickable card: the entry's name, its odds value
 * after a fixed prefix string, and a highlight background. The highlight shows only while the
 * shared BetOddsAdapter holds this same Odds instance as its selection. Setters and observable
 * change callbacks OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later reads and clears those bits and refreshes only the views whose bits were
 * set. A click hands the bound odds back to the adapter through selectOdds, which can change the
 * selection that each row compares against.
 */
package com.bririvan.pcddd.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.Odds;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.adapter2.BetOddsAdapter;

public class SimpleBetItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout container;
    private final LinearLayout oddsLayout;
    private final TextView nameText;
    private final TextView oddsText;
    // odds
    private Odds odds;
    // item
    private BetOddsAdapter item;
    private final android.view.View.OnClickListener clickListener;
    // runtime
    private long mDirtyFlags = -1;

    public SimpleBetItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observation slots, and updateRegistration uses all
        // three: 0 for the adapter's current selection, 1 for the adapter and 2 for the bound
        // odds.
        super(bindingComponent, root, 3);

        // Looks up the four views of the layout by binding index; index 0 is the container that
        // later receives the click listener.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.oddsLayout = (LinearLayout) bindings[1];
        this.oddsLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.oddsText = (TextView) bindings[3];
        this.oddsText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after the listener exists, so the first binding pass, driven by the bit set here,
        // can attach it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 alone is a full refresh because every mask tested in
            // executeBindings contains it, and it is also the only bit that attaches the click
            // listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is waiting for executeBindings to clear it, which includes the 0x10 set
     * in the constructor.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the binding id: one id sets the adapter and another sets the odds. Any other
     * id returns false, so the caller can tell that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (229 == variableId) {
            setItem((BetOddsAdapter) variable);
        } else if (62 == variableId) {
            setOdds((Odds) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(BetOddsAdapter Item) {
        // Moves observation slot 1 to the new adapter so its property changes reach onChangeItem;
        // a null adapter leaves the slot unobserved.
        updateRegistration(1, Item);
        this.item = Item;
        synchronized (this) {
            // Bit 0x2 reruns only the selection lookup and the background, because it is in mask
            // 0x17 but not in 0x1c or 0x14.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    public void setOdds(Odds Odds) {
        // Slot 2 follows the new odds, so its changes arrive in onChangeOddsSelection. Bit 0x4 is
        // in 0x17, 0x1c and 0x14, so it refreshes the background, the name and the odds text.
        updateRegistration(2, Odds);
        this.odds = Odds;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Routes a change callback to its handler by observation slot. A true result means a dirty bit
     * was set, and the library then requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOdds((Odds) object, fieldId);
            case 1:
                return onChangeItem((BetOddsAdapter) object, fieldId);
            case 2:
                return onChangeOddsSelection((Odds) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOdds(Odds Odds, int fieldId) {
        // Field id 0 means that all properties changed; only that case sets 0x1, which reruns the
        // selection comparison.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(BetOddsAdapter Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 213) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOddsSelection(Odds Odds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so bits that setters add during this
        // pass are kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BetOddsAdapter Item = this.item;
        String oddsTextString = null;
        java.lang.String oddsName = null;
        boolean oddsAndSelectedOddsEquals = false;
        Odds Odds = this.odds;
        double Odds_Odds = 0.0;
        Odds selectedOddsSelected = null;
        android.graphics.drawable.Drawable itemSelectedOddsSelectedOddsEqualsViewBackgroundR_drawable_simple_bet_item_back = null;

        // Any adapter, selection or odds change, or a full refresh, rereads the selection; a null
        // adapter yields a null selection.
        if ((dirtyFlags & 0x17L) != 0) {


                // read Item.selectedOdds
                selectedOddsSelected = (Item != null) ? Item.getSelectedOdds() : null;
            // Moves slot 0 onto the Odds that is selected now, so changes on it set 0x1 through
            // onChangeOdds and the previously selected object is no longer observed.
            updateRegistration(0, selectedOddsSelected);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // Compares by reference, so the highlight drawable loads only when the selection is
            // this very instance; otherwise the background is null. A null adapter and null odds
            // compare equal.
            if ((dirtyFlags & 0x17L) != 0) {
                // read odds == Item.selectedOdds
                oddsAndSelectedOddsEquals = (selectedOddsSelected == Odds);
                if ((dirtyFlags & 0x17L) != 0) {
                    if (oddsAndSelectedOddsEquals) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read odds == Item.selectedOdds ? @drawable/simple_bet_item_back : null
                itemSelectedOddsSelectedOddsEqualsViewBackgroundR_drawable_simple_bet_item_back = oddsAndSelectedOddsEquals
                        ? getDrawableFromResource(oddsLayout, R.drawable.simple_bet_item_back)
                        : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read odds.Name
                    oddsName = (Odds != null) ? Odds.getName() : null;
            }
            // With odds 1.5 the text is the prefix string followed by "1.5". With null odds it is
            // the prefix followed by "0.0", because Double.toString always prints a decimal part.
            if ((dirtyFlags & 0x14L) != 0) {


                    // read @string/one_contrast
                    oddsTextString = oddsText.getResources().getString(R.string.one_contrast);
                    // read com.bririvan.pcddd.bean.game.Odds
                    Odds_Odds = (Odds != null) ? Odds.getOdds() : 0;
                    // read (@string/one_contrast) + com.bririvan.pcddd.bean.game.Odds
                    oddsTextString = (oddsTextString) + (Double.toString(Odds_Odds));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full refresh, since the listener object never changes after
            // construction.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // A null drawable removes the highlight from a row that was selected before.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.oddsLayout, itemSelectedOddsSelectedOddsEqualsViewBackgroundR_drawable_simple_bet_item_back);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setEmojiText(this.nameText, oddsName);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setEmojiText(this.oddsText, oddsTextString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fields are read once into locals; sourceId is not consulted, because this binding
        // creates only one listener.
        BetOddsAdapter Item = this.item;
        Odds Odds = this.odds;
        // localize variables for thread safety
        if (Item != null) {
            // With no adapter the click does nothing; otherwise the bound odds, possibly null,
            // becomes the adapter's selection.
            Item.selectOdds(Odds);
        }
    }

    public static SimpleBetItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // view tag
        Object tag = view.getTag();
        // Accepts only a view that carries this layout's binding tag and throws RuntimeException
        // naming the tag it found. A null tag also fails, because equals is called on the
        // constant.
        if (!"layout/item_simple_bet_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new SimpleBetItemBinding(bindingComponent, view);
    }
}
