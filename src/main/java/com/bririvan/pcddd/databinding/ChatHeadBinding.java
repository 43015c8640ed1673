/*
 * Binds a chat message and a click listener to a single avatar ImageView. Each setter stores its
 * variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes a
 * snapshot of those bits, clears them and updates only the views whose masks match. The message is
 * registered as an observable, so its change notifications set the same bit as setMessage. Clicks
 * go through one callback object built in the constructor, and that callback reads chatListener
 * and message at click time.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.ui.chat.adapter.ItemClickListener;

public class ChatHeadBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks the message, 0x2 the listener and 0x4 a full rebind; the constructor's
     * invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1;
    private ItemClickListener chatListener;
    private IMMessage message;
    // views
    private final ImageView avatar;
    // listeners
    private final View.OnClickListener clickListener;

    public ChatHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // One view is mapped, and index 0 is the avatar.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[0];
        this.avatar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * This assigns the flags rather than ORing them, so only 0x4 remains; both masks in
     * executeBindings include 0x4, so a full rebind loads the image and attaches the click
     * listener.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This lock is shared with the setters and with executeBindings, so a bit set while a
        // rebind takes its snapshot and clears mDirtyFlags is not lost.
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
        // Id 54 goes to the listener setter and 62 to the message setter; any other id returns
        // false to show this binding does not hold that variable.
        if (54 == variableId) {
            setChatListener((ItemClickListener) variable);
        } else if (62 == variableId) {
            setMessage((IMMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChatListener(ItemClickListener chatListener) {
        this.chatListener = chatListener;
        synchronized (this) {
            // No mask in executeBindings tests 0x2, because the click callback reads chatListener
            // directly and so a new listener takes effect without updating any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public void setMessage(IMMessage message) {
        // Registering under local id 0 routes the message's property notifications to
        // onFieldChange with localFieldId 0; a later call replaces the earlier registration.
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
            // Only field id 0 marks the message dirty; notifications for any other field id return
            // false and cause no rebind.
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
            // Bits raised after this reset belong to the next pending rebind instead of being
            // cleared without being seen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field chatListener
        ItemClickListener chatListener = this.chatListener;
        // field message
        IMMessage message = this.message;
        // variables
        java.lang.String messageGetPicurl = null;

        // For example, setMessage alone leaves 0x1: 0x1 & 0x5 is 0x1, so the picture reloads, and
        // 0x1 & 0x4 is 0, so the click listener is not attached again.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null message leaves the url null, and the loader still runs with default_head as
            // both drawables and the zero dimension for all four sizes.
            if (message != null) {
                // read message.picurl
                messageGetPicurl = message.getPicurl();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            // clickListener is final, so attaching it once on a full rebind is enough.
            this.avatar.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.bririvan.pcddd.config.bindingadapters.ImageLoader.loadRoundedImage(this.avatar, messageGetPicurl, getDrawableFromResource(this.avatar, R.drawable.default_head), getDrawableFromResource(this.avatar, R.drawable.default_head), this.avatar.getResources().getDimension(R.dimen.zero), this.avatar.getResources().getDimension(R.dimen.zero), this.avatar.getResources().getDimension(R.dimen.zero), this.avatar.getResources().getDimension(R.dimen.zero));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // chatListener
        ItemClickListener chatListener = this.chatListener;
        // message
        IMMessage message = this.message;
        // chatListener != null
        boolean chatListenerJavaLangObjectNull = false;



        chatListenerJavaLangObjectNull = (chatListener) != (null);
        // A click with no listener set does nothing; message is passed on even when it is null.
        if (chatListenerJavaLangObjectNull) {




            chatListener.onMessageClick(callbackArg_0, message);
        }
    }

    public static ChatHeadBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException instead of binding a view with
        // the wrong layout.
        if (!"layout/include_chat_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatHeadBinding(bindingComponent, view);
    }
}
