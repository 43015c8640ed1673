/*
 * Shows transfer records in a RecyclerView with two row layouts chosen per item. getItemViewType
 * reads each TransRecordList.Data's payment id: 1 selects item_transfer_record, and 2 or any other
 * value selects item_transfer_other_record. createTransRecordHolder inflates the matching binding.
 * Only the second kind receives this adapter as its view model.
 */
package com.bririvan.pcddd.ui.adapter.recharge;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.recharge.TransRecordList;
import com.bririvan.pcddd.databinding.TransferOtherRecordBinding;
import com.bririvan.pcddd.databinding.TransferRecordBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

public class TransRecordAdapter extends BaseRecyclerAdapter {
    /**
     * Holds the item last looked up by getItemViewType. It is overwritten on every call, so it
     * reflects whichever position the RecyclerView queried most recently.
     */
    private TransRecordList.Data current;

    private final int typeTransfer=0;
    private final int typeOther=1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTransRecordHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // The cast requires every item in the list to be a TransRecordList.Data.
        current = (TransRecordList.Data) getItem(position);
        switch (current.getPayment_id()){
            case 1:
                return typeTransfer;
            case 2:
                return typeOther;
        }
        // Example: payment id 3 matches no case and falls through to typeOther, the same as id 2.
        return typeOther;
    }

    public TransRecordAdapter() {
    }

    public BindingViewHolder<TransRecordList.Data> createTransRecordHolder(ViewGroup parent, int viewType) {
        // viewType arrives from getItemViewType, so it is either typeTransfer (0) or typeOther
        // (1).
        if (viewType == typeTransfer) {
            TransferRecordBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_transfer_record, parent, false);
            return new BindingViewHolder<>(binding);
        } else {
            TransferOtherRecordBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_transfer_other_record, parent, false);
            binding.setViewModel(this);
            return new BindingViewHolder<>(binding);
        }
    }
}
