/*
 * Shows one TextView item tied to three layout variables: a MonthDialog presenter, a title string
 * and an Integer tag. Each setter stores its value, ORs its own bit into mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits and touches only the view properties
 * whose bits are set. Only the presenter is registered for observation (slot 0), so its change
 * events reach onFieldChange and mark bit 0 again. Clicks go through one reusable ClickHandler
 * that forwards them to the presenter's onItemClick.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;

public class ItemMonthBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView mTextView;
    // variables
    private com.bririvan.pcddd.ui.widget.popup.MonthDialog mPresenter;
    private java.lang.String mTitle;
    private java.lang.Integer mTagValue;
    private com.bririvan.pcddd.databinding.ItemMonthBinding.ClickHandler mClickHandler;

    public ItemMonthBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots, and it must cover the highest index passed to
        // updateRegistration; here only slot 0 is used, by setPresenter.
        super(bindingComponent, root, 1);
        // Asks for exactly one view, so bindings[0] is the root TextView itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mTextView = (android.widget.TextView)bindings[0];
        // Clears the tag on the text view before any binding runs; executeBindings later writes
        // tagValue into this same tag.
        this.mTextView.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit set, so the first executeBindings applies the
        // click listener, tag and text together.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3, yet that is enough for a full refresh: each mask in
                // executeBindings (0x9, 0xc, 0xa) includes 0x8, so 0x8 & 0x9, 0x8 & 0xc and 0x8 &
                // 0xa are all nonzero.
                mDirtyFlags = 0x8l;
        }
        requestRebind();
    }

    // true while some binding still has to be executed
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    // sets a layout variable by its id
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 144, 62 or 237, so callers can tell that an id was
        // not handled; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (144 == variableId) {
            setPresenter((com.bririvan.pcddd.ui.widget.popup.MonthDialog) variable);
        }
        else if (62 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (237 == variableId) {
            setTagValue((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) must run before the field is stored, so that change events from the new presenter
     * are observed and the old one stops being watched.
     */
    public void setPresenter(com.bririvan.pcddd.ui.widget.popup.MonthDialog Presenter) {
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0 drives both the click-handler refresh (mask 0x9) and the listener assignment.
            mDirtyFlags |= 0x1l;
        }
        // Fires the same id that setVariable accepts for this variable.
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    public void setTitle(java.lang.String Title) {
        // The title is not registered for observation, so only another call to this setter marks
        // bit 1 again.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setTagValue(java.lang.Integer TagValue) {
        // The tag value is not observed either; bit 2 is read only by the 0xc mask, which writes
        // the view tag.
        this.mTagValue = TagValue;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    // called when an observed variable reports a change
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so events from any other slot return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.bririvan.pcddd.ui.widget.popup.MonthDialog) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.bririvan.pcddd.ui.widget.popup.MonthDialog Presenter, int fieldId) {
        // Only a whole-object change (field id 0) marks the presenter dirty; any other field id
        // returns false, which reports that no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    // applies the dirty values to the views
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter running during binding sets
        // fresh bits and gets its own later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririvan.pcddd.ui.widget.popup.MonthDialog presenter = mPresenter;
        java.lang.String title = mTitle;
        java.lang.Integer tagValue = mTagValue;
        // Stays null when the presenter is null, and that null is then passed on to clear the
        // view's click listener.
        com.bririvan.pcddd.databinding.ItemMonthBinding.ClickHandler presenterOnItemClickAndroidWidgetViewViewOnClickListener = null;

        if ((dirtyFlags & 0x9L) != 0) {

                if (presenter != null) {
                    // read presenter::onItemClick
                    if (mClickHandler == null) {
                        // Created at most once and then reused: each rebind only repoints it at
                        // the current presenter.
                        mClickHandler = new ClickHandler();
                    }
                    // The presenter is non-null here, so setPresenter returns the handler itself.
                    presenterOnItemClickAndroidWidgetViewViewOnClickListener = mClickHandler.setPresenter(presenter);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs when the tag value changed or on a full refresh, mask 0xc = 0x4 | 0x8; a null
            // Integer clears the tag.
            this.mTextView.setTag(tagValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Uses the same 0x9 mask as the handler update above, so the listener and its
            // presenter always change together.
            this.mTextView.setOnClickListener(presenterOnItemClickAndroidWidgetViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs on a title change or a full refresh, mask 0xa = 0x2 | 0x8; a null title is
            // passed on as is.
            com.bririvan.pcddd.config.BindingAdapters.EmojiTextHelper.setEmojiText(this.mTextView, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1l): presenter
        flag 1 (0x2l): title
        flag 2 (0x4l): tagValue
        flag 3 (0x8l): null
      flag mapping end*/

    /**
     * Forwards clicks to presenter::onItemClick(view).
     */
    public static class ClickHandler  implements android.view.View.OnClickListener{
        /**
         * Holds the presenter that clicks are sent to; it is overwritten on every rebind that
         * marks bit 0.
         */
        private com.bririvan.pcddd.ui.widget.popup.MonthDialog value;
        public ClickHandler(){}
        public com.bririvan.pcddd.databinding.ItemMonthBinding.ClickHandler setPresenter(com.bririvan.pcddd.ui.widget.popup.MonthDialog value) {
            this.value = value;
            // Returning null for a null presenter lets the caller use the result directly as the
            // listener, which clears clicks.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view)
        {
            // The handler only becomes a listener after setPresenter got a non-null value, and
            // this binding only passes non-null presenters to it.
            value.onItemClick(view);
        }
    }
    public static ItemMonthBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing tag also fails this check, because equals on the literal returns false for
        // null; the exception message shows the tag that was actually found.
        if (!"layout/item_month_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririvan.pcddd.databinding.ItemMonthBinding(bindingComponent, view);
    }

}
