/*
 * Binds a filter toggle (a label and an arrow inside a clickable row) to a BasePopup. The popup is
 * observed through slot 0, so both setPopup and property changes the popup reports mark bits in
 * dirtyFlags and request a rebind. executeBindings shows the popup's display text in the label. It
 * points the arrow up or down by whether the popup is showing. It also attaches one lazily created
 * click listener that opens the popup. bind only accepts a view tagged for the
 * include_transfer_type_filter layout.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.widget.popup.dialog.BasePopup;

public class TransferTypeFilterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    /**
     * Receives the click listener, so a tap anywhere in this inner row opens the popup.
     */
    private final LinearLayout toggleLayout;
    private final TextView labelView;
    /**
     * A plain view whose background, not an image, carries the arrow drawable.
     */
    private final View arrowView;
    // variables
    private TransferTypeFilterClickListener clickListener;
    /**
     * Observed in slot 0; it supplies the label text, the showing state and the click target.
     */
    private BasePopup popup;
    private java.lang.CharSequence text;

    // dirty flag
    private long dirtyFlags = -1;

    public TransferTypeFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four views in index order: root, toggle row, label, arrow.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toggleLayout = (LinearLayout) bindings[1];
        this.toggleLayout.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.arrowView = (View) bindings[3];
        this.arrowView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings (0x11, 0x15, 0x19, 0x1d), so it forces
            // a full refresh.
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
        // Unknown ids return false; a value of the wrong type fails at the cast.
        if (239 == variableId) {
            setText((java.lang.CharSequence) variable);
        } else if (37 == variableId) {
            setPopup((BasePopup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(java.lang.CharSequence Text) {
        this.text = Text;
    }

    public void setPopup(BasePopup Popup) {
        // Moves the slot-0 observation to the new popup, so the old popup stops triggering
        // rebinds.
        updateRegistration(0, Popup);
        this.popup = Popup;
        synchronized (this) {
            // Bit 0x1 is in all three view masks, so a new popup refreshes the label, the arrow
            // and the listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePopup((BasePopup) object, fieldId);
        }
        return false;
    }

    private boolean onChangePopup(BasePopup Popup, int fieldId) {
        // Field id 0 marks the whole popup (0x1). Field id 238 marks only the label (0x4), and 227
        // only the arrow (0x8), so a change to one does not redo the other. Other ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 238) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 227) {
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
        // Taking and clearing the flags under the lock keeps bits set during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean popupShowing = false;
        java.lang.String popupLabel = null;
        android.graphics.drawable.Drawable arrowViewAndroidDrawableShowingGameRecordUpArrowViewAndroidDrawableGameRecordDown = null;
        BasePopup popup = this.popup;
        TransferTypeFilterClickListener popupOnClickListener = null;


        // Example: field 227 alone gives 0x8. 0x8 & 0x1d enters this block, and 0x8 & 0x19
        // re-reads isShowing and swaps the arrow. 0x8 & 0x15 and 0x8 & 0x11 are zero, so the label
        // and listener stay as they are.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                // With a null popup the label is set to null. The arrow falls back to down,
                // because popupShowing keeps its false default.
                if (popup != null) {
                    popupLabel = popup.getDisplayText();
                }
            }
            if (((dirtyFlags & 0x11L) != 0) && (popup) != null) {
                // One listener instance per binding is created on first use and re-pointed at the
                // current popup on each rebind.
                popupOnClickListener = (clickListener == null) ? (clickListener = new TransferTypeFilterClickListener()) : clickListener;
                popupOnClickListener = popupOnClickListener.setPopup(popup);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (popup != null) {
                    popupShowing = popup.isShowing();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (popupShowing) {
                                dirtyFlags |= 0x40L;
                    }
                    else {
                                dirtyFlags |= 0x20L;
                    }
                }


                // arrow points up while the popup is showing
                arrowViewAndroidDrawableShowingGameRecordUpArrowViewAndroidDrawableGameRecordDown = ((popupShowing) ? getDrawableFromResource(this.arrowView, R.drawable.game_record_up) : getDrawableFromResource(this.arrowView, R.drawable.game_record_down));
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // When the popup is null the listener stays null, which clears the toggle row's click
            // handler.
            this.toggleLayout.setOnClickListener(popupOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.EmojiTextHelper.setEmojiText(this.labelView, popupLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setBackground(this.arrowView, arrowViewAndroidDrawableShowingGameRecordUpArrowViewAndroidDrawableGameRecordDown);
        }
    }

    public static TransferTypeFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying the expected layout tag is accepted; any other view throws with its
        // actual tag in the message.
        if (!"layout/include_transfer_type_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TransferTypeFilterBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class TransferTypeFilterClickListener implements android.view.View.OnClickListener{
        private BasePopup popup;
        public TransferTypeFilterClickListener setPopup(BasePopup value) {
            this.popup = value;
            // Returning null for a null popup keeps the caller from installing a listener with
            // nothing to open.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked toggle row to the popup's onShow.
            popup.onShow(arg0);
        }
    }
}
