/*
 * Binds a LinearLayout root holding a heading TextView and an AdapterLinearLayout to two
 * variables, a text and a ListAdapter. Each setter stores its value, sets its dirty bit and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and pushes
 * only the changed values to the views. invalidateAll sets the full-rebind bit so both values are
 * pushed; the constructor calls it once the three views are mapped.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.widget.AdapterLinearLayout;

/**
 * One level section of the back-water rule screen: a heading text over a list of rules. Bits: 0x1
 * text, 0x2 adapter, 0x4 full rebind.
 */
public class IncludeBackWaterLevelBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final TextView levelText;
    private final AdapterLinearLayout levelList;
    private CharSequence text;
    private ListAdapter adapter;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public IncludeBackWaterLevelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the heading and 2 the list; the casts below fail if the
        // layout's views differ.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.levelText = (TextView) bindings[1];
        this.levelText.setTag(null);
        this.levelList = (AdapterLinearLayout) bindings[2];
        this.levelList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Unknown ids return false, telling the caller this binding has no such variable.
        if (55 == variableId) {
            setText((CharSequence) variable);
        } else if (17 == variableId) {
            setAdapter((ListAdapter) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setText(CharSequence text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares no observed fields, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter called during this pass sets fresh
            // bits and gets its own rebind rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x5 is the text bit plus the full-rebind bit; after setAdapter alone the flags are 0x2,
        // so only the list branch runs.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setText(levelText, text);
        }
        // 0x6 is the adapter bit plus the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {
            levelList.setAdapter(adapter);
        }
    }

    public static IncludeBackWaterLevelBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/include_back_water_level_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeBackWaterLevelBinding(bindingComponent, view);
    }
}
