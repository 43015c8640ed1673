/*
 * Binds a guide overlay whose FrameLayout root dismisses the SimpleGameGuideDialog when tapped,
 * and exposes the view with R.id.center as centerText. The constructor creates one OnClickListener
 * that forwards to _internalCallbackOnClick with source id 1. The full-refresh bit 0x2 set by
 * invalidateAll attaches that listener to the root on the first pass. setDialog only stores the
 * dialog, which the callback reads at click time.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.widget.guide.SimpleGameGuideDialog;

public class GuideSimpleGameDialogBinding extends ViewDataBinding implements OnClickListener.Listener  {


    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with R.id.center is stored at binding index 1, so the constructor can cast
        // bindings[1] to centerText.
        sViewsWithIds.put(R.id.center, 1);
    }
    // views
    private final FrameLayout rootLayout;
    public final TextView centerText;
    // variables
    private SimpleGameGuideDialog dialog;
    // values
    private final View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;
    public GuideSimpleGameDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two views are collected: the root at index 0, whose tag is cleared, and the id-mapped
        // center view at index 1, whose tag is left as is.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.centerText = (TextView) bindings[1];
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
            // Bit 0x2 alone drives executeBindings; it attaches the root's click listener.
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
        // Unknown ids make the method return false; only this one id maps to setDialog.
        if (232 == variableId) {
            setDialog((SimpleGameGuideDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(SimpleGameGuideDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // executeBindings ignores bit 0x1, so a rebind triggered here leaves the views
            // unchanged; the new dialog is used from the next tap on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered.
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
            // Copying and zeroing the flags under the lock keeps bits that a concurrent setter
            // adds for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The same final listener is reused, so it only needs attaching on a full refresh.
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
        com.bririvan.pcddd.ui.widget.guide.SimpleGameGuideDialog dialog = this.dialog;



        // sourceId is ignored since the single callback has id 1; without a dialog the tap is
        // simply dropped.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {


            dialog.dismiss();
        }
    }

    public static GuideSimpleGameDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag raises an
        // exception showing that tag.
        if (!"layout/dialog_guide_simple_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideSimpleGameDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
