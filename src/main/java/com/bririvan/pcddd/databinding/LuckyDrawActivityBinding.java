/*
 * Binds the lucky-draw screen: a navigation bar, a start button, and two views found only by id,
 * an image and a text. Two variables, the activity and a loading flag, set bits 0 and 1 in
 * mDirtyFlags. executeBindings sends the start button's clicks and the nav bar's right-text clicks
 * to the activity through cached listeners. It also passes loading to
 * EmojiButtonHelper.setViewEnabled for the start button. The nav bar's left click finishes the
 * activity through the generated callback.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.bindingadapters.EmojiButtonHelper;
import com.bririvan.pcddd.ui.activity.main.LuckyDrawActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class LuckyDrawActivityBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no binding expressions. mapBindings places R.id.zhuanpan at
        // index 3 and R.id.description at index 4, and the constructor leaves their tags as they
        // are.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zhuanpan, 3);
        sViewsWithIds.put(R.id.description, 4);
    }

    /**
     * Filled from bindings[4], the view with id description.
     */
    public final TextView mTitle;
    private final View.OnClickListener mCallback3;
    private StartClickListener mStartListener;
    private DrawRecordClickListener mDrawRecordListener;
    private LuckyDrawActivity mActivity;
    // bit 0: activity, bit 1: loading, bit 2: full rebind
    private long mDirtyFlags = -1;
    /**
     * A plain boolean, not observed. Only setLoading marks it dirty.
     */
    private boolean mLoading;
    private final LinearLayout mRoot;
    private final TopNavigationBar navBar;
    private final ImageButton mStartButton;
    public final ImageView mWheelView;

    public LuckyDrawActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 observable field: the activity, registered as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mTitle = (TextView) bindings[4];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.navBar = (TopNavigationBar) bindings[1];
        this.navBar.setTag(null);
        this.mStartButton = (ImageButton) bindings[2];
        this.mStartButton.setTag(null);
        this.mWheelView = (ImageView) bindings[3];
        setRootTag(root);
        this.mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 (value 4); the masks 0x5 and 0x6 in executeBindings include it, so a full
            // rebind updates everything.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 7 sets the activity and id 80 the loading flag; any other id returns false.
            case 7:
                setActivity((LuckyDrawActivity) variable);
                break;
            case 80:
                // The variable is unboxed, so it must be a non-null Boolean.
                setLoading(((Boolean) variable).booleanValue());
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(LuckyDrawActivity Activity) {
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((LuckyDrawActivity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivity(LuckyDrawActivity Activity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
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
        boolean loading = mLoading;
        DrawRecordClickListener activityOnDrawRecordAndroidViewViewAndroidWidgetContext = null;
        StartClickListener activityOnStartAndroidViewViewAndroidWidgetContext = null;
        LuckyDrawActivity activity = mActivity;

        // 0x5 is activity (bit 0) or full rebind (bit 2). With no activity both listeners stay
        // null.
        if ((dirtyFlags & 0x5) != 0) {
            if (activity != null) {
                // Each listener is created once. Inside this branch the activity is non-null, so
                // setActivity returns the listener itself.
                activityOnStartAndroidViewViewAndroidWidgetContext = (mStartListener == null) ? (mStartListener = new StartClickListener()) : mStartListener;
                activityOnStartAndroidViewViewAndroidWidgetContext = activityOnStartAndroidViewViewAndroidWidgetContext.setActivity(activity);
                activityOnDrawRecordAndroidViewViewAndroidWidgetContext = (mDrawRecordListener == null) ? (mDrawRecordListener = new DrawRecordClickListener()) : mDrawRecordListener;
                activityOnDrawRecordAndroidViewViewAndroidWidgetContext = activityOnDrawRecordAndroidViewViewAndroidWidgetContext.setActivity(activity);
            }
        }
        // Static nav bar setup runs only on a full rebind: title, right text with its background,
        // and the back callback.
        if ((dirtyFlags & 0x4) != 0) {
            this.navBar.setCenterText(this.navBar.getResources().getString(R.string.mysellf_luckyguy));
            this.navBar.setRightBorderText("\u62bd\u5956\u8bb0\u5f55");
            this.navBar.setRightBorderTextBackground(getDrawableFromResource(this.navBar, R.drawable.shape_box_white3_transparent));
            this.navBar.setLeftClick(mCallback3);
        }
        // Replaces or clears both click listeners; a null activity leaves the start button and
        // right text without handlers.
        if ((dirtyFlags & 0x5) != 0) {
            this.navBar.setRightBorderTextClick(activityOnDrawRecordAndroidViewViewAndroidWidgetContext);
            this.mStartButton.setOnClickListener(activityOnStartAndroidViewViewAndroidWidgetContext);
        }
        // 0x6 is loading (bit 1) or full rebind. E.g. setLoading(true) sets 0x2, so only this
        // block runs and the listeners are untouched.
        if ((dirtyFlags & 0x6) != 0) {
            EmojiButtonHelper.setViewEnabled(this.mStartButton, loading);
        }
    }

    // back button callback
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LuckyDrawActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }

    public static LuckyDrawActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_lucky_draw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LuckyDrawActivityBinding(bindingComponent, view);
    }

    /**
     * Forwards right-text clicks to drawRecord. setActivity returns null for a null activity, so a
     * listener with no activity is never installed.
     */
    public static class DrawRecordClickListener implements View.OnClickListener {
        private LuckyDrawActivity activity;

        public DrawRecordClickListener setActivity(LuckyDrawActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.drawRecord(arg0);
        }
    }

    /**
     * Forwards start-button clicks to OnStart; setActivity returns null for a null activity.
     */
    public static class StartClickListener implements View.OnClickListener {
        private LuckyDrawActivity activity;

        public StartClickListener setActivity(LuckyDrawActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.OnStart(arg0);
        }
    }
}
