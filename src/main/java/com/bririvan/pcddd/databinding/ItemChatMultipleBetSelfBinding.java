/*
 * Binds a chat row for a multiple-bet message sent by the user, from one IMMessage and one
 * RecyclerView adapter. The message is observed in local slot 0, so both setMessage and a
 * whole-object change on the message set bit 1 and request a rebind. executeBindings reads the bet
 * period, count and amount, hands the message to the included time, head and name bindings, and
 * builds three texts with emoji handling; the adapter goes to the RecyclerView. Invalidation and
 * pending checks also cover the included bindings, which run at the end of every pass.
 */
package com.bririvan.pcddd.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;

/**
 * Multi-bet chat item sent by the user, built like ItemChatMultipleBetOtherBinding (time, head and
 * name included; period, count, amount and a list) but without a head click presenter.
 */
public class ItemChatMultipleBetSelfBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0-6 are views of this layout and 7-9 hold the included bindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        // The first argument is the parent slot holding the include: the name row sits inside slot
        // 2, the time row inside the root slot 0, and the head row inside slot 1.
        sIncludes.setIncludes(2, new String[]{"include_chat_name"}, new int[]{9},
                new int[]{R.layout.include_chat_name});
        sIncludes.setIncludes(0, new String[]{"include_chat_time"}, new int[]{7},
                new int[]{R.layout.include_chat_time});
        sIncludes.setIncludes(1, new String[]{"include_chat_head"}, new int[]{8},
                new int[]{R.layout.include_chat_head});
        sViewsWithIds = null;
    }

    // Bits: 1 message, 2 adapter, 4 full rebind.
    private long mDirtyFlags = -1L;
    private final ChatTimeBinding includeChatTime;
    private final LinearLayout leftLayout;
    private final LinearLayout rightLayout;
    private final ChatHeadBinding includeChatHead;
    private final LinearLayout bottomLayout;
    private final ChatNameBinding includeChatName;
    private final TextView periodText;
    private final RecyclerView recyclerView;
    private final TextView countText;
    private final TextView amountText;
    private IMMessage message;
    private RecyclerView.Adapter adapter;

    public ItemChatMultipleBetSelfBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is the count of observed local fields, one for the message registered
        // in slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        includeChatTime = (ChatTimeBinding) bindings[7];
        setContainedBinding(includeChatTime);
        leftLayout = (LinearLayout) bindings[0];
        leftLayout.setTag(null);
        rightLayout = (LinearLayout) bindings[1];
        rightLayout.setTag(null);
        includeChatHead = (ChatHeadBinding) bindings[8];
        setContainedBinding(includeChatHead);
        bottomLayout = (LinearLayout) bindings[2];
        bottomLayout.setTag(null);
        includeChatName = (ChatNameBinding) bindings[9];
        setContainedBinding(includeChatName);
        periodText = (TextView) bindings[3];
        periodText.setTag(null);
        recyclerView = (RecyclerView) bindings[4];
        recyclerView.setTag(null);
        countText = (TextView) bindings[5];
        countText.setTag(null);
        amountText = (TextView) bindings[6];
        amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing also drops pending bits 1 and 2, since the
            // full-rebind bit already covers every value.
            mDirtyFlags = 4;
        }
        includeChatTime.invalidateAll();
        includeChatHead.invalidateAll();
        includeChatName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts too, because executeBindings runs them.
        return includeChatTime.hasPendingBindings()
                || includeChatHead.hasPendingBindings()
                || includeChatName.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 62:
                setMessage((IMMessage) variable);
                break;
            case 17:
                setAdapter((RecyclerView.Adapter) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    public void setMessage(IMMessage message) {
        // Registering before storing moves observation from the old message to the new one, so
        // later changes on it reach onFieldChange.
        updateRegistration(0, message);
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of the message (local 0, field 0) rebinds.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IMMessage message = this.message;
        // 0x5 is the message bit plus the full-rebind bit; after only setAdapter (flags 0x2) this
        // block is skipped and the texts keep their old values.
        if ((dirtyFlags & 0x5L) != 0) {
            String count = null;
            String amount = null;
            String period = null;
            // With a null message all three stay null, and the concatenations below then show the
            // text "null" in their place.
            if (message != null) {
                count = message.getBetCount();
                amount = message.getBetAmount();
                period = message.getBetPeriod();
            }
            // The included rows get the same message and pick it up when executeBindingsOn runs
            // them at the end of this pass.
            includeChatTime.setMessage(message);
            includeChatHead.setMessage(message);
            includeChatName.setMessage(message);
            // Same texts as the other-user row.
            EmojiTextHelper.setEmojiText(periodText, period + periodText.getResources().getString(R.string.period));
            // For count "3" the text is the total_ string, then "3", then the zhu string.
            EmojiTextHelper.setEmojiText(countText, countText.getResources().getString(R.string.total_) + count
                    + countText.getResources().getString(R.string.zhu));
            EmojiTextHelper.setEmojiText(amountText, amountText.getResources().getString(R.string.all_amount_) + amount);
        }
        // 0x6 is the adapter bit plus the full-rebind bit, so a message-only change leaves the
        // list's adapter alone.
        if ((dirtyFlags & 0x6L) != 0) {
            recyclerView.setAdapter(adapter);
        }
        // Included bindings run last, after their setMessage calls above, so they show the new
        // message in the same pass.
        executeBindingsOn(includeChatTime);
        executeBindingsOn(includeChatHead);
        executeBindingsOn(includeChatName);
    }

    public static ItemChatMultipleBetSelfBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, null included, throws.
        if (!"layout/item_chat_multiple_bet_self_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatMultipleBetSelfBinding(bindingComponent, view);
    }
}
