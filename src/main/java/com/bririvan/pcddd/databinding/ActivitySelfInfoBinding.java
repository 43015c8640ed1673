/*
 * Binds a profile screen to a SelfInfoActivity and three plain values: avatar URL, nickname and
 * balance. Setters mark bits in mDirtyFlags (activity 0x1, avatar 0x2, nickname 0x4, balance 0x8,
 * full refresh 0x10) and request a rebind. executeBindings snapshots and clears the bits, computes
 * derived values only for the groups that changed, then pushes them onto the views. Static parts
 * are set only on a full refresh: the title bar, icons, fixed texts, tags and the included wallet
 * item. Clicks go through listener objects forwarding to the activity's recharge, withdraw and
 * onClick methods, and through two numbered callbacks that both finish the activity.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;

import com.bririvan.pcddd.R;

public class ActivitySelfInfoBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fifteen binding slots; include_self_info_item sits under view index 2 (infoContainer)
        // and takes index 14.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, new String[] {"include_self_info_item"}, new int[] {14}, new int[] {com.bririvan.pcddd.R.layout.include_self_info_item});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.ImageView avatar;
    private final android.widget.LinearLayout infoContainer;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout walletRow;
    private final android.widget.TextView balanceHint;
    private final android.widget.TextView balanceText;
    private final android.widget.TextView rechargeButton;
    private final android.widget.ImageView messageIcon;
    private final android.widget.TextView withdrawButton;
    private final android.widget.TextView messageText;
    private final android.widget.TextView nicknameText;
    private final android.view.View dividerView;
    private final android.widget.ImageView walletArrow;
    /**
     * Included item binding; its values are set through its own setters and applied when
     * executeBindingsOn runs at the end of each pass.
     */
    private final com.bririvan.pcddd.databinding.SelfInfoItemBinding walletItem;
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar titleBar;
    // variables
    private com.bririvan.pcddd.ui.activity.main.SelfInfoActivity mActivity;
    /**
     * A null balance is shown as a loading text with the hint hidden; see the 0x18 block in
     * executeBindings.
     */
    private java.lang.CharSequence mBalance;
    private java.lang.CharSequence mNickname;
    private java.lang.String mAvatarUrl;
    /**
     * The three listener objects are created on first need and reused; each rebind only swaps the
     * activity they target.
     */
    private RechargeClickListener rechargeListener;
    private ClickListener clickListener;
    private WithdrawClickListener withdrawListener;
    // pending rebind bits
    private long mDirtyFlags = -1L;
    // OnClickListeners for handlers
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback41;

    public ActivitySelfInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed field: slot 0, the activity registered in setActivity.
        super(bindingComponent, root, 1);
        // Maps all 15 slots by index, e.g. 3 avatar, 5 recharge, 6 withdraw, 9 walletRow, 13
        // walletArrow, 14 the included item.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.avatar = (android.widget.ImageView) bindings[3];
        this.avatar.setTag(null);
        this.infoContainer = (android.widget.LinearLayout) bindings[2];
        this.infoContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.walletRow = (android.widget.LinearLayout) bindings[9];
        this.walletRow.setTag(null);
        this.balanceHint = (android.widget.TextView) bindings[8];
        this.balanceHint.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[7];
        this.balanceText.setTag(null);
        this.rechargeButton = (android.widget.TextView) bindings[5];
        this.rechargeButton.setTag(null);
        this.messageIcon = (android.widget.ImageView) bindings[10];
        this.messageIcon.setTag(null);
        this.withdrawButton = (android.widget.TextView) bindings[6];
        this.withdrawButton.setTag(null);
        this.messageText = (android.widget.TextView) bindings[11];
        this.messageText.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[4];
        this.nicknameText.setTag(null);
        this.dividerView = (android.view.View) bindings[12];
        this.dividerView.setTag(null);
        this.walletArrow = (android.widget.ImageView) bindings[13];
        this.walletArrow.setTag(null);
        this.titleBar = (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.titleBar.setTag(null);
        this.walletItem = (com.bririvan.pcddd.databinding.SelfInfoItemBinding) bindings[14];
        // Makes the wallet item a child binding so it is tracked alongside this one.
        setContainedBinding(this.walletItem);
        setRootTag(root);
        // listeners
        mCallback41 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback42 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x10 rather than OR-ing; every mask tested in executeBindings includes
                // 0x10, so every view block runs.
                mDirtyFlags = 0x10L;
        }
        // Also fully invalidates the wallet item, so its static values are reapplied.
        walletItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the wallet item counts as pending here.
        if (walletItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Four ids are accepted (103 avatar, 153 nickname, 216 activity, 55 balance); any other
        // returns false.
        if (103 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (153 == variableId) {
            setNickname((java.lang.CharSequence) variable);
        }
        else if (216 == variableId) {
            setActivity((com.bririvan.pcddd.ui.activity.main.SelfInfoActivity) variable);
        }
        else if (55 == variableId) {
            setBalance((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not observed: a new avatar only shows up through this setter, which sets 0x2 for the
     * loadRoundedImage block.
     */
    public void setAvatarUrl(java.lang.String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setNickname(java.lang.CharSequence nickname) {
        this.mNickname = nickname;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    public void setActivity(com.bririvan.pcddd.ui.activity.main.SelfInfoActivity Activity) {
        // Registers the activity in slot 0 so its change notices arrive in onFieldChange.
        updateRegistration(0, Activity);
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    public void setBalance(java.lang.CharSequence balance) {
        this.mBalance = balance;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((com.bririvan.pcddd.ui.activity.main.SelfInfoActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivity(com.bririvan.pcddd.ui.activity.main.SelfInfoActivity Activity, int fieldId) {
        // An all-properties notice sets the same bit as a new activity, so divider visibility and
        // all three listeners are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter racing with this pass queues the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarUrl = mAvatarUrl;
        java.lang.CharSequence nickname = mNickname;
        com.bririvan.pcddd.ui.activity.main.SelfInfoActivity activity = mActivity;
        RechargeClickListener activityOnRechargeClickAndroidViewViewOnClickListener = null;
        java.lang.CharSequence balance = mBalance;
        ClickListener activityOnClickAndroidViewViewOnClickListener = null;
        WithdrawClickListener activityOnWithdrawClickAndroidViewViewOnClickListener = null;
        boolean activityDividerVisible = false;
        boolean balanceJavaLangCharSequenceNull = false;
        int balanceHintEmptyBalanceTextResourcesVIEWINVISIBLEVIEWVISIBLE = 0;
        java.lang.CharSequence balanceTextResourcesGetStringRStringGetting = null;
        int dividerViewVISIBLEViewGONE = 0;

        // Mask 0x11 means a new activity or a full refresh; the listeners and divider visibility
        // are derived only then.
        if ((dirtyFlags & 0x11L) != 0) {


                // With a null activity all three listener locals stay null, so the recharge,
                // withdraw and walletRow views lose their handlers.
                if (activity != null) {
                    // read activity::onRechargeClick
                    activityOnRechargeClickAndroidViewViewOnClickListener = (((rechargeListener == null) ? (rechargeListener = new RechargeClickListener()) : rechargeListener).setActivity(activity));
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new ClickListener()) : clickListener).setActivity(activity));
                    // read activity::onWithdrawClick
                    activityOnWithdrawClickAndroidViewViewOnClickListener = (((withdrawListener == null) ? (withdrawListener = new WithdrawClickListener()) : withdrawListener).setActivity(activity));
                }


            // A null activity leaves the flag false, giving View.GONE for the divider.
            if (activity != null) {
                // read activity.isDividerVisible()
                activityDividerVisible = activity.isDividerVisible();
            }


            // Bits 0x400 and 0x200 only record the chosen branch; nothing later in this method
            // reads them.
            if((dirtyFlags & 0x11L) != 0) {
                if(activityDividerVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read activity.isDividerVisible() ? View.VISIBLE : View.GONE
                dividerViewVISIBLEViewGONE = ((activityDividerVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Mask 0x18 means a new balance or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {


            // read balance == null
            balanceJavaLangCharSequenceNull = (balance) == (null);
            // Bit pairs 0x40/0x100 and 0x20/0x80 record which branch was taken and are not read
            // afterwards.
            if((dirtyFlags & 0x18L) != 0) {
                if(balanceJavaLangCharSequenceNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read balance == null ? View.INVISIBLE : View.VISIBLE
                balanceHintEmptyBalanceTextResourcesVIEWINVISIBLEVIEWVISIBLE = ((balanceJavaLangCharSequenceNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));


                // Example: balance null gives the hint INVISIBLE and the text R.string.getting;
                // balance "12.50" gives the hint VISIBLE and the text "12.50".
                if (balanceJavaLangCharSequenceNull) {
                    // read balanceText.getResources().getString(R.string.getting)
                    balanceTextResourcesGetStringRStringGetting = balanceText.getResources().getString(R.string.getting);
                }
                else {
                    // read balance
                    balanceTextResourcesGetStringRStringGetting = balance;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // This block has no variable input, so it runs only on a full refresh.
            this.titleBar.setBackground(getColorFromResource(titleBar, android.R.color.transparent));
            this.titleBar.setLeftClick(this.mCallback41);
            this.titleBar.setLeftImage(getDrawableFromResource(this.titleBar, R.drawable.self_info_back));
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.messageIcon, getDrawableFromResource(this.messageIcon, R.drawable.self_info_message));
            com.bririvan.pcddd.config.BindingAdapters.EmojiTextHelper.setEmojiText(this.messageText, this.messageText.getResources().getString(R.string.my_message));
            this.walletArrow.setOnClickListener(this.mCallback42);
            // Icon, tag value and text go to the included item and reach its views when
            // executeBindingsOn runs below.
            this.walletItem.setIcon(getDrawableFromResource(getRoot(), R.drawable.self_info_wallet));
            this.walletItem.setTagValue(Integer.valueOf(1));
            this.walletItem.setText(getRoot().getResources().getString(R.string.my_wallet));
            // The wallet item gets tag value 1 and walletRow the Integer tag 2, so the two carry
            // different tag values.
            this.walletRow.setTag(Integer.valueOf(2));
        }
        // Pushes the activity-derived values; null listeners here remove any earlier handlers.
        if ((dirtyFlags & 0x11L) != 0) {

            this.dividerView.setVisibility(dividerViewVISIBLEViewGONE);
            // Hands the activity to the included item so it can bind against the same object.
            this.walletItem.setActivity(activity);
            this.rechargeButton.setOnClickListener(activityOnRechargeClickAndroidViewViewOnClickListener);
            this.withdrawButton.setOnClickListener(activityOnWithdrawClickAndroidViewViewOnClickListener);
            this.walletRow.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // loadRoundedImage gets the URL, default_head for both drawable arguments, and
            // R.dimen.zero for each of the four dimension arguments; it runs only for bit 0x2 or a
            // full refresh.
            com.bririvan.pcddd.config.BindingAdapters.ImageLoader.loadRoundedImage(this.avatar, avatarUrl, getDrawableFromResource(avatar, R.drawable.default_head), getDrawableFromResource(avatar, R.drawable.default_head), this.avatar.getResources().getDimension(R.dimen.zero), this.avatar.getResources().getDimension(R.dimen.zero), this.avatar.getResources().getDimension(R.dimen.zero), this.avatar.getResources().getDimension(R.dimen.zero));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Nickname is pushed on bit 0x4 or a full refresh.
            com.bririvan.pcddd.config.BindingAdapters.EmojiTextHelper.setEmojiText(this.nicknameText, nickname);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Uses the text and visibility chosen in the 0x18 block above, so both views change
            // together.
            com.bririvan.pcddd.config.BindingAdapters.EmojiTextHelper.setEmojiText(this.balanceText, balanceTextResourcesGetStringRStringGetting);
            this.balanceHint.setVisibility(balanceHintEmptyBalanceTextResourcesVIEWINVISIBLEVIEWVISIBLE);
        }
        // The included item runs its own pending bindings last, after it has received this pass's
        // values.
        executeBindingsOn(this.walletItem);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Branch 1 serves the title bar's back button and branch 2 serves walletArrow; both finish
        // a non-null activity and do nothing when it is null.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                com.bririvan.pcddd.ui.activity.main.SelfInfoActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.bririvan.pcddd.ui.activity.main.SelfInfoActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.finish();
                }
                break;
            }
        }
    }
    public static class RechargeClickListener implements android.view.View.OnClickListener{
        private com.bririvan.pcddd.ui.activity.main.SelfInfoActivity value;
        public RechargeClickListener setActivity(com.bririvan.pcddd.ui.activity.main.SelfInfoActivity value) {
            this.value = value;
            // Returns null for a null activity, so the view gets no listener instead of one that
            // would call into null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRechargeClick(arg0); 
        }
    }
    public static class WithdrawClickListener implements android.view.View.OnClickListener{
        private com.bririvan.pcddd.ui.activity.main.SelfInfoActivity value;
        public WithdrawClickListener setActivity(com.bririvan.pcddd.ui.activity.main.SelfInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWithdrawClick(arg0); 
        }
    }
    /**
     * Forwards to the activity's onClick and is attached to walletRow.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private com.bririvan.pcddd.ui.activity.main.SelfInfoActivity value;
        public ClickListener setActivity(com.bririvan.pcddd.ui.activity.main.SelfInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static ActivitySelfInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for activity_self_info; any other tag throws RuntimeException
        // naming it.
        if (!"layout/activity_self_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelfInfoBinding(bindingComponent, view);
    }
}
