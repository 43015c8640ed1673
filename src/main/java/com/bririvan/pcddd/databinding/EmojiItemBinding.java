/*
 * Binds one cell of an emoji grid. The Emoji's resource id is loaded into the image, and a click
 * inserts that emoji through the ChatControlView. Clicks go through one listener created in the
 * constructor with source id 1. That listener calls back into _internalCallbackOnClick, which
 * reads chatControl and chatInfo at click time, so it is attached once and never rebuilt. Setters
 * record bits in dirtyFlags: 1 for the control, 4 for the emoji and 8 for a full refresh.
 * Presenter change events set bit 2. executeBindings applies only the views those bits cover.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bririvan.pcddd.config.bindingadapters.ImageLoader;
import com.bririvan.pcddd.ui.adapter2.EmojiAdapter;
import com.bririvan.pcddd.ui.widget.chat.ChatControlView;
import com.bririvan.pcddd.ui.widget.chat.Emoji;

public class EmojiItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout container;
    private ChatControlView chatControl;
    private Emoji chatInfo;
    private final ImageView imageView;
    private final View.OnClickListener listener;
    // Bit set of variables whose bindings are still pending
    private long dirtyFlags = -1L;
    private EmojiAdapter presenter;

    public EmojiItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first binding pass, which attaches it under bit 8,
        // finds it non-null.
        this.listener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 satisfies both the mask 8 for the listener and the mask 12 for the image.
            this.dirtyFlags = 8;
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
            case 52:
                setChatControl((ChatControlView) variable);
                return true;
            case 62:
                setChatInfo((Emoji) variable);
                return true;
            case 82:
                setPresenter((EmojiAdapter) variable);
                return true;
            default:
                return false;
        }
    }

    public void setChatControl(ChatControlView ChatControl) {
        // Slot 0 routes whole-object changes of the control to onChangeChatControl. The cast
        // requires the control to be an Observable.
        updateRegistration(0, (android.databinding.Observable) ChatControl);
        this.chatControl = ChatControl;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public ChatControlView getChatControl() {
        return this.chatControl;
    }

    /**
     * The emoji is not registered for change events, so the image is refreshed only when this
     * setter is called again or on a full refresh.
     */
    public void setChatInfo(Emoji ChatInfo) {
        this.chatInfo = ChatInfo;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Only stores the adapter; no dirty bit is set and no rebind is requested.
     */
    public void setPresenter(EmojiAdapter Presenter) {
        this.presenter = Presenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatControlView control = this.chatControl;
        Emoji info = this.chatInfo;
        // With a null emoji, resId stays 0 and 0 is still passed to ImageLoader when mask 12
        // applies.
        int resId = 0;
        if ((12 & dirtyFlags) != 0 && info != null) {
            resId = info.getResId();
        }
        if ((8 & dirtyFlags) != 0) {
            // Only a full refresh attaches the listener, because the same listener object serves
            // for the life of this binding.
            this.container.setOnClickListener(this.listener);
        }
        if ((12 & dirtyFlags) != 0) {
            ImageLoader.loadResource(this.imageView, resId);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the chat control and slot 1 the presenter; each handler reacts only to fieldId
        // 0.
        switch (localFieldId) {
            case 0:
                return onChangeChatControl((ChatControlView) object, fieldId);
            case 1:
                return onChangePresenter((EmojiAdapter) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeChatControl(ChatControlView object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangePresenter(EmojiAdapter object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ChatControlView chatControl = this.chatControl;
        Emoji emoji = this.chatInfo;
        // With no control set, the click does nothing. The emoji is passed on as it is, even when
        // null.
        boolean hasControl = chatControl != null;
        if (hasControl) {
            chatControl.insertEmoji(emoji);
        }
    }

    public static EmojiItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views whose tag does not match this layout, reporting the tag found.
        if ("layout/item_emoji_0".equals(view.getTag())) {
            return new EmojiItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
