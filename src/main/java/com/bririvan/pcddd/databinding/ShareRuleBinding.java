/*
 * Binds a titled list widget: a CharSequence title goes to a text view, and an adapter goes to a
 * QueryRecyclerView whose column headers come from string resources. Setters OR in 0x1 for the
 * adapter or 0x2 for the title, then request a rebind. executeBindings consumes the mask and
 * applies only the matching parts. invalidateAll's 0x4 passes every test, so the first pass sets
 * the title, adapter and headers together.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.bririvan.pcddd.R;

public class ShareRuleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    public final com.bririvan.pcddd.ui.widget.QueryRecyclerView recyclerView;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleView;
    // variables
    private android.support.v7.widget.RecyclerView.Adapter adapter;
    private java.lang.CharSequence title;

    private long dirtyFlags = -1L;

    public ShareRuleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves no change-tracking slots, so nothing is observed and onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0);
        // Finds 3 views under the root: the layout, the title and the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.recyclerView = (com.bririvan.pcddd.ui.widget.QueryRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x6 and 0x5 tests as well as the 0x4 test, so one pass binds
            // everything.
            dirtyFlags = 0x4L;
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
        // Only ids 17 and 205 are accepted, matching the ids passed to notifyPropertyChanged by
        // the two setters.
        boolean variableSet = true;
        if (17 == variableId) {
            setAdapter((android.support.v7.widget.RecyclerView.Adapter) variable);
        } else if (205 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(android.support.v7.widget.RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setTitle(java.lang.CharSequence Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable was registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock keeps bits set by a concurrent setter for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.support.v7.widget.RecyclerView.Adapter adapter = this.adapter;
        java.lang.CharSequence title = this.title;
        // 0x6 matches a title change (0x2) or a full invalidation (0x4); a null title is still
        // passed to the helper.
        if ((dirtyFlags & 0x6L) != 0) {
            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.titleView, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // Header strings and the pull-down setting are applied only on full invalidation, since
        // they depend on no variable.
        if ((dirtyFlags & 0x4L) != 0) {
            this.recyclerView.setCenterTitle(recyclerView.getResources().getString(R.string.user_bet_amount));
            this.recyclerView.setLeftTitle(recyclerView.getResources().getString(R.string.level));
            this.recyclerView.setNeedPullDown(false);
            this.recyclerView.setRightTitle(recyclerView.getResources().getString(R.string.commission));
        }
    }

    public static ShareRuleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that does not carry this layout's tag.
        if (!"layout/widget_share_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareRuleBinding(bindingComponent, view);
    }
}
