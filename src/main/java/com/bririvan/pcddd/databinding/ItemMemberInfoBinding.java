/*
 * Binds one member row: the user name, the nick name with a prefix string from resources, and a
 * profit/loss value go into three text views. setData sets bit 0x1 and invalidateAll sets bit 0x2,
 * so executeBindings runs its single update under mask 0x3 when either is set.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.proxy.Member;
import com.bririvan.pcddd.config.BindingAdapters;

public class ItemMemberInfoBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView userNameView;
    private final TextView nickNameView;
    private final TextView profitLossView;
    private long dirtyFlags = -1L;
    // values
    private Member.Data data;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMemberInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable slots: the data object is read only when setData or invalidateAll asks for
        // a pass.
        super(bindingComponent, root, 0);
        // Four slots in tag order: the root layout, the user name, the nick name and the
        // profit/loss views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userNameView = (TextView) bindings[1];
        this.userNameView.setTag(null);
        this.nickNameView = (TextView) bindings[2];
        this.nickNameView.setTag(null);
        this.profitLossView = (TextView) bindings[3];
        this.profitLossView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and it is part of the 0x3 mask used in executeBindings.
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
        // Only id 62 is known here. The cast fails if the value is not a Member.Data.
        if (62 == variableId) {
            setData((com.bririvan.pcddd.bean.proxy.Member.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(Member.Data Data) {
        this.data = Data;
        synchronized (this) {
            // Bit 0x1 marks the data as changed. Calling setData again with the same object still
            // forces a refresh.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never mark this binding dirty.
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
        com.bririvan.pcddd.bean.proxy.Member.Data data = this.data;
        java.lang.String dataUserName = null;
        java.lang.String dataNick_name = null;
        java.lang.String nickNameText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With null data, all three getter values stay null.
            if (data != null) {
                // read data.profitLoss
                dataProfitLoss = data.getProfitLoss();
                // read data.nick_name
                dataNick_name = data.getNick_name();
                // read data.user_name
                dataUserName = data.getUser_name();
            }
            // Built outside the null check: string concatenation turns a null nick name into the
            // prefix followed by "null". For example, the prefix followed by "abc" gives that
            // combined string.
            nickNameText = nickNameView.getResources().getString(R.string.nick_name_) + dataNick_name;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are written together whenever the data bit or the full bit is set.
            BindingAdapters.setText(userNameView, dataUserName);
            BindingAdapters.setText(nickNameView, nickNameText);
            BindingAdapters.setText(profitLossView, dataProfitLoss);
        }
    }

    public static ItemMemberInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this row's layout tag, or a RuntimeException reports the tag found.
        if (!"layout/item_member_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMemberInfoBinding(bindingComponent, view);
    }

}
