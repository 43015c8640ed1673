/*
 * Binds one dynamic-feed row. A Dynamic.Data item supplies the title and time text, and its read
 * state sets the divider's visibility; a DynamicAdapter receives row clicks. Setters and change
 * callbacks only record bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and touches only the views whose bits are set. Bit 1 is
 * the presenter, bit 2 the data, bit 4 the data's read-state property and bit 8 a full refresh
 * from invalidateAll. bind accepts only a root view tagged for this layout.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.bean.dynamic.Dynamic;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.adapter.dynamic.DynamicAdapter;

public class DynamicItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final View divider;
    /**
     * Kept across rebinds so that a new presenter is attached to the same click object instead of
     * a new one being allocated each pass.
     */
    private OnClickListenerImpl listener;
    // Bit set of variables whose bindings are still pending
    private long dirtyFlags = -1L;
    private Dynamic.Data data;
    private DynamicAdapter presenter;
    private final TextView timeView;
    private final TextView titleView;

    /**
     * Forwards container clicks to the adapter's onItemClick. bindPresenter returns null for a
     * null adapter, and the container then gets no listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private DynamicAdapter presenter;

        public OnClickListenerImpl bindPresenter(DynamicAdapter value) {
            this.presenter = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onItemClick(arg0);
        }
    }

    public DynamicItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Four tagged views are expected in the order container, divider, title, time. Each tag is
        // cleared after lookup, which frees the container tag to carry the item later.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone falls inside every mask tested in executeBindings (9, 10 and 14), so the
            // next pass rewrites every view.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 62 and 74 select data and presenter. Any other id returns false, so the caller can
        // tell the value was not applied.
        switch (variableId) {
            case 62:
                setData((Dynamic.Data) variable);
                return true;
            case 74:
                setPresenter((DynamicAdapter) variable);
                return true;
            default:
                return false;
        }
    }

    public void setPresenter(DynamicAdapter presenter) {
        // Slot 0 of the two registrations declared in the constructor, so presenter changes reach
        // onFieldChange as local field 0.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public void setData(Dynamic.Data data) {
        updateRegistration(1, data);
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl onClickListenerImpl;
        String addTime;
        String title;
        int i = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DynamicAdapter presenter = this.presenter;
        Dynamic.Data data = this.data;
        // Mask 9 is presenter or full refresh. When this pass applies and the presenter is null,
        // the listener passed to the container is null.
        if ((9 & dirtyFlags) == 0 || presenter == null) {
            onClickListenerImpl = null;
        } else {
            OnClickListenerImpl listenerImpl;
            if (this.listener == null) {
                listenerImpl = new OnClickListenerImpl();
                this.listener = listenerImpl;
            } else {
                listenerImpl = this.listener;
            }
            onClickListenerImpl = listenerImpl.bindPresenter(presenter);
        }
        // Mask 10 is data or full refresh. Example: after setData alone the flags are 2, so 10 & 2
        // is nonzero and the text is read, while 9 & 2 is zero and the click listener is left as
        // it was.
        if ((10 & dirtyFlags) != 0) {
            if (data == null) {
                addTime = null;
                title = null;
            } else {
                addTime = data.getAddTime();
                title = data.getTitle();
            }
        } else {
            addTime = null;
            title = null;
        }
        // Mask 14 also includes bit 4, so a change to property 102 alone refreshes the divider
        // without re-reading the text. A null item counts as unread.
        if ((14 & dirtyFlags) != 0) {
            boolean unread;
            if (data != null) {
                unread = !data.isHasRead();
            } else {
                unread = true;
            }
            if ((14 & dirtyFlags) != 0) {
                dirtyFlags = unread ? dirtyFlags | 32 : dirtyFlags | 16;
            }
            // The unread marker is only visible for unread items
            if (!unread) {
                // 4 is View.INVISIBLE; otherwise i stays 0, which is View.VISIBLE.
                i = 4;
            }
        }
        if ((9 & dirtyFlags) != 0) {
            this.container.setOnClickListener(onClickListenerImpl);
        }
        if ((10 & dirtyFlags) != 0) {
            // The container's tag is set to the current item, so the item can be recovered from
            // the clicked view.
            this.container.setTag(data);
            EmojiTextHelper.setEmojiText(this.titleView, title);
            EmojiTextHelper.setEmojiText(this.timeView, addTime);
        }
        if ((14 & dirtyFlags) != 0) {
            this.divider.setVisibility(i);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot used in the setters: 0 for the presenter, 1 for
        // the data.
        switch (localFieldId) {
            case 0:
                return onChangePresenter((DynamicAdapter) object, fieldId);
            case 1:
                return onChangeData((Dynamic.Data) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePresenter(DynamicAdapter object, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the presenter dirty. Any other property
        // change is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeData(Dynamic.Data object, int fieldId) {
        // A whole-object change to the data sets bit 2, which refreshes the text, the container
        // tag and the divider.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        // Property id 102 only affects the read-state dependent marker
        if (fieldId == 102) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public static DynamicItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag is checked before construction, so a view from any other layout fails here with
        // its tag in the message.
        if ("layout/item_dynamic_0".equals(view.getTag())) {
            return new DynamicItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
