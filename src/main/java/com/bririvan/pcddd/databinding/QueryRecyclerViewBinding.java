/*
 * Binds a root LinearLayout holding two included bindings, a title row and a pull-to-refresh list,
 * and forwards five variables to them. Each setter stores its value and calls markDirty with its
 * own bit and property id. executeBindings takes the flags, passes each changed value to the
 * matching setter of an included binding, and then runs both included bindings so the values reach
 * their views in the same pass. The included bindings are public fields, so callers can reach them
 * directly.
 */
package com.bririvan.pcddd.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;

/**
 * Binds the titled pull-to-refresh list of QueryRecyclerView: a three-column title row (left,
 * center, right) and a pullable list. Bits: 0x1 left, 0x2 center, 0x4 right, 0x8 listener,
 * 0x10 adapter, 0x20 full rebind.
 */
public class QueryRecyclerViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Slot 0 (the root) holds both includes: the title row in slot 1, the list in slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // The two names and layout ids pair up by position with slots 1 and 2.
        sIncludes.setIncludes(0, new String[]{"include_query_list_title", "pullable_recycler_view"},
                new int[]{1, 2}, new int[]{R.layout.include_query_list_title, R.layout.pullable_recycler_view});
    }

    private final LinearLayout rootLayout;
    public final QueryListTitleBinding titleBinding;
    public final PullableRecyclerViewBinding listBinding;
    private CharSequence leftTitle;
    private CharSequence centerTitle;
    private CharSequence rightTitle;
    private PullToRefreshLayout.OnRefreshListener onRefreshListener;
    private RecyclerView.Adapter adapter;
    private long dirtyFlags = -1L;

    public QueryRecyclerViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange is never asked to rebind.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBinding = (QueryListTitleBinding) bindings[1];
        setContainedBinding(this.titleBinding);
        this.listBinding = (PullableRecyclerViewBinding) bindings[2];
        setContainedBinding(this.listBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so all five values are pushed on the
            // next pass.
            dirtyFlags = 0x20L;
        }
        titleBinding.invalidateAll();
        listBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when either included binding still has work, since both run inside
        // executeBindings.
        return titleBinding.hasPendingBindings() || listBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (117 == variableId) {
            setLeftTitle((CharSequence) variable);
        } else if (41 == variableId) {
            setCenterTitle((CharSequence) variable);
        } else if (192 == variableId) {
            setRightTitle((CharSequence) variable);
        } else if (163 == variableId) {
            setOnRefreshListener((PullToRefreshLayout.OnRefreshListener) variable);
        } else if (17 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setLeftTitle(CharSequence leftTitle) {
        this.leftTitle = leftTitle;
        markDirty(0x1L, 117);
    }

    public void setCenterTitle(CharSequence centerTitle) {
        this.centerTitle = centerTitle;
        markDirty(0x2L, 41);
    }

    public void setRightTitle(CharSequence rightTitle) {
        this.rightTitle = rightTitle;
        markDirty(0x4L, 192);
    }

    public void setOnRefreshListener(PullToRefreshLayout.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
        markDirty(0x8L, 163);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        markDirty(0x10L, 17);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Shared by all five setters: set the bit under the lock, report the property by id, then
     * request a rebind; for example, setRightTitle ORs 0x4 and reports 192.
     */
    private void markDirty(long flag, int fieldId) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing under the lock keeps bits set by a setter during this pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The title row shows subtitle, title and description from left to right.
        if ((dirtyFlags & 0x21L) != 0) {
            titleBinding.setSubtitle(leftTitle);
        }
        // After only setCenterTitle the flags are 0x2, so of these checks only the 0x22 one
        // passes.
        if ((dirtyFlags & 0x22L) != 0) {
            titleBinding.setTitle(centerTitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            titleBinding.setDescription(rightTitle);
        }
        // 0x28 is the listener bit 0x8 plus the full-rebind bit 0x20; 0x30 below pairs the adapter
        // bit 0x10 with it.
        if ((dirtyFlags & 0x28L) != 0) {
            listBinding.setOnRefreshListener(onRefreshListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            listBinding.setAdapter(adapter);
        }
        // Running the includes after their setters lets the new values reach the title and list
        // views in this same pass.
        executeBindingsOn(titleBinding);
        executeBindingsOn(listBinding);
    }

    public static QueryRecyclerViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, null included, throws.
        if (!"layout/widget_query_recycler_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QueryRecyclerViewBinding(bindingComponent, view);
    }
}
