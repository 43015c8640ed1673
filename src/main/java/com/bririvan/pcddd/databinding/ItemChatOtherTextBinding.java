/*
 * Binds a chat row that shows a text message from the other side. The message content is set
 * through EmojiTextHelper, and the same IMMessage is forwarded to the included time, head and name
 * layouts. The ItemClickListener presenter goes only to the head include. Only the message is
 * observed, at local id 0. Full invalidation, pending checks and binding execution cascade to the
 * three includes, so one pass updates the row and everything it contains.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.chat.adapter.ItemClickListener;

public class ItemChatOtherTextBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots. Slots 0 to 3 are this layout's views, and slots 4 to 6 hold the
        // includes: time inside leftLayout (0), head inside rightLayout (1) and name inside
        // bottomLayout (2).
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_chat_time"},
                new int[]{4},
                new int[]{R.layout.include_chat_time});
        sIncludes.setIncludes(1, new String[]{"include_chat_head"},
                new int[]{5},
                new int[]{R.layout.include_chat_head});
        sIncludes.setIncludes(2, new String[]{"include_chat_name"},
                new int[]{6},
                new int[]{R.layout.include_chat_name});
        sViewsWithIds = null;
    }

    /**
     * Bit 1 is the message, bit 2 the presenter, and bit 4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    private final ChatTimeBinding includeChatTime;

    private final LinearLayout leftLayout;

    private final LinearLayout rightLayout;

    private final ChatHeadBinding includeChatHead;

    private final LinearLayout bottomLayout;

    private final ChatNameBinding includeChatName;

    private final TextView contentText;

    private ItemClickListener presenter;

    private IMMessage message;

    public ItemChatOtherTextBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field: the message at id 0.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        includeChatTime = (ChatTimeBinding) bindings[4];
        setContainedBinding(includeChatTime);

        leftLayout = (LinearLayout) bindings[0];
        leftLayout.setTag(null);

        rightLayout = (LinearLayout) bindings[1];
        rightLayout.setTag(null);

        includeChatHead = (ChatHeadBinding) bindings[5];
        setContainedBinding(includeChatHead);

        bottomLayout = (LinearLayout) bindings[2];
        bottomLayout.setTag(null);

        includeChatName = (ChatNameBinding) bindings[6];
        setContainedBinding(includeChatName);

        contentText = (TextView) bindings[3];
        contentText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Passes the full refresh on to each include before this binding's own rebind is
        // requested.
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
        // Reports pending work if this binding or any include still has unbound changes.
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

            default:
                return false;
        }
        return true;
    }
    public void setPresenter(ItemClickListener presenter) {
        // The presenter is not registered for observation, so only this setter marks it dirty.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((IMMessage) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessage(IMMessage Message, int fieldId) {
        // A field-0 notification from the message sets the same bit as a new message, so the
        // content is re-read and re-sent to all includes.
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

        ItemClickListener presenter = this.presenter;
        IMMessage message = this.message;
        CharSequence messageContent = null;

        // Mask 0x5 matches a message change (bit 1) or a full refresh (bit 4). The content stays a
        // CharSequence and is handed to the helper without being converted to a String.
        if ((dirtyFlags & 0x5L) != 0) {
            if (message != null) {
                messageContent = message.getContent();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.includeChatTime.setMessage(message);
            this.includeChatHead.setMessage(message);
            this.includeChatName.setMessage(message);
            EmojiTextHelper.setEmojiText(contentText, messageContent);
        }
        // Mask 0x6 matches a presenter change (bit 2) or a full refresh (bit 4).
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeChatHead.setChatListener(presenter);
        }
        // Flushing the includes now applies the message and listener pushed above in the same
        // pass.
        executeBindingsOn(this.includeChatTime);
        executeBindingsOn(this.includeChatHead);
        executeBindingsOn(this.includeChatName);
    }

    public static ItemChatOtherTextBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag does not match this layout.
        if (!"layout/item_chat_other_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatOtherTextBinding(bindingComponent, view);
    }

}
