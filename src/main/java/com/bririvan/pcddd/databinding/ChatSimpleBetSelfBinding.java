/*
 * Binds one outgoing simple-bet chat row. An IMMessage supplies the period, bet-type and amount
 * texts and feeds the included time, head and name bindings, and a SimpleBetChatAdapter receives
 * taps on the bet block. Setters set a dirty bit and request a rebind; executeBindings reads and
 * clears the bits under a lock and refreshes only the groups whose mask matches. The bet adapter
 * and the message are observed in separate registration slots, so their own change notices set the
 * same bits their setters do.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.chat.adapter.SimpleBetChatAdapter;
import com.bririvan.pcddd.ui.widget.AutoSizeTextView;

public class ChatSimpleBetSelfBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Ten slots: indices 0 to 6 are this layout's views, 7 holds the time include, 8 the name
     * include and 9 the head include.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray viewsWithIds;
    // bits: 1 bet, 2 message, 4 rebind everything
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
     * Click listener with source id 1; it is attached to the bet block only on a full rebind.
     */
    private final View.OnClickListener callback;
    private SimpleBetChatAdapter bet;
    private IMMessage message;

    static {
        includes.setIncludes(2, new String[]{"include_chat_name"}, new int[]{8}, new int[]{R.layout.include_chat_name});
        includes.setIncludes(0, new String[]{"include_chat_time"}, new int[]{7}, new int[]{R.layout.include_chat_time});
        includes.setIncludes(1, new String[]{"include_chat_head"}, new int[]{9}, new int[]{R.layout.include_chat_head});
        viewsWithIds = null;
    }

    public ChatSimpleBetSelfBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: slot 0 for the bet adapter and slot 1 for the message.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.includeTime = (ChatTimeBinding) bindings[7];
        setContainedBinding(this.includeTime);
        this.bubbleLayout = (LinearLayout) bindings[0];
        this.bubbleLayout.setTag(null);
        this.wrapperLayout = (LinearLayout) bindings[1];
        this.wrapperLayout.setTag(null);
        this.includeHead = (ChatHeadBinding) bindings[9];
        setContainedBinding(this.includeHead);
        this.bodyLayout = (LinearLayout) bindings[2];
        this.bodyLayout.setTag(null);
        this.includeName = (ChatNameBinding) bindings[8];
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
        // Starts fully dirty, so the first pass fills every text and attaches the bet click.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Here bit 4 is the full-rebind bit; both masks tested in executeBindings (6 and 4)
            // include it.
            this.dirtyFlags = 4;
        }
        this.includeTime.invalidateAll();
        this.includeName.invalidateAll();
        this.includeHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.includeTime.hasPendingBindings() || this.includeName.hasPendingBindings() || this.includeHead.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 231 maps to bet and 62 to message; any other id returns false.
        if (231 == variableId) {
            setBet((SimpleBetChatAdapter) variable);
            return true;
        } else if (62 != variableId) {
            return false;
        } else {
            setMessage((IMMessage) variable);
            return true;
        }
    }

    public void setBet(SimpleBetChatAdapter Bet) {
        // Observing the bet adapter only marks bit 1, which no view mask covers; the adapter is
        // read when the bet block is tapped.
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
        // Only field id 0 sets a bit; any other field id returns false, so no rebind is scheduled.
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
        String amount = null;
        long dirtyFlags;
        String betDetail = null;
        String period = null;
        synchronized (this) {
            // Read and reset in one locked step, so a bit set concurrently survives for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SimpleBetChatAdapter bet = this.bet;
        IMMessage message = this.message;
        // Mask 6 is message bit 2 or full bit 4. Example: setBet alone leaves flags at 1, and 1 &
        // 6 is 0, so no text is rebuilt.
        if ((dirtyFlags & 6) != 0) {
            if (message != null) {
                betDetail = message.getBetDetail();
                amount = message.getBetAmount();
                period = message.getBetPeriod();
            }
            // Each value is wrapped with labels from string resources: bet type gets a prefix,
            // period a suffix, and amount both a prefix and the coin suffix.
            betDetail = this.betTypeText.getResources().getString(R.string.bet_type_) + betDetail;
            amount = this.amountText.getResources().getString(R.string.amount_) + amount;
            period = period + this.periodText.getResources().getString(R.string.period);
            String amountText = amount + this.amountText.getResources().getString(R.string.coin);
            amount = amountText;
        }
        if ((dirtyFlags & 6) != 0) {
            // The includes receive the same message, so the time, avatar and name stay in step
            // with the bet texts.
            this.includeTime.setMessage(message);
            this.includeHead.setMessage(message);
            this.includeName.setMessage(message);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.periodText, period);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.betTypeText, betDetail);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.amountText, amount);
        }
        // The click listener is attached only on a full rebind, because it reads the current bet
        // and message when tapped.
        if ((dirtyFlags & 4) != 0) {
            this.betLayout.setOnClickListener(this.callback);
        }
        // Includes are flushed after receiving their message, so their views update in this same
        // pass.
        executeBindingsOn(this.includeTime);
        executeBindingsOn(this.includeName);
        executeBindingsOn(this.includeHead);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SimpleBetChatAdapter bet = this.bet;
        IMMessage message = this.message;
        if (bet != null) {
            bet.bindBet(message);
        }
    }

    public static ChatSimpleBetSelfBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Builds the binding only for a root tagged with this layout's name; any other tag throws.
        if ("layout/item_chat_simple_bet_self_0".equals(view.getTag())) {
            return new ChatSimpleBetSelfBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
