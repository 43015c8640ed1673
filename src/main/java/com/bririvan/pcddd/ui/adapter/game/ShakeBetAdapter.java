/*
 * Lists bet goods for the shake-bet screen. toggleGoods removes an item and tells both the list
 * and the owning activity that bound values changed.
 */
package com.bririvan.pcddd.ui.adapter.game;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.BetGoods;
import com.bririvan.pcddd.databinding.ItemBetGoodsBinding;
import com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

public class ShakeBetAdapter extends BaseRecyclerAdapter {
    private ShakeBetActivity activity;

    public ShakeBetAdapter(ShakeBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public BindingViewHolder<BetGoods> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBetGoodsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_bet_goods, parent, false);
        binding.setPresenter(this);
        return new BindingViewHolder<BetGoods>(binding);
    }

    /**
     * The position comes from the first item equal to goods. Found items get an animated removal
     * at that index. Otherwise the whole list is redrawn. Afterwards the activity raises
     * property-change notices for three fixed bindable ids, so views bound to those properties
     * re-read them.
     */
    public void toggleGoods(BetGoods goods) {
        int position = -1;
        for (int i = 0; i < getItemCount(); i++) {
            BetGoods data = (BetGoods) getItem(i);
            if(data.equals(goods)){
                position = i;
                break;
            }
        }

        removeItem(goods);

        if(position > -1){
            notifyItemRemoved(position);
        }else{
            notifyDataSetChanged();
        }

        activity.notifyPropertyChanged(39);
        activity.notifyPropertyChanged(38);
        activity.notifyPropertyChanged(117);
    }
}
