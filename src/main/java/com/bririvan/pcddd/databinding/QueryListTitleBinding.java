/*
 * Shows three plain text values (title, subtitle and description) in three text views under a root
 * layout. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then refreshes only the text views whose bits are set, and invalidateAll
 * refreshes all three. No variable is registered as an observable, so text changes appear only
 * through the setters.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QueryListTitleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks the title, 0x2 the subtitle, 0x4 the description and 0x8 a full rebind.
     */
    private long mDirtyFlags = -1;
    // views
    private final LinearLayout rootLayout;
    private final TextView subtitleView;
    private final TextView titleView;
    private final TextView descriptionView;
    // variables
    private CharSequence title;
    private CharSequence subtitle;
    private CharSequence description;

    public QueryListTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count passed here is 0 because no variable is observed, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        // The mapped order is root layout, subtitle view, title view, then description view, so
        // index 1 is the subtitle and not the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is included in all three masks, so a full rebind writes every text view.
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
        // Id 49 sets the title, 126 the subtitle and 203 the description; any other id returns
        // false.
        if (49 == variableId) {
            setTitle((CharSequence) variable);
        } else if (126 == variableId) {
            setSubtitle((CharSequence) variable);
        } else if (203 == variableId) {
            setDescription((CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(CharSequence title) {
        // The value is stored without registration, so a change inside the same CharSequence is
        // not shown until a setter runs again.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    public void setDescription(CharSequence description) {
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable is registered, so no field notification can arrive, and this method reports
        // every change as ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing inside the lock the setters use keeps a bit set during this pass from being
            // lost before the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field title
        CharSequence title = this.title;
        // field subtitle
        CharSequence subtitle = this.subtitle;
        // field description
        CharSequence description = this.description;

        // For example, setSubtitle alone leaves 0x2: 0x2 & 0xa is non-zero, so only the subtitle
        // is written, while 0x2 & 0x9 and 0x2 & 0xc are 0.
        if ((dirtyFlags & 0xaL) != 0) {

            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.titleView, title);
        }
        // A null description is still passed to setEmojiText rather than being skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.descriptionView, description);
        }
    }

    public static QueryListTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException.
        if (!"layout/include_query_list_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QueryListTitleBinding(bindingComponent, view);
    }
}
