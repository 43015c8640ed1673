/*
 * Builds rows for a RecyclerView list of RechargeRecord.Data entries. onCreateViewHolder routes
 * every view type to createRechargeRecordHolder, which inflates item_recharge_record with data
 * binding and wraps it in a BindingViewHolder.
 */
package com.bririvan.pcddd.ui.adapter.recharge;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.recharge.RechargeRecord;
import com.bririvan.pcddd.databinding.ItemRechargeRecordBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

public class RechargeRecordAdapter extends BaseRecyclerAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRechargeRecordHolder(parent, viewType);
    }

    public BindingViewHolder<RechargeRecord.Data> createRechargeRecordHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView adds the row while the parent
        // still provides layout params.
        ItemRechargeRecordBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_recharge_record, parent, false);
        return new BindingViewHolder<>(binding);
    }
}
