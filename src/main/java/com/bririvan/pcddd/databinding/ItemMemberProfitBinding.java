/*
 * Binds one profit row: the time slot, count, price and profit/loss of a data object go into four
 * text views. setData sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings reads all four
 * getters and writes every view whenever either bit is set, so no field is updated on its own.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.bean.proxy.MemberProfit;
import com.bririvan.pcddd.config.BindingAdapters;

public class ItemMemberProfitBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView timeSlotView;
    private final TextView countView;
    private final TextView priceView;
    private final TextView profitLossView;
    private long dirtyFlags = -1L;
    // values
    private MemberProfit.Data data;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMemberProfitBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable slots: changes inside the data object are picked up only through setData or
        // invalidateAll.
        super(bindingComponent, root, 0);
        // Five slots in tag order: the root layout and the time slot, count, price and profit/loss
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeSlotView = (TextView) bindings[1];
        this.timeSlotView.setTag(null);
        this.countView = (TextView) bindings[2];
        this.countView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        this.profitLossView = (TextView) bindings[4];
        this.profitLossView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and together with the data bit it forms the 0x3 mask.
            dirtyFlags = 0x2L;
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
        // Only id 62 is handled. The cast requires a MemberProfit.Data.
        if (62 == variableId) {
            setData((com.bririvan.pcddd.bean.proxy.MemberProfit.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(MemberProfit.Data Data) {
        this.data = Data;
        synchronized (this) {
            // Bit 0x1 is set even when the same object is passed again, so its current getter
            // values are read on the next pass.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence dataProfitLoss = null;
        com.bririvan.pcddd.bean.proxy.MemberProfit.Data data = this.data;
        java.lang.CharSequence dataCount = null;
        java.lang.CharSequence dataTimeSlot = null;
        java.lang.String dataPrice = null;
        // Mask 0x3 is the data bit 0x1 plus the full bit 0x2. For example, the constructor's
        // invalidateAll leaves 0x2, and the first pass then writes all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null data object leaves all four values null, and those nulls are passed to the
            // views.
            if (data != null) {
                // read data.profitLoss
                dataProfitLoss = data.getProfitLoss();
                // read data.count
                dataCount = data.getCount();
                // read data.timeSlot
                dataTimeSlot = data.getTimeSlot();
                // read data.price
                dataPrice = data.getPrice();
            }
        }
        // All four views are written together, under the same mask as the reads above.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.timeSlotView, dataTimeSlot);
            BindingAdapters.setText(this.countView, dataCount);
            BindingAdapters.setText(this.priceView, dataPrice);
            BindingAdapters.setText(this.profitLossView, dataProfitLoss);
        }
    }

    public static ItemMemberProfitBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this row's layout tag and names the tag found.
        if (!"layout/item_member_profit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMemberProfitBinding(bindingComponent, view);
    }

}
