/*
 * Links a FaceBoardView and a RecyclerView adapter to a layout holding a list and one button.
 * setChatWidget and setAdapter store their values and set dirty bits 0x1 and 0x2. executeBindings
 * then gives the adapter to the RecyclerView and routes the button's click to the widget's
 * onMoreClick through a reused listener. Nothing is observed, so only the two setters or
 * invalidateAll cause a rebind.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.ui.widget.chat.FaceBoardView;

public class WidgetChatFaceViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout root;
    private final RecyclerView recyclerView;
    private final TextView faceButton;
    private FaceBoardView chatWidget;
    private RecyclerView.Adapter adapter;
    private com.bririvan.pcddd.databinding.WidgetChatFaceViewBinding.ChatFaceViewClickListener clickListener;
    /**
     * Bit meanings: 0x1 is the chat widget, 0x2 is the adapter and 0x4 is a full rebind. The
     * constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long dirtyFlags = -1;

    public WidgetChatFaceViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three tagged views: the root at index 0, the list at 1 and the button at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.faceButton = (TextView) bindings[2];
        this.faceButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks checked in executeBindings (0x5 and 0x6), so a
                // full invalidation refreshes the adapter and the click handler.
                dirtyFlags = 0x4L;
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
        if (53 == variableId) {
            setChatWidget((FaceBoardView) variable);
        }
        else if (82 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatWidget(FaceBoardView chatWidget) {
        this.chatWidget = chatWidget;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.bririvan.pcddd.ui.widget.chat.FaceBoardView chatWidget = this.chatWidget;
        // Stays null when no widget is set; the button update below then removes any earlier click
        // handler.
        com.bririvan.pcddd.databinding.WidgetChatFaceViewBinding.ChatFaceViewClickListener chatWidgetMoreClickListener = null;
        android.support.v7.widget.RecyclerView.Adapter adapter = this.adapter;

        if ((dirtyFlags & 0x5L) != 0) {

                if (chatWidget != null) {
                    // Reuses one listener object across rebinds and only points it at the current
                    // widget.
                    chatWidgetMoreClickListener = ((clickListener == null) ? (clickListener = new ChatFaceViewClickListener()) : clickListener).withChatWidget(chatWidget);
                }
        }
        // Runs when the adapter or the full-rebind bit is set; a null adapter is passed straight
        // to the RecyclerView.
        if ((dirtyFlags & 0x6L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.faceButton.setOnClickListener(chatWidgetMoreClickListener);
        }
    }
    /**
     * Throws RuntimeException unless the view carries this layout's tag.
     */
    public static WidgetChatFaceViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/widget_chat_face_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WidgetChatFaceViewBinding(bindingComponent, view);
    }
    // Listener Stub Implementations

    public static class ChatFaceViewClickListener implements android.view.View.OnClickListener{
        private FaceBoardView chatWidget;

        public ChatFaceViewClickListener withChatWidget(FaceBoardView chatWidget) {
            this.chatWidget = chatWidget;
            // Returns null for a null widget, so the caller sets no click handler.
            return (chatWidget == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the widget's onMoreClick.
            this.chatWidget.onMoreClick(arg0);
        }
    }
}
