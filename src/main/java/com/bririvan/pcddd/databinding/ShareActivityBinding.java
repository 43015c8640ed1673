/*
 * Binds the share screen: a top bar with a fixed title and a back handler, a QR code view drawn
 * from a string, and a share button that forwards clicks to the activity. The activity is observed
 * in one slot while the QR content is a plain value, so each marks itself dirty only through its
 * own setter or a whole-object notice. executeBindings takes the dirty bits under the lock and
 * redraws the QR code, the share listener or the top bar only when the matching bits are set. bind
 * checks the root view's layout tag before building the binding.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.bririvan.pcddd.R;

public class ShareActivityBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout mRoot;
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar topBar;
    private final com.bririvan.pcddd.ui.widget.Qrcode qrcodeView;
    private final android.widget.TextView shareButton;
    private final View.OnClickListener mBackClickListener;
    /**
     * Plain string, not observed; only setQrcodeContent marks it dirty.
     */
    private String mQrcodeContent;
    private com.bririvan.pcddd.ui.activity.main.ShareActivity mActivity;
    private ShareActivityBinding.ShareClickListener mShareListener;
    /**
     * Bits: 0x1 activity, 0x2 QR content, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ShareActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.topBar = (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.topBar.setTag(null);
        this.qrcodeView = (com.bririvan.pcddd.ui.widget.Qrcode) bindings[2];
        this.qrcodeView.setTag(null);
        this.shareButton = (android.widget.TextView) bindings[3];
        this.shareButton.setTag(null);
        setRootTag(root);
        this.mBackClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean retVal = true;
        // Variable id 181 is the QR content and 224 the activity; other ids return false.
        if (181 == variableId) {
            setQrcodeContent((String) variable);
        } else if (224 == variableId) {
            setActivity((com.bririvan.pcddd.ui.activity.main.ShareActivity) variable);
        } else {
            retVal = false;
        }
        return retVal;
    }

    public void setQrcodeContent(String QrcodeContent) {
        // No registration for the string, so later changes must come through this setter.
        this.mQrcodeContent = QrcodeContent;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    public void setActivity(com.bririvan.pcddd.ui.activity.main.ShareActivity Activity) {
        // Slot 0 observes the activity so its change notices reach onChangeActivity.
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((com.bririvan.pcddd.ui.activity.main.ShareActivity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivity(com.bririvan.pcddd.ui.activity.main.ShareActivity Activity, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        java.lang.String qrcodeContent = mQrcodeContent;

        ShareActivityBinding.ShareClickListener shareActivityAndroidViewViewOnClickListener = null;
        com.bririvan.pcddd.ui.activity.main.ShareActivity activity = mActivity;

        // The share listener is made lazily and reused; with a null activity the local stays null
        // and the button's click listener is cleared at 0x5.
        if ((dirtyFlags & 0x5L) != 0 && activity != null) {
            ShareActivityBinding.ShareClickListener shareListener;
            if (mShareListener == null) {
                shareListener = new ShareClickListener();
                mShareListener = shareListener;
            }
            shareListener = mShareListener;
            shareActivityAndroidViewViewOnClickListener = shareListener.setActivity(activity);
        }
        // Title and back handler are fixed, so they are set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.topBar.setCenterText(this.topBar.getResources().getString(R.string.qrcode_share));
            this.topBar.setLeftClick(mBackClickListener);
        }
        // Example: setQrcodeContent sets 0x2, so 0x6 matches and the QR view is redrawn while the
        // listener and title blocks are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.qrcodeView.setQrcode(qrcodeContent);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.shareButton.setOnClickListener(shareActivityAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callerView) {
        {
            boolean activityJavaLangObjectNull = false;
            com.bririvan.pcddd.ui.activity.main.ShareActivity activity = mActivity;

            // The activity is read when back is clicked; with none set the click does nothing.
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.finish();
            }
        }
    }

    public static ShareActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses a root view whose tag does not name the share layout, throwing with the tag it
        // found.
        if (!"layout/activity_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareActivityBinding(bindingComponent, view);
    }

    public static class ShareClickListener implements android.view.View.OnClickListener{
        private com.bririvan.pcddd.ui.activity.main.ShareActivity mActivity;
        /**
         * Returns null for a null activity so the button is left with no listener.
         */
        public ShareActivityBinding.ShareClickListener setActivity(com.bririvan.pcddd.ui.activity.main.ShareActivity value) {
            this.mActivity = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mActivity.onShareClick(arg0);
        }
    }
}
