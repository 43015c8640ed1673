/*
 * Binds a popup of seven selectable text options to a GameRecordTypeDialog and routes each
 * option's click back to that dialog. setType registers the dialog as an observable in slot 0,
 * marks bit 0x1 and requests a rebind, and onFieldChange marks the same bit when the dialog
 * reports a change. executeBindings reuses one shared TypeClickListener, points it at the current
 * dialog and installs it on all seven views, or clears their listeners when no dialog is set. Each
 * view keeps a fixed string tag, so the handler can tell which option was clicked from the view
 * alone.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.ui.widget.popup.GameRecordTypeDialog;

public class PopGameRecordTypeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView option0View;
    private final TextView option1View;
    private final TextView option3View;
    private final TextView option4View;
    private final TextView option7View;
    private final TextView option6View;
    private final TextView option5View;
    private final LinearLayout rootLayout;
    /**
     * This is the observable dialog held in local field slot 0, read once per executeBindings
     * pass.
     */
    private GameRecordTypeDialog type;
    /**
     * Created lazily on the first pass with a non-null dialog, then reused and only retargeted
     * through withType.
     */
    private TypeClickListener listener;
    /**
     * Bit 0x1 means the dialog changed and bit 0x2 means a full invalidation; -1 marks everything
     * dirty until the constructor runs invalidateAll.
     */
    private long dirtyFlags = -1L;

    public PopGameRecordTypeBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which setType fills with the dialog.
        super(bindingComponent, root, 1);
        Object[] os = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) os[0];
        rootLayout.setTag(null);
        option0View = (TextView) os[1];
        option0View.setTag("0");
        option1View = (TextView) os[2];
        option1View.setTag("1");
        option3View = (TextView) os[3];
        option3View.setTag("3");
        option4View = (TextView) os[4];
        option4View.setTag("4");
        // Tags follow the option value, not the view position: the views at indexes 5, 6 and 7
        // carry "7", "6" and "5", so any layout reordering must keep these pairs.
        option7View = (TextView) os[5];
        option7View.setTag("7");
        option6View = (TextView) os[6];
        option6View.setTag("6");
        option5View = (TextView) os[7];
        option5View.setTag("5");
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
        // 95 is the generated id for the type variable; any other id is refused with false.
        if (95 == variableId) {
            setType((GameRecordTypeDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setType(GameRecordTypeDialog type) {
        // Registering before storing the field means later property changes on the new dialog
        // reach onFieldChange, and the previous dialog in slot 0 is no longer observed.
        updateRegistration(0, type);
        this.type = type;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the only observed object, so changes reported for any other slot
                // return false.
                return onChangeType((GameRecordTypeDialog) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeType(GameRecordTypeDialog type, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty; a change to any other property id of the
            // dialog does not trigger a rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TypeClickListener typeListener = null;
        GameRecordTypeDialog type = this.type;

        // This branch runs for either bit 0x1 or bit 0x2. For example, dirtyFlags 2 with a null
        // type leaves typeListener null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (type != null) {
                if (listener == null) {
                    typeListener = new TypeClickListener();
                    listener = typeListener;
                } else {
                    typeListener = listener;
                }
                typeListener = typeListener.withType(type);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener here removes any earlier click handler, so the options stop
            // responding while type is null.
            this.option0View.setOnClickListener(typeListener);
            this.option1View.setOnClickListener(typeListener);
            this.option3View.setOnClickListener(typeListener);
            this.option4View.setOnClickListener(typeListener);
            this.option7View.setOnClickListener(typeListener);
            this.option6View.setOnClickListener(typeListener);
            this.option5View.setOnClickListener(typeListener);
        }
    }

    public static PopGameRecordTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/pop_game_record_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopGameRecordTypeBinding(bindingComponent, view);
    }

    public static class TypeClickListener implements android.view.View.OnClickListener {
        private GameRecordTypeDialog type;

        public TypeClickListener withType(GameRecordTypeDialog type) {
            this.type = type;
            // Returning null for a null dialog lets the caller install no listener at all, rather
            // than one with nothing to call.
            return (type == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view itself, whose tag identifies the chosen option.
            this.type.onItemClick(view);
        }
    }
}
