/*
 * Fills one withdrawal record row with amount, time and status text taken from a
 * WithdrawRecord.Data item. setData stores the item, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings reads the three getters once, replaces a null amount
 * with an empty string and sends all three values through EmojiTextHelper. The item is not
 * observed, so changes inside the same object show only after setData or invalidateAll.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.bean.recharge.WithdrawRecord;
import com.bririvan.pcddd.config.BindingAdapters.EmojiTextHelper;

public class WithdrawRecordItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView amountView;
    private final TextView timeView;
    private final TextView statusView;
    private final LinearLayout rootLayout;
    /**
     * Not registered as an observable; it is read once per executeBindings pass.
     */
    private WithdrawRecord.Data data;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation; -1 keeps everything dirty until
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public WithdrawRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root layout, and indexes 1 to 3 are the amount, time and status labels.
        Object[] os = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) os[0];
        rootLayout.setTag(null);
        amountView = (TextView) os[1];
        amountView.setTag(null);
        timeView = (TextView) os[2];
        timeView.setTag(null);
        statusView = (TextView) os[3];
        statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 62 is the generated id for the data variable; other ids return false.
        if (62 == variableId) {
            setData((WithdrawRecord.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(WithdrawRecord.Data data) {
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.bririvan.pcddd.bean.recharge.WithdrawRecord.Data data = this.data;
        java.lang.String dataTime = null;
        java.lang.String dataDrawmonery = null;
        java.lang.CharSequence data2String = null;

        // Either bit triggers the reads. With a null item all three stay null, and then only the
        // amount is turned into "".
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.time
                dataTime = data.getTime();
                // read data.drawmonery
                dataDrawmonery = data.getDrawmonery();
                // read data.stata
                data2String = data.getStata();
            }
            if (dataDrawmonery == null) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            {
                // dataDrawmonery == null ? "" : dataDrawmonery
                dataDrawmonery = (dataDrawmonery == null ? "" : dataDrawmonery);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the amount is defaulted. A null drawmonery is shown as "", while a null time or
            // status is passed to the helper as null.
            EmojiTextHelper.setEmojiText(this.amountView, dataDrawmonery);
            EmojiTextHelper.setEmojiText(this.timeView, dataTime);
            EmojiTextHelper.setEmojiText(this.statusView, data2String);
        }
    }

    public static WithdrawRecordItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this item layout's tag string is accepted; anything else throws.
        if (!"layout/item_withdraw_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawRecordItemBinding(bindingComponent, view);
    }
}
