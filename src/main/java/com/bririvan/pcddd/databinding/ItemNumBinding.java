/*
 * Binds the item_num layout: a clickable row whose title shows secondText and whose value shows
 * firstText. The title is marked selected when the item's selectedNumbers list contains filterKey.
 * Each setter stores its value, sets a dirty bit under the object lock and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views they touch. Both
 * the item and its selectedNumbers list are observed, so a change in either redoes the selection
 * check without a setter call. A click on the root passes filterKey to item.toggleNumber.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.adapter2.ShakeAdapter;

/**
 * item_num 的Binding
 */
public class ItemNumBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;


    /**
     * Dirty bits: 0x1 item, 0x2 item.selectedNumbers, 0x4 firstText, 0x8 secondText, 0x10
     * filterKey, 0x20 full rebind. The constructor's invalidateAll replaces the starting -1 with
     * 0x20.
     */
    private long mDirtyFlags = -1L;
    private String mFirstText;
    private ShakeAdapter mItem;
    private String mFilterKey;
    private String mSecondText;

    // views
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView valueView;

    private final View.OnClickListener clickListener;

    public ItemNumBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 holds the item and slot 1 holds its
        // selectedNumbers list.
        super(bindingComponent, root, 2);

        // mapBindings places the three tagged views in slots 0..2, and their tags are cleared
        // right after lookup.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);

        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);

        setRootTag(root);

        // One click listener with source id 1 routes root clicks to _internalCallbackOnClick. It
        // is attached only when the full-rebind bit 0x20 is set.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x20 alone is enough: every mask in
            // executeBindings (0x33, 0x28, 0x24) includes it.
            mDirtyFlags = 0x20L;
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
        // Unknown ids return false so the caller can tell this layout has no such variable. The
        // accepted ids are the same ones each setter reports through notifyPropertyChanged.
        boolean variableSet = true;
        if (143 == variableId) {
            setFirstText((String) variable);
        } else if (158 == variableId) {
            setSecondText((String) variable);
        } else if (221 == variableId) {
            setItem((ShakeAdapter) variable);
        } else if (118 == variableId) {
            setFilterKey((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFirstText(String firstText) {
        this.mFirstText = firstText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    public void setSecondText(String SecondText) {
        this.mSecondText = SecondText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    public void setItem(ShakeAdapter Item) {
        // updateRegistration moves the slot-0 observer from the old item to the new one, so later
        // item changes arrive through onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    public void setFilterKey(String FilterKey) {
        this.mFilterKey = FilterKey;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the item, 1 for its list.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0: // item

                return onChangeItem((ShakeAdapter) object, fieldId);
            case 1: // item.selectedNumbers

                return onChangeItemData((android.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }

    // item
    private boolean onChangeItem(ShakeAdapter Item, int fieldId) {
        // Only field id 0 counts; any other property id on the item returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // item.selectedNumbers
    private boolean onChangeItemData(android.databinding.ObservableArrayList item, int fieldId) {
        // A list change with field id 0 sets bit 0x2, which lies inside the 0x33 mask, so the
        // contains check is redone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and zeroed under the lock. A setter that runs during binding sets fresh
        // bits and requests another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String firstText = mFirstText;
        String secondText = mSecondText;
        boolean itemSelectedSelected = false;
        ShakeAdapter item = mItem;
        android.databinding.ObservableArrayList itemData = null;
        String filterKey = mFilterKey;

        // 0x33 covers item, list, filterKey and full rebind. For example, setFilterKey alone sets
        // 0x10, and 0x10 & 0x33 is nonzero, so the selection is recomputed.
        if ((dirtyFlags & 0x33L) != 0) {

            if (item != null) {
                // read item.selectedNumbers
                itemData = item.getSelectedNumbers();
            }
            // Slot 1 is re-registered on every pass so it follows the current item's list. A null
            // item passes null, so the old list is no longer observed.
            updateRegistration(1, itemData);

            // With no item or no list, the title stays unselected (false).
            if (itemData != null) {
                // read item.selectedNumbers.contains(filterKey)
                itemSelectedSelected = itemData.contains(filterKey);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // This runs for 0x8 (secondText) or 0x20; secondText is shown in titleView.
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.EmojiTextHelper.setEmojiText(this.titleView, secondText);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            this.titleView.setSelected(itemSelectedSelected);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // This runs for 0x4 (firstText) or 0x20; firstText is shown in valueView.
            BindingAdapters.EmojiTextHelper.setEmojiText(this.valueView, firstText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        ShakeAdapter item = mItem;
        // filterKey
        String filterKey = mFilterKey;

        // A click with no item does nothing. filterKey is read at click time, so the latest value
        // is the one toggled, null included.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.toggleNumber(filterKey);
        }
    }
    public static ItemNumBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the item_num layout tag; any other tag, or no tag, throws.
        if (!"layout/item_num_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNumBinding(bindingComponent, view);
    }

}
