/*
 * Turns the server's odds into a two-option bet: the first entry is the template for two labelled
 * rows that share its ctype, id, odds and playId, and MultipleBetAdapter then adds the title and
 * binds them. No ctype -2 row is added, so base setData finds no champion row in this list.
 */
package com.bririvan.pcddd.ui.multiplebet.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.MultipleBetSimpleBinding;
import com.bririvan.pcddd.bean.game.Odds;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;
import com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup;

/**
 * 簡單投注
 */

public class SimpleBetAdapter extends MultipleBetAdapter {

    public SimpleBetAdapter(MultipleBetPopup callback) {
        super(callback);
    }

    @Override
    public void setData(PlayType.Data data) {
        // Skips a list already titled by an earlier setData call.
        if (data.getOddsList().size() > 0 && data.getOddsList().get(0).getCtype() == -1)
            return;
        Odds odds = data.getOddsList().get(0);
        // Clearing after reading the template drops every other server entry.
        data.getOddsList().clear();
        Odds betOdds = new Odds();
        betOdds.setCtype(odds.getCtype());
        betOdds.setName("\u5e84");
        betOdds.setId(odds.getId());
        betOdds.setOdds(odds.getOdds());
        betOdds.setPlayId(odds.getPlayId());
        data.getOddsList().add(betOdds);

        betOdds = new Odds();
        betOdds.setCtype(odds.getCtype());
        betOdds.setName("\u95f2");
        betOdds.setId(odds.getId());
        betOdds.setOdds(odds.getOdds());
        betOdds.setPlayId(odds.getPlayId());
        data.getOddsList().add(betOdds);
        super.setData(data);
    }

    @Override
    public BindingViewHolder<Odds> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<Odds> holder;
        switch (viewType) {
            case 15:
                // Type 15 spans 15 of 30 columns, so the two options sit side by side.
                MultipleBetSimpleBinding simpleBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_multiple_bet_simple, parent, false);
                simpleBinding.setSelector(this);
                holder = new BindingViewHolder<>(simpleBinding);
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return holder;
    }

}
