/*
 * Binds the user's SSC bet chat row. One observed IMMessage and one RecyclerView adapter feed a
 * period line, a bet list, a multiple line and a total line, plus included time, head and name
 * rows. Setters and message change notifications OR bits into dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, refreshes only the groups whose bits are set, and
 * always finishes by running the included bindings. The static block fills the include slots
 * before any instance maps its views.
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

/**
 * Binds the user's own SSC bet item, built like ChatSscBetOtherBinding (period, a bet list, a
 * multiple and a total) but without betInfo.
 */
public class ItemChatSscBetSelfBinding extends android.databinding.ViewDataBinding {
    /**
     * Ten slots: views 0 to 6 and included bindings 7 to 9; the static block records which parent
     * view holds each include.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray viewsWithIds;
    // bits: 1 message, 2 adapter, 4 rebind everything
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
    private RecyclerView.Adapter<?> adapter;
    private IMMessage message;

    static {
        // Include slots map time to index 7, head to 8 and name to 9.
        includes.setIncludes(0, new String[]{"include_chat_time"}, new int[]{7}, new int[]{R.layout.include_chat_time});
        includes.setIncludes(2, new String[]{"include_chat_name"}, new int[]{9}, new int[]{R.layout.include_chat_name});
        includes.setIncludes(1, new String[]{"include_chat_head"}, new int[]{8}, new int[]{R.layout.include_chat_head});
        viewsWithIds = null;
    }

    public ItemChatSscBetSelfBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field: the message in slot 0.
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 4 discards bits 1 and 2, which the full rebind makes
            // redundant.
            this.dirtyFlags = 4;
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
        // Pending included bindings also count, since this binding executes them.
        return this.includeTime.hasPendingBindings() || this.includeHead.hasPendingBindings() || this.includeName.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setMessage((IMMessage) variable);
            return true;
        } else if (17 == variableId) {
            // The cast throws ClassCastException for a non-adapter object instead of returning
            // false.
            setAdapter((RecyclerView.Adapter<?>) variable);
            return true;
        }
        return false;
    }

    public void setMessage(IMMessage Message) {
        // Registration comes first, so the old message stops notifying this row and the new one
        // starts.
        updateRegistration(0, Message);
        this.message = Message;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setAdapter(RecyclerView.Adapter<?> Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return this.adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of the message (local 0, field 0) triggers a rebind.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called mid-pass sets new bits for the
            // next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IMMessage message = this.message;
        // For example, count "3" becomes "倍数：3倍" and amount "20" becomes "总金额：20".
        if ((dirtyFlags & 5) != 0) {
            // Without a message the three values stay null and are concatenated as "null".
            String betCount = null;
            String betAmount = null;
            String period = null;
            if (message != null) {
                betCount = message.getBetCount();
                betAmount = message.getBetAmount();
                period = message.getBetPeriod();
            }
            // The includes receive the message here and apply it in the executeBindingsOn calls
            // below.
            this.includeTime.setMessage(message);
            this.includeHead.setMessage(message);
            this.includeName.setMessage(message);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.periodText, period + this.periodText.getResources().getString(R.string.period));
            // The multiple and total labels are literal texts, while the period suffix comes from
            // a string resource.
            BindingAdapters.EmojiTextHelper.setEmojiText(this.multipleText, "倍数：" + betCount + "倍");
            BindingAdapters.EmojiTextHelper.setEmojiText(this.totalText, "总金额：" + betAmount);
        }
        // Bit 2 or the full-rebind bit 4 reassigns the adapter; a message-only change (flags 1)
        // leaves the list untouched.
        if ((dirtyFlags & 6) != 0) {
            this.betList.setAdapter(adapter);
        }
        // Runs the included rows after they got the message above, so all parts update in one
        // pass.
        executeBindingsOn(this.includeTime);
        executeBindingsOn(this.includeHead);
        executeBindingsOn(this.includeName);
    }

    public static ItemChatSscBetSelfBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, falls through to the exception.
        if ("layout/item_chat_ssc_bet_self_0".equals(view.getTag())) {
            return new ItemChatSscBetSelfBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
