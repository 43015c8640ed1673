/*
 * Builds every row of a plain Odds list from the item_bet_list layout, whatever the view type, and
 * leaves filling each row to the base recycler adapter and its binding holder.
 */
package com.bririvan.pcddd.ui.multiplebet.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.ItemBetListBinding;
import com.bririvan.pcddd.bean.game.Odds;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

/**
 * 投注列表
 */

public class BetListAdapter extends BaseRecyclerAdapter<Odds> {

    @Override
    public BindingViewHolder<Odds> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        ItemBetListBinding betListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_bet_list, parent, false);
        BindingViewHolder<Odds> holder = new BindingViewHolder<>(betListBinding);
        return holder;
    }
}
