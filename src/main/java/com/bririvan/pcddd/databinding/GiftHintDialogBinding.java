/*
 * Binds a gift hint dialog layout (root, title, hint line, two buttons) to a title, a lottery
 * count and a GiftHintDialog. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings clears the bits and refreshes only the views tied to them, and bit 0x8
 * from invalidateAll forces all of them. The count is turned into the hint sentence, and the
 * dialog supplies the handlers for both buttons through two reusable listener objects.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.widget.dialog.GiftHintDialog;

public class GiftHintDialogBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView hintView;
    private final TextView leftButton;
    private final TextView rightButton;
    private final TextView titleView;
    // values
    private CharSequence title;
    private Integer count;
    private GiftHintDialog dialog;
    // listeners
    private com.bririvan.pcddd.databinding.GiftHintDialogBinding.LeftClickListener leftListener;
    private com.bririvan.pcddd.databinding.GiftHintDialogBinding.RightClickListener rightListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    public GiftHintDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects five views by binding index (0 root, 1 title, 2 hint, 3 left, 4 right); there
        // are no id-mapped views, and each view's tag is cleared once it is cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintView = (TextView) bindings[2];
        this.hintView.setTag(null);
        this.leftButton = (TextView) bindings[3];
        this.leftButton.setTag(null);
        this.rightButton = (TextView) bindings[4];
        this.rightButton.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single 0x8 bit is in every mask tested by executeBindings (0xa, 0xc, 0x9), so a
            // full refresh rewrites every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True from any setter or invalidateAll until executeBindings clears the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare; a value of the wrong type for a
        // known id fails its cast.
        if (244 == variableId) {
            setTitle((CharSequence) variable);
        }
        else if (58 == variableId) {
            setCount((Integer) variable);
        }
        else if (96 == variableId) {
            setDialog((GiftHintDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(CharSequence Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x9, so a title change touches titleView alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    public void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            // Bit 0x2 matches only mask 0xa, which rebuilds the hint sentence and rewrites
            // hintView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public void setDialog(GiftHintDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x4 matches only mask 0xc, which rebinds both buttons' click listeners to this
            // dialog.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock so that bits set by a setter during this
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence Title = title;
        java.lang.Integer Count = count;
        java.lang.String countNumberString = null;
        com.bririvan.pcddd.ui.widget.dialog.GiftHintDialog dialog = this.dialog;
        com.bririvan.pcddd.databinding.GiftHintDialogBinding.LeftClickListener dialogLeftDialogOnLeftClickAndroidViewViewOnClickListener = null;
        com.bririvan.pcddd.databinding.GiftHintDialogBinding.RightClickListener dialogRightDialogOnRightClickAndroidViewViewOnClickListener = null;

        // Mask 0xa means count changed (0x2) or full refresh (0x8); for example, with Count 3 the
        // two concatenations give "★您可以抽奖3次★".
        if ((dirtyFlags & 0xaL) != 0) {
                countNumberString = "★您可以抽奖" + Count;
                countNumberString = countNumberString + "次★";
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // Mask 0xc means dialog changed (0x4) or full refresh; with a null dialog both
                // locals stay null and both buttons lose their click listeners below.
                if (dialog != null) {
                    // read dialog::onLeftClick
                    if (leftListener == null) {
                        leftListener = new LeftClickListener();
                    }
                    // Each listener object is created once and re-pointed at the current dialog by
                    // init, so repeated passes reuse the same two instances.
                    dialogLeftDialogOnLeftClickAndroidViewViewOnClickListener = leftListener.init(dialog);
                    // read dialog::onRightClick
                    if (rightListener == null) {
                        rightListener = new RightClickListener();
                    }
                    dialogRightDialogOnRightClickAndroidViewViewOnClickListener = rightListener.init(dialog);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            EmojiTextHelper.setEmojiText(this.hintView, countNumberString);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both buttons are updated in the same pass, so they always refer to the same dialog.
            this.leftButton.setOnClickListener(dialogRightDialogOnRightClickAndroidViewViewOnClickListener);
            this.rightButton.setOnClickListener(dialogLeftDialogOnLeftClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            EmojiTextHelper.setEmojiText(this.titleView, Title);
        }
    }

    public static GiftHintDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a root whose tag is not this layout's marker, and reports the tag it found.
        if (!"layout/dialog_gift_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GiftHintDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): count
        flag 2 (0x4L): dialog
        flag 3 (0x8L): invalidate all
    flag mapping end*/
    public static class RightClickListener implements View.OnClickListener{
        private GiftHintDialog value;
        public RightClickListener init(GiftHintDialog value) {
            this.value = value;
            // A null dialog yields a null listener, which clears the button's click handling.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls onConfirmClick on the dialog given to the latest init.
            this.value.onConfirmClick(arg0);
        }
    }
    public static class LeftClickListener implements View.OnClickListener{
        private GiftHintDialog value;
        public LeftClickListener init(GiftHintDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls onCancelClick on the dialog given to the latest init.
            this.value.onCancelClick(arg0);
        }
    }
}
