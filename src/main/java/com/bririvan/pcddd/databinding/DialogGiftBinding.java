/*
 * Binds a gift dialog layout to one observed GiftDialog; the layout has a title, a subtitle, a
 * value text and an icon. Each of the three text views depends on its own getter and its own
 * property id, so a notification for one id refreshes only that view. Replacing the gift, or an
 * id-0 notification, refreshes all three texts and rewires the icon click to the gift's
 * onOpenGiftClick.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.widget.dialog.GiftDialog;

public class DialogGiftBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final ImageView iconView;
    private final FrameLayout rootLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView valueView;
    /**
     * Dirty bits: gift 0x1; property ids 150, 57 and 244 map to 0x2, 0x4 and 0x8; full
     * invalidation is 0x10.
     */
    private GiftClickListener clickListener;
    private GiftDialog gift;
    // Bits of the bindings that still have to be executed
    private long dirtyFlags = -1;

    public DialogGiftBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.valueView = (TextView) bindings[3];
        this.valueView.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask executeBindings tests, so a full invalidation refreshes
                // all views.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // The gift's variable id is the only one accepted; any other returns false.
            if (6 == variableId) {
                
                setGift((GiftDialog) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setGift(GiftDialog gift) {
        // Observes the gift at slot 0, so its property changes reach onChangeGift.
        updateRegistration(0, gift);
        this.gift = gift;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGift((GiftDialog) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGift(GiftDialog Gift, int fieldId) {
        // Id 0 and a new gift share bit 0x1. Each other handled id sets one bit that feeds one
        // view, and unhandled ids return false without a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 244) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock; bits set during this pass wait for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final GiftDialog gift = this.gift;
        java.lang.String giftValue = null;
        java.lang.String giftDescription = null;
        java.lang.String giftTitle = null;
        GiftClickListener giftOnDismissAndroidViewViewAndroidViewOnClickListener = null;
        // Example: a notification with id 57 leaves the flags at 0x4. Only mask 0x15 matches, so
        // only getSubtitle is read and only subtitleView is set. The title uses mask 0x13 with
        // getTitle, and the value uses mask 0x19 with getContent.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (gift != null) {
                    giftValue = gift.getContent();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (gift != null) {
                    giftDescription = gift.getSubtitle();
                }
            }
            // The listener changes only with the gift itself or a full invalidation; a null gift
            // removes the icon's click handling.
            if ((dirtyFlags & 0x11L) != 0) {
                if (gift != null) {
                    if (clickListener == null) {
                        clickListener = new GiftClickListener();
                    }
                    giftOnDismissAndroidViewViewAndroidViewOnClickListener = clickListener.withGift(gift);
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (gift != null) {
                    giftTitle = gift.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            EmojiTextHelper.setEmojiText(this.titleView, giftTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            EmojiTextHelper.setEmojiText(this.subtitleView, giftDescription);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            EmojiTextHelper.setEmojiText(this.valueView, giftValue);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.iconView.setOnClickListener(giftOnDismissAndroidViewViewAndroidViewOnClickListener);
        }
    }
    public static DialogGiftBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the dialog_gift layout tag, otherwise a RuntimeException is thrown.
        if (!"layout/dialog_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGiftBinding(bindingComponent, view);
    }
    public static class GiftClickListener implements android.view.View.OnClickListener{
        private GiftDialog gift;
        public GiftClickListener withGift(GiftDialog gift) {
            this.gift = gift;
            // Returns null for a null gift, so the icon's listener is removed; otherwise the one
            // kept holder is returned.
            return (gift == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view on to the gift's onOpenGiftClick.
            this.gift.onOpenGiftClick(arg0);
        }
    }
}
