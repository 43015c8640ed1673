/*
 * Fills one transfer record row from a TransRecordList.Data: transfer type, coloured status, two
 * names, two card fields, amount and time. setData stores the record, sets bit 0x2 and requests a
 * rebind, and invalidateAll sets 0x4. executeBindings clears the flags and, when either bit is
 * present, recomputes every value and writes all eight text views at once. Status 0 shows a
 * verifying text in blue, 1 a verified text in red, and any other value a not-verified text in
 * green. Payment id 2 picks one transfer-type string and every other id the second one.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.recharge.TransRecordList;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.adapter.recharge.TransRecordAdapter;

public class TransferOtherRecordBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout root;
    private final TextView transferTypeText;
    private final TextView statusText;
    private final TextView realNameText;
    private final TextView bankText;
    private final TextView sysRealNameText;
    private final TextView bankCardText;
    private final TextView amountText;
    private final TextView timeText;
    // data
    private TransRecordList.Data data;
    // runtime
    private long mDirtyFlags = -1;
    // viewModel
    private TransRecordAdapter viewModel;

    public TransferOtherRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observation slot, which onFieldChange maps to the view model.
        super(bindingComponent, root, 1);

        // Nine views are looked up: the row root at index 0 and eight text views after it.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.transferTypeText = (TextView) bindings[1];
        this.transferTypeText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.realNameText = (TextView) bindings[3];
        this.realNameText.setTag(null);
        this.bankText = (TextView) bindings[4];
        this.bankText.setTag(null);
        this.sysRealNameText = (TextView) bindings[5];
        this.sysRealNameText.setTag(null);
        this.bankCardText = (TextView) bindings[6];
        this.bankCardText.setTag(null);
        this.amountText = (TextView) bindings[7];
        this.amountText.setTag(null);
        this.timeText = (TextView) bindings[8];
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone drives a full refresh, because the data mask 0x6 contains it.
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
        boolean variableSet = true;
        // One id sets the view model and another the record; unknown ids return false.
        if (249 == variableId) {
            setViewModel((TransRecordAdapter) variable);
        } else if (62 == variableId) {
            setData((TransRecordList.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TransRecordAdapter ViewModel) {
        this.viewModel = ViewModel;
    }

    /**
     * The record is not registered for observation, so later changes inside the same object appear
     * only after setData or invalidateAll is called again.
     */
    public void setData(TransRecordList.Data Data) {
        this.data = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TransRecordAdapter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TransRecordAdapter ViewModel, int fieldId) {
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
        // Copies and zeroes the flags under the lock, so bits added while binding survive to the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String verifyResultText = null;
        java.lang.String dataReal_name = null;
        java.lang.String dataAdd_time = null;
        java.lang.String dataSys_bank_card = null;
        java.lang.String dataAmount = null;
        TransRecordList.Data Data = this.data;
        int dataStatus = 0;
        java.lang.String transferTypeString;
        java.lang.String dataSy_real_name;
        java.lang.String dataBank_card;
        boolean isVerifying;

        // Rereads the record. With null data, status and payment id both default to 0, so the row
        // shows the verifying text in blue and the non-2 transfer-type string, and the other texts
        // stay null.
        if ((dirtyFlags & 0x6L) != 0) {
            int dataPayment_id;
            if (Data != null) {
                dataReal_name = Data.getReal_name();
                dataAdd_time = Data.getAdd_time();
                dataSys_bank_card = Data.getSys_bank_card();
                dataAmount = Data.getAmount();
                dataBank_card = Data.getBank_card();
                dataSy_real_name = Data.getSy_real_name();
                dataStatus = Data.getStatus();
                dataPayment_id = Data.getPayment_id();
            } else {
                dataBank_card = null;
                dataSy_real_name = null;
                dataStatus = 0;
                dataPayment_id = 0;
            }
            // read data.Status == 0 (still being verified)
            isVerifying = dataStatus == 0;
            // read data.Payment_id == 2 (Alipay transfer)
            boolean isAliTransfer = dataPayment_id == 2;
            if ((dirtyFlags & 0x6L) != 0) {
                // A finished status sets 0x20 and 0x800, which make the next block build the
                // result text and colour; a verifying status sets 0x40 and 0x1000 instead, so that
                // block is skipped.
                if (isVerifying) {
                    dirtyFlags |= 0x40L | 0x1000L;
                } else {
                    dirtyFlags |= 0x20L | 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isAliTransfer) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            transferTypeString = isAliTransfer
                    ? transferTypeText.getResources().getString(R.string.ali_transfer)
                    : transferTypeText.getResources().getString(R.string.wechat_transfer);
        } else {
            dataSys_bank_card = null;
            transferTypeString = null;
            dataAdd_time = null;
            dataReal_name = null;
            isVerifying = false;
            dataAmount = null;
            dataSy_real_name = null;
            dataBank_card = null;
        }
        int statusColor;
        // Entered only when the status is not 0. Status 1 gives the verified text and red; for
        // example, status 3 gives the not-verified text and green.
        if ((dirtyFlags & 0x820L) != 0) {
            // read data.Status == 1 (verified)
            boolean isVerifyOk = dataStatus == 1;
            if ((dirtyFlags & 0x20L) != 0) {
                if (isVerifyOk) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (isVerifyOk) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                verifyResultText = isVerifyOk
                        ? statusText.getResources().getString(R.string.verify_ok)
                        : statusText.getResources().getString(R.string.verify_no);
            }
            if ((dirtyFlags & 0x800L) != 0) {
                // Colours are resolved from resources against the status view, so they follow its
                // context.
                statusColor = isVerifyOk ? getColorFromResource(statusText, R.color.red) : getColorFromResource(statusText, R.color.green);
            } else {
                statusColor = 0;
            }
        } else {
            statusColor = 0;
            verifyResultText = null;
        }
        java.lang.String statusString;
        if ((dirtyFlags & 0x6L) != 0) {
            // A verifying status replaces both the text and the colour; the block above left the
            // colour at 0, and blue is set here. Otherwise the text and colour from that block are
            // kept.
            statusString = isVerifying ? statusText.getResources().getString(R.string.verifying) : verifyResultText;
            if (isVerifying) {
                statusColor = getColorFromResource(statusText, R.color.blue);
            }
        } else {
            statusColor = 0;
            statusString = null;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // All eight views are written together whenever record or full-refresh bits are
            // pending; no single field is updated on its own.
            BindingAdapters.setEmojiText(this.transferTypeText, transferTypeString);
            BindingAdapters.setEmojiText(this.statusText, statusString);
            this.statusText.setTextColor(statusColor);
            BindingAdapters.setEmojiText(this.realNameText, dataSy_real_name);
            BindingAdapters.setEmojiText(this.bankText, dataSys_bank_card);
            BindingAdapters.setEmojiText(this.sysRealNameText, dataReal_name);
            BindingAdapters.setEmojiText(this.bankCardText, dataBank_card);
            BindingAdapters.setEmojiText(this.amountText, dataAmount);
            BindingAdapters.setEmojiText(this.timeText, dataAdd_time);
        }
    }

    public static TransferOtherRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // view tag
        Object tag = view.getTag();
        // Accepts only a view tagged for this record layout and otherwise throws RuntimeException
        // that reports the tag found.
        if (!"layout/item_transfer_other_record_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new TransferOtherRecordBinding(bindingComponent, view);
    }
}
