/*
 * Styles three wheel pickers inside a linear layout with fixed colours and a dimension resource,
 * and has no bound variables. The constructor maps the four tagged views, clears their tags and
 * calls invalidateAll, which sets the single dirty bit and schedules a rebind. executeBindings
 * then consumes that bit and gives each wheel its line colour, line size, shader colour and text
 * colour. Only invalidateAll sets a dirty bit, so each call to it repeats the same styling.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.widget.WheelView;

public class PopGameRecordTimeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final WheelView firstWheel;
    public final WheelView secondWheel;
    public final WheelView thirdWheel;
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 1;
     * it is guarded by this object's monitor.
     */
    private long dirtyFlags = -1L;

    public PopGameRecordTimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four bound views: index 0 is the root layout, and indexes 3, 2 and 1 become
        // the first, second and third wheel, so layout order runs opposite to the field names.
        Object[] os = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        firstWheel = (WheelView) os[3];
        firstWheel.setTag(null);
        rootLayout = (LinearLayout) os[0];
        rootLayout.setTag(null);
        secondWheel = (WheelView) os[2];
        secondWheel.setTag(null);
        thirdWheel = (WheelView) os[1];
        thirdWheel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses, and it is the only bit executeBindings
            // tests.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means bits set by a concurrent invalidateAll
            // after this point are kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.firstWheel.setLineColor(getColorFromResource(this.firstWheel, android.R.color.white));
            // The dimension is read in pixels from the wheel's own resources, so every wheel gets
            // the same R.dimen.one value scaled for the device.
            this.firstWheel.setLineSize(this.firstWheel.getResources().getDimension(R.dimen.one));
            this.firstWheel.setShaderColor(getColorFromResource(this.firstWheel, android.R.color.black));
            this.firstWheel.setTextColor(getColorFromResource(this.firstWheel, android.R.color.white));
            this.secondWheel.setLineColor(getColorFromResource(this.secondWheel, android.R.color.white));
            this.secondWheel.setLineSize(this.secondWheel.getResources().getDimension(R.dimen.one));
            this.secondWheel.setShaderColor(getColorFromResource(this.secondWheel, android.R.color.black));
            this.secondWheel.setTextColor(getColorFromResource(this.secondWheel, android.R.color.white));
            this.thirdWheel.setLineColor(getColorFromResource(this.thirdWheel, android.R.color.white));
            this.thirdWheel.setLineSize(this.thirdWheel.getResources().getDimension(R.dimen.one));
            this.thirdWheel.setShaderColor(getColorFromResource(this.thirdWheel, android.R.color.black));
            this.thirdWheel.setTextColor(getColorFromResource(this.thirdWheel, android.R.color.white));
        }
    }

    public static PopGameRecordTimeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's tag string is accepted; any other tag,
        // including null, throws before any view is mapped.
        if (!"layout/pop_game_record_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopGameRecordTimeBinding(bindingComponent, view);
    }
}
