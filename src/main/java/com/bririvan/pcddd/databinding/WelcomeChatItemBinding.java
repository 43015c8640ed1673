/*
 * Shows a welcome line for a chat user: the message's nickname as emoji-aware text and the user's
 * emblem image. setMessage registers the IMMessage in slot 0 and sets bit 1, and invalidateAll
 * sets bit 2. executeBindings refreshes the image, its visibility and the nickname whenever either
 * bit is pending.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.config.bindingadapters.ImageLoader;

public class WelcomeChatItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout container;
    private final ImageView emblemView;
    private final TextView nicknameView;
    // Bit set of variables whose bindings are still pending
    private long dirtyFlags = -1L;
    private IMMessage message;

    public WelcomeChatItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three tagged views are expected in the order container, emblem image, nickname text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.emblemView = (ImageView) bindings[1];
        this.emblemView.setTag(null);
        this.nicknameView = (TextView) bindings[2];
        this.nicknameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 falls inside the mask 3 tested in executeBindings, so the first pass fills every
            // view.
            dirtyFlags = 2;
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
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nickname = null;
        int emblemRes = 0;
        IMMessage message = this.message;
        int emblemVisible = 0;
        // Example: an emblem resource of 0, or a null message, sets emblemVisible to 1, which
        // below becomes 8 (View.GONE). Any nonzero resource leaves it 0, which is View.VISIBLE.
        if ((dirtyFlags & 3) != 0) {
            if (message != null) {
                nickname = message.getNickname();
                emblemRes = message.getUserEmblemRes();
            }
            if (emblemRes == 0) {
                emblemVisible = 1;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = emblemVisible != 0 ? dirtyFlags | 8 : dirtyFlags | 4;
            }
            // Hide the emblem when the user has none
            emblemVisible = emblemVisible != 0 ? 8 : 0;
        }
        if ((dirtyFlags & 3) != 0) {
            // The resource is passed to ImageLoader before the visibility is set, and 0 is passed
            // when there is no emblem.
            ImageLoader.loadResource(this.emblemView, emblemRes);
            this.emblemView.setVisibility(emblemVisible);
            EmojiTextHelper.setEmojiText(this.nicknameView, nickname);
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
        // Only fieldId 0, a whole-object change, sets bit 1; other property ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public static WelcomeChatItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views whose tag does not match this layout, reporting the tag found.
        if ("layout/item_chat_welcome_0".equals(view.getTag())) {
            return new WelcomeChatItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
