/*
 * Binds the bet screen: a top bar, a bet list backed by a RecyclerView adapter, an amount field,
 * count and coin text, and the random, clear, bet and cancel buttons. The activity is observed in
 * one slot, and separate dirty bits for its goods count, total coin text and total count text let
 * one property change redraw only its own view. Text typed into the amount field goes back to the
 * activity through an inverse binding listener. Button clicks go to the activity through small
 * listener objects that are cached and re-pointed at each rebind. Back and cancel both finish the
 * activity.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ShakeBetActivityBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final com.bririvan.pcddd.ui.widget.ResizeListenerLayout mRoot;
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar topBar;
    private final android.widget.TextView cancelText;
    private final android.widget.TextView randomOneButton;
    private final android.support.v7.widget.RecyclerView betList;
    private final android.widget.TextView clearButton;
    private final android.widget.EditText inputAmount;
    private final android.widget.TextView countText;
    private final android.widget.TextView titleText;
    private final android.widget.TextView goBetButton;
    private final View.OnClickListener mBackClickListener;
    private final View.OnClickListener mCancelClickListener;
    /**
     * Set through setAdapter but not observed, so only another setAdapter call rebinds the list.
     */
    private android.support.v7.widget.RecyclerView.Adapter mAdapter;
    private com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity mActivity;
    /**
     * These click listeners are made on first need and reused, with their activity swapped on each
     * rebind.
     */
    private ShakeBetActivityBinding.RandomOneClickListener mRandomOneListener;
    private ShakeBetActivityBinding.GoBetClickListener mGoBetListener;
    private ShakeBetActivityBinding.ClearClickListener mClearListener;
    // pushes the edited amount text back to the activity
    private android.databinding.InverseBindingListener mSubmitCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity activity = mActivity;
            boolean activityJavaLangObjectNull = false;
            java.lang.String rateTextInputString = null;
            // Reads the field's current text and hands it to setRateText; when no activity is
            // bound the edit is dropped.
            rateTextInputString = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputAmount);

            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                activity.setRateText(rateTextInputString);
            }
        }
    };
    /**
     * Bits: 0x1 activity, 0x2 adapter, 0x4, 0x8 and 0x10 single activity properties, 0x20 full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public ShakeBetActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot, the activity; the adapter has none.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mRoot = (com.bririvan.pcddd.ui.widget.ResizeListenerLayout) bindings[0];
        this.mRoot.setTag(null);
        this.topBar = (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.topBar.setTag(null);
        this.cancelText = (android.widget.TextView) bindings[2];
        this.cancelText.setTag(null);
        this.randomOneButton = (android.widget.TextView) bindings[3];
        this.randomOneButton.setTag(null);
        this.betList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.betList.setTag(null);
        this.clearButton = (android.widget.TextView) bindings[5];
        this.clearButton.setTag(null);
        this.inputAmount = (android.widget.EditText) bindings[6];
        this.inputAmount.setTag(null);
        this.countText = (android.widget.TextView) bindings[7];
        this.countText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[8];
        this.titleText.setTag(null);
        this.goBetButton = (android.widget.TextView) bindings[9];
        this.goBetButton.setTag(null);
        setRootTag(root);
        this.mBackClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.mCancelClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask checked by executeBindings, so it alone triggers a full pass.
            mDirtyFlags = 0x20L;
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
        // Variable id 17 is the adapter and 220 the activity; other ids return false.
        if (17 == variableId) {
            setAdapter((android.support.v7.widget.RecyclerView.Adapter) variable);
        } else if (220 == variableId) {
            setActivity((com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity) variable);
        } else {
            retVal = false;
        }
        return retVal;
    }

    public void setAdapter(android.support.v7.widget.RecyclerView.Adapter Adapter) {
        // No updateRegistration here: the adapter is held as a plain value.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setActivity(com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity Activity) {
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity) object, fieldId);
        }
        return false;
    }

    // 0x4: goods count, 0x8: total coin text, 0x10: total count text
    private boolean onChangeActivity(com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity Activity, int fieldId) {
        // Field ids 117, 38 and 39 each set only their own bit, so a single property change
        // redraws only the views that depend on it; unknown ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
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
        android.support.v7.widget.RecyclerView.Adapter adapter = mAdapter;

        ShakeBetActivityBinding.RandomOneClickListener randomOneActivityAndroidViewViewOnClickListener = null;
        java.lang.String rateText = null;
        java.lang.CharSequence activityTotalCountText = null;
        ShakeBetActivityBinding.GoBetClickListener goBetActivityAndroidViewViewOnClickListener = null;
        ShakeBetActivityBinding.ClearClickListener clearActivityAndroidViewViewOnClickListener = null;
        com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity activity = mActivity;

        boolean goodsCountInt0 = false;
        java.lang.CharSequence activityTotalCoinText = null;
        // 0x3d is every bit except the adapter bit 0x2, so an adapter-only change skips all reads
        // from the activity.
        if ((dirtyFlags & 0x3dL) != 0) {
            // Example: a total count change sets 0x10; 0x31 matches but 0x21, 0x29 and 0x25 do
            // not, so only the title text is re-read and redrawn.
            if ((dirtyFlags & 0x31L) != 0 && activity != null) {
                activityTotalCountText = activity.getTotalCountText();
            }
            // Listeners and the rate text hang on the activity object itself, so they are
            // refreshed only when the activity is replaced or on a full rebind.
            if ((dirtyFlags & 0x21L) != 0 && activity != null) {
                ShakeBetActivityBinding.RandomOneClickListener randomOneListener;
                if (mRandomOneListener == null) {
                    randomOneListener = new RandomOneClickListener();
                    mRandomOneListener = randomOneListener;
                }
                randomOneListener = mRandomOneListener;
                // setActivity returns the listener itself for a non-null activity, which the
                // enclosing check already ensures.
                randomOneActivityAndroidViewViewOnClickListener = randomOneListener.setActivity(activity);

                ShakeBetActivityBinding.GoBetClickListener goBetListener;
                if (mGoBetListener == null) {
                    goBetListener = new GoBetClickListener();
                    mGoBetListener = goBetListener;
                }
                goBetListener = mGoBetListener;
                goBetActivityAndroidViewViewOnClickListener = goBetListener.setActivity(activity);

                ShakeBetActivityBinding.ClearClickListener clearListener;
                if (mClearListener == null) {
                    clearListener = new ClearClickListener();
                    mClearListener = clearListener;
                }
                clearListener = mClearListener;
                clearActivityAndroidViewViewOnClickListener = clearListener.setActivity(activity);

                rateText = activity.getRateText();
            }
            if ((dirtyFlags & 0x29L) != 0 && activity != null) {
                activityTotalCoinText = activity.getTotalCoinText();
            }
            if ((dirtyFlags & 0x25L) != 0) {
                // A null activity counts as zero goods, so 0 > 0 is false and both buttons are
                // disabled; with 3 goods they are enabled.
                goodsCountInt0 = (activity != null ? activity.getGoodsCount() : 0) > (0);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The title is a fixed literal rather than a resource; it and the back, cancel and
            // text watcher hookups are set only on a full rebind.
            this.topBar.setCenterText("时时彩投注");
            this.topBar.setLeftClick(mBackClickListener);
            this.cancelText.setOnClickListener(mCancelClickListener);
            // Only the after-change inverse callback is given, so each edit of the amount field is
            // written back to the activity through mSubmitCallback.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputAmount,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mSubmitCallback);
        }
        // With a null activity these locals stay null, so the three click listeners are cleared
        // and the amount field is set from a null value.
        if ((dirtyFlags & 0x21L) != 0) {
            this.randomOneButton.setOnClickListener(randomOneActivityAndroidViewViewOnClickListener);
            this.clearButton.setOnClickListener(clearActivityAndroidViewViewOnClickListener);
            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.inputAmount, rateText);
            this.goBetButton.setOnClickListener(goBetActivityAndroidViewViewOnClickListener);
        }
        // 0x22 is the adapter bit or a full rebind.
        if ((dirtyFlags & 0x22L) != 0) {
            this.betList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Clear and bet share the same enabled state, both driven by whether any goods are
            // counted.
            com.bririvan.pcddd.config.bindingadapters.ViewHelper.setViewEnabled(this.clearButton, goodsCountInt0);
            com.bririvan.pcddd.config.bindingadapters.ViewHelper.setViewEnabled(this.goBetButton, goodsCountInt0);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.countText, activityTotalCoinText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.titleText, activityTotalCountText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callerView) {
        // Source 1 is the top bar back click and 2 the cancel text; both finish the bound
        // activity, read at click time, if one is set.
        switch (sourceId) {
            case 1:
                {
                    boolean activityJavaLangObjectNull = false;
                    com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity activity = mActivity;

                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {
                        activity.finish();
                    }
                    break;
                }
            case 2:
                {
                    boolean activityJavaLangObjectNull = false;
                    com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity activity = mActivity;

                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {
                        activity.finish();
                    }
                    break;
                }
        }
    }

    public static ShakeBetActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses a root view whose tag does not name the bet layout, throwing with the tag it
        // found.
        if (!"layout/activity_shake_bet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShakeBetActivityBinding(bindingComponent, view);
    }

    /**
     * setActivity returns null for a null activity so the button's click listener is cleared
     * instead of set.
     */
    public static class GoBetClickListener implements android.view.View.OnClickListener{
        private com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity mActivity;
        public ShakeBetActivityBinding.GoBetClickListener setActivity(com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity value) {
            this.mActivity = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to goBet on the activity set during the last rebind.
            this.mActivity.goBet(arg0);
        }
    }
    /**
     * Same pattern as the bet listener, forwarding to clear.
     */
    public static class ClearClickListener implements android.view.View.OnClickListener{
        private com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity mActivity;
        public ShakeBetActivityBinding.ClearClickListener setActivity(com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity value) {
            this.mActivity = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mActivity.clear(arg0);
        }
    }
    /**
     * Same pattern again, forwarding to randomOne.
     */
    public static class RandomOneClickListener implements android.view.View.OnClickListener{
        private com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity mActivity;
        public ShakeBetActivityBinding.RandomOneClickListener setActivity(com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity value) {
            this.mActivity = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mActivity.randomOne(arg0);
        }
    }
}
