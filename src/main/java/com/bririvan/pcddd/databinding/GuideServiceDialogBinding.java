/*
 * Binds a one-view guide overlay (a FrameLayout root) so that a tap anywhere on it dismisses the
 * ServiceGuideDialog set through setDialog. The constructor creates one OnClickListener that
 * forwards to _internalCallbackOnClick with source id 1. The full-refresh bit 0x2 from
 * invalidateAll attaches that listener to the root on the first pass. The dialog is read only when
 * a click arrives, so changing it needs no view update.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bririvan.pcddd.ui.widget.guide.ServiceGuideDialog;

public class GuideServiceDialogBinding extends ViewDataBinding implements OnClickListener.Listener  {


    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout rootLayout;
    // variables
    private ServiceGuideDialog dialog;
    // values
    private final View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;
    public GuideServiceDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only the root view is bound, at index 0, and its tag is cleared after the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit executeBindings acts on; it reattaches the fixed click
            // listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this layout lacks that variable.
        if (218 == variableId) {
            setDialog((ServiceGuideDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(ServiceGuideDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x1 still triggers a rebind, but executeBindings tests only 0x2, so that pass
            // changes no view; the click callback picks up the new dialog on its next call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Take and zero the flags under the lock so bits set meanwhile are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is one final object for the binding's lifetime, so attaching it on full
            // refresh is enough.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.bririvan.pcddd.ui.widget.guide.ServiceGuideDialog dialog = this.dialog;



        // sourceId is not checked because only the callback with id 1 exists; a tap before any
        // dialog is set, or after it is set to null, does nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {


            dialog.dismiss();
        }
    }

    public static GuideServiceDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding fails with an exception that names the actual tag if the root was not inflated
        // from this layout.
        if (!"layout/dialog_guide_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideServiceDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
