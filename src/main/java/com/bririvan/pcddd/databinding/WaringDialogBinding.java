/*
 * Binds a warning dialog layout to five separately settable values: a message line, a content
 * line, and confirm and cancel buttons. Each setter stores its value, sets its own dirty bit (0x1
 * confirm text, 0x2 hint, 0x4 content, 0x8 dialog, 0x10 cancel text; 0x20 means all) and requests
 * a rebind. executeBindings first decides, for hint, confirm text and cancel text, whether to fall
 * back to a string resource when the value is null. It then writes each text and the click
 * handlers only for the bits that are set. The dialog only routes the two button clicks; no value
 * is observed.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.widget.dialog.WarningDialog;

public class WaringDialogBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    private final android.widget.LinearLayout rootLayout;
    
    private final android.widget.TextView messageView;
    
    private final android.widget.TextView contentView;
    
    private final android.widget.TextView confirmButton;
    
    private final android.widget.TextView cancelButton;
    
    /**
     * Null is allowed and selects the default confirm label from resources; hint and cancelText
     * behave the same way, while content has no fallback.
     */
    private CharSequence confirmText;
    
    private CharSequence hint;
    
    private CharSequence content;
    
    private WarningDialog dialog;
    
    private CharSequence cancelText;
    
    private ConfirmClickListener confirmListener;
    
    private CancelClickListener cancelListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x20, which every
     * mask in executeBindings includes.
     */
    private long mDirtyFlags = -1;

    public WaringDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observation slots, so onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.messageView = ((android.widget.TextView) bindings[1]);
        this.messageView.setTag(null);
        this.contentView = ((android.widget.TextView) bindings[2]);
        this.contentView.setTag(null);
        this.confirmButton = ((android.widget.TextView) bindings[3]);
        this.confirmButton.setTag(null);
        this.cancelButton = ((android.widget.TextView) bindings[4]);
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by variable id to the matching setter. An unknown id returns false, and a
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
            if (125 == variableId) {
                setConfirmText((CharSequence) variable);
            }
            else if (244 == variableId) {
                setHint((CharSequence) variable);
            }
            else if (140 == variableId) {
                setContent((CharSequence) variable);
            }
            else if (266 == variableId) {
                setDialog((WarningDialog) variable);
            }
            else if (202 == variableId) {
                setCancelText((CharSequence) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * property listeners, then request a rebind. Because the value is stored before the bit is
     * set, a pass that sees the bit also reads the new value.
     */
    public void setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    public void setContent(CharSequence content) {
        this.content = content;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    public void setDialog(WarningDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so bits set during the pass stay for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every branch in this pass works on the same
        // values.
        java.lang.CharSequence confirmText = this.confirmText;
        java.lang.CharSequence integerConfirmTextConfirmInTextView2String = null;
        java.lang.CharSequence hint = this.hint;
        boolean integerHintNull = false;
        java.lang.CharSequence integerHintHintInTextView1String = null;
        java.lang.CharSequence content = this.content;
        com.bririvan.pcddd.ui.widget.dialog.WarningDialog dialog = this.dialog;
        java.lang.CharSequence cancelText = this.cancelText;
        java.lang.CharSequence integerCancelTextActionCancelInTextView3String = null;
        boolean integerConfirmTextNull = false;
        boolean integerCancelTextNull = false;
        com.bririvan.pcddd.databinding.WaringDialogBinding.ConfirmClickListener dialogOnConfirmAndroidViewViewOnClickListener = null;
        com.bririvan.pcddd.databinding.WaringDialogBinding.CancelClickListener dialogOnCancelAndroidViewViewOnClickListener = null;

        // Example: setConfirmText(null) leaves flags at 0x1. Since 0x1 & 0x21 is non-zero,
        // integerConfirmTextNull becomes true, and the confirm button later shows R.string.confirm
        // read from its own resources.
        if ((dirtyFlags & 0x21L) != 0) {



                // read confirmText == null
                integerConfirmTextNull = confirmText == null;
            if((dirtyFlags & 0x21L) != 0) {
                if(integerConfirmTextNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {



                // read hint == null
                integerHintNull = hint == null;
            if((dirtyFlags & 0x22L) != 0) {
                if(integerHintNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Both click holders are refreshed together on a new dialog or a full invalidate. A null
        // dialog leaves both null, which clears the handlers from both buttons.
        if ((dirtyFlags & 0x28L) != 0) {



                if (dialog != null) {
                    // read dialog::onConfirm
                    dialogOnConfirmAndroidViewViewOnClickListener = ((confirmListener == null) ? (confirmListener = new ConfirmClickListener()) : confirmListener).setListener(dialog);
                    // read dialog::onCancel
                    dialogOnCancelAndroidViewViewOnClickListener = ((cancelListener == null) ? (cancelListener = new CancelClickListener()) : cancelListener).setListener(dialog);
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // read cancelText == null
                integerCancelTextNull = cancelText == null;
            if((dirtyFlags & 0x30L) != 0) {
                if(integerCancelTextNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Fallback strings are chosen only after all null tests, and only for fields whose bit is
        // set, so unchanged texts are not re-read from resources.
        if ((dirtyFlags & 0x22L) != 0) {

                // read hint == null ? @string/hint : hint
                integerHintHintInTextView1String = integerHintNull ? messageView.getResources().getString(R.string.hint) : hint;
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // read confirmText == null ? @string/confirm : confirmText
                integerConfirmTextConfirmInTextView2String = integerConfirmTextNull ? confirmButton.getResources().getString(R.string.confirm) : confirmText;
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // read cancelText == null ? @string/action_cancel : cancelText
                integerCancelTextActionCancelInTextView3String = integerCancelTextNull ? cancelButton.getResources().getString(R.string.action_cancel) : cancelText;
        }
        // The hint, or its resource fallback, is what the message view shows.
        if ((dirtyFlags & 0x22L) != 0) {

            com.bririvan.pcddd.config.BindingAdapters.EmojiTextHelper.setEmojiText(this.messageView, integerHintHintInTextView1String);
        }
        // Content is passed through as is, null included; no default is used for it.
        if ((dirtyFlags & 0x24L) != 0) {

            com.bririvan.pcddd.config.BindingAdapters.EmojiTextHelper.setEmojiText(this.contentView, content);
        }
        // Both buttons are handled in one branch because both handlers depend only on the dialog.
        if ((dirtyFlags & 0x28L) != 0) {

            this.confirmButton.setOnClickListener(dialogOnConfirmAndroidViewViewOnClickListener);
            this.cancelButton.setOnClickListener(dialogOnCancelAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            com.bririvan.pcddd.config.BindingAdapters.EmojiTextHelper.setEmojiText(this.confirmButton, integerConfirmTextConfirmInTextView2String);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.bririvan.pcddd.config.BindingAdapters.EmojiTextHelper.setEmojiText(this.cancelButton, integerCancelTextActionCancelInTextView3String);
        }
    }
    // Listener Stub Implementations
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private WarningDialog value;
        /**
         * Returning null for a null dialog keeps this holder off the button, so onClick only runs
         * with a dialog set.
         */
        public ConfirmClickListener setListener(WarningDialog value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0); 
        }
    }
    /**
     * Same shape as ConfirmClickListener but calls onCancelClick; a separate holder lets both
     * buttons point at the same dialog at once.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private WarningDialog value;
        public CancelClickListener setListener(WarningDialog value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0); 
        }
    }
    public static WaringDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any other tag, null included, rather than binding the wrong layout.
        if (!"layout/dialog_waring_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WaringDialogBinding(bindingComponent, view);
    }
}
