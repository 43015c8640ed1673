/*
 * Binds a layout whose root LinearLayout holds one included pull-to-refresh list layout, and
 * passes every rebind on to that included binding. The constructor maps the two views, registers
 * the include as a contained binding and marks everything dirty. invalidateAll and
 * hasPendingBindings then reach into the include too, while executeBindings only clears this
 * object's flags and runs the include's pending bindings.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.R;

public class FragmentTrend28Binding extends android.databinding.ViewDataBinding
{
    /**
     * Describes one include placed in the root view (index 0); the list layout fills slot 1 of the
     * mapped view array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    public final PullableRecyclerViewBinding pullableRecyclerView;
    private long mDirtyFlags;

    public FragmentTrend28Binding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        // One observable slot is reserved, which is local field id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Two slots: index 0 is the root LinearLayout and index 1 the included list binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, FragmentTrend28Binding.sIncludes, FragmentTrend28Binding.sViewsWithIds);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
        this.pullableRecyclerView = (PullableRecyclerViewBinding)bindings[1];
        this.setContainedBinding(this.pullableRecyclerView);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; it replaces the -1 set just before in the constructor.
            this.mDirtyFlags = 2L;
        }
        this.pullableRecyclerView.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending bindings in the include count as pending for this layout as well.
        if (this.pullableRecyclerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // No variables are declared, so nothing is stored and the id is not checked.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeRecyclerView((PullableRecyclerViewBinding)object, fieldId);
            }
        }
    }
    
    private boolean onChangeRecyclerView(final PullableRecyclerViewBinding pullableRecyclerViewBinding, final int fieldId) {
        // Only field id 0 from the include sets bit 0x1; any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change arriving during the pass sets
            // fresh bits for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.pullableRecyclerView);
    }
    
    public static FragmentTrend28Binding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's own tag; any other view is rejected with a
        // RuntimeException naming its tag.
        if (!"layout/fragment_trend28_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrend28Binding(bindingComponent, view);
    }
    
    static {
        (sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2)).setIncludes(0, new String[] { "pullable_recycler_view" }, new int[] { 1 }, new int[] { R.layout.pullable_recycler_view });
        sViewsWithIds = null;
    }
}
