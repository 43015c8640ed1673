/*
 * Binds one play-type tab: the text comes from PlayType.Data's playName, and the selected state is
 * true when the PlayTypeTabAdapter's selected item is this very playType object. Bits are 0x1 for
 * the adapter, 0x2 for playType, 0x4 for position, 0x8 for the adapter's property 213 and 0x10 for
 * a full refresh. A click asks the adapter to select the stored position, and the adapter, tracked
 * in slot 0, then notifies this binding so the selected state is recomputed.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.adapter2.PlayTypeTabAdapter;

public class ItemShakeTypeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private PlayTypeTabAdapter filter;
    private Integer position;
    private PlayType.Data playType;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll() replaces it with
     * 0x10.
     */
    private long dirtyFlags = -1L;
    private final TextView playTypeText;
    private final View.OnClickListener clickListener;

    public ItemShakeTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
        this.playTypeText = (TextView) bindings[0];
        this.playTypeText.setTag(null);
        setRootTag(root);
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (223 == variableId) {
            // Ids 223, 62 and 175 go to the selector, playType and position setters. Any other id
            // returns false.
            setSelector((PlayTypeTabAdapter) variable);
        } else if (62 == variableId) {
            setPlayType((PlayType.Data) variable);
        } else if (175 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelector(PlayTypeTabAdapter Selector) {
        // Stops tracking the previous adapter and starts tracking this one in slot 0, so changes
        // to its selection reach onSelectorChanged.
        updateRegistration(0, Selector);
        this.filter = Selector;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    public void setPlayType(PlayType.Data PlayType) {
        this.playType = PlayType;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            // Bit 0x4 is in none of the masks in executeBindings, so a new position updates no
            // view. It is only read when a click happens.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSelectorChanged((PlayTypeTabAdapter) object, fieldId);
        }
        return false;
    }

    private boolean onSelectorChanged(PlayTypeTabAdapter Selector, int fieldId) {
        // fieldId 0 (all properties) sets 0x1, and fieldId 213 sets 0x8. Both bits feed the
        // selected-state mask 0x1b, and any other field is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 213) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        PlayType.Data filterSelectedDataPlayType = null;
        PlayTypeTabAdapter filter = null;
        String playTypePlayName = null;
        boolean selected = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        filter = this.filter;
        PlayType.Data playType = this.playType;
        Integer position = this.position;

        // 0x1b is 0x1 | 0x2 | 0x8 | 0x10. Example: the adapter notifies 213, which gives flags
        // 0x8, and 0x8 & 0x1b is nonzero, so the selection is recomputed while the text (mask
        // 0x12) is left alone.
        if ((dirtyFlags & 0x1bL) != 0) {

            if (filter != null) {
                // read filter.selectedData
                filterSelectedDataPlayType = filter.getSelectedData();
            }


            // read filter.selectedData == playType
            selected = (filterSelectedDataPlayType) == (playType);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            if (playType != null) {
                // read playType.playName
                playTypePlayName = playType.getPlayName();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            BindingAdapters.EmojiTextHelper.setEmojiText(this.playTypeText, playTypePlayName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached once, on a full refresh. The callback reads position and filter when the
            // click happens.
            this.playTypeText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.playTypeText.setSelected(selected);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // position
        Integer position = this.position;
        // filter != null
        boolean filterJavaLangObjectNull = false;
        // filter
        PlayTypeTabAdapter filter = this.filter;


        filterJavaLangObjectNull = (filter) != (null);
        if (filterJavaLangObjectNull) {


            filter.selectPlayType(position);
        }
    }
    /**
     * Accepts only a view tagged "layout/item_shake_type_0" and throws a RuntimeException
     * otherwise.
     */
    public static ItemShakeTypeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_shake_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShakeTypeBinding(bindingComponent, view);
    }
}
