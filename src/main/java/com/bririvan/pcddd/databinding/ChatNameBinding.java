/*
 * Shows a message's nickname in a text view and its grade icon in an image view. setMessage and
 * change notifications from the registered message both set bit 0x1, and invalidateAll sets 0x2.
 * executeBindings refreshes all three view updates together whenever either bit is present. The
 * grade icon is hidden whenever the grade resource read from the message is 0.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.bean.chat.IMMessage;

public class ChatNameBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks the message and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1;
    // views
    private final LinearLayout nameLayout;
    private final TextView nameText;
    private final ImageView gradeIcon;
    // variables
    private IMMessage message;

    public ChatNameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three views are mapped: the layout at index 0, the nickname text at 1 and the grade icon
        // at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.nameLayout = (LinearLayout) bindings[0];
        this.nameLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.gradeIcon = (ImageView) bindings[2];
        this.gradeIcon.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside the single mask 0x3, so a full rebind refreshes exactly what a
            // message change refreshes.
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
        // Local id 0 ties the message's notifications to onFieldChange below; a new message
        // replaces the previous registration.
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
            // Only field id 0 marks the message dirty; other field ids return false and trigger
            // nothing.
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
            // Reading and clearing under the same lock the setters use keeps a bit set during a
            // rebind from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field message
        IMMessage message = this.message;
        // variables
        int messageGetUserGradeRes = 0;
        java.lang.String messageGetNickname = null;
        boolean messageNullCUserGradeRes0 = false;
        // values
        int gradeIconVISIBLEGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null message leaves grade 0 and nickname null, so the icon is set GONE and the
            // name view receives null.
            if (message != null) {
                // read message.userGradeRes
                messageGetUserGradeRes = message.getUserGradeRes();
                messageGetNickname = message.getNickname();
            }


            // For example, a grade resource of 0 gives GONE, and any non-zero value gives VISIBLE;
            // loadResource receives the value in both cases.
            messageNullCUserGradeRes0 = (messageGetUserGradeRes) == (0);
            if ((dirtyFlags & 0x3L) != 0) {
                if (messageNullCUserGradeRes0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            gradeIconVISIBLEGONE = messageNullCUserGradeRes0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // All three updates share one mask, so a change that touches only the nickname still
        // reloads the grade icon.
        if ((dirtyFlags & 0x3L) != 0) {

            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.nameText, messageGetNickname);
            com.bririvan.pcddd.config.bindingadapters.ImageLoader.loadResource(this.gradeIcon, messageGetUserGradeRes);
            this.gradeIcon.setVisibility(gradeIconVISIBLEGONE);
        }
    }

    public static ChatNameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException before a binding is built.
        if (!"layout/include_chat_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatNameBinding(bindingComponent, view);
    }
}
