/*
 * Pager adapter whose item views each bind one BackWaterState.Data and also receive the adapter
 * itself as view model, so every page can read and change the single selected level. Each item
 * view is inflated once, and its binding is kept in the view tag so a recycled view only gets new
 * data.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.ItemBackwaterLevelBinding;
import com.bririvan.pcddd.bean.game.BackWaterState;
import com.bririvan.pcddd.ui.base.adapter.BasePagerAdapter;

public class BackWaterLevelAdapter extends BasePagerAdapter<BackWaterState.Data> {

    private BackWaterState.Data selectedLevel;

    @Override
    public View createItemView(ViewGroup parent, View convertView, int position) {
        ItemBackwaterLevelBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_backwater_level, parent, false);
            // The adapter, not the item, is the view model, so layout expressions can compare each
            // page's data against selectedLevel.
            binding.setViewModel(this);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemBackwaterLevelBinding) convertView.getTag();
        }
        binding.setData(getItem(position));
        return convertView;
    }

    public BackWaterState.Data getSelectedLevel() {
        return selectedLevel;
    }

    public void setSelectedLevel(BackWaterState.Data item) {
        // Compares by reference, so setting the same object again sends no change notification and
        // causes no rebinding.
        if (selectedLevel != item) {
            selectedLevel = item;
            notifyFieldChanged(213);
        }
    }
}
