/*
 * Binds one bank-account row. The card id and the account holder of a BankList.Data are shown in
 * two TextViews through EmojiTextHelper. A click anywhere on the root layout passes that same Data
 * to the TransferSelectAdapter handler's onSelect. Setters record what changed as bits in
 * mDirtyFlags and request a rebind; executeBindings later reads and clears those bits under the
 * instance lock and updates only the views whose bits are set. The handler is observed at local
 * field id 0, so its own field-0 notifications also mark it dirty.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.bean.recharge.BankList;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.adapter.recharge.TransferSelectAdapter;

public class ItemBankListWealiBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Every bit is set until the constructor's invalidateAll narrows it. Bit 1 is the handler, bit
     * 2 the data and bit 4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final TextView bankCardText;

    private final TextView accountNameText;

    private BankList.Data data;

    private TransferSelectAdapter handler;

    private final View.OnClickListener onClickListener;

    public ItemBankListWealiBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed local fields; only the handler, at id 0, is
        // ever registered.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, and likewise for the two
        // TextViews below.
        rootLayout.setTag(null);

        bankCardText = (TextView) bindings[1];
        bankCardText.setTag(null);

        accountNameText = (TextView) bindings[2];
        accountNameText.setTag(null);

        setRootTag(root);
        // Source id 1 routes clicks to _internalCallbackOnClick. The listener is built once and
        // reused on every rebind.
        onClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the full-refresh bit 4 remains. Both masks in
            // executeBindings, 0x6 and 0x4, match it, so the text and the click listener are all
            // rebound.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        switch (variableId) {
            case 62:
                setData((BankList.Data) variable);
                break;
            case 17:
                setHandler((TransferSelectAdapter) variable);
                break;

            default:
                return false;
        }
        return true;
    }
    public void setData(BankList.Data data) {
        this.data = data;

        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setHandler(TransferSelectAdapter handler) {
        // Moves observation to the new handler at local id 0; onFieldChange depends on this
        // registration.
        updateRegistration(0, handler);
        this.handler = handler;

        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((TransferSelectAdapter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHandler(TransferSelectAdapter Handler, int fieldId) {
        // Only field id 0 marks the handler dirty; any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives mid-binding
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BankList.Data data = this.data;
        TransferSelectAdapter presenter = this.handler;
        String accountholder = null;
        String bankcardid = null;

        // Mask 0x6 matches new data (bit 2) or a full refresh (bit 4). A handler change alone (bit
        // 1) skips this, because the handler is only read when a click happens. With null data
        // both strings stay null and are still passed to the views.
        if ((dirtyFlags & 0x6L) != 0) {
            if (data != null) {
                accountholder = data.getAccountholder();
                bankcardid = data.getBankcardid();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh, because the listener object never changes.
            rootLayout.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            EmojiTextHelper.setEmojiText(bankCardText, bankcardid);
            EmojiTextHelper.setEmojiText(accountNameText, accountholder);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fields are read at click time, so the latest handler and data are used even before a
        // rebind has run. With no handler the click does nothing, while null data is passed
        // through unchanged.
        final TransferSelectAdapter presenter = this.handler;
        final BankList.Data data = this.data;
        final boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onSelect(data);
        }
    }
    public static ItemBankListWealiBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries exactly this layout tag, which rejects a view inflated
        // from a different layout.
        if (!"layout/item_bank_list_weali_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBankListWealiBinding(bindingComponent, view);
    }

}
