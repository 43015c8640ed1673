/*
 * Supplies PayType.Data payment choices to a pager adapter and acts as the click presenter for
 * each item. createItemView inflates item_paytype once per view, keeps the binding in the view's
 * tag and rebinds only the item on reuse. onSelect records the chosen item and notifies field 213.
 * When the adapter was built with accountType 2, it also opens AccountListActivity with that item,
 * unless ClickThrottle reports a fast click.
 */
package com.bririvan.pcddd.ui.adapter.recharge;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.recharge.PayType;
import com.bririvan.pcddd.databinding.ItemPayTypeBinding;
import com.bririvan.pcddd.ui.activity.main.AccountListActivity;
import com.bririvan.pcddd.ui.base.adapter.BasePagerAdapter;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.Logger;

public class PayTypeAdapter extends BasePagerAdapter<PayType.Data> {
    /**
     * Last item passed to onSelect; null until the first selection.
     */
    private PayType.Data selected;
    private int accountType;
    private Context context;

    public void onSelect(PayType.Data item) {
        selected = item;
        // The selection and notification happen for every tap. Only the activity launch below
        // depends on accountType and the throttle.
        notifyFieldChanged(213);
        if (accountType ==2) {
            if (!ClickThrottle.isFastClick()) {
                Intent intent = new Intent(context, AccountListActivity.class);
                intent.putExtra("date",item);
                // The item travels under the extra key "date", so the receiving activity must read
                // that key.
                context.startActivity(intent);
            }
        }
    }

    public PayType.Data getSelected() {
        return selected;
    }

    @Override
    public int getCount() {
        Logger.error("RechargeListAdapter","Count=="+super.getCount());
        return super.getCount();
    }

    public int getAccountType() {
        return accountType;
    }

    public PayTypeAdapter(int accountType, Context context) {
        this.accountType = accountType;
        this.context = context;
    }

    @Override
    public View createItemView(ViewGroup parent, View convertView, int position) {
        ItemPayTypeBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_paytype,
                    parent, false);
            convertView = binding.getRoot();
            // Storing the binding in the tag lets a recycled convertView skip inflation. The
            // presenter is set only here because the same adapter serves every view.
            convertView.setTag(binding);
            binding.setPresenter(this);
        } else {
            binding = (ItemPayTypeBinding) convertView.getTag();
        }
        binding.setPayType(getItem(position));
        return convertView;
    }
}
