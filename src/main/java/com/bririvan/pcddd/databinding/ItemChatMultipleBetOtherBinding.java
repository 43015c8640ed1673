/*
 * Binds a chat row that shows a multiple-bet message. It fills the period, count and amount
 * TextViews by combining IMMessage values with string resources, and it sets a RecyclerView
 * adapter. The same message is forwarded to three included layouts (time, head and name), and the
 * presenter is forwarded only to the head. Only the message is observed. Presenter and adapter
 * changes arrive solely through their setters, and each of the three variables has its own dirty
 * bit. Invalidation, pending-state checks and binding execution all cascade to the included
 * bindings, so the row and its includes are refreshed together in one pass.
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
import com.bririvan.pcddd.ui.chat.adapter.ItemClickListener;

public class ItemChatMultipleBetOtherBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots. Slots 0 to 6 are this layout's views, and slots 7 to 9 are filled
        // with included bindings. Each setIncludes names the parent slot that holds the include (0
        // leftLayout, 1 rightLayout, 2 bottomLayout) and the slot its binding fills.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[]{"include_chat_name"},
                new int[]{9},
                new int[]{R.layout.include_chat_name});
        sIncludes.setIncludes(0, new String[]{"include_chat_time"},
                new int[]{7},
                new int[]{R.layout.include_chat_time});
        sIncludes.setIncludes(1, new String[]{"include_chat_head"},
                new int[]{8},
                new int[]{R.layout.include_chat_head});
        sViewsWithIds = null;
    }

    /**
     * Bit 1 is the message, bit 2 the presenter, bit 4 the adapter, and bit 8 a full refresh.
     */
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

    private ItemClickListener presenter;

    private IMMessage message;

    private RecyclerView.Adapter adapter;

    public ItemChatMultipleBetOtherBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field: the message at id 0.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);

        includeChatTime = (ChatTimeBinding) bindings[7];
        // Marking the include as contained routes its rebind requests through this binding; the
        // same applies to the head and name includes below.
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

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        // A full refresh is passed down, so the included layouts are redrawn as well, not only
        // this layout's own views.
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
        // Reports pending work if this binding or any of its three includes has unbound changes.
        return includeChatTime.hasPendingBindings()
                || includeChatHead.hasPendingBindings()
                || includeChatName.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 54:
                setPresenter((ItemClickListener) variable);
                break;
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
    public void setPresenter(ItemClickListener presenter) {
        // The presenter is not registered for observation; only this setter marks it dirty.
        this.presenter = presenter;

        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setMessage(IMMessage message) {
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
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((IMMessage) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessage(IMMessage Message, int fieldId) {
        if (fieldId == 0) {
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

        String betCount = null;
        ItemClickListener presenter = this.presenter;
        String countTextResourcesGetString2 = null;
        String amountTextResourcesGetString4 = null;
        String betAmount = null;
        String message$BetCount = null;
        String betPeriod = null;
        String message$BetAmount = null;
        String string3 = null;
        String countTextResourcesGetString0 = null;
        String message$BetPeriod = null;
        String amountTextResourcesGetString1 = null;
        RecyclerView.Adapter adapter = this.adapter;
        IMMessage message = this.message;
        String periodTextResourcesGetString5 = null;

        // Mask 0x9 matches a new or changed message (bit 1) or a full refresh (bit 8). Only then
        // are the message fields and resource strings read.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (message != null) {
                    message$BetCount = message.getBetCount();
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (message != null) {
                    message$BetAmount = message.getBetAmount();
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (message != null) {
                    message$BetPeriod = message.getBetPeriod();
                }
            }

            if (countText != null) {
                countTextResourcesGetString2 = countText.getResources().getString(R.string.total_);
            }
            // Count text = total_ resource + bet count, with the zhu resource appended below.
            // Example: a count of "3" gives getString(total_) + "3" + getString(zhu).
            betCount = countTextResourcesGetString2 + message$BetCount;
            if (amountText != null) {
                amountTextResourcesGetString4 = amountText.getResources().getString(R.string.all_amount_);
            }
            // Amount text = all_amount_ resource followed by the bet amount.
            betAmount = amountTextResourcesGetString4 + message$BetAmount;
            if (periodText != null) {
                countTextResourcesGetString0 = periodText.getResources().getString(R.string.period);
            }
            // The period text puts the message's period first and the period resource after it.
            betPeriod = message$BetPeriod + countTextResourcesGetString0;
            if (countText != null) {
                amountTextResourcesGetString1 = countText.getResources().getString(R.string.zhu);
            }
            string3 = betCount + amountTextResourcesGetString1;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The same message goes to all three includes, so their own dirty bits are set before
            // they are flushed at the end of this method.
            this.includeChatTime.setMessage(message);
            this.includeChatHead.setMessage(message);
            this.includeChatName.setMessage(message);
            EmojiTextHelper.setEmojiText(periodText, betPeriod);
            EmojiTextHelper.setEmojiText(countText, string3);
            EmojiTextHelper.setEmojiText(amountText, betAmount);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Only the head include receives the presenter; it is updated on a presenter change
            // (bit 2) or a full refresh (bit 8).
            this.includeChatHead.setChatListener(presenter);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc: a new adapter (bit 4) or a full refresh (bit 8).
            recyclerView.setAdapter(adapter);
        }
        // Flushing the includes here makes the values pushed above appear in this same pass.
        executeBindingsOn(this.includeChatTime);
        executeBindingsOn(this.includeChatHead);
        executeBindingsOn(this.includeChatName);
    }

    public static ItemChatMultipleBetOtherBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag does not match this layout.
        if (!"layout/item_chat_multiple_bet_other_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatMultipleBetOtherBinding(bindingComponent, view);
    }

}
