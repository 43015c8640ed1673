/*
 * Binds the customer-service chat screen, which has a navigation bar, a message RecyclerView and a
 * ChatControlView input, all inside a ResizeListenerLayout. Two variables drive it: the adapter
 * (bit 0x4) and a CustomServiceActivity (bit 0x2). Bit 0x1 covers chatControlView changes, and bit
 * 0x8 is a setup pass. executeBindings tests each block against a combined mask, so a change
 * reapplies only the bindings that depend on it. The setup pass sets the title, the back click and
 * the chat control's initial state. The mask is guarded by synchronizing on the binding.
 */
package com.bririvan.pcddd.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.chat.CustomServiceActivity;
import com.bririvan.pcddd.ui.widget.ResizeListenerLayout;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;
import com.bririvan.pcddd.ui.widget.chat.ChatControlView;

public class ActivityCustomServiceBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ChatControlView chatControlView;
    public final RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private CustomServiceActivity activity;
    private final View.OnClickListener navigationClickListener;
    /**
     * Bit 0x1 is for chatControlView, 0x2 for the activity, 0x4 for the adapter and 0x8 for a full
     * setup pass. The constructor's invalidateAll leaves exactly 0x8.
     */
    private long mDirtyFlags = -1L;
    private final ResizeListenerLayout resizeLayout;
    private final TopNavigationBar topNavigationBar;

    public ActivityCustomServiceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 is checked as the chat control and 1 as the activity in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.chatControlView = (ChatControlView) bindings[3];
        this.chatControlView.setTag(null);
        this.resizeLayout = (ResizeListenerLayout) bindings[0];
        this.resizeLayout.setTag(null);
        this.topNavigationBar = (TopNavigationBar) bindings[1];
        this.topNavigationBar.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        // Callback id 1 sends the navigation bar's back click to _internalCallbackOnClick.
        this.navigationClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 0x8, which is included in every combined mask in
            // executeBindings. The next pass therefore reapplies every block.
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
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
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (17 == variableId) {
            setAdapter((RecyclerView.Adapter) value);
        } else if (61 == variableId) {
            setActivity((CustomServiceActivity) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Unlike setActivity, this does not register for change notifications; it only stores the
     * adapter, sets 0x4 and asks for a rebind.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * The activity is observed in slot 1, and its changes set bit 0x2.
     */
    public void setActivity(CustomServiceActivity Activity) {
        // observe the activity for changes
        this.updateRegistration(1, Activity);
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variableSet = false;
        switch (localFieldId) {
            case 0:
                variableSet = onChangeChatControlView((ChatControlView) object, fieldId);
                break;
            case 1:
                variableSet = onChangeActivity((CustomServiceActivity) object, fieldId);
                break;
        }
        return variableSet;
    }

    /**
     * Field id 0 on the chat control sets 0x1, which re-triggers the resize-layout wiring.
     */
    private boolean onChangeChatControlView(ChatControlView chatControlView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivity(CustomServiceActivity Activity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        RecyclerView.Adapter adapter = null;
        CustomServiceActivity Activity = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        adapter = this.adapter;
        Activity = this.activity;

        // Setup only: betting is turned off, the chat control receives the RecyclerView, and the
        // title and back click are set.
        if ((dirtyFlags & 0x8L) != 0) {

            this.chatControlView.setBetState(false);
            this.chatControlView.setLayoutManager(this.recyclerView);
            this.topNavigationBar.setCenterText(this.topNavigationBar.getResources().getString(R.string.custom_service));
            this.topNavigationBar.setLeftClick(this.navigationClickListener);
        }
        // Mask 0xa is activity | setup. Replacing the activity re-sets the send-message listener,
        // to null if there is no activity.
        if ((dirtyFlags & 0xaL) != 0) {

            this.chatControlView.setSendMessageListener(Activity);
        }
        // Mask 0x9 is chat control | setup. These calls link the resize layout to the chat control
        // as input view, keyboard listener and touch-out listener.
        if ((dirtyFlags & 0x9L) != 0) {

            this.resizeLayout.setInputView(this.chatControlView);
            this.resizeLayout.setKeyBoardListener(this.chatControlView);
            this.resizeLayout.setTouchOutListener(this.chatControlView);
        }
        // Mask 0xc is adapter | setup. For example, setAdapter sets 0x4, and 0x4 & 0xc is nonzero,
        // so only the adapter is reapplied.
        if ((dirtyFlags & 0xcL) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int type, View view) {
        final CustomServiceActivity Activity = activity;
        boolean JavaActivityFinishJavaLangVoidNull = (Activity != null);
        // The only click routed here is the back action, so it finishes the activity if one is
        // set.
        if (JavaActivityFinishJavaLangVoidNull) {
            Activity.finish();
        }
    }

    public static ActivityCustomServiceBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root that is not tagged with this layout's marker.
        if (!"layout/activity_custom_service_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityCustomServiceBinding(bindingComponent, root);
    }
}
