/*
 * Binds the gift details screen to one GiftDetailsActivity, showing its name and money in two text
 * views under a styled navigation bar. Setting or notifying the activity sets bit 0x1 in
 * dirtyFlags and requests a rebind. executeBindings clears the bits under the lock, reads the two
 * strings only when the activity is bound, and writes them through BindingAdapters.setEmojiText.
 * The list view and header image are only exposed as fields and get no values here. The back
 * button finishes the activity.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;

import com.bririvan.pcddd.ui.activity.main.GiftDetailsActivity;

public class ActivityGiftDetailsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.ListView giftListView;
    public final android.widget.ImageView headBg;
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar navigationBar;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    // activity
    private GiftDetailsActivity activity;
    /**
     * Click callback with source id 1; clicks end in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener backClickListener;
    // one bit per variable; the highest bit requests the initial full bind
    private long dirtyFlags = -1;

    /**
     * Sets only full-bind bit 0x2; both branches in executeBindings accept it, so the next pass
     * redoes everything.
     */
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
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
        if (5 == variableId) {
            setActivity((GiftDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(GiftDetailsActivity Activity) {
        // Observes the activity as local field 0, so its notifications come back through
        // onFieldChange.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((GiftDetailsActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivity(GiftDetailsActivity ActivityObj, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; other field ids are ignored and schedule
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock, so updates during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.bririvan.pcddd.ui.activity.main.GiftDetailsActivity activity = this.activity;
        java.lang.String activityGetName = null;
        java.lang.String activityGetMoney = null;

        // 0x3 is activity bit 0x1 or full bind 0x2; for example flags 0x1 give 0x1 & 0x3 = 0x1, so
        // name and money are read again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity.getName()
                    activityGetName = activity.getName();
                    // read activity.getMoney()
                    activityGetMoney = activity.getMoney();
                }
        }
        // Title, bar background colour and back handler depend on no variable, so only the
        // full-bind pass sets them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.navigationBar.setCenterText(this.navigationBar.getResources().getString(com.bririvan.pcddd.R.string.gift));
            this.navigationBar.setBackground(getColorFromResource(this.navigationBar, com.bririvan.pcddd.R.color.gift_header_color));
            this.navigationBar.setLeftClick(backClickListener);
        }
        // Same 0x3 test as the reads above; with no activity bound both views receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.bririvan.pcddd.config.BindingAdapters.setEmojiText(this.titleView, activityGetName);
            com.bririvan.pcddd.config.BindingAdapters.setEmojiText(this.subtitleView, activityGetMoney);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity
        com.bririvan.pcddd.ui.activity.main.GiftDetailsActivity activity = this.activity;
        // activity != null
        java.lang.Boolean activityJavaLangObjectNull = activity != null;
        // activity != null
        if (activityJavaLangObjectNull) {


            // Finishes only when an activity is bound; otherwise the click is ignored.
            activity.finish();
        }
    }
    static {
        sIncludes = null;
        // Views with an id but no binding expression: head_bg fills slot 4 and gift_list_view slot
        // 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bririvan.pcddd.R.id.head_bg, 4);
        sViewsWithIds.put(com.bririvan.pcddd.R.id.gift_list_view, 5);
    }

    public ActivityGiftDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 observed local field: the activity.
        super(bindingComponent, root, 1);
        // 6 slots: 0 root, 1 navigation bar, 2 title, 3 subtitle, 4 header image, 5 list.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.giftListView = (android.widget.ListView) bindings[5];
        this.headBg = (android.widget.ImageView) bindings[4];
        this.rootLayout= (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationBar= (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.navigationBar.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(root);
        backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after all fields are assigned, so the first pass has every view to work on.
        invalidateAll();
    }




    public static ActivityGiftDetailsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout with RuntimeException.
        if (!"layout/activity_gift_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGiftDetailsBinding(bindingComponent, view);
    }

}
