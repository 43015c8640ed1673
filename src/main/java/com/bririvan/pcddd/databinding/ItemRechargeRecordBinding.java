/*
 * Binds the item_recharge_record layout from one RechargeRecord.Data: the amount with a 元 suffix,
 * the time and the status text. The record is not observed, so the views change only when
 * setRechargeRecord is called again or everything is invalidated. executeBindings then refreshes
 * all three texts together.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.bean.recharge.RechargeRecord;
import com.bririvan.pcddd.config.BindingAdapters;

public class ItemRechargeRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;


    /**
     * Dirty bits: 0x1 rechargeRecord, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;
    private RechargeRecord.Data rechargeRecord;

    // views
    private final LinearLayout rootLayout;
    private final TextView amountView;
    private final TextView timeView;
    private final TextView statusView;

    public ItemRechargeRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Four slots in tag order: root, amount, time, status.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountView = (TextView) bindings[1];
        this.amountView.setTag(null);
        this.timeView = (TextView) bindings[2];
        this.timeView.setTag(null);
        this.statusView = (TextView) bindings[3];
        this.statusView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 62 is accepted; it matches the id setRechargeRecord reports.
        if (62 == variableId) {
            setRechargeRecord((RechargeRecord.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRechargeRecord(RechargeRecord.Data rechargeRecord) {
        this.rechargeRecord = rechargeRecord;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RechargeRecord.Data rechargeRecord = this.rechargeRecord;
        boolean rechargeRecordAmountNull = false;
        java.lang.String time = null;
        java.lang.String amount = null;
        CharSequence stata = null;
        java.lang.String amountNullEmptyRechargeRecordAmountCLangR = null;

        // Either bit rebinds all three texts, since they all come from the same record.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null record leaves amount, time and stata null, so the amount view shows "" and
            // the other two get null.
            if (rechargeRecord != null) {
                // read rechargeRecord.time
                time = rechargeRecord.getTime();
                // read rechargeRecord.amount
                amount = rechargeRecord.getAmount();
                // read rechargeRecord.stata
                stata = rechargeRecord.getStata();
            }

            // read rechargeRecord.amount == null
            rechargeRecordAmountNull = (amount) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (rechargeRecordAmountNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // The suffixed text is built only for a non-null amount; for example, amount "100"
            // gives "100元".
            if ((dirtyFlags & 0x4L) != 0) {

                // read rechargeRecord.amount + "元"
                amountNullEmptyRechargeRecordAmountCLangR = amount + "元";
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // read rechargeRecord.amount == null ? "" : amount + "元"
            BindingAdapters.EmojiTextHelper.setEmojiText(this.amountView, ((rechargeRecordAmountNull) ? "" : amountNullEmptyRechargeRecordAmountCLangR));
            // time and stata are passed as they are, null included.
            BindingAdapters.EmojiTextHelper.setEmojiText(this.timeView, time);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.statusView, stata);
        }
    }
    public static ItemRechargeRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the item_recharge_record layout tag, otherwise this throws.
        if (!"layout/item_recharge_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRechargeRecordBinding(bindingComponent, view);
    }

}
