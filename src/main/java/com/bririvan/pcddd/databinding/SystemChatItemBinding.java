/*
 * Shows a system chat message as emoji-aware text in one TextView. setMessage registers the
 * IMMessage for change events in slot 0 and sets bit 1; invalidateAll sets bit 2 for a full
 * refresh. executeBindings clears the pending bits under the lock. When either bit is set, it
 * writes the message content, or null when there is no message.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;

public class SystemChatItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout container;
    private final TextView contentView;
    // Bit set of variables whose bindings are still pending
    private long dirtyFlags = -1L;
    private IMMessage message;

    public SystemChatItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two tagged views are expected, the container and then the content text.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.contentView = (TextView) bindings[1];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 falls inside the mask 3 tested in executeBindings, so the first pass writes the
            // content.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 62:
                setMessage((IMMessage) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMessage(IMMessage Message) {
        // Slot 0 routes whole-object change events of this message to onChangeMessage.
        updateRegistration(0, Message);
        this.message = Message;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the bits under the lock lets a setter that runs after this point
            // keep its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence content = null;
        IMMessage message = this.message;
        if ((dirtyFlags & 3) != 0) {
            if (message != null) {
                content = message.getContent();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // A null message writes null content rather than skipping the view, so a reused row
            // does not keep its old text.
            EmojiTextHelper.setEmojiText(this.contentView, content);
        }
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

    private boolean onChangeMessage(IMMessage object, int fieldId) {
        // Only fieldId 0, a whole-object change, sets bit 1; any other property returns false
        // without a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public static SystemChatItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views whose tag does not match this layout, reporting the tag found.
        if ("layout/item_chat_system_0".equals(view.getTag())) {
            return new SystemChatItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
