/*
 * Binds a guide overlay whose FrameLayout root dismisses the VehicleBetGuideDialog when tapped,
 * and exposes four id-mapped child views (up, box, down, info) as public fields. The constructor
 * creates one OnClickListener forwarding to _internalCallbackOnClick with source id 1, and
 * invalidateAll sets bit 0x2 so the first pass attaches it to the root. setDialog only stores the
 * dialog for the click callback to read later.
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
import com.bririvan.pcddd.ui.widget.guide.VehicleBetGuideDialog;

public class GuideVehicleBetDialogBinding extends ViewDataBinding implements OnClickListener.Listener  {


    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-mapped views get fixed binding indices (up 1, box 2, down 3, info 4), and the
        // constructor casts each index to the matching field.
        sViewsWithIds.put(R.id.up, 1);
        sViewsWithIds.put(R.id.box, 2);
        sViewsWithIds.put(R.id.down, 3);
        sViewsWithIds.put(R.id.info, 4);
    }
    // views
    public final LinearLayout boxLayout;
    public final View downView;
    public final LinearLayout infoLayout;
    private final FrameLayout rootLayout;
    public final View upView;
    // variables
    private VehicleBetGuideDialog dialog;
    // values
    private final View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;
    public GuideVehicleBetDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five views are collected; only the root at index 0 has its tag cleared, while the
        // id-mapped children keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.boxLayout = (LinearLayout) bindings[2];
        this.downView = (View) bindings[3];
        this.infoLayout = (LinearLayout) bindings[4];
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
            // Bit 0x2 is the one bit executeBindings tests; it attaches the root's click listener.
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
        // Returns false for any id other than the one routed to setDialog.
        if (260 == variableId) {
            setDialog((VehicleBetGuideDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(VehicleBetGuideDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so this rebind updates no view; the next
            // tap uses the new dialog.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the binding registers no observable fields.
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
            // Flags are read and zeroed under the lock so that bits set during this pass are not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is a single final instance, so attaching it on full refresh covers the
            // binding's lifetime.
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
        com.bririvan.pcddd.ui.widget.guide.VehicleBetGuideDialog dialog = this.dialog;



        // sourceId is not checked because only callback id 1 is created; with no dialog set the
        // tap does nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {


            dialog.dismiss();
        }
    }

    public static GuideVehicleBetDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root not tagged with this layout's marker is rejected with an exception naming its
        // actual tag.
        if (!"layout/dialog_guide_vehicle_bet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideVehicleBetDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
