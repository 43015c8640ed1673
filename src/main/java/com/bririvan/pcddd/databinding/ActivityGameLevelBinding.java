/*
 * Binds a GameLevelActivity, an Integer level, a RecyclerView adapter and a refresh listener to a
 * navigation bar, a pull-to-refresh container and a list. Dirty bits: 1 activity, 2 level, 4
 * adapter, 8 refresh listener, 16 full refresh. Only the activity is observed; the other three
 * count as changed only when their setters run. executeBindings shows the level as the nav bar's
 * center text and reapplies each part when its own bit or the full refresh bit is set.
 */
package com.bririvan.pcddd.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.ui.activity.game.GameLevelActivity;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class ActivityGameLevelBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final PullToRefreshLayout refreshLayout;
    private final View.OnClickListener callback;
    private GameLevelActivity activity;
    private Integer level;
    private RecyclerView.Adapter adapter;
    private final LinearLayout rootLayout;
    private final TopNavigationBar navBar;
    private final RecyclerView recyclerView;
    private long dirtyFlags = -1L;
    private PullToRefreshLayout.OnRefreshListener refreshListener;

    public ActivityGameLevelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observation slot, used for the activity.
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
            // Bit 16 lies inside masks 18, 20 and 24 as well, so a full refresh rewrites the
            // title, adapter and listener too.
            this.dirtyFlags = 16L;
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
        // Ids 88, 244, 17 and 163 select the activity, level, adapter and refresh listener. Any
        // other id returns false.
        if (88 == variableId) {
            setActivity((GameLevelActivity) variable);
        } else if (244 == variableId) {
            setLevel((Integer) variable);
        } else if (17 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else if (163 != variableId) {
            return false;
        } else {
            setRefreshListener((PullToRefreshLayout.OnRefreshListener) variable);
        }
        return true;
    }

    public void setActivity(GameLevelActivity Activity) {
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    public void setLevel(Integer Level) {
        // The level is stored as a plain field, so only this setter marks it dirty.
        this.level = Level;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    public void setAdapter(RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setRefreshListener(PullToRefreshLayout.OnRefreshListener RefreshListener) {
        this.refreshListener = RefreshListener;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((GameLevelActivity) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeActivity(GameLevelActivity Activity, int fieldId) {
        // Only field id 0 of the activity marks bit 1. Other field ids return false.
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
        int levelInt = 0;
        RecyclerView.Adapter adapter = null;
        PullToRefreshLayout.OnRefreshListener refreshListener = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GameLevelActivity activity = this.activity;
        Integer level = this.level;
        // Mask 20 is bits 4 and 16. A change to the refresh listener alone (flags 8) gives 8 & 20
        // = 0, so the adapter is not reapplied.
        if ((dirtyFlags & 20) != 0) {
            adapter = this.adapter;
        }
        if ((dirtyFlags & 24) != 0) {
            refreshListener = this.refreshListener;
        }
        // Mask 18 is bits 2 and 16. safeUnbox turns a null level into 0, so the int overload of
        // setCenterText always receives a number. Example: an unset level shows as 0.
        if ((dirtyFlags & 18) != 0) {
            levelInt = android.databinding.DynamicUtil.safeUnbox(level);
        }
        if ((dirtyFlags & 18) != 0) {
            this.navBar.setCenterText(levelInt);
        }
        // On a full refresh, the back click is installed and pulling up is disabled. The center
        // text comes only from the level.
        if ((dirtyFlags & 16) != 0) {
            this.navBar.setLeftClick(this.callback);
            this.refreshLayout.setNeedPullUp(false);
        }
        if ((dirtyFlags & 20) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 24) != 0) {
            // Mask 24 is bits 8 and 16. A null listener replaces whatever listener was installed
            // before.
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
    }

    // Left button of the navigation bar closes the activity.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Finishes the activity that is set at click time. With none set, the click is ignored.
        GameLevelActivity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
    }

    public static ActivityGameLevelBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged with this layout name. Any other tag throws a
        // RuntimeException that includes the tag.
        if ("layout/activity_game_level_0".equals(view.getTag())) {
            return new ActivityGameLevelBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}
