/*
 * Binds the game screen to a GameActivity, a RecyclerView adapter and an array of center titles.
 * The screen is made up of a resizing root layout, a navigation bar, a message list and a chat
 * control. Setters and change callbacks OR bits into dirtyFlags and request a rebind;
 * executeBindings takes and clears the mask under the lock and updates only the matching views.
 * The bits are 0x1 for the chat control, 0x2 for the activity, 0x4 for the center texts, 0x8 for
 * the adapter and 0x10 for a full invalidation. Each view test includes 0x10, and the navigation
 * bar's right buttons use two reusable listeners that forward to the activity.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.game.GameActivity;
import com.bririvan.pcddd.ui.widget.chat.ChatControlView;

public class BaseGameActivityBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps R.id.bannerView to slot 4, so mapBindings also fills that slot by id; it becomes
     * centerTextView, the only view whose tag is not cleared.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bannerView, 4);
    }

    public final TextView centerTextView;
    public final com.bririvan.pcddd.ui.widget.chat.ChatControlView chatControl;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.bririvan.pcddd.ui.widget.ResizeListenerLayout resizeLayout;
    // views
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar navigationBar;
    // variables
    private java.lang.CharSequence[] centerTexts;
    private android.support.v7.widget.RecyclerView.Adapter adapter;
    private GameActivity activity;
    private CustomServiceClickListener customServiceListener;
    private MoreClickListener moreListener;
    // listeners
    private final android.view.View.OnClickListener leftClickListener;

    private long dirtyFlags = -1L;

    public BaseGameActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves two change-tracking slots; onFieldChange treats slot 0 as the chat control and
        // slot 1 as the activity.
        super(bindingComponent, root, 2);
        // Finds 5 views; indices 0 to 4 match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.centerTextView = (TextView) bindings[4];
        this.chatControl = (com.bririvan.pcddd.ui.widget.chat.ChatControlView) bindings[3];
        this.chatControl.setTag(null);
        this.navigationBar = (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.navigationBar.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.resizeLayout = (com.bririvan.pcddd.ui.widget.ResizeListenerLayout) bindings[0];
        this.resizeLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.leftClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 alone, which passes every test in executeBindings (for example 0x10 &
            // 0x18 = 0x10), so the next pass sets up every view.
            dirtyFlags = 0x10L;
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
        boolean variableSet = true;
        if (244 == variableId) {
            setCenterTexts((java.lang.CharSequence[]) variable);
        } else if (17 == variableId) {
            setAdapter((android.support.v7.widget.RecyclerView.Adapter) variable);
        } else if (35 == variableId) {
            setActivity((GameActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCenterTexts(java.lang.CharSequence[] CenterTexts) {
        this.centerTexts = CenterTexts;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    public void setAdapter(android.support.v7.widget.RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setActivity(GameActivity Activity) {
        // Registers the activity in slot 1, so its change notifications arrive in onFieldChange as
        // case 1.
        updateRegistration(1, Activity);
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeChatControl((ChatControlView) object, fieldId);
            case 1:
                return onChangeActivity((GameActivity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeChatControl(ChatControlView ChatControl, int fieldId) {
        // Only fieldId 0, the whole-object change, sets 0x1, which reapplies the resize layout's
        // wiring to the chat control.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivity(GameActivity Activity, int fieldId) {
        // Only fieldId 0 sets 0x2, which rebuilds the right-button listeners and chat callbacks
        // from the current activity.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass leaves
            // its bit in the fresh mask for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence[] centerTexts = this.centerTexts;
        android.support.v7.widget.RecyclerView.Adapter adapter = this.adapter;
        GameActivity activity = this.activity;
        BaseGameActivityBinding.CustomServiceClickListener activityGoCustomServiceAndroidViewViewOnClickListener = null;
        BaseGameActivityBinding.MoreClickListener activityMoreClickAndroidViewViewOnClickListener = null;

        // 0x12 matches an activity change (0x2) or a full invalidation (0x10).
        if ((dirtyFlags & 0x12L) != 0) {

            // With a null activity both local listeners stay null, so the two right buttons get
            // null click listeners further down.
            if (activity != null) {
                // read activity::goCustomService
                CustomServiceClickListener customServiceClickListener = customServiceListener;
                // Each listener object is created once and kept, and later passes only retarget it
                // with setActivity.
                if (customServiceClickListener == null) {
                    customServiceClickListener = new CustomServiceClickListener();
                    customServiceListener = customServiceClickListener;
                }
                activityGoCustomServiceAndroidViewViewOnClickListener = customServiceClickListener.setActivity(activity);

                // read activity::moreClick
                MoreClickListener moreClickListener = moreListener;
                if (moreClickListener == null) {
                    moreClickListener = new MoreClickListener();
                    moreListener = moreClickListener;
                }
                activityMoreClickAndroidViewViewOnClickListener = moreClickListener.setActivity(activity);
            }
        }
        // One-time setup: bet state, the list's layout manager and the two right-side icons are
        // fixed for this layout.
        if ((dirtyFlags & 0x10L) != 0) {
            this.chatControl.setBetState(true);
            this.chatControl.setLayoutManager(recyclerView);
            this.navigationBar.setLeftClick(this.leftClickListener);
            this.navigationBar.setRightImage(getDrawableFromResource(navigationBar, R.drawable.icon_add));
            this.navigationBar.setRightSecondImage(getDrawableFromResource(navigationBar, R.drawable.icon_service));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The activity itself is given to the chat control as both control callback and
            // send-message listener.
            this.chatControl.setControlCallback(activity);
            this.chatControl.setSendMessageListener(activity);
            this.navigationBar.setRightClick(activityMoreClickAndroidViewViewOnClickListener);
            this.navigationBar.setRightSecondClick(activityGoCustomServiceAndroidViewViewOnClickListener);
        }
        // 0x14 matches a center-texts change (0x4) or a full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {
            this.navigationBar.setCenterText(centerTexts);
        }
        // 0x18 matches an adapter change (0x8) or a full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // 0x11 matches a chat-control change or a full invalidation; the resize layout then uses
        // the chat control as input view, keyboard listener and touch-out listener.
        if ((dirtyFlags & 0x11L) != 0) {
            this.resizeLayout.setInputView(this.chatControl);
            this.resizeLayout.setKeyBoardListener(chatControl);
            this.resizeLayout.setTouchOutListener(chatControl);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        GameActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }

    public static BaseGameActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's tag is rejected with a RuntimeException naming the tag that
        // was found.
        if (!"layout/activity_base_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseGameActivityBinding(bindingComponent, view);
    }

    public static class CustomServiceClickListener implements android.view.View.OnClickListener {
        private GameActivity activity;

        public CustomServiceClickListener setActivity(GameActivity activity) {
            this.activity = activity;
            // Returns null for a null activity, so the navigation bar's second right click can be
            // cleared in one assignment.
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.goCustomService(arg0);
        }
    }

    public static class MoreClickListener implements android.view.View.OnClickListener {
        private GameActivity activity;

        public MoreClickListener setActivity(GameActivity activity) {
            this.activity = activity;
            // Returns null for a null activity, so the navigation bar's right click can be cleared
            // in one assignment.
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.moreClick(arg0);
        }
    }

}
