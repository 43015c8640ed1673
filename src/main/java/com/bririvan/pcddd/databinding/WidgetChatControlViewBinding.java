/*
 * Keeps a chat input bar in step with one observed ChatControlView. A change to the control
 * itself, or to any of four of its properties, sets a dirty bit that executeBindings turns into
 * view updates. The bet state decides which of faceLabel, faceButton and keyboardButton are
 * visible, and the face-showing flag picks the button icons and is passed to broadView. The
 * more-board height sizes broadView, and the can-send flag sets moreLabel's state. Three small
 * listener classes forward clicks back to the control.
 */
package com.bririvan.pcddd.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.bindingadapters.StateBindingAdapter;
import com.bririvan.pcddd.ui.widget.chat.ChatControlView;
import com.bririvan.pcddd.ui.widget.chat.ChatExtensionBroadView;

/**
 * Dirty bits: 0x1 is the whole control, 0x2 field 41, 0x4 field 83, 0x8 field 45, 0x10 field 145,
 * and 0x20 a full rebind.
 */
public class WidgetChatControlViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts ignored = null;
    /**
     * Registers the contentET id at slot 6, so mapBindings finds that view by id while slots 0 to
     * 5 are found by tag.
     */
    private static final SparseIntArray sparseIds = new SparseIntArray();
    public final ChatExtensionBroadView broadView;
    private final LinearLayout rootView;
    private final TextView faceLabel;
    private final ImageView faceButton;
    private final ImageView keyboardButton;
    private final TextView moreLabel;
    public final EditText contentEdit;
    private ChatControlView chatControl;
    private SendClickListener sendListener;
    private EmojiClickListener emojiListener;
    private MoreClickListener moreListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20.
     */
    private long dirtyFlags = -1L;

    static {
        sparseIds.put(R.id.contentET, 6);
    }

    public WidgetChatControlViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, ignored, sparseIds);
        this.broadView = (ChatExtensionBroadView) bindings[5];
        this.broadView.setTag(null);
        // Found through its id rather than a tag, so there is no tag to clear here.
        this.contentEdit = (EditText) bindings[6];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.faceLabel = (TextView) bindings[1];
        this.faceLabel.setTag(null);
        this.faceButton = (ImageView) bindings[2];
        this.faceButton.setTag(null);
        this.keyboardButton = (ImageView) bindings[3];
        this.keyboardButton.setTag(null);
        this.moreLabel = (TextView) bindings[4];
        this.moreLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x20 is included in every mask that executeBindings tests, so setting only this bit
     * rebinds every view.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 52 belongs to this layout; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (52 == variableId) {
            setChatControl((ChatControlView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the control in slot 0 before storing it, so its property changes reach
     * onChatControlChange.
     */
    public void setChatControl(ChatControlView ChatControl) {
        updateRegistration(0, ChatControl);
        this.chatControl = ChatControl;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChatControlChange((ChatControlView) object, fieldId);
        }
        return false;
    }

    /**
     * Each property id maps to its own bit, and that bit is read only by the mask of the views it
     * affects. For example, field 145 sets 0x10, which only the height mask 0x31 reads.
     */
    private boolean onChatControlChange(ChatControlView ChatControl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 83) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 45) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 145) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change made during this pass sets new
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean showFaceBroad = false;
        Drawable faceButtonDrawable = null;
        int moreBoardHeight = 0;
        Drawable keyboardButtonDrawable = null;
        ChatControlView chatControl = this.chatControl;
        MoreClickListener faceClickListener = null;
        boolean sendEnabled;
        int labelVisibility;
        EmojiClickListener sendClickListener;
        SendClickListener closeClickListener;
        int faceButtonVisibility;

        // 0x3f covers every bit that can be set, so this block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // With no control, sending is shown as disabled.
            if ((dirtyFlags & 0x29L) != 0 && chatControl != null) {
                sendEnabled = chatControl.isCanSendText();
            } else {
                sendEnabled = false;
            }

            // Listeners are rebuilt only when the whole control changes or on a full rebind. The
            // cached objects are reused and re-pointed at the current control.
            if ((dirtyFlags & 0x21L) != 0 && chatControl != null) {
                SendClickListener sendClick;
                if (this.sendListener == null) {
                    sendClick = new SendClickListener();
                    this.sendListener = sendClick;
                } else {
                    sendClick = this.sendListener;
                }
                // Holds a SendClickListener, whose click calls onCloseClick on the control.
                closeClickListener = sendClick.withChatControl(chatControl);
                EmojiClickListener emojiClick;
                if (this.emojiListener == null) {
                    emojiClick = new EmojiClickListener();
                    this.emojiListener = emojiClick;
                } else {
                    emojiClick = this.emojiListener;
                }
                // Holds an EmojiClickListener, whose click calls onSendClick on the control.
                sendClickListener = emojiClick.withChatControl(chatControl);
                MoreClickListener moreClick;
                if (this.moreListener == null) {
                    moreClick = new MoreClickListener();
                    this.moreListener = moreClick;
                } else {
                    moreClick = this.moreListener;
                }
                // Holds a MoreClickListener, whose click calls onFaceClick; faceButton and
                // keyboardButton share it.
                faceClickListener = moreClick.withChatControl(chatControl);
            } else {
                closeClickListener = null;
                sendClickListener = null;
                faceClickListener = null;
            }

            // With the face board showing, both buttons get chat_icon_keyboard; otherwise both get
            // chat_icon_face. A null control counts as not showing.
            if ((dirtyFlags & 0x25L) != 0) {
                if (chatControl != null) {
                    showFaceBroad = chatControl.isFaceShowing();
                }

                if ((dirtyFlags & 0x25L) != 0) {
                    if (showFaceBroad) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x2000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
                    }
                }

                if (showFaceBroad) {
                    faceButtonDrawable = getDrawableFromResource(faceButton, R.drawable.chat_icon_keyboard);
                } else {
                    faceButtonDrawable = getDrawableFromResource(faceButton, R.drawable.chat_icon_face);
                }
                keyboardButtonDrawable = showFaceBroad ? getDrawableFromResource(keyboardButton, R.drawable.chat_icon_keyboard) : getDrawableFromResource(keyboardButton, R.drawable.chat_icon_face);
            }

            // A null control leaves the height at 0.
            if ((dirtyFlags & 0x31L) != 0 && chatControl != null) {
                moreBoardHeight = chatControl.getMoreBoardHeight();
            }

            // A null control counts as not in bet state. For example, in bet state faceLabel and
            // keyboardButton are VISIBLE and faceButton is GONE, and outside it the reverse holds.
            if ((dirtyFlags & 0x23L) != 0) {
                boolean showClose;
                if (chatControl != null) {
                    showClose = chatControl.isBetState();
                } else {
                    showClose = false;
                }

                if ((dirtyFlags & 0x23L) != 0) {
                    if (showClose) {
                        dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                    }
                }

                labelVisibility = showClose ? View.VISIBLE : View.GONE;
                faceButtonVisibility = showClose ? View.GONE : View.VISIBLE;
            } else {
                labelVisibility = 0;
                faceButtonVisibility = 0;
            }
        } else {
            keyboardButtonDrawable = null;
            sendClickListener = null;
            faceButtonDrawable = null;
            showFaceBroad = false;
            closeClickListener = null;
            labelVisibility = 0;
            moreBoardHeight = 0;
            faceButtonVisibility = 0;
            sendEnabled = false;
        }
        // When the control is null these listeners are null, which clears any earlier click
        // handlers.
        if ((dirtyFlags & 0x21L) != 0) {
            this.broadView.setControlView(chatControl);
            this.faceLabel.setOnClickListener(closeClickListener);
            this.faceButton.setOnClickListener(faceClickListener);
            this.keyboardButton.setOnClickListener(faceClickListener);
            this.moreLabel.setOnClickListener(sendClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.broadView.setHeight(moreBoardHeight);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.broadView.setShowFaceBroad(showFaceBroad);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.faceButton, faceButtonDrawable);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.keyboardButton, keyboardButtonDrawable);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.faceLabel.setVisibility(labelVisibility);
            this.faceButton.setVisibility(faceButtonVisibility);
            // keyboardButton shares faceLabel's visibility, so it is always the opposite of
            // faceButton's.
            this.keyboardButton.setVisibility(labelVisibility);
        }
        // moreLabel's state follows whether the control can send text.
        if ((dirtyFlags & 0x29L) != 0) {
            StateBindingAdapter.setState(this.moreLabel, sendEnabled);
        }
    }

    /**
     * The root must carry this layout's tag, otherwise a RuntimeException naming the actual tag is
     * thrown.
     */
    public static WidgetChatControlViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/widget_chat_control_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WidgetChatControlViewBinding(bindingComponent, view);
    }

    /**
     * Its click calls onFaceClick on the stored control.
     */
    public static class MoreClickListener implements android.view.View.OnClickListener {
        private ChatControlView chatControl;

        public MoreClickListener withChatControl(ChatControlView chatControl) {
            this.chatControl = chatControl;
            // Returning null for a null control lets the binding attach no listener at all.
            return chatControl == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.chatControl.onFaceClick(arg0);
        }
    }

    /**
     * Its click calls onSendClick on the stored control; moreLabel carries it.
     */
    public static class EmojiClickListener implements android.view.View.OnClickListener {
        private ChatControlView chatControl;

        public EmojiClickListener withChatControl(ChatControlView chatControl) {
            this.chatControl = chatControl;
            return chatControl == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.chatControl.onSendClick(arg0);
        }
    }

    /**
     * Its click calls onCloseClick on the stored control; faceLabel carries it.
     */
    public static class SendClickListener implements android.view.View.OnClickListener {
        private ChatControlView chatControl;

        public SendClickListener withChatControl(ChatControlView chatControl) {
            this.chatControl = chatControl;
            return chatControl == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.chatControl.onCloseClick(arg0);
        }
    }
}
