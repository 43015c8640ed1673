/*
 * Binds the wallet screen's layout to a WalletActivity and an amount. The layout has a title bar
 * with a back button, a status line for the amount, and five wallet item rows, each an included
 * layout with its own WalletItemBinding. Setters and change notifications OR bits into mDirtyFlags
 * and request a rebind. executeBindings then sets the title, the status text and each row's icon,
 * label, tag value and activity, and runs every child binding in the same pass. invalidateAll and
 * hasPendingBindings also reach the five children, so parent and children are refreshed and
 * checked as one.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.activity.main.WalletActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class WalletActivityBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Filled in by the static initializer at the end of the class. The view at index 2 includes
     * five include_wallet_item layouts, whose bindings take indices 4 to 8.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    /**
     * The only click listener, source id 1, used for the back button.
     */
    @Nullable
    private final View.OnClickListener backClickListener;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView textStatus;
    /**
     * The five item bindings come from the included layouts; they are refreshed through this
     * binding's invalidateAll, hasPendingBindings and executeBindings.
     */
    @NonNull
    private final WalletItemBinding itemBank;
    @NonNull
    private final WalletItemBinding itemRecharge;
    @NonNull
    private final WalletItemBinding itemRechargeNotes;
    @NonNull
    private final TopNavigationBar navigationBar;
    @NonNull
    private final WalletItemBinding itemWithdraw;
    @NonNull
    private final WalletItemBinding itemWithdrawNotes;

    private WalletActivity activity;

    /**
     * Pending bits: 0x1 means the activity was replaced or wholly changed, 0x2 the amount was set,
     * and 0x4 a full rebind. Bits 0x8 and 0x10 are set only on the local copy inside
     * executeBindings, to record whether an amount was present.
     */
    private long mDirtyFlags = -1L;
    /**
     * Null until setAmount is called; while it is null the status line shows the loading string.
     */
    private CharSequence amount;

    public WalletActivityBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observable slot, used by setActivity's registration.
        super(bindingComponent, root, 1);
        // Besides the plain views at indices 0 to 3, mapBindings also creates bindings for the
        // included layouts listed in includes and returns them at indices 4 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationBar = (TopNavigationBar) bindings[1];
        this.navigationBar.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.itemBank = (WalletItemBinding) bindings[4];
        // setContainedBinding ties each child to this binding, so a rebind requested by a child
        // goes through this parent.
        setContainedBinding(this.itemBank);
        this.itemRecharge = (WalletItemBinding) bindings[5];
        setContainedBinding(this.itemRecharge);
        this.itemWithdraw = (WalletItemBinding) bindings[6];
        setContainedBinding(this.itemWithdraw);
        this.itemRechargeNotes = (WalletItemBinding) bindings[7];
        setContainedBinding(this.itemRechargeNotes);
        this.itemWithdrawNotes = (WalletItemBinding) bindings[8];
        setContainedBinding(this.itemWithdrawNotes);
        this.textStatus = (TextView) bindings[3];
        this.textStatus.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Besides this binding's full-rebind bit, each child is invalidated, so all five rows
            // are rebuilt in the same pass.
            mDirtyFlags = 0x4L;
        }
        this.itemBank.invalidateAll();
        this.itemRecharge.invalidateAll();
        this.itemWithdraw.invalidateAll();
        this.itemRechargeNotes.invalidateAll();
        this.itemWithdrawNotes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The children are checked too, so a pending change in any row counts as pending for the
        // whole screen.
        if (this.itemBank.hasPendingBindings()) {
            return true;
        }
        if (this.itemRecharge.hasPendingBindings()) {
            return true;
        }
        if (this.itemWithdraw.hasPendingBindings()) {
            return true;
        }
        if (this.itemRechargeNotes.hasPendingBindings()) {
            return true;
        }
        if (this.itemWithdrawNotes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 265 and 55 are the only variables accepted; any other id returns false.
        if (265 == variableId) {
            setActivity((com.bririvan.pcddd.ui.activity.main.WalletActivity) variable);
        } else if (55 == variableId) {
            setAmount((java.lang.CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable com.bririvan.pcddd.ui.activity.main.WalletActivity activity) {
        // Slot 0 now watches the new activity, so its notifications reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, activity);
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    public void setAmount(@Nullable java.lang.CharSequence amount) {
        this.amount = amount;
        synchronized (this) {
            // Bit 0x2 lies only inside mask 0x6, so setting the amount refreshes the status line
            // and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((com.bririvan.pcddd.ui.activity.main.WalletActivity) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeActivity(com.bririvan.pcddd.ui.activity.main.WalletActivity activity, int fieldId) {
        // Only whole-object changes (field 0) of the activity cause a rebind; any other property
        // id returns false.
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
        // Reads and clears the pending bits under the lock, so a change arriving mid-pass sets
        // fresh bits and requests another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririvan.pcddd.ui.activity.main.WalletActivity activity = this.activity;
        java.lang.CharSequence amount = this.amount;
        boolean amountNull = false;
        java.lang.String statusText = null;
        // Runs on an amount change (0x2) or a full rebind (0x4). It records in a local bit whether
        // the status text comes from the amount (0x8) or from the loading string (0x10).
        if ((dirtyFlags & 0x6L) != 0) {
            amountNull = amount == null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (amountNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // For example, an amount of "120" gives "120" followed by the coin string. Bit 0x8 is
            // set only for a non-null amount, so "null" is never concatenated in.
            statusText = amount + textStatus.getResources().getString(R.string.coin);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // no amount yet: show the loading text instead
            if (amountNull) {
                statusText = textStatus.getResources().getString(R.string.getting);
            }
        } else {
            statusText = null;
        }
        // Runs only on a full rebind. It sets the title and back listener, and gives each row a
        // fixed icon, label and tag value from 0 to 4 in the order bank, recharge, withdraw,
        // recharge notes, withdraw notes.
        if ((dirtyFlags & 0x4L) != 0) {
            navigationBar.setCenterText(navigationBar.getResources().getString(R.string.wallet));
            navigationBar.setLeftClick(backClickListener);
            this.itemBank.setIcon(getDrawableFromResource(getRoot(), R.drawable.wallet_icon_bank));
            this.itemBank.setTagValue(0);
            this.itemBank.setText(getRoot().getResources().getString(R.string.wallet_text_bank));

            this.itemRecharge.setIcon(getDrawableFromResource(getRoot(), R.drawable.wallet_icon_recharge));
            this.itemRecharge.setTagValue(1);
            this.itemRecharge.setText(getRoot().getResources().getString(R.string.recharge));

            this.itemWithdraw.setIcon(getDrawableFromResource(getRoot(), R.drawable.wallet_icon_withdraw));
            this.itemWithdraw.setTagValue(2);
            this.itemWithdraw.setText(getRoot().getResources().getString(R.string.withdraw));

            this.itemRechargeNotes.setIcon(getDrawableFromResource(getRoot(), R.drawable.wallet_icon_rechargenotes));
            this.itemRechargeNotes.setTagValue(3);
            this.itemRechargeNotes.setText(getRoot().getResources().getString(R.string.wallet_text_rechargenotes));

            this.itemWithdrawNotes.setIcon(getDrawableFromResource(getRoot(), R.drawable.wallet_icon_withdrawnotes));
            this.itemWithdrawNotes.setTagValue(4);
            this.itemWithdrawNotes.setText(getRoot().getResources().getString(R.string.wallet_text_withdrawnotes));
        }
        // Mask 0x5 passes the current activity, or null, to every row when the activity is
        // replaced or on a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            this.itemBank.setActivity(activity);
            this.itemRecharge.setActivity(activity);
            this.itemWithdraw.setActivity(activity);
            this.itemRechargeNotes.setActivity(activity);
            this.itemWithdrawNotes.setActivity(activity);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            EmojiTextHelper.setEmojiText(this.textStatus, statusText);
        }
        // Each child runs its pending bindings here, after its variables were set above, so the
        // parent and all five rows update in one pass.
        executeBindingsOn(this.itemBank);
        executeBindingsOn(this.itemRecharge);
        executeBindingsOn(this.itemWithdraw);
        executeBindingsOn(this.itemRechargeNotes);
        executeBindingsOn(this.itemWithdrawNotes);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Only one listener exists, so the source id is not checked; while the activity is null
        // the back click does nothing.
        com.bririvan.pcddd.ui.activity.main.WalletActivity activity = this.activity;

        boolean activityNull = (activity != null);

        if (activityNull) {
            activity.finish();
        }
    }

    @NonNull
    public static WalletActivityBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's tag, and shows the tag it actually had in the
        // exception message.
        if (!"layout/activity_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletActivityBinding(bindingComponent, view);
    }

    static {
        // Sized for the nine bound entries. The include list belongs to the view at index 2, and
        // the three arrays pair each include's layout name, binding index and layout id in order.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(2,
                new String[]{"include_wallet_item", "include_wallet_item", "include_wallet_item", "include_wallet_item", "include_wallet_item"},
                new int[]{4, 5, 6, 7, 8},
                new int[]{R.layout.include_wallet_item, R.layout.include_wallet_item, R.layout.include_wallet_item, R.layout.include_wallet_item, R.layout.include_wallet_item});
        viewsWithIds = null;
    }
}
