/*
 * Binds a popup layout to a MultipleBetPopup and two adapters: it pushes dialog state into the
 * views and sends view events back to the dialog. Each setter stores its value, sets a bit in
 * dirtyFlags and requests a rebind. The observed adapter and dialog report their changes through
 * onFieldChange, which sets narrower bits. executeBindings then takes a snapshot of the flags,
 * clears them and refreshes only the views whose mask matches. Overlay and close-button clicks go
 * through numbered callbacks to _internalCallbackOnClick, three other buttons get listener objects
 * tied to the dialog, and edits in the amount field flow back into the dialog through
 * amountWatcher.
 */
package com.bririvan.pcddd.databinding;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.config.bindingadapters.ViewHelper;
import com.bririvan.pcddd.ui.adapter2.MultipleBetAdapter;
import com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup;

public class PopMultipleBetBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sBindingComponent = null;

    /**
     * Maps R.id.bottom to slot 10, so mapBindings finds that view by its id. The other ten slots
     * are found through layout tags, which is why bottom is the only view below that skips
     * setTag(null).
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom, 10);
    }
    // views
    public final FrameLayout bottom;
    public final EditText amountInput;
    private final LinearLayout container;
    private final RecyclerView betList;
    private final TextView title;
    private final TextView confirmButton;
    private final TextView cancelButton;
    private final TextView closeButton;
    private final TextView submitButton;
    public final View overlay;
    public final ViewPager pager;
    // variables
    private MultipleBetAdapter pagerAdapter;
    private MultipleBetPopup dialog;
    private RecyclerView.Adapter recyclerAdapter;
    // listeners
    private ConfirmClickListener confirmListener;
    private CancelClickListener cancelListener;
    private DismissClickListener dismissListener;
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener dismissClickListener;
    /**
     * Two-way path for the amount field. On each text change it reads the EditText text and passes
     * it to dialog.setAmount. If no dialog is set, the edit is dropped. It is attached only during
     * a full rebind.
     */
    private android.databinding.InverseBindingListener amountWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.getAmount()
            String dialogAmount = android.databinding.adapters.TextViewBindingAdapter.getTextString(amountInput);
            // The field is read into a local so the null check and the call see the same dialog
            // even if setDialog runs in between.
            com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup dialogData = dialog;
            if ((dialogData!= null)) {
                dialogData.setAmount(dialogAmount);
            }
        }
    };
    // dirty flag
    private  long dirtyFlags = -1;
 

    public PopMultipleBetBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Collects 11 views into slots 0 to 10. Each index used below must match the layout's
        // numbering; a slot holding another view type would fail its cast.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sBindingComponent, sViewsWithIds);
        this.bottom = (FrameLayout) bindings[10];
        this.amountInput = (EditText) bindings[7];
        // Clearing the tag each view carried for mapBindings frees the view's tag once the view
        // has been captured in a field.
        this.amountInput.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.betList = (RecyclerView) bindings[2];
        this.betList.setTag(null);
        this.title = (TextView) bindings[4];
        this.title.setTag(null);
        this.confirmButton = (TextView) bindings[5];
        this.confirmButton.setTag(null);
        this.cancelButton = (TextView) bindings[6];
        this.cancelButton.setTag(null);
        this.closeButton = (TextView) bindings[8];
        this.closeButton.setTag(null);
        this.submitButton = (TextView) bindings[9];
        this.submitButton.setTag(null);
        this.overlay = (View) bindings[1];
        this.overlay.setTag(null);
        this.pager = (ViewPager) bindings[3];
        this.pager.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        dismissClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is the full-rebind bit. Assigning it instead of OR-ing it is enough, because
            // every mask tested in executeBindings includes 0x80.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags, and
            // becomes true again after any setter call or observed field change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 170, 146 and 17 select pagerAdapter, dialog and recyclerAdapter. Any other id
        // returns false, which tells the caller that this binding has no such variable.
        switch(variableId) {
            case 170 :
                setPagerAdapter((com.bririvan.pcddd.ui.adapter2.MultipleBetAdapter) variable);
                return true;
            case 146 :
                setDialog((com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup) variable);
                return true;
            case 17 :
                setRecyclerAdapter((RecyclerView.Adapter) variable);
                return true;
        }
        return false;
    }

    public void setPagerAdapter(com.bririvan.pcddd.ui.adapter2.MultipleBetAdapter PagerAdapter) {
        // Observes the adapter under local field 0 so that its change events reach
        // onChangePagerAdapter, replacing any earlier registration in that slot.
        updateRegistration(0, PagerAdapter);
        this.pagerAdapter = PagerAdapter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    public com.bririvan.pcddd.ui.adapter2.MultipleBetAdapter getPagerAdapter() {
        return pagerAdapter;
    }
    public void setDialog(com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup Dialog) {
        updateRegistration(1, Dialog);
        this.dialog = Dialog;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    public void setRecyclerAdapter(RecyclerView.Adapter RecyclerAdapter) {
        // Unlike the other two variables this one is not observed, so betList is only updated when
        // this setter is called again.
        this.recyclerAdapter = RecyclerAdapter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the pager adapter and 1 for
        // the dialog. A true return asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePagerAdapter((com.bririvan.pcddd.ui.adapter2.MultipleBetAdapter) object, fieldId);
            case 1 :
                return onChangeDialog((com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup) object, fieldId);
        }
        return false;
    }
    private boolean onChangePagerAdapter(com.bririvan.pcddd.ui.adapter2.MultipleBetAdapter PagerAdapter, int fieldId) {
        // fieldId 0 stands for a change to the whole object, so it sets the same bit that
        // setPagerAdapter sets.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialog(com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup Dialog, int fieldId) {
        // Each property id sets its own bit so executeBindings can refresh just one group of
        // views: 98 sets 0x08 (title text), 97 sets 0x10 (selected count), 20 sets 0x20 (amount)
        // and 44 sets 0x40 (submit enabled). Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence dialogSelectedText = null;
        java.lang.String dialogAmount = null;
        com.bririvan.pcddd.ui.adapter2.MultipleBetAdapter pagerAdapter = this.pagerAdapter;
        com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup dialog = this.dialog;
        int dialogSelectedCount = 0;
        android.support.v7.widget.RecyclerView.Adapter recyclerAdapter = this.recyclerAdapter;
        com.bririvan.pcddd.databinding.PopMultipleBetBinding.ConfirmClickListener dialogOnClearClickAndroidViewViewOnClickListener = null;
        com.bririvan.pcddd.databinding.PopMultipleBetBinding.CancelClickListener dialogOnSelectClickAndroidViewViewOnClickListener = null;
        com.bririvan.pcddd.databinding.PopMultipleBetBinding.DismissClickListener dialogOnConfirmClickAndroidViewViewOnClickListener = null;
        boolean dialogHasAmount = false;
        boolean dialogSelectedCountPositive = false;

        // 0xfa is the union of every bit that needs a read from dialog: 0x02, 0x08, 0x10, 0x20,
        // 0x40 and 0x80. When only the adapter bits 0x01 or 0x04 are set, all dialog reads are
        // skipped.
        if ((dirtyFlags & 0xfaL) != 0) {

            // Each mask combines the full-rebind bit 0x80, the dialog bit 0x02 and one property
            // bit. For example, 0xc2 = 0x80|0x40|0x02, so a hasAmount change (fieldId 44) re-reads
            // only this value. With no dialog the value falls back to false.
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read dialog.hasAmount
                dialogHasAmount = ((dialog) != null ? dialog.hasAmount() : false);
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                    // read dialog.selectedText
                dialogSelectedText = ((dialog) != null ? dialog.getSelectedText() : null);
            }
            // This block needs a non-null dialog. Without one, the three locals stay null and the
            // button listeners are cleared further down. Each holder's setDialog returns the
            // holder itself.
            if ((dirtyFlags & 0x82L) != 0 && dialog != null) {
                    // read dialog::onClearClick, dialog::onSelectClick, dialog::onConfirmClick
                    dialogOnClearClickAndroidViewViewOnClickListener = ((confirmListener == null) ? (confirmListener = new ConfirmClickListener()) : confirmListener).setDialog((dialog));
                    dialogOnSelectClickAndroidViewViewOnClickListener = ((cancelListener == null) ? (cancelListener = new CancelClickListener()) : cancelListener).setDialog((dialog));
                    dialogOnConfirmClickAndroidViewViewOnClickListener = ((dismissListener == null) ? (dismissListener = new DismissClickListener()) : dismissListener).setDialog((dialog));
            }
            if ((dirtyFlags & 0x92L) != 0) {
                    // read dialog.selectedCount
                dialogSelectedCount = (dialog != null ? dialog.getSelectedCount() : 0);


                    // read dialog.selectedCount > 0
                dialogSelectedCountPositive = (dialogSelectedCount) > (0);
                if((dirtyFlags & 0x92L) != 0) {
                    if(dialogSelectedCountPositive) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                    // read dialog.amount
                dialogAmount = ((dialog) != null ? dialog.getAmount() : null);
            }
        }

        if ((dirtyFlags & 0xa2L) != 0) {
            EmojiTextHelper.setEmojiText(this.amountInput, dialogAmount);
        }
        // Runs only on a full rebind. The text watcher and the two callback listeners never
        // change, so attaching them once is enough.
        if ((dirtyFlags & 0x80L) != 0) {
            // Only the after-change slot receives a listener, amountWatcher; the other three slots
            // get null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountWatcher);
            this.closeButton.setOnClickListener(confirmClickListener);
            this.overlay.setOnClickListener(dismissClickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.betList.setAdapter(recyclerAdapter);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            EmojiTextHelper.setEmojiText(this.title, dialogSelectedText);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // Both buttons are enabled only when selectedCount is above 0. For example, a count of
            // 0 disables both and a count of 3 enables both.
            ViewHelper.setViewEnabled(this.confirmButton, dialogSelectedCountPositive);
            ViewHelper.setViewEnabled(this.cancelButton, dialogSelectedCountPositive);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // confirmButton reaches dialog.onClearClick, cancelButton reaches onSelectClick and
            // submitButton reaches onConfirmClick, through the holders filled in above.
            this.confirmButton.setOnClickListener(dialogOnClearClickAndroidViewViewOnClickListener);
            this.cancelButton.setOnClickListener(dialogOnSelectClickAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(dialogOnConfirmClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // submitButton is enabled only while dialog.hasAmount() returns true.
            ViewHelper.setViewEnabled(this.submitButton, dialogHasAmount);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // 0x81 covers a full rebind, a new pager adapter, or a whole-object change reported by
            // the observed adapter.
            this.pager.setAdapter(pagerAdapter);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog
        com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // sourceId 1 comes from overlay and calls dismiss; sourceId 2 comes from closeButton and
        // calls registerBus. With a null dialog, either click does nothing.
        switch(sourceId) {
            case 1: {
                    dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                    dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.registerBus();
                }
                break;
            }
        }
    }
    public static PopMultipleBetBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged for this layout. Any other view, including one with no
        // tag, causes an exception.
        if (!"layout/pop_multiple_bet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopMultipleBetBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to dialog.onConfirmClick. setDialog returns null for a null dialog so that
     * no listener is installed; onClick relies on a non-null dialog having been set.
     */
    public static class DismissClickListener implements View.OnClickListener {
        private com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup dialog;
        public DismissClickListener setDialog(com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup dialog) {
            this.dialog = dialog;
            return (dialog == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.dialog.onConfirmClick(arg0); 
        }
    }
    /**
     * Same contract as DismissClickListener, but clicks go to dialog.onSelectClick.
     */
    public static class CancelClickListener implements View.OnClickListener {
        private com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup dialog;
        public CancelClickListener setDialog(com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup dialog) {
            this.dialog = dialog;
            return (dialog == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.dialog.onSelectClick(arg0); 
        }
    }
    /**
     * Same contract as DismissClickListener, but clicks go to dialog.onClearClick.
     */
    public static class ConfirmClickListener implements View.OnClickListener {
        private com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup dialog;
        public ConfirmClickListener setDialog(com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup dialog) {
            this.dialog = dialog;
            return (dialog == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.dialog.onClearClick(arg0); 
        }
    }
}
