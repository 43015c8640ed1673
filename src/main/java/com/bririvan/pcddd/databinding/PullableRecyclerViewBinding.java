/*
 * Binds a pull-to-refresh list layout to four values: an adapter, a refresh listener, an
 * empty-state text and an empty-state image. Each setter stores its value, ORs one bit into the
 * shared dirtyFlags mask under the object lock and asks for a rebind. executeBindings then takes
 * and clears that mask and pushes into the views only the values whose bit, or the 0x10
 * full-refresh bit, is set. The empty label falls back to a string resource when no text is set,
 * and the empty icon is hidden when the image unboxes to zero. bind checks the root view's tag
 * before building the binding.
 */
package com.bririvan.pcddd.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;

public class PullableRecyclerViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Registers the empty view's id against slot 5 so mapBindings places that view at
        // bindings[5]; slots 0 to 4 are filled from the other views.
        sViewsWithIds.put(R.id.emptyView, 5);
    }
    public final LinearLayout emptyView;
    private final FrameLayout container;
    private final ImageView emptyIcon;
    private final TextView emptyLabel;
    public final PullToRefreshLayout refreshLayout, pullToRefreshLayout, pullable;
    public final RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private PullToRefreshLayout.OnRefreshListener refreshListener;
    private CharSequence emptyText;
    private Integer emptyImage;
    /**
     * Bits are 0x1 adapter, 0x2 listener, 0x4 empty text, 0x8 empty image and 0x10 full refresh;
     * 0x20 to 0x100 are only set during a pass to record which branch was taken. Read and written
     * under the object lock.
     */
    private long dirtyFlags = -1L;

    public PullableRecyclerViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns a six-slot array, one slot per mapped view, which the casts below index into.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, sViewsWithIds);
        this.emptyView = (LinearLayout) bindings[5];
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.emptyIcon = (ImageView) bindings[3];
        this.emptyIcon.setTag(null);
        this.emptyLabel = (TextView) bindings[4];
        this.emptyLabel.setTag(null);
        // One PullToRefreshLayout instance is exposed under three public names, so listeners set
        // through any of them reach the same view.
        this.refreshLayout = this.pullToRefreshLayout = this.pullable = (PullToRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view, even if no setter is ever called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask tested in executeBindings
                // (0x11, 0x12, 0x14, 0x18), so this one bit alone makes all four views update.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the mask.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // variable ids are the generated binding-resource ids
        boolean variableSet = true;
        if (17 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (163 == variableId) {
            setOnRefreshListener((PullToRefreshLayout.OnRefreshListener) variable);
        }
        else if (77 == variableId) {
            setEmptyText((CharSequence) variable);
        }
        else if (76 == variableId) {
            setEmptyImage((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, mark its dirty bit under the lock,
     * notify property observers with the variable id, then schedule a rebind so the view catches
     * up on the next pass.
     */
    public void setAdapter(RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setOnRefreshListener(PullToRefreshLayout.OnRefreshListener OnRefreshListener) {
        this.refreshListener = OnRefreshListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    public void setEmptyText(CharSequence emptyText) {
        this.emptyText = emptyText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setEmptyImage(Integer emptyImage) {
        this.emptyImage = emptyImage;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered here, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter that runs during this pass
            // sets its bit for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = this.adapter;
        PullToRefreshLayout.OnRefreshListener onRefreshListener = this.refreshListener;
        CharSequence emptyText = this.emptyText;
        Integer emptyImage = this.emptyImage;
        boolean emptyTextIsNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxEmptyImage;
        int emptyIconVisibility;

        // 0x14 is the empty-text bit or the full-refresh bit; emptyTextIsNull is only meaningful
        // inside this branch.
        if ((dirtyFlags & 0x14L) != 0) {
                emptyTextIsNull = (emptyText == null);
            if((dirtyFlags & 0x14L) != 0) {
                if(emptyTextIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // safeUnbox maps a null Integer to 0, so an unset image and an explicit 0 both
                // hide the icon. For example, null gives 0 and then View.GONE, while any non-zero
                // id gives View.VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxEmptyImage = android.databinding.DynamicUtil.safeUnbox(emptyImage);

                boolean emptyImageIsZero = (androidxDatabindingViewDataBindingSafeUnboxEmptyImage == 0);
            if((dirtyFlags & 0x18L) != 0) {
                if(emptyImageIsZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                emptyIconVisibility = emptyImageIsZero ? View.GONE : View.VISIBLE;
        }
        else {
                androidxDatabindingViewDataBindingSafeUnboxEmptyImage = 0;
                // Placeholders only; both values are read solely inside the 0x18 branch below.
                emptyIconVisibility = 0;
        }
        // a missing text falls back to the default empty message
        CharSequence emptyLabelText = (dirtyFlags & 0x14L) != 0
                ? (emptyTextIsNull ? emptyLabel.getResources().getString(R.string.empty_data) : emptyText)
                : null;
        if ((dirtyFlags & 0x18L) != 0) {
                // The image loader is still called with 0 when no image is set; the visibility
                // line after it is what hides the icon in that case.
                BindingAdapters.ImageLoader.loadResource(this.emptyIcon, androidxDatabindingViewDataBindingSafeUnboxEmptyImage);
                this.emptyIcon.setVisibility(emptyIconVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // Inside this branch emptyLabelText is never null: it is either the caller's text
                // or the empty_data string.
                BindingAdapters.EmojiTextHelper.setEmojiText(this.emptyLabel, emptyLabelText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                this.refreshLayout.setOnRefreshListener(onRefreshListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // Passes the adapter as stored, so a null set through setAdapter is forwarded to
                // the RecyclerView too.
                this.recyclerView.setAdapter(adapter);
        }
    }
    public static PullableRecyclerViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other view fails at once
        // instead of failing later on a bad cast in mapBindings.
        if (!"layout/pullable_recycler_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PullableRecyclerViewBinding(bindingComponent, view);
    }
}
