/*
 * Pages BankList.Data entries for one payment type and routes a tap on an entry to a transfer
 * screen. createItemView inflates item_bank_list once per view, keeps the binding in the view's
 * tag for reuse and sets this adapter as the layout's handler. onSelect records the tapped entry
 * and notifies field 213. Unless ClickThrottle reports a fast click, it then starts
 * BankTransferActivity when type is 1, or WeALiTransferActivity for any other type. Each launch
 * passes the entry and the payType given at construction.
 */
package com.bririvan.pcddd.ui.adapter.recharge;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.recharge.BankList;
import com.bririvan.pcddd.bean.recharge.PayType;
import com.bririvan.pcddd.databinding.ItemBankListBinding;
import com.bririvan.pcddd.ui.activity.main.BankTransferActivity;
import com.bririvan.pcddd.ui.activity.main.WeALiTransferActivity;
import com.bririvan.pcddd.ui.base.adapter.BasePagerAdapter;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.Logger;

public class TransferSelectAdapter extends BasePagerAdapter<BankList.Data> {

    /**
     * Fixed at construction and forwarded unchanged with every launched intent.
     */
    private PayType.Data payType;
    private BankList.Data selected;
    private Context context;
    private int type;

    public void onSelect(BankList.Data item) {
        selected = item;
        notifyFieldChanged(213);
        // The selection and notification above happen even for throttled taps; only the activity
        // launch is skipped.
        if (!ClickThrottle.isFastClick()) {
            if (type ==1) {
                Intent intent = new Intent(context, BankTransferActivity.class);
                // Both branches send the same two extras, "selectAt" for the tapped entry and
                // "date" for the payment type, so each target activity reads the same keys.
                intent.putExtra("selectAt",item);
                intent.putExtra("date",payType);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, WeALiTransferActivity.class);
                intent.putExtra("selectAt",item);
                intent.putExtra("date",payType);
                context.startActivity(intent);
            }
        }
    }


    @Override
    public int getCount() {
        return super.getCount();
    }

    public TransferSelectAdapter(int type, Context context, PayType.Data payType) {
        this.type = type;
        this.context = context;
        this.payType = payType;
    }

    @Override
    public View createItemView(ViewGroup parent, View convertView, int position) {
        Logger.error("---","getView");
        ItemBankListBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_bank_list, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
            // Set only at inflation, since the same adapter handles every recycled view.
            binding.setHandler(this);
        } else {
            binding = (ItemBankListBinding) convertView.getTag();
        }
        binding.setData(getItem(position));
        return convertView;
    }
}
