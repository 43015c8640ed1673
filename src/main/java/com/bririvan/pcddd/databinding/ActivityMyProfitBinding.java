/*
 * Binds a profit screen whose layout includes two sub-layouts, a list title and a pullable
 * recycler view, each with a child binding that this one drives. The activity (bit 0x1) supplies
 * the share-rule click and the pull-to-refresh listener. The recycler adapter (bit 0x4) feeds the
 * pullable list, and bit 0x8 writes the fixed titles and labels. invalidateAll and
 * hasPendingBindings forward to both child bindings, and executeBindings ends by running their
 * pending bindings, so one pass here refreshes the whole tree. A back click goes through
 * clickListener to _internalCallbackOnClick, which finishes the activity.
 */
package com.bririvan.pcddd.databinding;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.game.ProfitRecordActivity;

public class ActivityMyProfitBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * There are eight binding slots. Each include is declared per host view: index 3 hosts the
     * pullable list at slot 7, and index 4 hosts the title at slot 6.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        new android.databinding.ViewDataBinding.IncludedLayouts(8);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(
            3, new String[] {"pullable_recycler_view"},
            new int[] {7}, new int[] {com.bririvan.pcddd.R.layout.pullable_recycler_view});
        sIncludes.setIncludes(
            4, new String[] {"include_query_list_title"},
            new int[] {6}, new int[] {com.bririvan.pcddd.R.layout.include_query_list_title});
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout layout;
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar navigationBar;
    private final android.widget.TextView shareRuleView;
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.LinearLayout listLayout;
    private final com.bririvan.pcddd.databinding.QueryListTitleBinding includeTitle;
    private final android.widget.TextView profitLabel;
    /**
     * Public so callers can reach the included recycler binding.
     */
    public final com.bririvan.pcddd.databinding.PullableRecyclerViewBinding pullableList;
    // variables
    private com.bririvan.pcddd.ui.activity.game.ProfitRecordActivity activity;
    private android.support.v7.widget.RecyclerView.Adapter recyclerAdapter;
    private ShareRuleClickListener shareRuleListener;

    private long mDirtyFlags = -1L;

    public ActivityMyProfitBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.navigationBar = (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.navigationBar.setTag(null);
        this.shareRuleView = (android.widget.TextView) bindings[2];
        this.shareRuleView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.listLayout = (android.widget.LinearLayout) bindings[4];
        this.listLayout.setTag(null);
        // Included layouts arrive as bindings, not views, so they are linked as children with
        // setContainedBinding instead of having a tag cleared.
        this.includeTitle = (com.bririvan.pcddd.databinding.QueryListTitleBinding) bindings[6];
        setContainedBinding(this.includeTitle);
        this.profitLabel = (android.widget.TextView) bindings[5];
        this.profitLabel.setTag(null);
        this.pullableList = (com.bririvan.pcddd.databinding.PullableRecyclerViewBinding) bindings[7];
        setContainedBinding(this.pullableList);
        setRootTag(root);
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The child bindings are invalidated too; without this, a full refresh here would leave
        // their views stale.
        includeTitle.invalidateAll();
        pullableList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because executeBindings runs the
        // children's bindings.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        if (pullableList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 16 is the activity and 17 the recycler adapter; any other id returns false.
        if (16 == variableId) {
            setActivity((ProfitRecordActivity) variable);
        }
        else if (17 == variableId) {
            setRecyclerAdapter((android.support.v7.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(ProfitRecordActivity Activity) {
        // Observed in slot 0, so a whole-object change sets 0x1 again through onChangeActivity.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setRecyclerAdapter(android.support.v7.widget.RecyclerView.Adapter RecyclerAdapter) {
        // The adapter is not observed; only replacing it sets 0x4.
        this.recyclerAdapter = RecyclerAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((com.bririvan.pcddd.ui.activity.game.ProfitRecordActivity) object, fieldId);
            case 1 :
                return onChangePullable((com.bririvan.pcddd.databinding.PullableRecyclerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivity(com.bririvan.pcddd.ui.activity.game.ProfitRecordActivity Activity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePullable(com.bririvan.pcddd.databinding.PullableRecyclerViewBinding Pullable, int fieldId) {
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
        com.bririvan.pcddd.ui.activity.game.ProfitRecordActivity activity = this.activity;
        android.support.v7.widget.RecyclerView.Adapter recyclerAdapter = this.recyclerAdapter;
        com.bririvan.pcddd.databinding.ActivityMyProfitBinding.ShareRuleClickListener activityOnShareRuleActivity = null;
        // Mask 0x9 means the activity changed or a full refresh is due. A null activity leaves the
        // share-rule listener null, and that same null activity goes to setOnRefreshListener
        // below.
        if ((dirtyFlags & 0x9L) != 0) {
            if (activity != null) {
                // read activity::onShareRule
                if (shareRuleListener == null) {
                    shareRuleListener = new ShareRuleClickListener();
                }
                // The wrapper is created once and then re-pointed; for a non-null activity,
                // setActivity returns the wrapper itself.
                activityOnShareRuleActivity = shareRuleListener.setActivity(activity);
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            this.navigationBar.setCenterText(this.navigationBar.getResources().getString(R.string.my_profit));
            this.navigationBar.setLeftClick(this.clickListener);
            // The title texts go through the child binding's setters, and resources come from
            // getRoot() because the child binding is not itself a View.
            this.includeTitle.setTitle(getRoot().getResources().getString(R.string.condition));
            this.includeTitle.setSubtitle(getRoot().getResources().getString(R.string.member));
            this.includeTitle.setDescription(getRoot().getResources().getString(R.string.commission));
            // The profit label gets a fixed literal instead of a string resource, and only on a
            // full refresh.
            com.bririvan.pcddd.config.BindingAdapters.setEmojiText(this.profitLabel, "佣金级别");
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.shareRuleView.setOnClickListener(activityOnShareRuleActivity);
            // The activity also acts as the pullable list's refresh listener, so the listener is
            // re-applied whenever the activity changes.
            this.pullableList.setOnRefreshListener(activity);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // For example, setRecyclerAdapter sets 0x4: 0x4 & 0xc is nonzero, so the adapter is
            // passed on, while 0x4 & 0x9 and 0x4 & 0x8 are zero, leaving listeners and titles
            // untouched.
            this.pullableList.setAdapter(recyclerAdapter);
        }
        // let the included layouts run their own pending bindings
        executeBindingsOn(this.includeTitle);
        // These run on every pass whatever dirtyFlags held, and after this binding's own writes,
        // so values just set on the children are applied in the same pass.
        executeBindingsOn(this.pullableList);
    }
    // Listener Stub Implementations
    public static class ShareRuleClickListener implements android.view.View.OnClickListener{
        private ProfitRecordActivity value;
        public ShareRuleClickListener setActivity(ProfitRecordActivity value) {
            this.value = value;
            // Returning null for a null value gives the view no listener, rather than one whose
            // onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareRule(arg0); 
        }
    }
    private final android.view.View.OnClickListener clickListener;
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg0) {

        // The activity is copied to a local so the null test and finish() see the same object;
        // with no activity bound, the back click does nothing.
        com.bririvan.pcddd.ui.activity.game.ProfitRecordActivity activity = this.activity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.finish();
        }
    }
    public static ActivityMyProfitBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws.
        if (!"layout/activity_my_profit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyProfitBinding(bindingComponent, view);
    }

}
