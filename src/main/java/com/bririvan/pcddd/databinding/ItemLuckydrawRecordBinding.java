/*
 * Binds one draw-record row: the time, level and money strings of a result object go into three
 * text views. setResult sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings refreshes all
 * three views when either bit is set, reading the three getters and passing each value through
 * BindingAdapters.setText.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.bean.game.LuckydrawRecord;
import com.bririvan.pcddd.config.BindingAdapters;

public class ItemLuckydrawRecordBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView timeView;
    private final TextView levelView;
    private final TextView moneyView;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;
    // values
    private String recordId;
    private LuckydrawRecord.ResultsBean result;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemLuckydrawRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable slots: this binding watches no object for changes.
        super(bindingComponent, root, 0);
        // Four slots, in tag order: the root layout and the three text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView = (TextView) bindings[1];
        this.timeView.setTag(null);
        this.levelView = (TextView) bindings[2];
        this.levelView.setTag(null);
        this.moneyView = (TextView) bindings[3];
        this.moneyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, and it is part of the 0x6 mask in executeBindings.
            dirtyFlags = 0x4L;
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
        // Id 252 goes to setRecordId and id 62 to setResult. Any other id returns false.
        if (252 == variableId) {
            setRecordId((String) variable);
        } else if (62 == variableId) {
            setResult((com.bririvan.pcddd.bean.game.LuckydrawRecord.ResultsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecordId(String RecordId) {
        this.recordId = RecordId;
    }

    public void setResult(com.bririvan.pcddd.bean.game.LuckydrawRecord.ResultsBean Result) {
        this.result = Result;
        synchronized (this) {
            // Sets bit 0x2, so the next pass rewrites all three views even if the same result is
            // set again.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.bririvan.pcddd.bean.game.LuckydrawRecord.ResultsBean result = this.result;
        java.lang.String resultJavaLangString = null;
        java.lang.String resultMoney = null;
        java.lang.String resultLevel = null;
        // Mask 0x6 is the result bit 0x2 plus the full bit 0x4. For example, after setResult the
        // flags are 0x2, 0x2 & 0x6 is not zero, and the row refreshes.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null result leaves all three values null, and those nulls are passed to every
            // view.
            if (result != null) {
                // read result.time
                resultJavaLangString = result.getTime();
                // read result.money
                resultMoney = result.getMoney();
                // read result.level
                resultLevel = result.getLevel();
            }
        }
        // Uses the same mask as above, so the views are written only in a pass where the values
        // were just read.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.timeView, resultJavaLangString);
            BindingAdapters.setText(this.levelView, resultLevel);
            BindingAdapters.setText(this.moneyView, resultMoney);
        }
    }

    public static ItemLuckydrawRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this row's layout is accepted. Anything else throws and shows
        // the tag found.
        if (!"layout/item_luckydraw_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLuckydrawRecordBinding(bindingComponent, view);
    }

}
