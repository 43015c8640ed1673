/*
 * Binds a web-detail screen: a navigation bar whose left image, left text and right buttons
 * forward clicks to a WebDetialActivity, and a MyWebView that receives an OnLoadUrlListener.
 * Setters set dirty bits and request a rebind. executeBindings snapshots those bits and touches
 * only the views whose inputs changed. Three reusable listener classes hold the current activity
 * and forward each click to its matching handler.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.ui.activity.util.WebDetialActivity;
import com.bririvan.pcddd.ui.widget.MyWebView;
import com.bririvan.pcddd.ui.widget.MyWebView.OnLoadUrlListener;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class ActivityWebDetialBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id. All three views are found through their layout tags, in slots
     * 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    public final TopNavigationBar navigationBar;
    public final MyWebView webView;
    private WebDetialActivity activity;
    private OnLoadUrlListener loadUrlListener;
    // Bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;
    private RightClickListener rightClickListener;
    private LeftImageClickListener leftImageClickListener;
    private LeftTextClickListener leftTextClickListener;

    public ActivityWebDetialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        navigationBar = (TopNavigationBar) bindings[1];
        navigationBar.setTag(null);
        webView = (MyWebView) bindings[2];
        webView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Bits: 0x1 is the activity, 0x2 is the load-url listener and 0x4 is a full refresh. Setting
     * just 0x4 rebinds everything, because every mask in executeBindings contains it.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        if (160 == variableId) {
            setLoadUrlListener((OnLoadUrlListener) variable);
        } else if (268 == variableId) {
            setActivity((WebDetialActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(WebDetialActivity Activity) {
        // Observing the activity in slot 0 ties its property changes to onFieldChange. Registering
        // a new activity drops the old registration.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }

    /**
     * Bit 0x2 re-applies only the web view's listener; the navigation bar handlers are left alone.
     */
    public void setLoadUrlListener(OnLoadUrlListener LoadUrlListener) {
        this.loadUrlListener = LoadUrlListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((WebDetialActivity) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change. Returning true lets the base class schedule a rebind.
     */
    private boolean onChangeActivity(WebDetialActivity Activity, int fieldId) {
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
        // Snapshots and clears the flags under the lock, so bits set during this pass trigger
        // another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RightClickListener activityJavaLangObjectNullActivityJavaLangObjectNullRightClickListener = null;
        LeftImageClickListener activityJavaLangObjectNullActivityJavaLangObjectNullLeftImageClickListener = null;
        WebDetialActivity activity = this.activity;
        LeftTextClickListener activityJavaLangObjectNullActivityJavaLangObjectNullLeftTextClickListener = null;
        OnLoadUrlListener loadUrlListener = this.loadUrlListener;
        // Example: setActivity(a) sets 0x1, and 0x1 & 0x5 is non-zero, so each cached listener is
        // pointed at a and all three are installed. With a null activity, the locals stay null and
        // the three navigation handlers are cleared.
        if (((dirtyFlags & 0x5L) != 0) && (activity != null)) {
            if (this.rightClickListener == null) {
                this.rightClickListener = new RightClickListener();
            }
            activityJavaLangObjectNullActivityJavaLangObjectNullRightClickListener = this.rightClickListener.withActivity(activity);

            if (this.leftImageClickListener == null) {
                this.leftImageClickListener = new LeftImageClickListener();
            }
            activityJavaLangObjectNullActivityJavaLangObjectNullLeftImageClickListener = this.leftImageClickListener.withActivity(activity);

            if (this.leftTextClickListener == null) {
                this.leftTextClickListener = new LeftTextClickListener();
            }
            activityJavaLangObjectNullActivityJavaLangObjectNullLeftTextClickListener = this.leftTextClickListener.withActivity(activity);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.navigationBar.setLeftIVClick(activityJavaLangObjectNullActivityJavaLangObjectNullLeftImageClickListener);
            this.navigationBar.setLeftTVClick(activityJavaLangObjectNullActivityJavaLangObjectNullLeftTextClickListener);
            this.navigationBar.setRightClick(activityJavaLangObjectNullActivityJavaLangObjectNullRightClickListener);
        }
        // Long clicks on the web view are turned off only on a full refresh; partial rebinds don't
        // repeat it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.webView.setLongClickable(false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the stored listener through as-is, which is null until setLoadUrlListener is
            // called.
            this.webView.setOnLoadUrlListener(loadUrlListener);
        }
    }

    /**
     * Rejects any root whose tag does not equal this layout's marker string, throwing before
     * construction.
     */
    public static ActivityWebDetialBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_web_detial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebDetialBinding(bindingComponent, view);
    }

    /**
     * Each of the three listener classes stores the activity given to withActivity and returns
     * null for null, so a listener is never installed without an activity. onClick forwards to
     * onRightClick here, and to onLeftIVClick and onLeftTVClick in the other two classes.
     */
    public static class RightClickListener implements View.OnClickListener {

        private WebDetialActivity activity;

        public RightClickListener withActivity(WebDetialActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.onRightClick(arg0);
        }

    }

    public static class LeftImageClickListener implements View.OnClickListener {

        private WebDetialActivity activity;

        public LeftImageClickListener withActivity(WebDetialActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.onLeftIVClick(arg0);
        }

    }

    public static class LeftTextClickListener implements View.OnClickListener {

        private WebDetialActivity activity;

        public LeftTextClickListener withActivity(WebDetialActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.onLeftTVClick(arg0);
        }

    }

}
