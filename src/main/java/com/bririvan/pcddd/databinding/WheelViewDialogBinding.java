/*
 * Binds a wheel picker dialog layout with cancel and confirm buttons to a WheelDialog. Confirm
 * clicks reach the dialog's onConfirmClick through a holder, which executeBindings repoints
 * whenever setDialog stores a new dialog. Cancel uses one fixed callback that reads the current
 * dialog at click time and dismisses it. A full invalidate (bit 0x2) also paints the wheel's lines
 * and text with the blue color resource, while a new dialog (bit 0x1) refreshes only the confirm
 * handler.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.widget.dialog.WheelDialog;

public class WheelViewDialogBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    private final android.widget.LinearLayout rootLayout;
    
    private final android.widget.TextView cancelButton;
    
    private final android.widget.TextView confirmButton;
    
    /**
     * Public, unlike the other views, so callers can work with the wheel directly; this binding
     * only sets its two colors.
     */
    public final com.bririvan.pcddd.ui.widget.WheelView wheelView;
    
    private WheelDialog dialog;
    
    private WheelViewConfirmListener confirmListener;
    
    /**
     * Fixed listener with source id 1, built once in the constructor; clicks return through
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener cancelListener;
    private long mDirtyFlags = -1;

    public WheelViewDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four views, indexed 0 to 3 in the order the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.cancelButton = ((android.widget.TextView) bindings[1]);
        this.cancelButton.setTag(null);
        this.confirmButton = ((android.widget.TextView) bindings[2]);
        this.confirmButton.setTag(null);
        this.wheelView = ((com.bririvan.pcddd.ui.widget.WheelView) bindings[3]);
        this.wheelView.setTag(null);
        setRootTag(root);
        // listeners
        cancelListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 appears in both masks used below, so on its own it reapplies everything.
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
            // Only id 271 is accepted; any other id returns false.
            if (271 == variableId) {
                setDialog((WheelDialog) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setDialog(WheelDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(271);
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
        com.bririvan.pcddd.ui.widget.dialog.WheelDialog dialog = this.dialog;
        com.bririvan.pcddd.databinding.WheelViewDialogBinding.WheelViewConfirmListener dialogOnClickAndroidViewViewOnClickListener = null;

        // Runs for 0x1 or 0x2. With a null dialog the listener stays null and the confirm button
        // ends up with no handler.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dialog != null) {
                    // read dialog::onClick
                    dialogOnClickAndroidViewViewOnClickListener = ((confirmListener == null) ? (confirmListener = new WheelViewConfirmListener()) : confirmListener).setListener(dialog);
                }
        }
        // The colors and the cancel listener don't depend on the dialog, so they are applied only
        // on a full invalidate, not on each setDialog. getColorFromResource resolves the color
        // through the wheel view's context.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelButton.setOnClickListener(cancelListener);
            this.wheelView.setLineColor(getColorFromResource(wheelView, R.color.blue));
            this.wheelView.setTextColor(getColorFromResource(wheelView, R.color.blue));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.confirmButton.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bririvan.pcddd.ui.widget.dialog.WheelDialog dialog = this.dialog;


        // With no dialog set, a cancel click does nothing. sourceId is not checked, as 1 is the
        // only callback id created here.
        boolean dialogBoolean = false;
        // dialog != null
        dialogBoolean = dialog != null;
        if (dialogBoolean) {


            dialog.dismiss();
        }
    }
    public static WheelViewDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any other tag, null included, rather than binding the wrong layout.
        if (!"layout/dialog_wheel_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WheelViewDialogBinding(bindingComponent, view);
    }
    public static class WheelViewConfirmListener implements android.view.View.OnClickListener{
        private WheelDialog value;
        public WheelViewConfirmListener setListener(WheelDialog value) {
            this.value = value;
            // A null dialog gives a null listener, so onClick only ever runs with a dialog set.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0); 
        }
    }
}
