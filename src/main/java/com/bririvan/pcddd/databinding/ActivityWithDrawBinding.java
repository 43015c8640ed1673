/*
 * Binds the withdraw screen to a WithDrawActivity. Text views show values read from the activity's
 * getters, the submit button forwards to its onSubmitClick, and the navigation bar's back button
 * finishes the activity. The activity is observed, and onChangeActivity turns each property change
 * into its own dirty bit, so executeBindings re-reads only the getters whose bits are set. A full
 * refresh, started from the constructor through invalidateAll, also sets the navigation bar's
 * title, icon and back listener.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.activity.main.WithDrawActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class ActivityWithDrawBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the two input fields are found by id, in slots 10 and 11. The other views come from
     * layout tags in slots 0 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.withdraw_money, 10);
        sViewsWithIds.put(R.id.withdraw_password, 11);
    }

    public final TextView nameText;
    public final TextView cardTailText;
    public final TextView balanceText;
    private final LinearLayout rootLayout;
    private final TopNavigationBar navigationBar;
    public final TextView submitButton;
    public final TextView amountText;
    public final TextView limitText;
    public final TextView rateText;
    public final TextView bankText;
    public final EditText withdrawMoneyEdit;
    public final EditText withdrawPasswordEdit;
    private WithDrawActivity activity;
    private final View.OnClickListener backClickListener;
    // Bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;
    private SubmitClickListener submitClickListener;

    public ActivityWithDrawBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        nameText = (TextView) bindings[4];
        nameText.setTag(null);
        cardTailText = (TextView) bindings[3];
        cardTailText.setTag(null);
        balanceText = (TextView) bindings[5];
        balanceText.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        navigationBar = (TopNavigationBar) bindings[1];
        navigationBar.setTag(null);
        submitButton = (TextView) bindings[9];
        submitButton.setTag(null);
        amountText = (TextView) bindings[7];
        amountText.setTag(null);
        limitText = (TextView) bindings[6];
        limitText.setTag(null);
        rateText = (TextView) bindings[8];
        rateText.setTag(null);
        bankText = (TextView) bindings[2];
        bankText.setTag(null);
        withdrawMoneyEdit = (EditText) bindings[10];
        withdrawPasswordEdit = (EditText) bindings[11];
        setRootTag(root);
        // Callback id 1 handles the back button through _internalCallbackOnClick.
        this.backClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x100 is the full-refresh bit. Every mask in executeBindings includes it, so setting it
     * alone reloads all text, listeners and the navigation bar setup.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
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
        // Only variable id 13 is recognized, and it is routed to setActivity; anything else
        // returns false.
        if (13 == variableId) {
            setActivity((WithDrawActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(WithDrawActivity Activity) {
        // Registers the activity as observable slot 0, so its property notifications reach
        // onChangeActivity with localFieldId 0.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((WithDrawActivity) object, fieldId);
        }
        return false;
    }

    // Each observed property of the activity marks its own dirty bit
    private boolean onChangeActivity(WithDrawActivity Activity, int fieldId) {
        // Traced through executeBindings, each fieldId maps to a bit and a view: 185 sets 0x2 for
        // nameText, 30 sets 0x4 for cardTailText, 34 sets 0x8 for bankText, 28 sets 0x10 for
        // balanceText, 247 sets 0x20 for limitText, 243 sets 0x40 for amountText and 182 sets 0x80
        // for rateText. fieldId 0 sets 0x1, which every mask contains. Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 185) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 247) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 243) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 182) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a notification arriving mid-pass sets
        // fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String activityJavaLangObjectNullActivityBankName = null;
        String stringBuilderActivityBankCardIdTostringVar = null;
        String stringBuilderStringBuilder11ActivityBalanceTostringVar5 = null;
        String activityGetRateTostringBuilderVar7 = null;
        String activityGetTotalTimesVar6 = null;
        String activityGetLeftTimesVar4 = null;
        String activityGetAccountHolderVar2 = null;
        SubmitClickListener activitySubmitClickListener = null;
        WithDrawActivity activity = this.activity;
        String stringBuilderActivityBalanceTostringBuilder11Var3 = null;
        String stringBuilderStringBuilder1ActivityBankCardIdTostringVar2;
        String stringBuilderStringBuilder0ActivityBalaceTostringVar4;
        // 0x1ff covers all nine bits, so any pending change enters this block. Each inner mask
        // combines 0x100, 0x1 and one property bit. Example: a change with fieldId 28 sets 0x10.
        // Since 0x10 & 0x111 is non-zero, the balance text is rebuilt, while 0x10 & 0x141 is zero,
        // so getLeftTimes is not called.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if (((dirtyFlags & 0x141L) != 0) && (activity != null)) {
                activityGetLeftTimesVar4 = activity.getLeftTimes();
            }
            if (((dirtyFlags & 0x103L) != 0) && (activity != null)) {
                activityGetAccountHolderVar2 = activity.getAccountHolder();
            }
            if (((dirtyFlags & 0x109L) != 0) && (activity != null)) {
                activityJavaLangObjectNullActivityBankName = activity.getBankName();
            }
            if (((dirtyFlags & 0x121L) != 0) && (activity != null)) {
                activityGetTotalTimesVar6 = activity.getTotalTimes();
            }

            // The cached listener is reused and repointed at the current activity. With no
            // activity, the local stays null and the submit button's listener is cleared below.
            if (((dirtyFlags & 0x101L) != 0) && (activity != null)) {
                if (submitClickListener == null) {
                    submitClickListener = new SubmitClickListener();
                }
                activitySubmitClickListener = submitClickListener.withActivity(activity);
            }

            if (((dirtyFlags & 0x105L) != 0)) {
                // Wraps the card id in parentheses; for example, 1234 becomes (1234).
                stringBuilderStringBuilder1ActivityBankCardIdTostringVar2 = "(" + (activity != null ? activity.getBankCardId() : null);
                stringBuilderActivityBankCardIdTostringVar = stringBuilderStringBuilder1ActivityBankCardIdTostringVar2 + ")";
            }
            if (((dirtyFlags & 0x111L) != 0)) {
                // Places the balance between a fixed prefix and a fixed suffix, so a balance of
                // 100 renders as prefix, 100, suffix.
                stringBuilderStringBuilder0ActivityBalaceTostringVar4 = "您的余额为" + (activity != null ? activity.getBalance() : null);
                stringBuilderStringBuilder11ActivityBalanceTostringVar5 = stringBuilderStringBuilder0ActivityBalaceTostringVar4 + "元";
            }
            if (((dirtyFlags & 0x181L) != 0)) {
                // Appends a percent sign; for example, a rate of 0.5 becomes 0.5%.
                stringBuilderActivityBalanceTostringBuilder11Var3 = activity != null ? activity.getRate() : null;
                activityGetRateTostringBuilderVar7 = stringBuilderActivityBalanceTostringBuilder11Var3 + "%";
            }
        }
        // Each view is updated only under the same mask that computed its value, so a local is
        // applied only when its branch ran.
        if ((dirtyFlags & 0x109L) != 0) {
            BindingAdapters.EmojiTextHelper.setEmojiText(this.bankText, activityJavaLangObjectNullActivityBankName);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            BindingAdapters.EmojiTextHelper.setEmojiText(this.cardTailText, stringBuilderActivityBankCardIdTostringVar);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            BindingAdapters.EmojiTextHelper.setEmojiText(this.balanceText, stringBuilderStringBuilder11ActivityBalanceTostringVar5);
        }
        // Static setup done only on a full refresh: the title from the withdraw string, the back
        // callback and the back drawable.
        if ((dirtyFlags & 0x100L) != 0) {
            this.navigationBar.setCenterText((navigationBar.getResources().getString(R.string.withdraw)));
            this.navigationBar.setLeftClick(this.backClickListener);
            {
                int R_drawable_back = R.drawable.back;
                navigationBar.setLeftImage(getDrawableFromResource(navigationBar, R_drawable_back));
            }
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.submitButton.setOnClickListener(activitySubmitClickListener);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // amountText shows getLeftTimes, and limitText below shows getTotalTimes.
            BindingAdapters.EmojiTextHelper.setEmojiText(this.amountText, activityGetLeftTimesVar4);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            BindingAdapters.EmojiTextHelper.setEmojiText(this.limitText, activityGetTotalTimesVar6);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            BindingAdapters.EmojiTextHelper.setEmojiText(this.rateText, activityGetRateTostringBuilderVar7);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            BindingAdapters.EmojiTextHelper.setEmojiText(this.nameText, activityGetAccountHolderVar2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final WithDrawActivity activity = this.activity;
        final boolean activityJavaLangObjectNull = activity != null;
        if (activityJavaLangObjectNull) {

            activity.finish();
        }
    }

    /**
     * Rejects any root whose tag does not equal this layout's marker string, throwing before
     * construction.
     */
    public static ActivityWithDrawBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_with_draw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithDrawBinding(bindingComponent, view);
    }

    /**
     * Holds the activity last given to withActivity. Returning null for a null activity leaves the
     * button without a listener, so onClick never runs against null.
     */
    public static class SubmitClickListener implements View.OnClickListener {

        private WithDrawActivity activity;

        public SubmitClickListener withActivity(WithDrawActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.activity.onSubmitClick(arg0);
        }

    }

}
