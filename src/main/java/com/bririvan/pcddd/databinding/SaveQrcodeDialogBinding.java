/*
 * Binds a two-button dialog layout to a SaveQrcodeDialog. The confirm button's click goes to the
 * dialog's onSaveClick through a reusable holder, which executeBindings repoints whenever the
 * dialog is replaced. The cancel button gets one fixed callback, installed only on a full
 * invalidate, that looks up the current dialog at click time and dismisses it. mDirtyFlags uses
 * bit 0x1 for a new dialog and 0x2 for everything. The dialog is not observed, so only setDialog
 * or invalidateAll trigger a rebind.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.bririvan.pcddd.ui.widget.dialog.SaveQrcodeDialog;

public class SaveQrcodeDialogBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    private final android.widget.LinearLayout rootLayout;
    
    private final android.widget.TextView confirmButton;
    
    private final android.widget.TextView cancelButton;
    
    private SaveQrcodeDialog dialog;
    
    private SaveQrcodeClickListener clickListener;
    
    /**
     * Built once in the constructor with source id 1; its clicks come back to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1;

    public SaveQrcodeDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observation slots: the dialog is stored but never observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.confirmButton = ((android.widget.TextView) bindings[1]);
        this.confirmButton.setTag(null);
        this.cancelButton = ((android.widget.TextView) bindings[2]);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is part of both masks used in executeBindings, so on its own it rebinds both
                // buttons.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
            // Only id 209 is accepted; any other id returns false.
            if (209 == variableId) {
                setDialog((SaveQrcodeDialog) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setDialog(SaveQrcodeDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(209);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririvan.pcddd.databinding.SaveQrcodeDialogBinding.SaveQrcodeClickListener dialogOnClickAndroidViewViewOnClickListener = null;
        com.bririvan.pcddd.ui.widget.dialog.SaveQrcodeDialog dialog = this.dialog;

        // Mask 0x3 means a new dialog or a full invalidate. With a null dialog the listener stays
        // null and the confirm button loses its handler.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dialog != null) {
                    // read dialog::onClick
                    dialogOnClickAndroidViewViewOnClickListener = ((clickListener == null) ? (clickListener = new SaveQrcodeClickListener()) : clickListener).setListener(dialog);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.confirmButton.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
        }
        // The cancel callback does not capture the dialog, so it only needs installing once and
        // stays valid across later setDialog calls.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelButton.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bririvan.pcddd.ui.widget.dialog.SaveQrcodeDialog dialog = this.dialog;


        // sourceId is not checked because 1 is the only callback id created here. A click while no
        // dialog is set does nothing.
        boolean dialogBoolean = false;
        // dialog != null
        dialogBoolean = dialog != null;
        if (dialogBoolean) {


            dialog.dismiss();
        }
    }
    public static SaveQrcodeDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws instead of binding.
        if (!"layout/dialog_save_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SaveQrcodeDialogBinding(bindingComponent, view);
    }
    public static class SaveQrcodeClickListener implements android.view.View.OnClickListener{
        private SaveQrcodeDialog value;
        public SaveQrcodeClickListener setListener(SaveQrcodeDialog value) {
            this.value = value;
            // Null in gives null out, so a bind without a dialog attaches no confirm listener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0); 
        }
    }
}
