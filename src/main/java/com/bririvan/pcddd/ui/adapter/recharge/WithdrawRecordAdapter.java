/*
 * Builds rows for a RecyclerView list of WithdrawRecord.Data entries. onCreateViewHolder passes
 * every view type to createWithdrawRecordHolder, which inflates item_withdraw_record with data
 * binding and wraps it in a BindingViewHolder.
 */
package com.bririvan.pcddd.ui.adapter.recharge;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.recharge.WithdrawRecord;
import com.bririvan.pcddd.databinding.WithdrawRecordItemBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

public class WithdrawRecordAdapter extends BaseRecyclerAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWithdrawRecordHolder(parent, viewType);
    }

    public BindingViewHolder<WithdrawRecord.Data> createWithdrawRecordHolder(ViewGroup parent, int viewType) {
        WithdrawRecordItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_withdraw_record, parent, false);
        return new BindingViewHolder<>(binding);
    }
}
