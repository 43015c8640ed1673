/*
 * Binds the transfer screen's views to a WeALiTransferActivity and a sending flag. The constructor
 * fetches the views from the inflated layout and calls invalidateAll. Setters record which inputs
 * changed as bits in dirtyFlags and request a rebind. executeBindings later reads and clears those
 * bits and updates only the views those bits affect. Clicks on the card images and the submit text
 * go through two small reusable listener classes that forward to the activity, while the
 * navigation bar's left button finishes the activity through _internalCallbackOnClick.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.recharge.BankList;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.activity.main.WeALiTransferActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;
import com.bririvan.pcddd.ui.widget.TransferStepView;

public class ActivityWeAliTransferBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array built by mapBindings, so views without binding
     * expressions are fetched by id. For example, et_money lands in slot 13, which the constructor
     * casts to moneyEdit.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_bankcardid, 5);
        sViewsWithIds.put(R.id.tv_accountholder, 6);
        sViewsWithIds.put(R.id.tv_step, 7);
        sViewsWithIds.put(R.id.bannerView, 8);
        sViewsWithIds.put(R.id.tv_sys_name, 9);
        sViewsWithIds.put(R.id.et_real_name, 10);
        sViewsWithIds.put(R.id.tv_pay_number, 11);
        sViewsWithIds.put(R.id.et_bank_card, 12);
        sViewsWithIds.put(R.id.et_money, 13);
    }

    public final TransferStepView stepView;
    public final EditText bankCardEdit;

    public final EditText moneyEdit;
    public final EditText realNameEdit;
    public final ImageView cardImageOne;
    public final ImageView cardImageTwo;
    private final LinearLayout rootLayout;
    private final TextView submitText;
    public final TopNavigationBar navigationBar;
    public final TextView accountHolderText;
    public final TextView bankCardIdText;
    public final TextView payNumberText;
    public final TextView stepText;
    public final TextView systemNameText;
    private WeALiTransferActivity activity;
    private final View.OnClickListener callback;
    private boolean mSending;
    // Bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;
    private SubmitClickListener submitClickListener;
    private ActivityClickListener activityClickListener;
    private BankList.Data bankData;

    public ActivityWeAliTransferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array has 14 slots. Slots 0 to 4 come from tagged views, whose tags are cleared
        // right after lookup. Slots 5 to 13 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        stepView = (TransferStepView) bindings[8];
        bankCardEdit = (EditText) bindings[12];
        moneyEdit = (EditText) bindings[13];
        realNameEdit = (EditText) bindings[10];
        cardImageOne = (ImageView) bindings[2];
        cardImageOne.setTag(null);
        cardImageTwo = (ImageView) bindings[3];
        cardImageTwo.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        submitText = (TextView) bindings[4];
        submitText.setTag(null);
        navigationBar = (TopNavigationBar) bindings[1];
        navigationBar.setTag(null);
        accountHolderText = (TextView) bindings[6];
        bankCardIdText = (TextView) bindings[5];
        payNumberText = (TextView) bindings[11];
        stepText = (TextView) bindings[7];
        systemNameText = (TextView) bindings[9];
        setRootTag(root);
        // Callback id 1 routes the navigation bar's left clicks to _internalCallbackOnClick. It is
        // created before invalidateAll so that the first binding pass can attach it.
        callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 is the activity, 0x2 is sending and 0x8 is a full refresh. Setting only 0x8
     * still rebinds every view, because each mask tested in executeBindings includes 0x8. The
     * image tags and the back listener are applied only under that bit.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
        if (68 == variableId) {
            setSending((boolean) variable);
        } else if (267 == variableId) {
            setActivity((WeALiTransferActivity) variable);
        } else if (213 == variableId) {
            setBankData((BankList.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x2, so the next pass re-evaluates only the submit text's enabled state and leaves
     * the click listeners alone.
     */
    public void setSending(boolean Sending) {
        this.mSending = Sending;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    public void setBankData(BankList.Data bankData) {
        this.bankData = bankData;
    }

    public void setActivity(WeALiTransferActivity Activity) {
        // Registers the activity as observable slot 0, so its property changes arrive in
        // onFieldChange with localFieldId 0. Registering a new activity replaces the previous one
        // in that slot.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((WeALiTransferActivity) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the activity bit and returns true, which lets the base class schedule a
     * rebind. Other property ids are ignored.
     */
    private boolean onChangeActivity(WeALiTransferActivity Activity, int fieldId) {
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
        boolean sending = false;
        boolean invalidateAny = false;
        ActivityClickListener activityActivityClickListener = null;
        SubmitClickListener activityJavaLangObjectNullActivityJavaLangObjectNullSubmitClickListener = null;
        // Copies and clears the flags under the lock. A setter that runs during this pass sets
        // fresh bits and requests another pass, instead of having its bits wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        sending = this.mSending;
        WeALiTransferActivity activity = this.activity;
        // Example: setSending(true) sets 0x2, and 0x2 & 0xa is non-zero, so invalidateAny becomes
        // false and the submit text is disabled at the end. When only the activity is dirty (0x1),
        // this block and the enabled-state update are both skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            invalidateAny = !sending;
        }
        // Listener objects are created once and reused; withActivity repoints them at the current
        // activity. With a null activity, both locals stay null and the block below clears the
        // three click listeners.
        if (((dirtyFlags & 0x9L) != 0) && (activity != null)) {
            if (activityClickListener == null) {
                activityClickListener = new ActivityClickListener();
                this.activityClickListener = activityClickListener;
            }
            activityActivityClickListener = activityClickListener.withActivity(activity);
            if (submitClickListener == null) {
                submitClickListener = new SubmitClickListener();
                this.submitClickListener = submitClickListener;
            }
            activityJavaLangObjectNullActivityJavaLangObjectNullSubmitClickListener = submitClickListener.withActivity(activity);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.cardImageOne.setOnClickListener(activityActivityClickListener);
            this.cardImageTwo.setOnClickListener(activityActivityClickListener);
            this.submitText.setOnClickListener(activityJavaLangObjectNullActivityJavaLangObjectNullSubmitClickListener);
        }
        // Runs only on a full refresh. The two images share one listener, so the tags 1 and 2 are
        // the only per-image difference visible in the view passed to its onClick.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardImageOne.setTag(1);
            this.cardImageTwo.setTag(2);

            this.navigationBar.setLeftClick(callback);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.ViewHelper.setViewEnabled(this.submitText, invalidateAny);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final WeALiTransferActivity activity = this.activity;
        final boolean activityJavaLangObjectNull = activity != null;
        if (activityJavaLangObjectNull) {

            activity.finish();
        }
    }

    public static class SubmitClickListener implements View.OnClickListener {

        private WeALiTransferActivity activity;

        /**
         * Returns null for a null activity, so the caller installs no listener and onClick never
         * runs against a null activity.
         */
        public SubmitClickListener withActivity(WeALiTransferActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.onSubmitClick(arg0);
        }

    }

    /**
     * Forwards clicks on both card images to the activity's onClick. withActivity follows the same
     * null rule as SubmitClickListener.
     */
    public static class ActivityClickListener implements View.OnClickListener {

        private WeALiTransferActivity activity;

        public ActivityClickListener withActivity(WeALiTransferActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.onClick(arg0);
        }

    }

    /**
     * Accepts only a root whose tag equals this layout's marker string. Any other view, including
     * one with no tag, throws before a binding is built.
     */
    public static ActivityWeAliTransferBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_weali_transfer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWeAliTransferBinding(bindingComponent, view);
    }

}
