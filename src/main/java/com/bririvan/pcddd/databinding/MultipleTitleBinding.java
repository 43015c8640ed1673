/*
 * Renders one play-type entry as a text view that shows its play name and highlights itself when
 * the presenter's current selection is this entry. Tapping it makes this entry the presenter's
 * selection. Only the presenter is observed: a selection change reported as property 213 recolors
 * the row, while the data object is read but never watched. executeBindings takes the dirty bits
 * once, recomputes colors on any change, and rereads the name only when the data is replaced or on
 * a full refresh.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.adapter2.MultipleTitleAdapter;

public class MultipleTitleBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {


    public MultipleTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A single observable slot, index 0, for the presenter.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.nameText = (android.widget.TextView) bindings[0];
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 147 and 62 are the ones setPresenter and setData announce; any other id returns
        // false.
        if (147 == variableId) {

            setPresenter((MultipleTitleAdapter) variable);
        } else if (62 == variableId) {

            setData((PlayType.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(MultipleTitleAdapter presenter) {
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    /**
     * There is no updateRegistration here, so the data is not observed. Changes inside it show up
     * only after setData or another rebind.
     */
    public void setData(PlayType.Data data) {
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((MultipleTitleAdapter) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 sets 0x1 and property 213 sets 0x4. Both fall in mask 0xf and recolor the row, but
     * neither is in 0xa, so the play name is not reread.
     */
    private boolean onChangePresenter(MultipleTitleAdapter presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 213) {
            // the selected entry of the presenter changed
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MultipleTitleAdapter presenter = this.presenter;
        boolean presenterSelectedEqualsData = false;
        int backgroundColor = 0;
        PlayType.Data data1 = this.data;
        java.lang.String dataPlayName = null;
        int textColor = 0;

        // Colors are recomputed on any dirty bit. The selection is matched by reference, so with
        // no presenter and null data, null equals null and the row shows as selected.
        if ((dirtyFlags & 0xfL) != 0) {


                // read presenter.selected
                java.lang.Object presenterSelected = null;

                if(presenter != null) {
                        // read presenter.getSelected()
                        presenterSelected = presenter.getSelected();
                }


                // read presenter.selected == data
                presenterSelectedEqualsData = (presenterSelected) == (data1);
            if((dirtyFlags & 0xfL) != 0) {
                if(presenterSelectedEqualsData) {
                        dirtyFlags |= 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L;
                }
            }


                // read presenter.selected == data ? @android:color/white : 0
                backgroundColor = presenterSelectedEqualsData ? getColorFromResource(this.nameText, android.R.color.white) : 0;


                // read presenter.selected == data ? @color/preview_color_orange : @color/text_color
                textColor = presenterSelectedEqualsData ? getColorFromResource(this.nameText, R.color.preview_color_orange) : getColorFromResource(this.nameText, R.color.text_color);

            // Mask 0xa means data replaced or full refresh. Example: a selection change arriving
            // as 0x4 gives 0x4 & 0xa = 0, so only the colors change.
            if ((dirtyFlags & 0xaL) != 0) {

                if (data1 != null) {
                    // read data.playName
                    dataPlayName = data1.getPlayName();
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // convertColorToDrawable wraps the color int in a ColorDrawable; for an unselected
                // row the 0 gives a fully transparent background.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.nameText, android.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
                this.nameText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // Attached once on a full refresh, since the listener reads presenter and data
                // only when tapped.
                this.nameText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                EmojiTextHelper.setEmojiText(this.nameText, dataPlayName);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // presenter
        MultipleTitleAdapter presenter = this.presenter;
        // data
        PlayType.Data data1 = this.data;
        // presenter != null
        boolean presenterNotNull = false;



        // Passes the data held at tap time, which may be null. Without a presenter the tap is
        // ignored.
        presenterNotNull = (presenter) != (null);
        if (presenterNotNull) {


            presenter.setSelected(data1);
        }
    }
    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private final static android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView nameText;
    // variables
    private MultipleTitleAdapter presenter;
    private PlayType.Data data;
    // listeners
    private final View.OnClickListener clickListener;
    // dirty bits: 0x1 presenter, 0x2 data, 0x4 presenter property 213, 0x8 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static MultipleTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root not tagged for this layout throws instead of being bound.
        if (!"layout/item_multiple_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MultipleTitleBinding(bindingComponent, view);
    }
}
