/*
 * Formats a message's send time and shows the result in one text view. setMessage and change
 * notifications from the registered message set bit 0x1, and invalidateAll sets 0x2.
 * executeBindings formats and sets the text whenever either bit is present.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bririvan.pcddd.bean.chat.IMMessage;

public class ChatTimeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks the message and 0x2 a full rebind; the constructor's invalidateAll replaces
     * the initial -1.
     */
    private long mDirtyFlags = -1;
    // views
    private final TextView timeText;
    // variables
    private IMMessage message;

    public ChatTimeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.timeText = (TextView) bindings[0];
        this.timeText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside the mask 0x3, so a full rebind formats the time just as a
            // message change does.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            setMessage((IMMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(IMMessage message) {
        // Local id 0 routes the message's property notifications to onFieldChange; a new message
        // replaces the old registration.
        updateRegistration(0, message);
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessage((IMMessage) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessage(IMMessage message, int fieldId) {
        switch (fieldId) {
            // Only field id 0 dirties the message; other field ids return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and clearing it under the setters' lock keeps bits raised during
            // a rebind for the next pass.
            mDirtyFlags = 0;
        }
        // field message
        IMMessage message = this.message;
        // variables
        long messageGetSendtime = 0L;
        java.lang.String boundNullDateTextHelperFormatTimeMessageGetSendtime = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null message leaves the send time at 0, and that 0 is still passed to formatTime.
            if (message != null) {
                // read message.sendtime
                messageGetSendtime = message.getSendtime();
            }


            // The formatted text is not cached, so every message change or full rebind calls
            // formatTime again.
            boundNullDateTextHelperFormatTimeMessageGetSendtime = com.bririvan.pcddd.config.bindingadapters.DateTextHelper.formatTime(messageGetSendtime);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.timeText, boundNullDateTextHelperFormatTimeMessageGetSendtime);
        }
    }

    public static ChatTimeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A wrong or null tag throws a RuntimeException rather than binding the view.
        if (!"layout/include_chat_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatTimeBinding(bindingComponent, view);
    }
}
