/*
 * Binds the item_record layout: three text views filled from the title, value and status
 * CharSequences. Each value has its own dirty bit, so a setter refreshes only its own view.
 * ItemProfitRecordBinding includes this layout and drives it through these three setters.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.config.BindingAdapters;

/**
 * item_record的Binding
 */
public class ItemRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout rootLayout;
    private final TextView statusView;
    private final TextView titleView;
    private final TextView valueView;

    /**
     * Dirty bits: 0x1 title, 0x2 value, 0x4 status, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;
    private CharSequence titleText;
    private CharSequence valueText;
    private CharSequence statusText;

    public ItemRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Slots in tag order: root, value, title, status. This order differs from the field order
        // above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView = (TextView) bindings[1];
        this.valueView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.statusView = (TextView) bindings[3];
        this.statusView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x8 alone is enough, because each mask in executeBindings (0xa, 0x9, 0xc)
            // includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The accepted ids match those each setter passes to notifyPropertyChanged; unknown ids
        // return false.
        if (49 == variableId) {
            setTitle((CharSequence) variable);
        } else if (126 == variableId) {
            setValue((CharSequence) variable);
        } else if (203 == variableId) {
            setStatus((CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(CharSequence Title) {
        this.titleText = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setValue(CharSequence Value) {
        this.valueText = Value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    public void setStatus(CharSequence Status) {
        this.statusText = Status;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are used, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence title = titleText;
        CharSequence value = valueText;
        CharSequence status = statusText;

        // Each mask is one setter bit plus 0x8. For example, setTitle sets only 0x1, so only
        // titleView is refreshed, and 0x1 & 0xa is zero.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.EmojiTextHelper.setEmojiText(this.valueView, value);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.EmojiTextHelper.setEmojiText(this.titleView, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.EmojiTextHelper.setEmojiText(this.statusView, status);
        }
    }
    public static ItemRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the item_record layout tag, otherwise this throws.
        if (!"layout/item_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecordBinding(bindingComponent, view);
    }

}
