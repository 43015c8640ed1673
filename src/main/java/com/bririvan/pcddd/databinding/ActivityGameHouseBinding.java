/*
 * Binds a GameHouseActivity, a RecyclerView adapter and a refresh listener to a layout made of a
 * navigation bar, a pull-to-refresh container and a list. Dirty bits: 1 activity, 2 adapter, 4
 * refresh listener, 8 full refresh. Only the activity is observed; the adapter and listener are
 * plain fields that count as changed only when their setters run. executeBindings sets the fixed
 * title, the back click and the pull-up setting on a full refresh, and reapplies the adapter or
 * listener when its own bit or the full refresh bit is set.
 */
package com.bririvan.pcddd.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.game.GameHouseActivity;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class ActivityGameHouseBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final PullToRefreshLayout refreshLayout;
    private GameHouseActivity activity;
    private RecyclerView.Adapter adapter;
    private final LinearLayout rootLayout;
    private final TopNavigationBar navBar;
    private final View.OnClickListener callback;
    private final RecyclerView recyclerView;
    private long dirtyFlags = -1L;
    private PullToRefreshLayout.OnRefreshListener refreshListener;

    public ActivityGameHouseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observation slot, used by setActivity for the activity.
        super(bindingComponent, root, 1);
        // Maps 4 views: 0 root layout, 1 nav bar, 2 refresh layout, 3 recycler view.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navBar = (TopNavigationBar) bindings[1];
        this.navBar.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (PullToRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        this.callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside masks 10 and 12 as well, so a full refresh also reapplies the
            // adapter and refresh listener.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    // True while any dirty flag is still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 86 sets the activity, 17 the adapter, and 163 the refresh listener. Any other id
        // returns false without changing anything.
        if (86 == variableId) {
            setActivity((GameHouseActivity) variable);
        } else if (17 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else if (163 != variableId) {
            return false;
        } else {
            setRefreshListener((PullToRefreshLayout.OnRefreshListener) variable);
        }
        return true;
    }

    public void setActivity(GameHouseActivity Activity) {
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    public void setAdapter(RecyclerView.Adapter Adapter) {
        // The adapter is not registered for observation, so changes inside it never mark this
        // binding dirty. Only replacing it through this setter does.
        this.adapter = Adapter;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setRefreshListener(PullToRefreshLayout.OnRefreshListener RefreshListener) {
        this.refreshListener = RefreshListener;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((GameHouseActivity) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeActivity(GameHouseActivity Activity, int fieldId) {
        // Only field id 0 of the activity marks bit 1. Other field ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    // Pushes the values marked dirty into the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        RecyclerView.Adapter adapter = null;
        PullToRefreshLayout.OnRefreshListener refreshListener = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GameHouseActivity activity = this.activity;
        // Mask 10 is bits 2 and 8. Example: setAdapter alone leaves flags at 2; 2 & 10 is nonzero,
        // so the adapter is applied, while 2 & 12 = 0 leaves the refresh listener as it was.
        if ((dirtyFlags & 10) != 0) {
            adapter = this.adapter;
        }
        if ((dirtyFlags & 12) != 0) {
            refreshListener = this.refreshListener;
        }
        // On a full refresh, pulling up is switched off on the refresh layout, and the back click
        // and room-list title are set once.
        if ((dirtyFlags & 8) != 0) {
            this.navBar.setCenterText(this.navBar.getResources().getString(R.string.room_list));
            this.navBar.setLeftClick(this.callback);
            this.refreshLayout.setNeedPullUp(false);
        }
        if ((dirtyFlags & 10) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 12) != 0) {
            // A null listener is passed through as it is, which replaces any listener installed
            // earlier.
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
    }

    // Left button of the navigation bar closes the activity.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Finishes the activity that is set at click time. With none set, the click does nothing.
        GameHouseActivity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
    }

    public static ActivityGameHouseBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged with this layout name. Otherwise it throws a
        // RuntimeException that quotes the tag.
        if ("layout/activity_game_house_0".equals(view.getTag())) {
            return new ActivityGameHouseBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}
