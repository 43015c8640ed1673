/*
 * Shows one plain String in a TextView through EmojiTextHelper. setInfo stores the text and sets
 * bit 1, and executeBindings pushes it to the view when bit 1 or the full-refresh bit 2 is set.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;

public class ItemChatBetInfoBinding extends android.databinding.ViewDataBinding  {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    private final TextView infoText;

    private String info;

    public ItemChatBetInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields: the only variable is a String, so nothing can notify
        // changes.
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        infoText = (TextView) bindings[0];
        infoText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit 2 is the only bit left, which still matches the 0x3 mask in
            // executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 62:
                setInfo((String) variable);
                break;

            default:
                return false;
        }
        return true;
    }
    public void setInfo(String info) {
        // A String is not observable, so unlike the other setters no updateRegistration(0, …) registration is made.
        this.info = info;

        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to handle, so this always returns false.
        switch (localFieldId) {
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

        String info = this.info;

        // Mask 0x3 covers a new info (bit 1) or a full refresh (bit 2); a null info is passed to
        // the helper unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            EmojiTextHelper.setEmojiText(infoText, info);
        }
    }

    public static ItemChatBetInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag does not match this layout.
        if (!"layout/item_chat_bet_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatBetInfoBinding(bindingComponent, view);
    }

}
