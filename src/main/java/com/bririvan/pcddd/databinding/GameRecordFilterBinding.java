/*
 * Binds a filter popup and a title to a row made of a title text, a clickable toggle area, the
 * filter's display text and an arrow icon. The filter is registered as an observable, and
 * onChangeFilter turns its notifications into separate dirty bits. As a result, a change to the
 * display text refreshes only the name, and a change to the showing state refreshes only the
 * arrow. The toggle's click listener is one reused FilterClickListener that forwards clicks to the
 * current filter's onShow. The title is a plain variable that updates only through setTitle.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.widget.popup.dialog.BasePopup;

public class GameRecordFilterBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks the filter, 0x2 the title, 0x4 a notification with field id 238, 0x8 one with
     * field id 227, and 0x10 a full rebind.
     */
    private long mDirtyFlags = -1;
    // views
    private final android.widget.LinearLayout filterRoot;
    private final TextView titleText;
    private final android.widget.LinearLayout toggleLayout;
    private final TextView filterName;
    private final View arrowIcon;
    // variables
    private CharSequence filterTitle;
    private BasePopup filter;
    // listeners
    private FilterClickListener filterClickListener;

    public GameRecordFilterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five views are mapped in order: root layout, title text, toggle layout, filter name and
        // arrow icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.filterRoot = (android.widget.LinearLayout) bindings[0];
        this.filterRoot.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.toggleLayout = (android.widget.LinearLayout) bindings[2];
        this.toggleLayout.setTag(null);
        this.filterName = (TextView) bindings[3];
        this.filterName.setTag(null);
        this.arrowIcon = (View) bindings[4];
        this.arrowIcon.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is part of every mask in executeBindings, so a full rebind refreshes the
            // title, listener, name and arrow.
            mDirtyFlags = 0x10L;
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
        // Id 239 goes to setTitle and 37 to setFilter; any other id returns false.
        if (239 == variableId) {
            setTitle((CharSequence) variable);
        } else if (37 == variableId) {
            setFilter((BasePopup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(CharSequence title) {
        // The title is not registered as an observable, so a later change inside the same
        // CharSequence shows only after setTitle is called again.
        this.filterTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    public void setFilter(BasePopup filter) {
        // Local id 0 routes the filter's notifications to onChangeFilter; a new filter replaces
        // the previous registration.
        updateRegistration(0, filter);
        this.filter = filter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFilter((BasePopup) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 dirties the whole filter (0x1), which touches the name, listener and arrow, while
     * 238 and 227 each set a narrower bit; any other field id returns false.
     */
    private boolean onChangeFilter(BasePopup filter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 238: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 227: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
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
        // field title
        CharSequence title = this.filterTitle;
        // field filter
        BasePopup filter = this.filter;
        // variables
        boolean filterShowing = false;
        java.lang.String filterName = null;
        android.graphics.drawable.Drawable filterShowingBoundArrowIconAndroidDrawableGameRecordDownBoundArrowIconAndroidDrawableGameRecordDown = null;
        // listeners
        FilterClickListener filterClickListener = null;

        // 0x1d is the union of the filter, 238, 227 and full-rebind bits, so a change to the title
        // alone (0x2) skips all reads from the filter.
        if ((dirtyFlags & 0x1dL) != 0) {


            // For example, a 238 notification leaves 0x4: 0x4 & 0x15 is non-zero, so the display
            // text is read, while 0x4 & 0x11 and 0x4 & 0x19 are 0, so neither the listener nor the
            // arrow is touched.
            if ((dirtyFlags & 0x15L) != 0 && filter != null) {
                // read filter.name
                filterName = filter.getDisplayText();
            }

            // The listener object is created once and then only re-pointed at the current filter;
            // with a null filter the local listener stays null.
            if ((dirtyFlags & 0x11L) != 0 && filter != null) {

                if (this.filterClickListener == null) {
                    this.filterClickListener = new FilterClickListener();
                }
                filterClickListener = this.filterClickListener.withFilter(filter);
            }
            // Under mask 0x19, a null filter counts as not showing, so the arrow falls back to the
            // game_record_down drawable.
            if ((dirtyFlags & 0x19L) != 0) {
                if (filter != null) {
                    // read filter.showing
                    filterShowing = filter.isShowing();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (filterShowing) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read filter.showing ? game_record_up : game_record_down
                filterShowingBoundArrowIconAndroidDrawableGameRecordDownBoundArrowIconAndroidDrawableGameRecordDown = filterShowing ? getDrawableFromResource(this.arrowIcon, R.drawable.game_record_up) : getDrawableFromResource(this.arrowIcon, R.drawable.game_record_down);
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {

            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.titleText, title);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // When the filter is null this sets a null listener, which clears any earlier click
            // handler on the toggle.
            this.toggleLayout.setOnClickListener(filterClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.filterName, filterName);
        }
        // The arrow drawable is applied as the view background, not as an image source.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.arrowIcon, filterShowingBoundArrowIconAndroidDrawableGameRecordDownBoundArrowIconAndroidDrawableGameRecordDown);
        }
    }

    /**
     * Holds the filter that clicks are forwarded to; executeBindings keeps one instance per
     * binding and re-points it on each filter change.
     */
    public static class FilterClickListener implements android.view.View.OnClickListener {
        private BasePopup value;

        public FilterClickListener withFilter(BasePopup value) {
            this.value = value;
            // Returning null for a null filter lets the caller clear the click listener instead of
            // installing one that has no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The click calls onShow on the stored filter and passes it the clicked view.
            this.value.onShow(arg0);
        }
    }

    public static GameRecordFilterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException.
        if (!"layout/include_game_record_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameRecordFilterBinding(bindingComponent, view);
    }
}
