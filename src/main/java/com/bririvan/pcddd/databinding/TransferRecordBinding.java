/*
 * Binds one transfer-record list item by copying fields of a TransRecordList.Data into nine
 * TextViews and turning the record's status into a label and a text color. Each setter stores its
 * variable, sets a bit in dirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes those bits and refreshes only the views they open. The constructor maps every view
 * before invalidateAll, because the first full bind writes to all of them. Instances are made
 * through bind, which accepts only a root carrying the item_transfer_record layout tag.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.recharge.TransRecordList;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.adapter.recharge.TransRecordAdapter;

public class TransferRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView bankCardText;
    private final TextView bankNameText;
    private final TextView addressText;
    private final TextView verifyText;
    private final TextView amountText;
    private final TextView sysBankCardText;
    private final TextView sysRealNameText;
    private final TextView realNameText;
    private final LinearLayout rootLayout;
    private final TextView timeText;
    private TransRecordAdapter listener;
    private TransRecordList.Data record;
    // bit 0x1: listener, 0x2: record, 0x4: rebind everything
    private long dirtyFlags = -1;

    public TransferRecordBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument gives the base class one observable local field, which reaches
        // onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        // mapBindings returns 10 views indexed by their binding ids: slot 0 is the root
        // LinearLayout and slots 1 to 9 are the TextViews cast below, so the count must match the
        // layout or a cast or index fails.
        final Object[] views = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) views[0];
        // Each mapped view's tag is cleared once it has been taken from the array.
        rootLayout.setTag(null);
        bankCardText = (TextView) views[7];
        bankCardText.setTag(null);
        bankNameText = (TextView) views[2];
        bankNameText.setTag(null);
        addressText = (TextView) views[4];
        addressText.setTag(null);
        verifyText = (TextView) views[1];
        verifyText.setTag(null);
        amountText = (TextView) views[8];
        amountText.setTag(null);
        sysBankCardText = (TextView) views[5];
        sysBankCardText.setTag(null);
        sysRealNameText = (TextView) views[3];
        sysRealNameText.setTag(null);
        realNameText = (TextView) views[6];
        realNameText.setTag(null);
        timeText = (TextView) views[9];
        timeText.setTag(null);
        setRootTag(root);
        // The field starts as all ones, and this call replaces it with 0x4 and schedules the first
        // bind, which evaluates every expression.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than OR'd, because bit 0x4 alone already passes the
            // 0x6 masks in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings clears the flags, and
            // again after any setter marks a bit.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than the two below returns false, which tells the caller that the variable
        // is not part of this layout.
        boolean variableSet = true;
        if (249 == variableId) {
            setListener((TransRecordAdapter) variable);
        } else if (62 == variableId) {
            setRecord((TransRecordList.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(TransRecordAdapter listener) {
        this.listener = listener;
    }

    public void setRecord(TransRecordList.Data record) {
        // The field is written before the bit is set, so a bind that sees bit 0x2 also reads the
        // new record; notifyPropertyChanged then informs observers and requestRebind schedules
        // executeBindings.
        this.record = record;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, and every other id returns false without marking
        // anything.
        switch (localFieldId) {
            case 0:
                return onListenerChanged((TransRecordAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onListenerChanged(TransRecordAdapter Listener, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks the base class to rebind;
        // executeBindings opens its blocks only on bits 0x2 or 0x4.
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
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass marks bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String recordRealName = null;
        String recordAddTime = null;
        int recordStatus = 0;
        java.lang.String recordAmount = null;
        String recordBankCard = null;
        String recordSysBankCard = null;
        String recordSysBankName = null;
        String recordAddress = null;
        String statusText = null;
        String recordAmountAmountTextResourcesGetStringRString = null;
        String recordSySRealName = null;
        int statusInt1ViewRedViewGreen = 0;
        boolean statusInt0 = false;
        boolean statusInt1 = false;
        TransRecordList.Data record = this.record;
        // Mask 0x6 matches the record bit 0x2 or the rebind-all bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null record every string stays null and recordStatus stays 0, so the row is
            // shown as status 0.
            if (record != null) {
                // read record.realName
                recordRealName = record.getReal_name();
                // read record.addTime
                recordAddTime = record.getAdd_time();
                // read record.status
                recordStatus = record.getStatus();
                // read record.amount
                recordAmount = record.getAmount();
                // read record.bankCard
                recordBankCard = record.getBank_card();
                // read record.sysBankCard
                recordSysBankCard = record.getSys_bank_card();
                // read record.sysBankName
                recordSysBankName = record.getSys_bank_name();
                // read record.address
                recordAddress = record.getAddress();
                // read record.sySRealName
                recordSySRealName = record.getSy_real_name();
            }
            // read record.amount.amountText.resources.getString(R.string.dollar)
            recordAmountAmountTextResourcesGetStringRString = recordAmount + amountText.getResources().getString(R.string.dollar);


            // read (record.status) == (0)
            statusInt0 = (recordStatus) == (0);
            // These bits go only into the local copy and steer the later blocks: status 0 sets
            // 0x40 and 0x400, and any other status sets 0x20 and 0x200.
            if ((dirtyFlags & 0x6L) != 0) {
                if (statusInt0) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
            }
        }

        // Mask 0x220 passes only when status is not 0, so the verify_ok or verify_no text and the
        // red or green color are looked up only then.
        if ((dirtyFlags & 0x220L) != 0) {


            // read (record.status) == (1)
            statusInt1 = (recordStatus) == (1);
            // Whether status was 1 (0x10, 0x100) or not (0x8, 0x80) is noted in the local copy,
            // but the text and color below depend only on statusInt1.
            if ((dirtyFlags & 0x20L) != 0) {
                if (statusInt1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x200L) != 0) {
                if (statusInt1) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // read statusInt1 ? @string/verify_ok : @string/verify_no
            statusText = statusInt1 ? verifyText.getResources().getString(R.string.verify_ok) : verifyText.getResources().getString(R.string.verify_no);
            // read statusInt1 ? @color/red : @color/green
            statusInt1ViewRedViewGreen = statusInt1 ? getColorFromResource(verifyText, R.color.red) : getColorFromResource(verifyText, R.color.green);
        }
        // Traced cases: status 0 gives verifying in blue, status 1 gives verify_ok in red, and any
        // other value such as 2 or -1 gives verify_no in green.
        if ((dirtyFlags & 0x6L) != 0) {
            // read statusInt0 ? @string/verifying : statusText
            statusText = statusInt0 ? verifyText.getResources().getString(R.string.verifying) : statusText;
            // read statusInt0 ? @color/blue : statusInt1ViewRedViewGreen
            statusInt1ViewRedViewGreen = statusInt0 ? getColorFromResource(verifyText, R.color.blue) : statusInt1ViewRedViewGreen;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            EmojiTextHelper.setEmojiText(this.verifyText, statusText);
            // The color is applied to the same view that just received the status text.
            this.verifyText.setTextColor(statusInt1ViewRedViewGreen);
            EmojiTextHelper.setEmojiText(this.bankNameText, recordSysBankName);
            EmojiTextHelper.setEmojiText(this.sysRealNameText, recordSySRealName);
            EmojiTextHelper.setEmojiText(this.addressText, recordAddress);
            EmojiTextHelper.setEmojiText(this.sysBankCardText, recordSysBankCard);
            EmojiTextHelper.setEmojiText(this.realNameText, recordRealName);
            EmojiTextHelper.setEmojiText(this.bankCardText, recordBankCard);
            // The amount text is the amount string followed by the dollar resource string, so
            // amount "100" gives "100" plus that string, and Java concatenation writes a null
            // amount as the word null.
            EmojiTextHelper.setEmojiText(this.amountText, recordAmountAmountTextResourcesGetStringRString);
            EmojiTextHelper.setEmojiText(this.timeText, recordAddTime);
        }
    }


    public static TransferRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view whose tag is null fails the check and throws
        // this RuntimeException rather than a NullPointerException.
        if (!"layout/item_transfer_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TransferRecordBinding(bindingComponent, view);
    }
}
