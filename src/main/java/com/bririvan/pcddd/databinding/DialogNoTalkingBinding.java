/*
 * Binds a dialog layout to a NoTalkingDialog and an IMMessage. The message fills an avatar, a
 * nickname and a content view; the dialog supplies a text input, four option views and three
 * buttons. Both variables are observed through updateRegistration, so change notices from either
 * object reach onFieldChange and set dirty bits, just as the setters do. executeBindings then
 * refreshes only the affected views. Option clicks store 0 to 3 in the dialog through setOption,
 * and the selected state of the four option views is recomputed from getOption. Text typed into
 * the input is pushed back into the dialog.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.config.bindingadapters.ImageLoader;
import com.bririvan.pcddd.ui.widget.dialog.NoTalkingDialog;

public class DialogNoTalkingBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout root;
    private final TextView cancelButton;
    private final TextView dismissButton;
    private final TextView confirmButton;
    private final ImageView avatar;
    private final TextView nickname;
    private final TextView content;
    private final TextView optionA;
    private final TextView optionB;
    private final TextView optionC;
    private final TextView optionD;
    private final EditText input;
    private final View.OnClickListener optionAListener;
    private final View.OnClickListener optionDListener;
    private final View.OnClickListener dismissListener;
    private final View.OnClickListener optionBListener;
    private final View.OnClickListener optionCListener;

    private NoTalkingDialog dialog;
    private IMMessage message;
    private ConfirmClickListener confirmListener;
    private CancelClickListener cancelListener;
    /**
     * Copies the input's text into the dialog on each edit once the watcher is installed. If no
     * dialog is set at that moment, the edit is not stored.
     */
    private InverseBindingListener dialogAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputText = TextViewBindingAdapter.getTextString(input);
            NoTalkingDialog dialogLocal = dialog;
            {
                if (dialogLocal != null) {
                    dialogLocal.setText(inputText);
                }
            }
        }
    };
    /**
     * Replaced with 0x8 by invalidateAll in the constructor. The bits are 0x1 for the dialog, 0x2
     * for the message, 0x4 for the one dialog property tracked on its own, and 0x8 for a full
     * invalidation.
     */
    private long dirtyFlags = -1L;

    public DialogNoTalkingBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observed slots: slot 0 for the dialog and slot 1 for the message.
        // These match the slots used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Twelve tagged views are collected. The tag order differs from the field order: the
        // dismiss and confirm buttons come last, at indexes 10 and 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12,
                sIncludes, sViewsWithIds);
        this.root = ((LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.cancelButton = ((TextView) bindings[1]);
        this.cancelButton.setTag(null);
        this.dismissButton = ((TextView) bindings[10]);
        this.dismissButton.setTag(null);
        this.confirmButton = ((TextView) bindings[11]);
        this.confirmButton.setTag(null);
        this.avatar = ((ImageView) bindings[2]);
        this.avatar.setTag(null);
        this.nickname = ((TextView) bindings[3]);
        this.nickname.setTag(null);
        this.content = ((TextView) bindings[4]);
        this.content.setTag(null);
        this.optionA = ((TextView) bindings[5]);
        this.optionA.setTag(null);
        this.optionB = ((TextView) bindings[6]);
        this.optionB.setTag(null);
        this.optionC = ((TextView) bindings[7]);
        this.optionC.setTag(null);
        this.optionD = ((TextView) bindings[8]);
        this.optionD.setTag(null);
        this.input = ((EditText) bindings[9]);
        this.input.setTag(null);
        setRootTag(root);
        // Source ids 1 to 4 belong to options A to D, and id 5 belongs to the dismiss button.
        // _internalCallbackOnClick switches on these ids, so the two must stay in step.
        this.optionAListener = new OnClickListener(this, 1);
        this.optionDListener = new OnClickListener(this, 4);
        this.dismissListener = new OnClickListener(this, 5);
        this.optionBListener = new OnClickListener(this, 2);
        this.optionCListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    /**
     * invalidateAll
     * <p/>
     * 将所有绑定标记为待更新，并请求重新绑定
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Any id other than these two returns false and leaves the binding unchanged.
        if (155 == variableId) {
            setDialog((NoTalkingDialog) variable);
        } else if (140 == variableId) {
            setMessage((IMMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * setDialog
     * @param dialog 设置值
     */
    public void setDialog(NoTalkingDialog dialog) {
        // Starts observing the new dialog in slot 0 and drops the previous dialog's registration,
        // so notices from the old dialog no longer cause rebinds.
        updateRegistration(0, dialog);
        this.dialog = dialog;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    /**
     * setMessage
     * @param message 设置值
     */
    public void setMessage(IMMessage message) {
        // Slot 1 observes the message the same way slot 0 observes the dialog.
        updateRegistration(1, message);
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    /**
     * @return 是否还有改变
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notice by observed slot. Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onChangeDialog((NoTalkingDialog) object, fieldId);
            case 1:
                return onChangeMessage((IMMessage) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDialog(NoTalkingDialog Dialog, int fieldId) {
        // Field id 0 stands for the whole object and sets the dialog bit 0x1. Id 213 sets only
        // 0x4, which refreshes the option selection without rebinding the listeners or the input
        // text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 213) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessage(IMMessage Message, int fieldId) {
        // Only whole-object notices matter here. Any other property id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * executeBindings
     * 执行绑定数据
     * dirtyFlags 1 dialog
     *            2 message
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoTalkingDialog dialog = this.dialog;
        IMMessage message = this.message;
        ConfirmClickListener dialogCloseAndroidViewViewOnClickListener = null;
        String dialogText = null;
        CancelClickListener dialogCloseAndroidViewViewOnClickListener_1 = null;
        int optionInt = 0;
        String messageFrom = null;
        boolean optionToAFlag = false;
        String messageNickname = null;
        String messagePicurl = null;
        boolean optionToBFlag = false;
        boolean optionToCFlag = false;
        boolean optionToDFlag = false;
        // Mask 0xd matches a dialog change, the separately tracked dialog property, or a full
        // invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
            // Listeners and input text are recomputed only for 0x9, so a change that sets only 0x4
            // leaves them as they are.
            if ((dirtyFlags & 0x9L) != 0) {
                if (dialog != null) {
                    if (confirmListener == null) {
                        confirmListener = new ConfirmClickListener();
                    }
                    dialogCloseAndroidViewViewOnClickListener = confirmListener.withDialog(dialog);
                    if (cancelListener == null) {
                        cancelListener = new CancelClickListener();
                    }
                    dialogCloseAndroidViewViewOnClickListener_1 = cancelListener.withDialog(dialog);
                    dialogText = dialog.getText();
                }
            }
            if (dialog != null) {
                // With no dialog, optionInt stays 0, which selects the optionA view below.
                optionInt = dialog.getOption();
            }
            // Each flag is true for exactly one option value; for example, option 2 sets
            // optionToAFlag, which below selects the optionC view.
            optionToAFlag = (optionInt == 2);
            optionToBFlag = (optionInt == 1);
            optionToCFlag = (optionInt == 3);
            optionToDFlag = (optionInt == 0);
        }
        // Mask 0xa matches a message change or a full invalidation. A null message leaves all
        // three strings null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (message != null) {
                // read message.from
                messageFrom = message.getFrom();
                // read message.nickname
                messageNickname = message.getNickname();
                // read message.picurl
                messagePicurl = message.getPicurl();
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Cancel leads to the dialog's onWarnClick and confirm to onMuteClick. With a null
            // dialog, both listeners are set to null.
            this.cancelButton.setOnClickListener(dialogCloseAndroidViewViewOnClickListener_1);
            this.confirmButton.setOnClickListener(dialogCloseAndroidViewViewOnClickListener);
            EmojiTextHelper.setEmojiText(this.input, dialogText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full invalidation installs these fixed click callbacks and the text watcher,
            // so later dialog changes do not reinstall them.
            this.dismissButton.setOnClickListener(dismissListener);

            this.optionA.setOnClickListener(optionAListener);

            this.optionB.setOnClickListener(optionBListener);

            this.optionC.setOnClickListener(optionCListener);

            this.optionD.setOnClickListener(optionDListener);


            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, dialogAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            EmojiTextHelper.setEmojiText(this.nickname, messageNickname);
            // The content view shows the message's from value.
            EmojiTextHelper.setEmojiText(this.content, messageFrom);
            // The default_head drawable is passed for both drawable arguments, and all four
            // dimensions are read from R.dimen.zero.
            ImageLoader.loadRoundedImage(this.avatar, messagePicurl,
                    getDrawableFromResource(avatar, R.drawable.default_head),getDrawableFromResource(avatar, R.drawable.default_head),
                    this.avatar.getResources().getDimension(R.dimen.zero),
                    this.avatar.getResources().getDimension(R.dimen.zero),
                    this.avatar.getResources().getDimension(R.dimen.zero),
                    this.avatar.getResources().getDimension(R.dimen.zero));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // optionA is selected for value 0, optionB for 1, optionC for 2 and optionD for 3,
            // which matches what the click callbacks store. For example, clicking optionC calls
            // setOption(2), and the next pass with bit 0x1, 0x4 or 0x8 selects optionC.
            this.optionA.setSelected(optionToDFlag);
            this.optionB.setSelected(optionToBFlag);
            this.optionC.setSelected(optionToAFlag);
            this.optionD.setSelected(optionToCFlag);
        }
    }

    /**
     * _internalCallbackOnClick：1~4 选择选项 0~3，5 关闭对话框
     * @param sourceId 点击的id
     * @param callbackArg1 callbackArg1
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg1) {
        int androidBooleanCasemessage1Case0DialogOnOptionView1010 = 0;
        NoTalkingDialog dialogLocal = null;
        // Ids 1 to 4 store options 0 to 3 and id 5 dismisses the dialog; any other id does
        // nothing. Each case reads the dialog at click time and ignores the click when it is null.
        switch (sourceId) {
            case 1: {
                androidBooleanCasemessage1Case0DialogOnOptionView1010 = 0;
                dialogLocal = this.dialog;
                // dialog != null
                boolean dialogNull = (dialogLocal != null);
                if (dialogNull) {
                    dialogLocal.setOption(androidBooleanCasemessage1Case0DialogOnOptionView1010);
                }
                break;
            }
            case 2: {
                androidBooleanCasemessage1Case0DialogOnOptionView1010 = 1;
                dialogLocal = this.dialog;
                // dialog != null
                boolean dialogNull = (dialogLocal != null);
                if (dialogNull) {
                    dialogLocal.setOption(androidBooleanCasemessage1Case0DialogOnOptionView1010);
                }
                break;
            }
            case 3: {
                androidBooleanCasemessage1Case0DialogOnOptionView1010 = 2;
                dialogLocal = this.dialog;
                // dialog != null
                boolean dialogNull = (dialogLocal != null);
                if (dialogNull) {
                    dialogLocal.setOption(androidBooleanCasemessage1Case0DialogOnOptionView1010);
                }
                break;
            }
            case 4: {
                androidBooleanCasemessage1Case0DialogOnOptionView1010 = 3;
                dialogLocal = this.dialog;
                // dialog != null
                boolean dialogNull = (dialogLocal != null);
                if (dialogNull) {
                    dialogLocal.setOption(androidBooleanCasemessage1Case0DialogOnOptionView1010);
                }
                break;
            }
            case 5: {
                androidBooleanCasemessage1Case0DialogOnOptionView1010 = 0;
                dialogLocal = this.dialog;
                // dialog != null
                boolean dialogNull = (dialogLocal != null);
                if (dialogNull) {
                    dialogLocal.dismiss();
                }
                break;
            }
        }

    }

    public static class CancelClickListener implements View.OnClickListener {
        private NoTalkingDialog dialog;

        /**
         * Returns null for a null dialog, so the result can be passed straight to
         * setOnClickListener and remove the handler.
         */
        public CancelClickListener withDialog(NoTalkingDialog dialog) {
            this.dialog = dialog;
            return ((dialog == null) ? (null) : (this));
        }

        @Override
        public void onClick(View view) {
            // Relies on a non-null dialog, which executeBindings guarantees before installing this
            // listener.
            dialog.onWarnClick(view);
        }
    }

    public static class ConfirmClickListener implements View.OnClickListener {
        private NoTalkingDialog dialog;

        public ConfirmClickListener withDialog(NoTalkingDialog dialog) {
            // Works like CancelClickListener.withDialog, but for the confirm button.
            this.dialog = dialog;
            return ((dialog == null) ? (null) : (this));
        }

        @Override
        public void onClick(View view) {
            dialog.onMuteClick(view);
        }
    }

    public static DialogNoTalkingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag belongs to a different layout.
        if (!"layout/dialog_no_talking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogNoTalkingBinding(bindingComponent, view);
    }
}
