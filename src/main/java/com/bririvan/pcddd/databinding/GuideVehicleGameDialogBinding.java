/*
 * Binds a guide overlay whose FrameLayout root dismisses the VehicleGameGuideDialog when tapped,
 * and exposes three id-mapped child views (up, down, box) as public fields. The constructor
 * creates one OnClickListener forwarding to _internalCallbackOnClick with source id 1, and
 * invalidateAll sets bit 0x2 so the first pass attaches it to the root. setDialog only stores the
 * dialog, which the callback reads when a tap arrives.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.widget.guide.VehicleGameGuideDialog;

public class GuideVehicleGameDialogBinding extends ViewDataBinding implements OnClickListener.Listener  {


    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-mapped views get fixed binding indices (up 1, down 2, box 3); this order differs from
        // the bet guide, so the constructor's casts must follow these numbers.
        sViewsWithIds.put(R.id.up, 1);
        sViewsWithIds.put(R.id.down, 2);
        sViewsWithIds.put(R.id.box, 3);
    }
    // views
    public final LinearLayout boxLayout;
    public final View downView;
    private final FrameLayout rootLayout;
    public final View upView;
    // variables
    private VehicleGameGuideDialog dialog;
    // values
    private final View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;
    public GuideVehicleGameDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four views are collected; only the root at index 0 has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.boxLayout = (LinearLayout) bindings[3];
        this.downView = (View) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.upView = (View) bindings[1];
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only one executeBindings acts on; it attaches the root's click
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
        // Only this id maps to setDialog; any other makes the method return false.
        if (261 == variableId) {
            setDialog((VehicleGameGuideDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(VehicleGameGuideDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a rebind from here changes no view; the
            // stored dialog is used by the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(261);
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
            // Read and zero the flags under the lock so bits set by a concurrent setter carry over
            // to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The single final listener needs attaching only on a full refresh.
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
        com.bririvan.pcddd.ui.widget.guide.VehicleGameGuideDialog dialog = this.dialog;



        // sourceId goes unchecked because only callback id 1 exists; a tap with no dialog set is
        // ignored.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {


            dialog.dismiss();
        }
    }

    public static GuideVehicleGameDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; otherwise an exception reports
        // the tag found.
        if (!"layout/dialog_guide_vehicle_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideVehicleGameDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
