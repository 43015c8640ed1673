/*
 * Binds a bet-list dialog layout to a title, a footer, a RecyclerView adapter and an observed
 * BetListDialog. The layout holds a list plus title, close, confirm and footer views. Setters
 * store a value, set a dirty bit and request a rebind, and executeBindings applies only the
 * changed parts. The close view uses one generated callback, made in the constructor, that
 * dismisses the current dialog when clicked. The confirm view is enabled from the dialog's
 * isSelectable and forwards clicks to its onConfirmClick through a reused DismissClickListener.
 */
package com.bririvan.pcddd.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.config.bindingadapters.ViewHelper;
import com.bririvan.pcddd.ui.widget.dialog.BetListDialog;

public class DialogBetListBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final TextView footerView;
    private final LinearLayout rootLayout;
    private final RecyclerView list;
    private final TextView titleView;
    private final TextView closeView;
    private final TextView confirmView;
    /**
     * Dirty bits: dialog 0x1, title 0x2, adapter 0x4, footer 0x8, dialog property change 0x10 and
     * full invalidation 0x20.
     */
    private RecyclerView.Adapter adapter;
    private BetListDialog dialog;
    private java.lang.String title;
    private DismissClickListener dismissListenerHolder;
    private final android.view.View.OnClickListener dismissClickListener;
    // Bits of the bindings that still have to be executed
    private long dirtyFlags = -1;
    private java.lang.String footer;

    public DialogBetListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list = (RecyclerView) bindings[1];
        this.list.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.closeView = (TextView) bindings[4];
        this.closeView.setTag(null);
        this.confirmView = (TextView) bindings[5];
        this.confirmView.setTag(null);
        this.footerView = (TextView) bindings[2];
        this.footerView.setTag(null);
        setRootTag(root);
        // Built once with callback id 1, before invalidateAll, because the first bind attaches it
        // to the close view; it reads the dialog only at click time, so it never needs rebuilding.
        this.dismissClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask executeBindings tests (0x31, 0x21, 0x24, 0x22, 0x20 and
                // 0x28), so a full invalidation refreshes all views.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Dispatches by variable id; an unknown id returns false.
            if (20 == variableId) {
                
                setTitle((java.lang.String) variable);
            }
            else if (66 == variableId) {
                
                setDialog((BetListDialog) variable);
            }
            else if (17 == variableId) {
                
                setAdapter((RecyclerView.Adapter) variable);
            }
            else if (58 == variableId) {
                
                setFooter((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setDialog(BetListDialog dialog) {
        // Observes the dialog at slot 0, so its property changes reach onChangeDialog.
        updateRegistration(0, dialog);
        this.dialog = dialog;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setFooter(java.lang.String footer) {
        this.footer = footer;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialog((BetListDialog) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialog(BetListDialog Dialog, int fieldId) {
        // Id 0 (any property) is handled like a new dialog and refreshes both the listener and the
        // enabled state. Id 78 sets 0x10, which re-reads only isSelectable. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock; bits set during this pass wait for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final java.lang.String title = this.title;
        final BetListDialog dialog = this.dialog;
        final RecyclerView.Adapter adapter = this.adapter;
        final java.lang.String footer = this.footer;
        boolean dialogSelectable = false;
        DismissClickListener dialogSelectableOnDismissAndroidViewViewAndroidViewOnClickListener = null;
        // Mask 0x31 covers the enabled state, and its subset 0x21 also covers the confirm
        // listener. A null dialog gives a disabled confirm view with no listener.
        if ((dirtyFlags & 0x31L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                if (dialog != null) {
                    if (dismissListenerHolder == null) {
                        dismissListenerHolder = new DismissClickListener();
                    }
                    dialogSelectableOnDismissAndroidViewViewAndroidViewOnClickListener = dismissListenerHolder.withDialog(dialog);
                }
            }
            if (dialog != null) {
                dialogSelectable = dialog.isSelectable();
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.list.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            EmojiTextHelper.setEmojiText(this.titleView, title);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Set only on a full invalidation, since the callback instance never changes.
            this.closeView.setOnClickListener(dismissClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewHelper.setViewEnabled(this.confirmView, dialogSelectable);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.confirmView.setOnClickListener(dialogSelectableOnDismissAndroidViewViewAndroidViewOnClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            EmojiTextHelper.setEmojiText(this.footerView, footer);
        }
    }
    // Click callback of the close view: dismisses the dialog
    @Override
    public final void _internalCallbackOnClick(int flag, android.view.View sender) {
        // The flag is not checked because only one callback id exists. The dialog is read at click
        // time, so the most recently set dialog is dismissed, and nothing happens without one.
        final BetListDialog dialog = this.dialog;
        final boolean dialogNotNull = (dialog != null) ? true : false;
        if (dialogNotNull) {
            dialog.dismiss();
        }
    }
    public static DialogBetListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the dialog_bet_list layout tag, otherwise a RuntimeException is
        // thrown.
        if (!"layout/dialog_bet_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBetListBinding(bindingComponent, view);
    }
    public static class DismissClickListener implements android.view.View.OnClickListener{
        private BetListDialog dialog;
        public DismissClickListener withDialog(BetListDialog dialog) {
            this.dialog = dialog;
            // Returns null for a null dialog, so the confirm view's listener is removed.
            return (dialog == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view on to the dialog's onConfirmClick.
            this.dialog.onConfirmClick(arg0);
        }
    }
}
