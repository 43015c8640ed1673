/*
 * Binds a text-input dialog layout to four values: a hint, a title, a message and an InputDialog.
 * Each setter stores its value, sets one bit in dirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under the object lock and updates only the views whose bits are
 * set. Text typed into the EditText flows back to the dialog through the inverse listener, the
 * confirm button calls the dialog's confirm handler, and the cancel button dismisses the dialog.
 * bind only builds the object when the root view carries this layout's tag.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.widget.dialog.InputDialog;

public class DialogInputBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout root;
    private final TextView titleView;
    private final TextView messageView;
    private final EditText input;
    private final TextView confirmButton;
    private final View cancelButton;
    private final View.OnClickListener cancelCallback;

    private CharSequence hint;
    private CharSequence title;
    private CharSequence message;
    private InputDialog dialog;

    private InputCancelClickListener clickListener;
    /**
     * Runs on each change to the input's text once executeBindings has installed it as a text
     * watcher. It reads the dialog field at that moment, so text typed while no dialog is set is
     * not stored anywhere.
     */
    private InverseBindingListener inputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputText = TextViewBindingAdapter.getTextString(input);
            InputDialog dialogLocal = dialog;
            {
                if (dialogLocal != null) {
                    dialogLocal.setText(inputText);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with
     * 0x10. That bit forces every view to update on the first pass.
     */
    private long dirtyFlags = -1L;

    public DialogInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the layout's six tagged views in tag order, and the casts below
        // depend on that order and on each view's type.
        final Object[] bindings = mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds);
        this.root = ((FrameLayout) bindings[0]);
        // Each view's lookup tag is cleared once the view has been captured in a field.
        this.root.setTag(null);
        this.titleView = ((TextView) bindings[1]);
        this.titleView.setTag(null);
        this.messageView = ((TextView) bindings[2]);
        this.messageView.setTag(null);
        this.input = ((EditText) bindings[3]);
        this.input.setTag(null);
        this.confirmButton = ((TextView) bindings[4]);
        this.confirmButton.setTag(null);
        this.cancelButton = ((View) bindings[5]);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // Source id 1 sends cancel clicks to _internalCallbackOnClick.
        this.cancelCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * invalidateAll
     *
     * 将所有绑定标记为待更新，并请求重新绑定
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are assigned, not OR-ed, and every mask tested in executeBindings includes
            // 0x10, so the next pass runs every branch.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * hasPendingBindings
     *
     * @return DataBinding中是否有等待绑定的值
     */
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
     * setVariable
     *
     * @param variableId variableId
     * @return 变量是否在模板中
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id this layout does not declare, so the caller can tell the value
        // was ignored. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (106 == variableId) {
            setHint((CharSequence) variable);
        } else if (244 == variableId) {
            setTitle((CharSequence) variable);
        } else if (140 == variableId) {
            setMessage((CharSequence) variable);
        } else if (113 == variableId) {
            setDialog((InputDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * setHint
     * @param hint 设置值
     */
    public void setHint(CharSequence hint) {
        this.hint = hint;
        synchronized (this) {
            // Bit 0x1 marks only the hint. The rebind is scheduled rather than run here, so
            // several setters called in a row lead to one pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * setTitle
     * @param title 设置值
     */
    public void setTitle(CharSequence title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    /**
     * setMessage
     * @param message 设置值
     */
    public void setMessage(CharSequence message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    /**
     * setDialog
     * @param dialog 设置值
     */
    public void setDialog(InputDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    /**
     * @return 是否还有改变
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * executeBindings
     * 执行绑定数据
     * dirtyFlags 0x1 hint
     *            0x2 title（title为空时使用R.string.hint）
     *            0x4 message
     *            0x8 dialog
     *            0x10 全部
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the same lock the setters use, so a bit set
            // during this pass is kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence hint = this.hint;
        CharSequence title = this.title;
        CharSequence message = this.message;
        InputDialog dialog = this.dialog;
        InputCancelClickListener dialogCloseAndroidViewViewOnClickListener = null;
        String dialogText = null;

        boolean titleNull = false;
        // Mask 0x12 matches a title change or a full invalidation.
        if ((dirtyFlags & 0x12L) != 0) {
            {
                titleNull = (title == null);
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (titleNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // Mask 0x18 matches a dialog change or a full invalidation. One listener object is reused
        // and pointed at the current dialog. With a null dialog, the listener and the text stay
        // null, so the confirm button gets a null click listener.
        if ((dirtyFlags & 0x18L) != 0) {
            if (dialog != null) {
                if (clickListener == null) {
                    clickListener = new InputCancelClickListener();
                }
                dialogCloseAndroidViewViewOnClickListener = clickListener.withDialog(dialog);
                dialogText = dialog.getText();
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // A null title shows the R.string.hint resource string; any other title is shown as
            // given.
            title = ((titleNull) ? (titleView.getResources().getString(R.string.hint)) : (title));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            EmojiTextHelper.setEmojiText(this.titleView, (CharSequence) title);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            EmojiTextHelper.setEmojiText(this.messageView, message);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.input.setHint(hint);

        }
        if ((dirtyFlags & 0x18L) != 0) {
            EmojiTextHelper.setEmojiText(this.input, dialogText);
            this.confirmButton.setOnClickListener(dialogCloseAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // This runs only on a full invalidation, so the text watcher and the cancel listener
            // are installed after construction or invalidateAll, not on every dialog change.
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputAttrChanged);
            this.cancelButton.setOnClickListener(cancelCallback);
        }
    }

    /**
     * _internalCallbackOnClick 1 for cancel
     * @param sourceId 点击的id
     * @param callbackArg1 callbackArg1
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg1) {
        // The dialog is read at click time, so a click while no dialog is set does nothing.
        // sourceId is not checked because only id 1 is created.
        InputDialog dialogLocal = this.dialog;

        boolean dialognull = (dialogLocal != null);
        {
            if (dialognull) {
                dialogLocal.dismiss();
            }
        }
    }

    public static class InputCancelClickListener implements View.OnClickListener {
        private InputDialog dialog;

        /**
         * Returns null for a null dialog, so the result can be passed straight to
         * setOnClickListener to remove the handler.
         */
        public InputCancelClickListener withDialog(InputDialog dialog) {
            this.dialog = dialog;
            return ((dialog == null) ? (null) : (this));
        }

        @Override
        public void onClick(View view) {
            // Relies on withDialog having been given a non-null dialog. executeBindings only
            // installs this listener when that is the case.
            dialog.onConfirmClick(view);
        }
    }

    public static DialogInputBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag belongs to a different layout.
        if (!"layout/dialog_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogInputBinding(bindingComponent, view);
    }
}
