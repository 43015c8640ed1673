/*
 * Binds a screen made of a navigation bar, a rule text, an adapter-driven linear layout and a
 * queryable recycler list. Its inputs are an activity, a plain ListAdapter and an observable
 * BackWaterListAdapter. The setters and observed-field callbacks OR bits into mDirtyFlags (0x1
 * activity, 0x2 backwater adapter, 0x4 list adapter, 0x8 full refresh) and request a rebind.
 * executeBindings snapshots and clears the mask, then updates only the views whose mask matches.
 * Activity methods reach the views through RuleClickListener and CustomServiceClickListener, which
 * are created once and re-pointed whenever the activity changes. A back click goes through
 * clickListener to _internalCallbackOnClick, which finishes the activity.
 */
package com.bririvan.pcddd.databinding;

import android.widget.ListAdapter;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.main.BackWaterListAdapter;

public class ActivityMyBackwaterBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout layout;
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar navigationBar;
    /**
     * Unlike the other views, list is public so callers can reach the recycler directly.
     */
    public final com.bririvan.pcddd.ui.widget.QueryRecyclerView list;
    private final android.widget.TextView ruleView;
    private final com.bririvan.pcddd.ui.widget.AdapterLinearLayout adapterLayout;
    // variables
    private com.bririvan.pcddd.ui.activity.main.MyBackWaterActivity activity;
    private ListAdapter listAdapter;
    private BackWaterListAdapter backWaterAdapter;
    private RuleClickListener ruleListener;
    /**
     * Both listener wrappers are created lazily in executeBindings and then reused on later
     * passes.
     */
    private com.bririvan.pcddd.databinding.ActivityMyBackwaterBinding.CustomServiceClickListener customServiceListener;

    private long mDirtyFlags = -1L;

    public ActivityMyBackwaterBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observable slots: 0 for the activity and 1 for the backwater adapter.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.navigationBar = (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.navigationBar.setTag(null);
        this.ruleView = (android.widget.TextView) bindings[2];
        this.ruleView.setTag(null);
        this.adapterLayout = (com.bririvan.pcddd.ui.widget.AdapterLinearLayout) bindings[3];
        this.adapterLayout.setTag(null);
        // The list comes from bindings[4] although it is declared before ruleView; the indexes
        // follow the layout's binding order, not field order.
        this.list = (com.bririvan.pcddd.ui.widget.QueryRecyclerView) bindings[4];
        this.list.setTag(null);
        setRootTag(root);
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is the full-refresh bit; the masks 0x9, 0xa and 0xc in executeBindings all
            // contain it, so every view is rewritten.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 16, 236 and 17 select the activity, the list adapter and the backwater adapter,
        // matching the ids the setters notify. Unknown ids return false.
        if (16 == variableId) {
            setActivity((com.bririvan.pcddd.ui.activity.main.MyBackWaterActivity) variable);
        } else if (236 == variableId) {
            setListAdapter((ListAdapter) variable);
        } else if (17 == variableId) {
            setBackWaterAdapter((BackWaterListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(com.bririvan.pcddd.ui.activity.main.MyBackWaterActivity Activity) {
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setListAdapter(ListAdapter ListAdapter) {
        // The ListAdapter is stored without observation, so changes inside it raise no bits; only
        // replacing it sets 0x4.
        this.listAdapter = ListAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }

    public void setBackWaterAdapter(BackWaterListAdapter BackWaterAdapter) {
        // Observed in slot 1, so a whole-object change on the adapter sets 0x2 again through
        // onChangeBackWaterAdapter and re-applies it to the list.
        updateRegistration(1, BackWaterAdapter);
        this.backWaterAdapter = BackWaterAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public BackWaterListAdapter getBackWaterAdapter() { return backWaterAdapter; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration slots: 0 for the activity, 1 for the
        // backwater adapter.
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((com.bririvan.pcddd.ui.activity.main.MyBackWaterActivity) object, fieldId);
            case 1 :
                return onChangeBackWaterAdapter((BackWaterListAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivity(com.bririvan.pcddd.ui.activity.main.MyBackWaterActivity Activity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackWaterAdapter(BackWaterListAdapter BackWaterAdapter, int fieldId) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririvan.pcddd.ui.activity.main.MyBackWaterActivity activity = this.activity;
        ListAdapter listAdapter = this.listAdapter;
        BackWaterListAdapter backWaterAdapter = this.backWaterAdapter;
        com.bririvan.pcddd.databinding.ActivityMyBackwaterBinding.CustomServiceClickListener activityOnCustomServicClickActivity = null;
        RuleClickListener activityOnBackwaterRuleActivity = null;
        // Runs when the activity changed (0x1) or on a full refresh (0x8). With a null activity
        // both locals stay null, and the branch below then clears the nav-bar right click and the
        // rule click.
        if ((dirtyFlags & 0x9L) != 0) {
            if (activity != null) {
                // read activity::onBackwaterRule
                if (ruleListener == null) {
                    ruleListener = new RuleClickListener();
                }
                // The same wrapper instance is re-pointed at the new activity, so views already
                // holding it forward to the current one.
                activityOnBackwaterRuleActivity = ruleListener.setActivity(activity);
                // read activity::onCustomServicClick
                if (customServiceListener == null) {
                    customServiceListener = new com.bririvan.pcddd.databinding.ActivityMyBackwaterBinding.CustomServiceClickListener();
                }
                activityOnCustomServicClickActivity = customServiceListener.setActivity(activity);
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The fixed titles, back click and right icon depend on no variable, so they are
            // written only on a full refresh.
            this.navigationBar.setCenterText(this.navigationBar.getResources().getString(R.string.mysellf_rebate));
            this.navigationBar.setLeftClick(this.clickListener);
            this.navigationBar.setRightImage(getDrawableFromResource(this.navigationBar, R.drawable.icon_service));
            this.list.setCenterTitle(this.list.getResources().getString(R.string.back_water));
            this.list.setLeftTitle(this.list.getResources().getString(R.string.data));
            this.list.setRightTitle(this.list.getResources().getString(R.string.state));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.navigationBar.setRightClick(activityOnCustomServicClickActivity);
            this.ruleView.setOnClickListener(activityOnBackwaterRuleActivity);
        }
        // Mask 0xc means the list adapter was replaced or a full refresh is due; a null adapter is
        // passed through as is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.adapterLayout.setAdapter(listAdapter);
        }
        // The backwater adapter serves as both the list's adapter and its refresh listener. For
        // example, setBackWaterAdapter sets 0x2: 0x2 & 0xa is nonzero while 0x2 & 0x9 and 0x2 &
        // 0xc are zero, so only these two calls run.
        if ((dirtyFlags & 0xaL) != 0) {
            this.list.setAdapter(backWaterAdapter);
            this.list.setOnRefreshListener(backWaterAdapter);
        }
    }
    // Listener Stub Implementations
    public static class RuleClickListener implements android.view.View.OnClickListener{
        private com.bririvan.pcddd.ui.activity.main.MyBackWaterActivity value;
        public RuleClickListener setActivity(com.bririvan.pcddd.ui.activity.main.MyBackWaterActivity value) {
            this.value = value;
            // Returning null for a null value gives the view no listener, rather than one whose
            // onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads value at click time, so it forwards to whichever activity the last setActivity
            // stored.
            this.value.onBackwaterRule(arg0); 
        }
    }
    public static class CustomServiceClickListener implements android.view.View.OnClickListener{
        private com.bririvan.pcddd.ui.activity.main.MyBackWaterActivity value;
        public CustomServiceClickListener setActivity(com.bririvan.pcddd.ui.activity.main.MyBackWaterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCustomServicClick(arg0); 
        }
    }
    private final android.view.View.OnClickListener clickListener;
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg0) {

        // The activity is copied to a local so the null test and finish() see the same object;
        // with no activity bound, the back click does nothing.
        com.bririvan.pcddd.ui.activity.main.MyBackWaterActivity activity = this.activity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.finish();
        }
    }
    public static ActivityMyBackwaterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root that lacks this layout's binding tag before any binding is built.
        if (!"layout/activity_my_backwater_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyBackwaterBinding(bindingComponent, view);
    }

}
