/*
 * Binds a bottom game-info layout to five inputs: an amount text, a sale status, a price text, a
 * detail text and a GameActivity view model. The layout has a root frame and three text views.
 * Each setter stores its value, sets one bit in dirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. The view
 * model is also observed at slot 0, so its property notifications reach onFieldChange and set bits
 * the same way. Whether betting is open, read from the view model, decides what the price and
 * amount views show, and coin-view clicks reach the view model through a reused CoinClickListener.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.activity.game.GameActivity;
import com.bririvan.pcddd.ui.widget.AutoSizeTextView;

public class BottomGameInfoBinding extends android.databinding.ViewDataBinding {
    
    /**
     * Both are null, so there are no included layouts and no id-only views, and mapBindings finds
     * every bound view by its binding tag alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final TextView priceView;
    private final FrameLayout rootLayout;
    private final AutoSizeTextView amountView;
    private final AutoSizeTextView coinButton;
    /**
     * Each setter input has its own dirty bit: view model 0x1, amountText 0x2, saleStatus 0x4,
     * priceText 0x8 and detailText 0x10. In addition, 0x20 marks a view-model property change and
     * 0x40 a full invalidation.
     */
    private CharSequence amountText;
    private GameActivity viewModel;
    private java.lang.String saleStatus;
    /**
     * Created on the first bind that has a non-null view model, then kept and only repointed at
     * the current view model.
     */
    private CoinClickListener coinClickListener;
    // Bits of the bindings that still have to be executed
    private long dirtyFlags = -1;
    private CharSequence priceText;
    private CharSequence detailText;

    public BottomGameInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observed-object slot, which setViewModel uses at index 0.
        super(bindingComponent, root, 1);
        // mapBindings gathers the 4 tagged views into an array indexed by their binding tag; each
        // tag is cleared after its view is taken.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.priceView = (TextView) bindings[1];
        this.priceView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountView = (AutoSizeTextView) bindings[2];
        this.amountView.setTag(null);
        this.coinButton = (AutoSizeTextView) bindings[3];
        this.coinButton.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so every view is filled even before any setter runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is part of every mask executeBindings tests (0x67,
                // 0x50, 0x69 and 0x41), so this bit alone makes all views update.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or an observed change has marked work that executeBindings has
            // not yet taken.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by variable id; an id this layout does not use returns false, so the caller
        // learns the variable does not belong here.
        boolean variableSet = true;
            if (125 == variableId) {
                
                setAmountText((CharSequence) variable);
            }
            else if (134 == variableId) {
                
                setSaleStatus((java.lang.String) variable);
            }
            else if (48 == variableId) {
                
                setPriceText((CharSequence) variable);
            }
            else if (202 == variableId) {
                
                setDetailText((CharSequence) variable);
            }
            else if (35 == variableId) {
                
                setViewModel((GameActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setAmountText(CharSequence amountText) {
        this.amountText = amountText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // The bit set above is what later makes executeBindings refresh amountView; the other
        // setters follow the same pattern with their own bit and id.
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    public void setSaleStatus(java.lang.String saleStatus) {
        this.saleStatus = saleStatus;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    public void setPriceText(CharSequence priceText) {
        this.priceText = priceText;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setDetailText(CharSequence detailText) {
        this.detailText = detailText;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    public void setViewModel(GameActivity viewModel) {
        // Moves the slot-0 observation from any previous view model to the new one, so its later
        // property notifications arrive in onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot and holds the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GameActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(GameActivity viewModel, int fieldId) {
        // Id 0 is the library's catch-all for any property change and is treated like replacing
        // the view model (bit 0x1, which also rebuilds the coin listener). Id 208 sets only 0x20,
        // which refreshes the bet-dependent price and amount views but not the listener. Any other
        // id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so a setter running during this
            // pass marks bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CharSequence amountText = this.amountText;
        final java.lang.String saleStatus = this.saleStatus;
        CoinClickListener viewModelOnCoinClickAndroidViewViewAndroidViewClickListener = null;
        boolean viewModelBetOpen = false;
        CharSequence amountViewAndroidStringGeting;
        CharSequence amountViewSaleStatusAndroidStringGetingViewSaleStatus;
        final CharSequence priceText = this.priceText;
        CharSequence coinButtonDetailTextAndroidStringGetingDetailText = null;
        CharSequence priceViewPriceTextAndroidStringGetingPriceText;
        final CharSequence detailText = this.detailText;
        final GameActivity viewModel = this.viewModel;
        boolean saleStatusNull = false;
        boolean detailTextNull = false;
        boolean amountTextNull;
        boolean priceTextNull;
        CharSequence priceViewPriceView;
        // Derived bits go into the local copy only: 0x1000 when saleStatus is null, 0x800
        // otherwise. Later steps test them to decide what amountView shows.
        if ((dirtyFlags & 0x67L) != 0) {
            saleStatusNull = ((saleStatus) == (null));
            if ((dirtyFlags & 0x67L) != 0) {
                if (saleStatusNull) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // 0x400 marks a null detailText and 0x200 a non-null one; only the coin view uses it.
        if ((dirtyFlags & 0x50L) != 0) {
            detailTextNull = ((detailText) == (null));
            if ((dirtyFlags & 0x50L) != 0) {
                if (detailTextNull) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // isBetOpen is read when the price inputs changed and stays false without a view model.
        // Then 0x100 marks open and 0x80 closed. With a null saleStatus, 0x4000 or 0x2000 also
        // records open or closed for the amount view.
        if ((dirtyFlags & 0x69L) != 0) {
            // The listener changes only with a new view model or a full invalidation; a null view
            // model leaves it null, which removes the coin view's click handling.
            if ((dirtyFlags & 0x41L) != 0) {
                if (viewModel != null) {
                    if (coinClickListener == null) {
                        coinClickListener = new CoinClickListener();
                    }
                    viewModelOnCoinClickAndroidViewViewAndroidViewClickListener = coinClickListener.withViewModel(viewModel);
                }
            }
            if (viewModel != null) {
                viewModelBetOpen = viewModel.isBetOpen();
            }
            if ((dirtyFlags & 0x69L) != 0) {
                if (viewModelBetOpen) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (viewModelBetOpen) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // A null detailText falls back to the geting string resource.
            coinButtonDetailTextAndroidStringGetingDetailText = ((detailTextNull) ? (coinButton.getResources().getString(R.string.geting)) : (detailText));
        }
        // Covers changes that reach amountView without touching the price inputs, such as
        // saleStatus or amountText alone; the block above then did not run, so isBetOpen is read
        // here. Example: only setAmountText was called, so the flags are 0x2. A null saleStatus
        // adds 0x1000, and this read then chooses between 0x4000 and 0x2000.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                viewModelBetOpen = viewModel.isBetOpen();
            }
            if ((dirtyFlags & 0x69L) != 0) {
                if (viewModelBetOpen) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (viewModelBetOpen) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        // amountText is checked only when the amount will be shown, which is a null saleStatus
        // with betting open (0x4000).
        if ((dirtyFlags & 0x4000L) != 0) {
            amountTextNull = ((amountText) == (null));
            if ((dirtyFlags & 0x4000L) != 0) {
                if (amountTextNull) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        else {
            amountTextNull = false;
        }
        // priceText is checked only when betting is open (0x100), the only case where it is
        // displayed.
        if ((dirtyFlags & 0x100L) != 0) {
            priceTextNull = ((priceText) == (null));
            if ((dirtyFlags & 0x100L) != 0) {
                if (priceTextNull) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        else {
            priceTextNull = false;
        }
        // A null priceText or amountText shows the geting string resource in its place.
        priceViewPriceTextAndroidStringGetingPriceText = ((dirtyFlags & 0x100L) != 0) ? ((priceTextNull) ? (priceView.getResources().getString(R.string.geting)) : (priceText)) : null;
        amountViewAndroidStringGeting = ((dirtyFlags & 0x4000L) != 0) ? ((amountTextNull) ? (amountView.getResources().getString(R.string.geting)) : (amountText)) : null;
        // The price shows only while betting is open and is empty text otherwise. With a null
        // saleStatus, the amount shows while open and a fixed literal while closed. Example: null
        // saleStatus, betting open and null amountText give the geting string.
        priceViewPriceView = ((dirtyFlags & 0x69L) != 0) ? ((viewModelBetOpen) ? (priceViewPriceTextAndroidStringGetingPriceText) : ("")) : null;
        amountViewSaleStatusAndroidStringGetingViewSaleStatus = ((dirtyFlags & 0x1000L) != 0) ? ((viewModelBetOpen) ? (amountViewAndroidStringGeting) : ("停售中...")) : null;
        // A set sale status is shown instead of the amount
        if ((dirtyFlags & 0x67L) != 0) {
            if (!saleStatusNull) {
                amountViewSaleStatusAndroidStringGetingViewSaleStatus = saleStatus;
            }
        }
        else {
            // Outside the 0x67 mask amountView is not written below, so this null is never
            // applied.
            amountViewSaleStatusAndroidStringGetingViewSaleStatus = null;
        }
        if ((dirtyFlags & 0x69L) != 0) {
            // Each view is written only when its own mask is dirty, and text goes through
            // EmojiTextHelper.setEmojiText.
            EmojiTextHelper.setEmojiText(this.priceView, priceViewPriceView);
        }
        if ((dirtyFlags & 0x67L) != 0) {
            EmojiTextHelper.setEmojiText(this.amountView, amountViewSaleStatusAndroidStringGetingViewSaleStatus);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.coinButton.setOnClickListener(viewModelOnCoinClickAndroidViewViewAndroidViewClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            EmojiTextHelper.setEmojiText(this.coinButton, coinButtonDetailTextAndroidStringGetingDetailText);
        }
    }
    public static BottomGameInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the bottom_game_info layout tag; otherwise a RuntimeException naming
        // the actual tag is thrown.
        if (!"layout/bottom_game_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomGameInfoBinding(bindingComponent, view);
    }
    public static class CoinClickListener implements android.view.View.OnClickListener{
        private GameActivity viewModel;
        public CoinClickListener withViewModel(GameActivity viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model, so the result can go straight to
            // setOnClickListener to remove the listener.
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view on to the view model's onCoinClick.
            this.viewModel.onCoinClick(arg0);
        }
    }
}
