/*
 * Binds a layout with a header row, an OrderPreView and a UniformityTextView, above an included
 * pull-to-refresh list layout. Construction maps the four views, registers the include and marks
 * all dirty. executeBindings applies fixed header styling when the full-rebind bit is set and then
 * runs the include's pending bindings, while invalidateAll and hasPendingBindings also reach into
 * the include.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.game.game.OrderPreView;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.widget.UniformityTextView;

public class FragmentTrendVehicleBinding extends android.databinding.ViewDataBinding
{
    /**
     * The list layout is included in the root view and fills slot 3 of the mapped views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final OrderPreView incNumber;
    private final UniformityTextView incTitle;
    private final LinearLayout mboundView0;
    public final PullableRecyclerViewBinding pullableRecyclerView;
    /**
     * 0x1 is set when the include reports a field-0 change, 0x2 by invalidateAll.
     */
    private long mDirtyFlags;
    
    public FragmentTrendVehicleBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        // One observable slot is reserved, which is local field id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Four slots: root 0, number view 1, title view 2, included list 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, FragmentTrendVehicleBinding.sIncludes, FragmentTrendVehicleBinding.sViewsWithIds);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
        (this.incNumber = (OrderPreView)bindings[1]).setTag(null);
        (this.incTitle = (UniformityTextView)bindings[2]).setTag(null);
        this.pullableRecyclerView = (PullableRecyclerViewBinding)bindings[3];
        this.setContainedBinding(this.pullableRecyclerView);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 set in the constructor with the full-rebind bit alone.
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
            mDirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets a change during the pass set fresh bits for the next
            // one.
            this.mDirtyFlags = 0L;
        }
        // Static styling of the header row, applied once after invalidation
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.incNumber.setTextColor(getColorFromResource(this.incNumber, R.color.text_color));
            this.incNumber.setDrawBackground(false);
            this.incNumber.setEachDiffDP(1.0f);
            this.incTitle.setText("12345");
            this.incTitle.setTextColor(getColorFromResource(this.incTitle, R.color.text_color));
            // getDimension returns the size already converted to pixels for the current display.
            this.incTitle.setTextSize(this.incTitle.getResources().getDimension(R.dimen.main_table_text_size));
        }
        // Runs on every pass, including one triggered only by bit 0x1 from the include, which
        // misses mask 0x2 and so skips the header styling above.
        executeBindingsOn(this.pullableRecyclerView);
    }
    
    public static FragmentTrendVehicleBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's own tag; any other view is rejected with a
        // RuntimeException naming its tag.
        if (!"layout/fragment_trend_vehicle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrendVehicleBinding(bindingComponent, view);
    }
    
    static {
        (sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4)).setIncludes(0, new String[] { "pullable_recycler_view" }, new int[] { 3 }, new int[] { R.layout.pullable_recycler_view });
        sViewsWithIds = null;
    }
}
