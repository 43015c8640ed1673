/*
 * Binds one outgoing text chat row. An IMMessage fills the message text, a send-failed marker and
 * three included bindings for time, avatar and name. An XmppClient receives taps on the marker.
 * Setters store a variable, set a bit in dirtyFlags and request a rebind; executeBindings later
 * reads and clears those bits in one locked step and updates only the views whose bits are set.
 * The message is also registered as an observable, so its own change notices set bits through
 * onFieldChange, and each pass ends by running the three includes' pending bindings.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.presenter.chat.XmppClient;

public class ChatSelfTextBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Eight binding slots: indices 0 to 4 are views of this layout, and 5 to 7 hold the included
     * time, name and head bindings placed by the static block.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray viewsWithIds;
    // bits: 1 message, 2 handler, 4 message field 217, 8 rebind everything
    private long dirtyFlags = -1L;
    private final ChatTimeBinding includeTime;
    private final LinearLayout bubbleLayout;
    private final LinearLayout wrapperLayout;
    private final ChatHeadBinding includeHead;
    private final LinearLayout bodyLayout;
    private final ChatNameBinding includeName;
    private final View sendFailedView;
    private final TextView contentText;
    /**
     * One listener object that routes clicks to _internalCallbackOnClick with source id 1; it is
     * created once in the constructor and attached only on a full rebind.
     */
    private final View.OnClickListener callback;
    private IMMessage message;
    private XmppClient handler;

    static {
        // Each call places an included layout inside the view at the first index and stores its
        // binding at the given slot; here the head goes inside view 1 and lands in slot 7.
        includes.setIncludes(1, new String[]{"include_chat_head"}, new int[]{7}, new int[]{R.layout.include_chat_head});
        includes.setIncludes(2, new String[]{"include_chat_name"}, new int[]{6}, new int[]{R.layout.include_chat_name});
        includes.setIncludes(0, new String[]{"include_chat_time"}, new int[]{5}, new int[]{R.layout.include_chat_time});
        viewsWithIds = null;
    }

    public ChatSelfTextBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final argument reserves one observable registration slot, matching the single
        // updateRegistration(0, ...) call in setMessage.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.includeTime = (ChatTimeBinding) bindings[5];
        setContainedBinding(this.includeTime);
        this.bubbleLayout = (LinearLayout) bindings[0];
        // Views that mapBindings located through their tags have those tags cleared once they are
        // held in fields.
        this.bubbleLayout.setTag(null);
        this.wrapperLayout = (LinearLayout) bindings[1];
        this.wrapperLayout.setTag(null);
        this.includeHead = (ChatHeadBinding) bindings[7];
        setContainedBinding(this.includeHead);
        this.bodyLayout = (LinearLayout) bindings[2];
        this.bodyLayout.setTag(null);
        this.includeName = (ChatNameBinding) bindings[6];
        setContainedBinding(this.includeName);
        this.sendFailedView = (View) bindings[3];
        this.sendFailedView.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        setRootTag(root);
        this.callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts with the full-rebind bit set, so the first executeBindings fills all views and
        // attaches the click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone covers everything, because each mask tested in executeBindings (9 and 13
            // for views, 8 for the listener) includes it.
            this.dirtyFlags = 8;
        }
        // Included bindings keep their own dirty state, so they are invalidated separately before
        // one rebind is requested.
        this.includeTime.invalidateAll();
        this.includeName.invalidateAll();
        this.includeHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include also counts, because this binding's executeBindings is what
        // runs theirs.
        return this.includeTime.hasPendingBindings() || this.includeName.hasPendingBindings() || this.includeHead.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 62 is the message variable and 21 is the handler; any other id returns false, so the
        // caller knows this layout has no such variable.
        if (62 == variableId) {
            setMessage((IMMessage) variable);
            return true;
        } else if (21 != variableId) {
            return false;
        } else {
            setHandler((XmppClient) variable);
            return true;
        }
    }

    public void setMessage(IMMessage Message) {
        // Moves observable slot 0 from the old message to the new one, so change notices from the
        // previous message stop marking this row dirty.
        updateRegistration(0, Message);
        this.message = Message;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setHandler(XmppClient Handler) {
        // The handler is not observed, and bit 2 is never tested in executeBindings; the field is
        // read directly only when the failure marker is tapped.
        this.handler = Handler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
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

    private boolean onChangeMessage(IMMessage Message, int fieldId) {
        // Field id 0 marks bit 1, which refreshes text, includes and the failure marker. Field 217
        // marks bit 4, which only the failure-marker mask 13 covers, so visibility updates without
        // rebinding the text.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 217) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        CharSequence charSequence = null;
        boolean sendFailed = false;
        int sendFailedVisibility = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a setter running between these two steps adds its
            // bit to the fresh zero instead of having it wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IMMessage message = this.message;
        XmppClient handler = this.handler;
        // Mask 9 is message bit 1 or full-rebind bit 8; a null message leaves charSequence null.
        if (!((dirtyFlags & 9) == 0 || message == null)) {
            charSequence = message.getContent();
        }
        // Mask 13 adds bit 4. Example: after a field 217 notice the flags are 4; 4 & 9 is 0, so
        // the text is skipped, but 4 & 13 is 4, so isSendFailed is read again.
        if (!((dirtyFlags & 13) == 0 || message == null)) {
            sendFailed = message.isSendFailed();
        }
        if ((dirtyFlags & 13) != 0) {
            if (sendFailed) {
                dirtyFlags |= 32;
            } else {
                dirtyFlags |= 16;
            }
        }
        // Visibility 8 is View.GONE and the default 0 is View.VISIBLE, so the marker shows only
        // when the send failed; a null message counts as not failed.
        if (!sendFailed) {
            sendFailedVisibility = 8;
        }
        if ((dirtyFlags & 9) != 0) {
            this.includeTime.setMessage(message);
            this.includeHead.setMessage(message);
            this.includeName.setMessage(message);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.contentText, charSequence);
        }
        if ((dirtyFlags & 8) != 0) {
            // The listener is attached only on a full rebind, because the same callback object
            // serves whatever message is current.
            this.sendFailedView.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 13) != 0) {
            this.sendFailedView.setVisibility(sendFailedVisibility);
        }
        // The includes received their message above and are flushed here in the same pass.
        executeBindingsOn(this.includeTime);
        executeBindingsOn(this.includeName);
        executeBindingsOn(this.includeHead);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        XmppClient handler = this.handler;
        IMMessage message = this.message;
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    public static ChatSelfTextBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag names the layout this class binds; any other tag throws instead of building
        // a binding over the wrong views.
        if ("layout/item_chat_self_text_0".equals(view.getTag())) {
            return new ChatSelfTextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
