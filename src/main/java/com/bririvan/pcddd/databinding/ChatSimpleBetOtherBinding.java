/*
 * Binds one incoming simple-bet chat row. An IMMessage supplies the period, bet-type and amount
 * texts and feeds the included time, head and name bindings. An ItemClickListener is handed to the
 * head include, and a SimpleBetChatAdapter receives taps on the bet block. Setters record a dirty
 * bit and request a rebind; executeBindings takes and clears the bits under a lock and updates
 * only the groups whose mask matches. The bet adapter and the message are each observed in their
 * own registration slot, so their change notices also set bits.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.chat.adapter.ItemClickListener;
import com.bririvan.pcddd.ui.chat.adapter.SimpleBetChatAdapter;
import com.bririvan.pcddd.ui.widget.AutoSizeTextView;

public class ChatSimpleBetOtherBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Ten slots: indices 0 to 6 are this layout's views, and 7 to 9 hold the time, head and name
     * includes.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray viewsWithIds;
    // bits: 1 bet, 2 message, 4 betInfo, 8 rebind everything
    private long dirtyFlags = -1L;
    private final ChatTimeBinding includeTime;
    private final LinearLayout bubbleLayout;
    private final LinearLayout wrapperLayout;
    private final ChatHeadBinding includeHead;
    private final LinearLayout bodyLayout;
    private final ChatNameBinding includeName;
    private final LinearLayout betLayout;
    private final AutoSizeTextView periodText;
    private final TextView betTypeText;
    private final TextView amountText;
    /**
     * Single click listener with source id 1 for the bet block; it is attached only when the
     * full-rebind bit 8 is set.
     */
    private final View.OnClickListener callback;
    private ItemClickListener betInfo;
    private SimpleBetChatAdapter bet;
    private IMMessage message;

    static {
        includes.setIncludes(2, new String[]{"include_chat_name"}, new int[]{9}, new int[]{R.layout.include_chat_name});
        includes.setIncludes(0, new String[]{"include_chat_time"}, new int[]{7}, new int[]{R.layout.include_chat_time});
        includes.setIncludes(1, new String[]{"include_chat_head"}, new int[]{8}, new int[]{R.layout.include_chat_head});
        viewsWithIds = null;
    }

    public ChatSimpleBetOtherBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: slot 0 for the bet adapter and slot 1 for the message.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.includeTime = (ChatTimeBinding) bindings[7];
        setContainedBinding(this.includeTime);
        this.bubbleLayout = (LinearLayout) bindings[0];
        this.bubbleLayout.setTag(null);
        this.wrapperLayout = (LinearLayout) bindings[1];
        this.wrapperLayout.setTag(null);
        this.includeHead = (ChatHeadBinding) bindings[8];
        setContainedBinding(this.includeHead);
        this.bodyLayout = (LinearLayout) bindings[2];
        this.bodyLayout.setTag(null);
        this.includeName = (ChatNameBinding) bindings[9];
        setContainedBinding(this.includeName);
        this.betLayout = (LinearLayout) bindings[3];
        this.betLayout.setTag(null);
        this.periodText = (AutoSizeTextView) bindings[4];
        this.periodText.setTag(null);
        this.betTypeText = (TextView) bindings[5];
        this.betTypeText.setTag(null);
        this.amountText = (TextView) bindings[6];
        this.amountText.setTag(null);
        setRootTag(root);
        this.callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass fills every text, sets the head listener and
        // attaches the bet click.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask executeBindings tests (10, 12 and 8), so it alone
            // rebinds everything.
            this.dirtyFlags = 8;
        }
        this.includeTime.invalidateAll();
        this.includeHead.invalidateAll();
        this.includeName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.includeTime.hasPendingBindings() || this.includeHead.hasPendingBindings() || this.includeName.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 54, 231 and 62 map to betInfo, bet and message; any other id returns false.
        if (54 == variableId) {
            setBetInfo((ItemClickListener) variable);
            return true;
        } else if (231 == variableId) {
            setBet((SimpleBetChatAdapter) variable);
            return true;
        } else if (62 != variableId) {
            return false;
        } else {
            setMessage((IMMessage) variable);
            return true;
        }
    }

    public void setBetInfo(ItemClickListener BetInfo) {
        // betInfo is not observed; only this setter marks its bit 4.
        this.betInfo = BetInfo;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public void setBet(SimpleBetChatAdapter Bet) {
        // The bet adapter is observed in slot 0, but its bit 1 is in no view mask, so setting it
        // only changes what the next tap calls.
        updateRegistration(0, Bet);
        this.bet = Bet;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    public void setMessage(IMMessage Message) {
        updateRegistration(1, Message);
        this.message = Message;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBet((SimpleBetChatAdapter) object, fieldId);
            case 1:
                return onChangeMessage((IMMessage) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBet(SimpleBetChatAdapter Bet, int fieldId) {
        // Only field id 0 sets a bit; any other field id returns false and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeMessage(IMMessage Message, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String period = null;
        long dirtyFlags;
        String betDetail = null;
        String amount = null;
        synchronized (this) {
            // Take and clear the bits in one locked step, so a bit set by a setter in between is
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemClickListener betInfo = this.betInfo;
        SimpleBetChatAdapter bet = this.bet;
        IMMessage message = this.message;
        // Mask 10 is message bit 2 or full bit 8. Example: amount "20" becomes the amount_ string,
        // then "20", then the coin string; period "1001" becomes "1001" followed by the period
        // string.
        if ((dirtyFlags & 10) != 0) {
            if (message != null) {
                betDetail = message.getBetDetail();
                amount = message.getBetAmount();
                period = message.getBetPeriod();
            }
            // Labels come from string resources read through each target view's own Resources.
            betDetail = this.betTypeText.getResources().getString(R.string.bet_type_) + betDetail;
            amount = this.amountText.getResources().getString(R.string.amount_) + amount;
            period = period + this.periodText.getResources().getString(R.string.period);
            // The coin suffix goes after the labelled amount, so the final text is label, value,
            // coin.
            String amountText = amount + this.amountText.getResources().getString(R.string.coin);
            amount = amountText;
        }
        if ((dirtyFlags & 10) != 0) {
            // All three includes get the same message, so time, avatar and name stay in step with
            // the bet texts.
            this.includeTime.setMessage(message);
            this.includeHead.setMessage(message);
            this.includeName.setMessage(message);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.periodText, period);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.betTypeText, betDetail);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.amountText, amount);
        }
        if ((dirtyFlags & 12) != 0) {
            // Mask 12 is betInfo bit 4 or full bit 8. The listener goes to the head include, and
            // that include's own pass applies it.
            this.includeHead.setChatListener(betInfo);
        }
        if ((dirtyFlags & 8) != 0) {
            this.betLayout.setOnClickListener(this.callback);
        }
        // The includes run last, so the message and listener just handed to them take effect in
        // this same pass.
        executeBindingsOn(this.includeTime);
        executeBindingsOn(this.includeHead);
        executeBindingsOn(this.includeName);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SimpleBetChatAdapter bet = this.bet;
        IMMessage message = this.message;
        if (bet != null) {
            bet.bindBet(message);
        }
    }

    public static ChatSimpleBetOtherBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view whose root tag isn't this layout's and throws with the tag it found.
        if ("layout/item_chat_simple_bet_other_0".equals(view.getTag())) {
            return new ChatSimpleBetOtherBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
