/*
 * Binds the game-record detail screen to a RecyclerView adapter and a GameRecordDetailActivity,
 * feeding them into an included pull-to-refresh list binding under a top navigation bar. Each
 * setter or change callback sets a bit in dirtyFlags and requests a rebind. executeBindings then
 * swaps the bits out under the lock, applies the matching updates and runs the included binding.
 * The constructor maps the views, creates the back-click callback and ends with invalidateAll, so
 * the first pass applies everything. The back button finishes the bound activity.
 */
package com.bririvan.pcddd.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bririvan.pcddd.ui.activity.game.record.GameRecordDetailActivity;

public class ActivityGameRecordDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout rootLayout;
    public final com.bririvan.pcddd.databinding.PullableRecyclerViewBinding pullableRecyclerView;
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar navBar;
    // adapter
    private RecyclerView.Adapter adapter;
    // activity
    private GameRecordDetailActivity activity;
    /**
     * Single click callback with source id 1 that sends clicks to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener backClickListener;
    // one bit per variable and included binding; the highest bit requests the initial full bind
    private long dirtyFlags = -1;

    /**
     * Replaces all bits with the full-bind bit 0x8, which every branch in executeBindings accepts,
     * and invalidates the included binding so it rebinds as well.
     */
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        pullableRecyclerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending while any own bit is set or the included list binding still has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (pullableRecyclerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (92 == variableId) {
            setActivity((GameRecordDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the adapter and sets bit 0x4; the adapter is never observed, so later changes inside
     * it do not rebind here.
     */
    public void setAdapter(RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setActivity(GameRecordDetailActivity Activity) {
        // Listens to the activity as local field 0, so its notifications come back through
        // onFieldChange.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the activity and 1 the included list binding; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((GameRecordDetailActivity) object, fieldId);
            case 1 :
                return onChangePullableRecyclerView((com.bririvan.pcddd.databinding.PullableRecyclerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivity(GameRecordDetailActivity ActivityObj, int fieldId) {
        // A notification with field id 0 sets bit 0x1 and returns true; every other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePullableRecyclerView(PullableRecyclerViewBinding PullableRecyclerViewBinding, int fieldId) {
        // Sets bit 0x2, though no branch below tests it alone; executeBindingsOn runs the included
        // binding on each pass regardless.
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
        // Reading and zeroing the flags together under the lock keeps updates that arrive mid-pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = this.adapter;
        com.bririvan.pcddd.ui.activity.game.record.GameRecordDetailActivity activity = this.activity;

        // Only the initial or invalidated pass sets the title and back handler, which depend on no
        // variable.
        if ((dirtyFlags & 0x8L) != 0) {
            this.navBar.setCenterText(this.navBar.getResources().getString(com.bririvan.pcddd.R.string.view_details));
            this.navBar.setLeftClick(backClickListener);
        }
        // 0xc combines adapter bit 0x4 with full bind 0x8; for example flags 0x8 give 0x8 & 0xc =
        // 0x8, so even a null adapter is passed down.
        if ((dirtyFlags & 0xcL) != 0) {
            this.pullableRecyclerView.setAdapter(adapter);
        }
        // 0x9 combines activity bit 0x1 with full bind 0x8; the activity is used as the refresh
        // listener.
        if ((dirtyFlags & 0x9L) != 0) {
            this.pullableRecyclerView.setOnRefreshListener(activity);
        }
        executeBindingsOn(this.pullableRecyclerView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity
        com.bririvan.pcddd.ui.activity.game.record.GameRecordDetailActivity activity = this.activity;
        // activity != null
        java.lang.Boolean activityJavaLangObjectNull = activity != null;
        // activity != null
        if (activityJavaLangObjectNull) {


            // Runs only when an activity is bound; with none set the click does nothing.
            activity.finish();
        }
    }
    static {
        // 3 bound slots; the include named pullable_recycler_view is under slot 0 and occupies
        // slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[]{"pullable_recycler_view"},
            new int[]{2},
            new int[]{com.bririvan.pcddd.R.layout.pullable_recycler_view});
        sViewsWithIds = null;
    }

    public ActivityGameRecordDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 observed local fields: the activity and the included list binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout= (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navBar= (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.navBar.setTag(null);
        this.pullableRecyclerView = (com.bririvan.pcddd.databinding.PullableRecyclerViewBinding) bindings[2];
        // Registers the included binding as contained by this one.
        setContainedBinding(this.pullableRecyclerView);
        setRootTag(root);
        backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must follow every field assignment, since it calls into pullableRecyclerView.
        invalidateAll();
    }




    public static ActivityGameRecordDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must match this layout exactly, otherwise RuntimeException is thrown with
        // the tag found.
        if (!"layout/activity_game_record_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGameRecordDetailBinding(bindingComponent, view);
    }

}
