/*
 * Binds one incoming multi-bet chat row. An IMMessage fills the period, multiple and total texts
 * and feeds the included time, head and name bindings. An ItemClickListener is handed to the head
 * include, and a RecyclerView.Adapter is placed on the bet list. Setters set a dirty bit and
 * request a rebind; executeBindings reads and clears the bits under a lock and updates only the
 * groups whose mask matches. Only the message is observed, so only its change notices set bits
 * without a setter call.
 */
package com.bririvan.pcddd.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.chat.adapter.ItemClickListener;

public class ChatSscBetOtherBinding extends android.databinding.ViewDataBinding {
    /**
     * Ten slots: indices 0 to 6 are this layout's views, including the bet list at 4, and 7 to 9
     * hold the time, head and name includes.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray viewsWithIds;
    // bits: 1 message, 2 betInfo, 4 adapter, 8 rebind everything
    private long dirtyFlags = -1L;
    private final ChatTimeBinding includeTime;
    private final LinearLayout bubbleLayout;
    private final LinearLayout wrapperLayout;
    private final ChatHeadBinding includeHead;
    private final LinearLayout bodyLayout;
    private final ChatNameBinding includeName;
    private final TextView periodText;
    private final RecyclerView betList;
    private final TextView multipleText;
    private final TextView totalText;
    /**
     * The list adapter is kept so getAdapter can return the last one set.
     */
    private RecyclerView.Adapter<?> adapter;
    private ItemClickListener betInfo;
    private IMMessage message;

    static {
        includes.setIncludes(0, new String[]{"include_chat_time"}, new int[]{7}, new int[]{R.layout.include_chat_time});
        includes.setIncludes(2, new String[]{"include_chat_name"}, new int[]{9}, new int[]{R.layout.include_chat_name});
        includes.setIncludes(1, new String[]{"include_chat_head"}, new int[]{8}, new int[]{R.layout.include_chat_head});
        viewsWithIds = null;
    }

    public ChatSscBetOtherBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the message; the adapter and betInfo are not observed.
        super(bindingComponent, root, 1);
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
        this.periodText = (TextView) bindings[3];
        this.periodText.setTag(null);
        this.betList = (RecyclerView) bindings[4];
        this.betList.setTag(null);
        this.multipleText = (TextView) bindings[5];
        this.multipleText.setTag(null);
        this.totalText = (TextView) bindings[6];
        this.totalText.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first pass fills texts, the head listener
        // and the list adapter.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask executeBindings tests (9, 10 and 12), so it alone rebinds
            // everything.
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
        // Ids 54, 62 and 17 map to betInfo, message and adapter; any other id returns false.
        if (54 == variableId) {
            setBetInfo((ItemClickListener) variable);
            return true;
        } else if (62 == variableId) {
            setMessage((IMMessage) variable);
            return true;
        } else if (17 != variableId) {
            return false;
        } else {
            setAdapter((RecyclerView.Adapter<?>) variable);
            return true;
        }
    }

    public void setBetInfo(ItemClickListener BetInfo) {
        this.betInfo = BetInfo;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public void setMessage(IMMessage Message) {
        // Moves observable slot 0 to the new message, so the old message's notices stop marking
        // this row.
        updateRegistration(0, Message);
        this.message = Message;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setAdapter(RecyclerView.Adapter<?> Adapter) {
        // Not observed; replacing the adapter's contents doesn't set bit 4, only this setter does.
        this.adapter = Adapter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return this.adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessage((IMMessage) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMessage(IMMessage Message, int fieldId) {
        // Only field id 0 marks bit 1; other field ids return false and schedule nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String period = null;
        long dirtyFlags;
        String betCount = null;
        String betAmount = null;
        synchronized (this) {
            // Take and clear the bits in one locked step, so a bit set in between is kept for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemClickListener betInfo = this.betInfo;
        IMMessage message = this.message;
        RecyclerView.Adapter<?> adapter = this.adapter;
        // Mask 9 is message bit 1 or full bit 8. Example: a count of "3" ends up as the literal
        // prefix, then "3", then the literal suffix.
        if ((dirtyFlags & 9) != 0) {
            if (message != null) {
                betCount = message.getBetCount();
                betAmount = message.getBetAmount();
                period = message.getBetPeriod();
            }
            // The multiple and total labels are literals in the code, while the period suffix
            // comes from a string resource.
            betCount = "倍数：" + betCount;
            betAmount = "总金额：" + betAmount;
            period = period + this.periodText.getResources().getString(R.string.period);
            betCount = betCount + "倍";
        }
        if ((dirtyFlags & 9) != 0) {
            // The includes receive the same message, so time, avatar and name stay in step with
            // the bet texts.
            this.includeTime.setMessage(message);
            this.includeHead.setMessage(message);
            this.includeName.setMessage(message);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.periodText, period);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.multipleText, betCount);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.totalText, betAmount);
        }
        // Mask 10 is betInfo bit 2 or full bit 8; the head include applies the listener in its own
        // pass.
        if ((dirtyFlags & 10) != 0) {
            this.includeHead.setChatListener(betInfo);
        }
        // Mask 12 is adapter bit 4 or full bit 8; the stored adapter, even null, is passed
        // straight to RecyclerView.setAdapter.
        if ((dirtyFlags & 12) != 0) {
            this.betList.setAdapter(adapter);
        }
        // The includes run last, so what they were just given shows in this same pass.
        executeBindingsOn(this.includeTime);
        executeBindingsOn(this.includeHead);
        executeBindingsOn(this.includeName);
    }

    public static ChatSscBetOtherBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Builds the binding only for a root tagged with this layout's name; any other tag throws.
        if ("layout/item_chat_ssc_bet_other_0".equals(view.getTag())) {
            return new ChatSscBetOtherBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
