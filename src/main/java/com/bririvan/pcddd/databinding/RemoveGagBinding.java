/*
 * Binds the remove-gag screen: a navigation bar with a fixed title and back action, plus an
 * included pullable_recycler_view layout whose own binding is exposed as pullableRecyclerView.
 * Invalidation, pending-change checks and binding passes are forwarded to the included binding, so
 * refreshing the parent also refreshes the child. The observed activity is used only by the back
 * action, which finishes it.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.game.RemoveGagActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class RemoveGagBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Declares that the view at index 0 includes the pullable_recycler_view layout, whose
        // binding lands in slot 2 of a 3-slot array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"pullable_recycler_view"}, new int[]{2}, new int[]{R.layout.pullable_recycler_view});
    }

    private static final SparseIntArray sViewsWithIds = null;
    public final PullableRecyclerViewBinding pullableRecyclerView;
    private final LinearLayout rootLayout;
    private final TopNavigationBar navigationBar;
    private final View.OnClickListener backClickListener;
    // activity
    private RemoveGagActivity activity;
    private long dirtyFlags = -1;

    public RemoveGagBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are two observed local fields: slot 0 is the activity and slot 1 is the included
        // layout's binding.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationBar = (TopNavigationBar) bindings[1];
        this.navigationBar.setTag(null);
        // Slot 2 holds the child binding object created for the include, not a View.
        this.pullableRecyclerView = (PullableRecyclerViewBinding) bindings[2];
        // The included binding is attached before setRootTag(root) and refreshAll, so that the first pass
        // covers it as well.
        setContainedBinding(this.pullableRecyclerView);
        setRootTag(root);
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the one-time navigation setup. The child binding is invalidated as well
            // so that its own first pass also runs.
            this.dirtyFlags = 4L;
        }
        this.pullableRecyclerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent, so a check on the parent
        // sees changes queued only in the included layout.
        if (this.pullableRecyclerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 190 is accepted; the activity is not passed on to the included binding.
        if (190 == variableId) {
            setActivity((RemoveGagActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(RemoveGagActivity Activity) {
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((RemoveGagActivity) object, fieldId);
            case 1:
                // localFieldId 1 carries change notifications from the included binding.
                return onChangeIncludedLayout((PullableRecyclerViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivity(RemoveGagActivity activity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedLayout(PullableRecyclerViewBinding includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 updates no view of its own in executeBindings. Setting it makes
                // hasPendingBindings true, and the next pass still runs executeBindingsOn for the
                // child.
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RemoveGagActivity Activity = this.activity;
        // Only bit 2, the first pass, sets the title and back listener. A new activity needs no
        // view update, because the back callback reads the field at click time.
        if ((dirtyFlags & 4) != 0) {
            this.navigationBar.setCenterText(this.navigationBar.getResources().getString(R.string.remove_gag));
            this.navigationBar.setLeftClick(this.backClickListener);
        }
        // The child's pass always runs, whatever the parent's flags, so the child applies its own
        // pending changes during the parent's pass.
        executeBindingsOn(this.pullableRecyclerView);
    }

    @Override
    public final void _internalCallbackOnClick(int l, View view) {
        // Finishes the bound activity when back is clicked, and does nothing if none is bound.
        boolean activityJavaLangObjectNull = this.activity != null;
        if (activityJavaLangObjectNull) {
            this.activity.finish();
        }
    }

    public static RemoveGagBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string; any other tag throws.
        if ("layout/activity_remove_gag_0".equals(view.getTag())) {
            return new RemoveGagBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
