/*
 * Binds the bank-transfer screen's views to a busy flag, a BankTransferActivity and a
 * TransferTypePopup. Each setter sets a bit in dirtyFlags and asks for a rebind: 0x1 for the
 * activity, 0x2 for the popup, 0x4 for busy and 0x10 for a full refresh. executeBindings then
 * takes and clears those bits under the object lock and updates only the views whose mask matches.
 * The activity and popup are also registered for change tracking in slots 0 and 1, so their
 * notifications set the same bits through onFieldChange. The included transfer-type filter binding
 * is invalidated, checked and executed together with this one.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.recharge.BankList;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.activity.main.BankTransferActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;
import com.bririvan.pcddd.ui.widget.popup.TransferTypePopup;

public class ActivityBankTransferBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Records one include: the layout include_transfer_type_filter sits inside binding slot 2 (the
     * content layout) and its binding takes slot 7, out of 16 slots in all.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps plain view ids to slots 8 to 15 so mapBindings can find views that carry no binding
     * tag.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(2,
                new String[]{"include_transfer_type_filter"},
                new int[]{7},
                new int[]{R.layout.include_transfer_type_filter});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_bank_name, 8);
        viewsWithIds.put(R.id.tv_username, 9);
        viewsWithIds.put(R.id.tv_bankcard_number, 10);
        viewsWithIds.put(R.id.tv_bankaddress, 11);
        viewsWithIds.put(R.id.et_bank_name, 12);
        viewsWithIds.put(R.id.et_zhifubao_huming, 13);
        viewsWithIds.put(R.id.et_zhifu_zhanghao, 14);
        viewsWithIds.put(R.id.et_cun_money, 15);
    }

    private BankTransferActivity activity;
    /**
     * Created on the first pass that sees a non-null activity and reused on later passes, like
     * submitListener below.
     */
    private OptionClickListener optionClickListener;
    private BankList.Data bankData;
    private boolean loading;
    private SubmitClickListener submitListener;
    private TransferTypePopup filter;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll() replaces it with
     * 0x10.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout contentLayout;

    public final EditText depositAmountEdit;

    private final LinearLayout rootLayout;

    private final TopNavigationBar navigationBar;

    private final TextView submitButton;

    private final TransferTypeFilterBinding transferTypeFilter;
    /**
     * Sends clicks to _internalCallbackOnClick with source id 1, which finishes the activity.
     */
    private final View.OnClickListener navigateBackListener;
    public final EditText accountEdit;
    public final EditText alipayNameEdit;
    public final ImageView optionOneIcon;
    public final TextView bankAddressLabel;

    public final TextView bankCardNumberLabel;

    public final TextView bankNameLabel;
    public final EditText bankNameEdit;
    public final ImageView optionTwoIcon;
    public final ImageView optionThreeIcon;
    public final TextView usernameLabel;

    public ActivityBankTransferBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of tracked slots used by updateRegistration: the activity in slot 0
        // and the popup in slot 1.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds);
        this.bankNameEdit = (EditText) bindings[12];
        this.depositAmountEdit = (EditText) bindings[15];
        this.accountEdit = (EditText) bindings[14];
        this.alipayNameEdit = (EditText) bindings[13];
        this.optionOneIcon = (ImageView) bindings[3];
        // Views found through binding tags have the tag cleared after lookup, so the view tag is
        // free for other uses.
        this.optionOneIcon.setTag(null);
        this.optionTwoIcon = (ImageView) bindings[4];
        this.optionTwoIcon.setTag(null);
        this.optionThreeIcon = (ImageView) bindings[5];
        this.optionThreeIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationBar = (TopNavigationBar) bindings[1];
        this.navigationBar.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.transferTypeFilter = (TransferTypeFilterBinding) bindings[7];
        // Makes the included binding a child of this one, so it follows this binding's lifecycle.
        setContainedBinding(this.transferTypeFilter);
        this.submitButton = (TextView) bindings[6];
        this.submitButton.setTag(null);
        bankNameLabel = (TextView) bindings[8];
        bankAddressLabel = (TextView) bindings[11];
        bankCardNumberLabel = (TextView) bindings[10];
        usernameLabel = (TextView) bindings[9];
        setRootTag(root);
        this.navigateBackListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last because the rebind it requests reads every field assigned above.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x10 is part of every mask in executeBindings, so one pass
     * refreshes all views, and the child is invalidated too.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        transferTypeFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (transferTypeFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (68 == variableId) {
            setBusy(((boolean) (variable)));
        } else if (213 == variableId) {
            setBankList((BankList.Data) variable);
        } else if (29 == variableId) {
            setActivity((BankTransferActivity) variable);
        } else if (248 == variableId) {
            setFilter((TransferTypePopup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBusy(boolean Busy) {
        this.loading = Busy;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    /**
     * Only stores the value. No dirty bit is set and no rebind is requested, and executeBindings
     * never reads bankData.
     */
    public void setBankList(BankList.Data BankList) {
        this.bankData = BankList;
    }

    public void setActivity(BankTransferActivity Activity) {
        // Stops tracking the previous activity and starts tracking this one in slot 0, so its
        // later notifications reach onFieldChange.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public void setFilter(TransferTypePopup Filter) {
        updateRegistration(1, Filter);
        this.filter = Filter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onActivityChanged((BankTransferActivity) object, fieldId);
            case 1:
                return onFilterChanged((TransferTypePopup) object, fieldId);
        }
        return false;
    }

    private boolean onActivityChanged(BankTransferActivity Activity, int fieldId) {
        // Only fieldId 0, the id for all properties, marks the activity dirty. Notifications about
        // a single property are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFilterChanged(TransferTypePopup Filter, int fieldId) {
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
        boolean androidViewViewBusy = false;
        BankTransferActivity activity = null;
        boolean loading = false;
        TransferTypePopup filter = null;
        SubmitClickListener activityOnSubmitAndroidViewViewAndroidWidgetClickListener = null;
        OptionClickListener activityOnSubmitAndroidViewViewAndroidWidgetClickListener1 = null;
        // Copies and clears the bits in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass and they aren't lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        loading = this.loading;
        activity = this.activity;
        filter = this.filter;


        // Example: setBusy(true) leaves flags at 0x4, and 0x4 & 0x14 is nonzero, so the enabled
        // value becomes false and the submit button is disabled below.
        if ((dirtyFlags & 0x14L) != 0) {


            // read !loading
            androidViewViewBusy = !loading;
        }
        // With a null activity both listener locals stay null, so the block below removes the
        // click listeners from the icons and the submit button.
        if ((dirtyFlags & 0x11L) != 0) {

            if (activity != null) {
                if (optionClickListener == null) {
                    optionClickListener = new OptionClickListener();
                }
                // setActivity returns the listener itself, or null when the activity is null.
                activityOnSubmitAndroidViewViewAndroidWidgetClickListener1 = optionClickListener.setActivity(activity);

                if (submitListener == null) {
                    submitListener = new SubmitClickListener();
                }
                activityOnSubmitAndroidViewViewAndroidWidgetClickListener = submitListener.setActivity(activity);
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {

            this.optionOneIcon.setOnClickListener(activityOnSubmitAndroidViewViewAndroidWidgetClickListener1);
            this.optionTwoIcon.setOnClickListener(activityOnSubmitAndroidViewViewAndroidWidgetClickListener1);
            this.optionThreeIcon.setOnClickListener(activityOnSubmitAndroidViewViewAndroidWidgetClickListener1);
            this.submitButton.setOnClickListener(activityOnSubmitAndroidViewViewAndroidWidgetClickListener);
        }
        // Only a full refresh runs this. The three icons share one listener but get distinct tags
        // 1, 2 and 3, which the receiving onClick can read from the view.
        if ((dirtyFlags & 0x10L) != 0) {

            this.optionOneIcon.setTag((Integer.valueOf(1)));
            this.optionTwoIcon.setTag((Integer.valueOf(2)));
            this.optionThreeIcon.setTag((Integer.valueOf(3)));
            this.navigationBar.setCenterText(this.navigationBar.getResources().getString((R.string.edit_deposit_msg)));
            this.navigationBar.setLeftClick(this.navigateBackListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Only hands the popup to the child. The child's views update when executeBindingsOn
            // runs below.
            this.transferTypeFilter.setPopup(filter);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapters.ViewHelper.setViewEnabled(this.submitButton, androidViewViewBusy);
        }
        // Runs after the popup is passed in, so the child binds with the current value in the same
        // pass.
        executeBindingsOn(transferTypeFilter);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        BankTransferActivity activity = this.activity;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.finish();
        }
    }

    /**
     * Accepts only a root view tagged "layout/activity_bank_transfer_0" and throws a
     * RuntimeException for any other tag.
     */
    public static ActivityBankTransferBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_bank_transfer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankTransferBinding(bindingComponent, view);
    }

    /**
     * setActivity returns null for a null activity, so its result can go straight to
     * setOnClickListener and clear the listener. onClick forwards the clicked view to the
     * activity's onClick.
     */
    public static class OptionClickListener implements View.OnClickListener{
        private BankTransferActivity activity;
        public OptionClickListener setActivity(BankTransferActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onClick(arg0); 
        }
    }
    /**
     * Works like OptionClickListener but forwards clicks to onSubmitClick.
     */
    public static class SubmitClickListener implements View.OnClickListener{
        private BankTransferActivity activity;
        public SubmitClickListener setActivity(BankTransferActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onSubmitClick(arg0); 
        }
    }
}
