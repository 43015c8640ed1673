/*
 * Binds a hint dialog layout of four views (root, title, overline subtitle, confirm button) to
 * four variables: title, subtitle, tag and a HintDialog listener. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views tied to the set bits. Bit 0x10 marks a full
 * refresh; the constructor sets it through invalidateAll, so the first pass writes every view.
 * setVariable routes a variable id to the same setters.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.widget.OverLineTextView;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;

public class DialogHintBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView confirmButton;
    private final LinearLayout rootLayout;
    private final OverLineTextView overlineView;
    private final TextView titleView;
    // values
    private CharSequence title;
    private HintDialog listener;
    private CharSequence subtitle;
    private Object tag;
    // listeners
    private com.bririvan.pcddd.databinding.DialogHintBinding.HintClickListener clickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any pass runs; the meaning of each bit is given in the flag mapping near the end of the
     * class.
     */
    private long mDirtyFlags = -1L;
    public DialogHintBinding(DataBindingComponent bindingComponent, View root) {
        // A local field count of zero means no observable fields are registered, so onFieldChange
        // never has a change to react to.
        super(bindingComponent, root, 0);
        // Collects the layout's four bound views into an array by binding index (0 root, 1 title,
        // 2 overline, 3 button); none is looked up by id because sViewsWithIds is null, and each
        // view's tag is cleared right after its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.confirmButton = (TextView) bindings[3];
        this.confirmButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlineView = (OverLineTextView) bindings[2];
        this.overlineView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the lone 0x10 bit matches every mask tested in
            // executeBindings, so the next pass rewrites all views whichever variables changed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids make the method return false so the caller can tell this layout has no such
        // variable; a known id with a value of the wrong type fails the cast.
        if (244 == variableId) {
            setTitle((CharSequence) variable);
        }
        else if (107 == variableId) {
            setListener((HintDialog) variable);
        }
        else if (140 == variableId) {
            setSubtitle((CharSequence) variable);
        }
        else if (237 == variableId) {
            setTag((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(CharSequence Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x1 feeds only the 0x11 mask, so a title change alone rewrites just titleView;
            // for example 0x1 & 0x11 = 0x1 while 0x1 & 0x14 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    public void setListener(HintDialog Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild the confirm button's click listener from this
            // HintDialog.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    public void setSubtitle(CharSequence Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            // Bit 0x4 makes the next pass rewrite overlineView's text from the subtitle.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    public void setTag(Object Tag) {
        this.tag = Tag;
        synchronized(this) {
            // Bit 0x8 only re-tags overlineView; the value itself is kept here and returned by
            // getTag.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    public Object getTag() {
        return this.tag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass marks bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence Title = title;
        MovementMethod linkMovementMethod = null;
        com.bririvan.pcddd.ui.widget.dialog.HintDialog Listener = listener;
        com.bririvan.pcddd.databinding.DialogHintBinding.HintClickListener listenerDialogHintHintClickListener = null;
        java.lang.CharSequence Subtitle = subtitle;
        java.lang.Object Tag = tag;

        // The movement method is applied only on a full refresh, in the 0x10 block further down,
        // so on other passes this local stays null and is never used.
        if ((dirtyFlags & 0x10L) != 0) {
                linkMovementMethod = LinkMovementMethod.getInstance();
        }
        // With a null Listener the local stays null and the button's listener is cleared below;
        // otherwise the one cached HintClickListener is re-pointed at the new dialog instead of
        // creating a new object each pass.
        if ((dirtyFlags & 0x12L) != 0) {
                if (Listener != null) {
                    // read Listener::onConfirm
                    if (clickListener == null) {
                        clickListener = new HintClickListener();
                    }
                    listenerDialogHintHintClickListener = clickListener.init(Listener);
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.overlineView.setTag(Tag);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // A transparent highlight together with LinkMovementMethod lets link spans in the
            // subtitle react to taps without a colored selection behind them.
            this.overlineView.setHighlightColor(getColorFromResource(this.overlineView, android.R.color.transparent));
            this.overlineView.setMovementMethod(linkMovementMethod);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.confirmButton.setOnClickListener(listenerDialogHintHintClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            EmojiTextHelper.setEmojiText(this.overlineView, Subtitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            EmojiTextHelper.setEmojiText(this.titleView, Title);
        }
    }

    public static DialogHintBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's marker string, so a view from another
        // layout cannot be bound; the exception message carries the actual tag.
        if (!"layout/dialog_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogHintBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): listener
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): tag
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    public static class HintClickListener implements View.OnClickListener{
        private HintDialog listener;
        /**
         * Returns null for a null dialog so executeBindings clears the button's listener rather
         * than installing one with nothing to call.
         */
        public HintClickListener init(HintDialog listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards each confirm-button click to the HintDialog passed to the latest init.
            this.listener.onConfirmClick(arg0);
        }
    }
}
