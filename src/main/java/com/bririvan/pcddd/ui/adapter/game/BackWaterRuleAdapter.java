/*
 * A pager that shows one rule entry per page. The inflated binding is cached in the root view's
 * tag so that a reused view only rebinds its data.
 */
package com.bririvan.pcddd.ui.adapter.game;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.BackWaterRule;
import com.bririvan.pcddd.databinding.ItemBackWaterRuleBinding;
import com.bririvan.pcddd.ui.base.adapter.BasePagerAdapter;

public class BackWaterRuleAdapter extends BasePagerAdapter<BackWaterRule.Data> {

    @Override
    public View createItemView(ViewGroup parent, View convertView, int position) {
        ItemBackWaterRuleBinding binding;
        if (convertView == null) {
            // Inflated with no parent, so the layout's root params are not resolved against a
            // container.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_back_water_rule, null, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ItemBackWaterRuleBinding) convertView.getTag();
        }

        binding.setData(getItem(position));
        return binding.getRoot();
    }
}
