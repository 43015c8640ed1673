/*
 * Binds a bank card screen to a BankcardActivity and a Bankcard.Data record, refreshing only the
 * views whose inputs changed. Setters store a variable, OR its bit into dirtyFlags and request a
 * rebind; executeBindings later takes and clears that mask under the lock and updates the views
 * whose bits are set. Bit 0x1 tracks the activity, 0x2 the card data and 0x4 a full invalidation,
 * which also applies the fixed title and back listener. The back arrow reaches
 * _internalCallbackOnClick, while the alter button gets a reused AlterClickListener pointed at the
 * current activity.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.bean.settings.Bankcard;
import com.bririvan.pcddd.ui.activity.settings.BankcardActivity;

public class BankcardActivityBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar navigationBar;
    private final TextView accountHolderText;
    private final TextView bankNameText;
    private final TextView bankCardIdText;
    private final TextView bankAddressText;
    private final TextView alterButton;
    // views
    private final LinearLayout rootLayout;
    // variables
    private BankcardActivity activity;
    private Bankcard.Data bankcard;
    private AlterClickListener alterClickHandler;
    // listeners
    private final android.view.View.OnClickListener backListener;
    /**
     * Starts at -1, so every bit is set; the constructor's invalidateAll then narrows the mask to
     * 0x4.
     */
    private long dirtyFlags = -1L;

    public BankcardActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Looks up 7 views under the root; indices 0 to 6 match the casts below, and each view's
        // tag is cleared once the view is taken.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationBar = (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.navigationBar.setTag(null);
        this.accountHolderText = (TextView) bindings[2];
        this.accountHolderText.setTag(null);
        this.bankNameText = (TextView) bindings[3];
        this.bankNameText.setTag(null);
        this.bankCardIdText = (TextView) bindings[4];
        this.bankCardIdText.setTag(null);
        this.bankAddressText = (TextView) bindings[5];
        this.bankAddressText.setTag(null);
        this.alterButton = (TextView) bindings[6];
        this.alterButton.setTag(null);
        setRootTag(root);
        // listeners
        this.backListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigns the mask rather than ORing into it. The lone 0x4 still passes the 0x5 and 0x6 tests
     * in executeBindings (0x4 & 0x5 = 0x4), so one pass rebinds every view.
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
            // Any set bit means a change that executeBindings has not yet consumed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setActivity((BankcardActivity) variable);
        } else if (62 == variableId) {
            setBankcard((Bankcard.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(BankcardActivity Activity) {
        // Registers the activity in change-tracking slot 0, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setBankcard(Bankcard.Data Bankcard) {
        // The card is not registered for change tracking, so editing the same Bankcard.Data object
        // does not refresh the texts; only calling this setter again does.
        this.bankcard = Bankcard;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the activity, is handled; any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeActivity((BankcardActivity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivity(BankcardActivity Activity, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the activity dirty; notifications for
        // other fields return false.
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
        // Copying and zeroing under the lock means a setter that runs during this pass sets bits
        // in the fresh mask and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BankcardActivity activity = this.activity;
        Bankcard.Data bankcard = this.bankcard;
        java.lang.String bankcardAccountholder = null;
        java.lang.String bankcardBankcardid = null;
        java.lang.String bankcardBankaddress = null;
        java.lang.String bankcardBankname = null;
        BankcardActivityBinding.AlterClickListener activityOnAlterClickAndroidViewViewOnClickListener = null;

        // 0x5 matches an activity change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null activity the local listener stays null, so the alter button's click
            // listener is cleared further down.
            if (activity != null) {
                // read activity::onAlterClick
                AlterClickListener alterClickListener = alterClickHandler;
                if (alterClickListener == null) {
                    alterClickListener = new AlterClickListener();
                    alterClickHandler = alterClickListener;
                }
                activityOnAlterClickAndroidViewViewOnClickListener = alterClickListener.setActivity(activity);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null card leaves all four strings null, and those nulls are passed to the text
            // views below.
            if (bankcard != null) {
                // read bankcard.accountholder
                bankcardAccountholder = bankcard.getAccountholder();
                // read bankcard.bankcardid
                bankcardBankcardid = bankcard.getBankcardid();
                // read bankcard.bankaddress
                bankcardBankaddress = bankcard.getBankaddress();
                // read bankcard.bankname
                bankcardBankname = bankcard.getBankname();
            }
        }
        // Runs only on full invalidation, because the title text and back listener never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.navigationBar.setCenterText("银行卡");
            this.navigationBar.setLeftClick(this.backListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.accountHolderText, bankcardAccountholder);
            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.bankNameText, bankcardBankname);
            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.bankCardIdText, bankcardBankcardid);
            com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper.setEmojiText(this.bankAddressText, bankcardBankaddress);
        }
        // Uses the same 0x5 test as the block that built the listener, so the button always
        // receives the value computed in this pass.
        if ((dirtyFlags & 0x5L) != 0) {
            this.alterButton.setOnClickListener(activityOnAlterClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        BankcardActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }

    /**
     * The view must carry this layout's tag, otherwise a RuntimeException reports the tag that was
     * found instead.
     */
    public static BankcardActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_bankcard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BankcardActivityBinding(bindingComponent, view);
    }

    /**
     * Forwards a View click to the held activity's onAlterClick.
     */
    public static class AlterClickListener implements android.view.View.OnClickListener {
        private BankcardActivity activity;

        public AlterClickListener setActivity(BankcardActivity activity) {
            this.activity = activity;
            // Returns null for a null activity, so the caller can install the result directly and
            // clear the click handler.
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onAlterClick(arg0);
        }
    }

}
