/*
 * Turns the server's odds into a two-option bet: setData keeps the first entry as template,
 * replaces the list with two labelled rows copied from it and prepends a ctype -2 selector row.
 * MultipleBetAdapter then adds the title, so the final order is title, selector, then the two
 * options. Type 14 rows use the simple layout with this adapter handling taps.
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
 * 龍虎
 */

public class DragonTigerBetAdapter extends MultipleBetAdapter {

    public DragonTigerBetAdapter(MultipleBetPopup callback) {
        super(callback);
    }

    @Override
    public void setData(PlayType.Data data) {
        // Skips a list already titled by an earlier setData call.
        if (data.getOddsList().size() > 0 && data.getOddsList().get(0).getCtype() == -1)
            return;
        // Both options copy ctype, id, odds and playId from this entry, so they differ only in
        // their label.
        Odds odds = data.getOddsList().get(0);
        data.getOddsList().clear();
        Odds betOdds = new Odds();
        betOdds.setCtype(odds.getCtype());
        betOdds.setName("\u9f99");
        betOdds.setId(odds.getId());
        betOdds.setOdds(odds.getOdds());
        betOdds.setPlayId(odds.getPlayId());
        data.getOddsList().add(betOdds);

        betOdds = new Odds();
        betOdds.setCtype(odds.getCtype());
        betOdds.setName("\u864e");
        betOdds.setId(odds.getId());
        betOdds.setOdds(odds.getOdds());
        betOdds.setPlayId(odds.getPlayId());
        data.getOddsList().add(betOdds);

        betOdds = new Odds();
        // The selector row gets no id here; base setData sets it to 1 when it finds this row.
        betOdds.setCtype(-2);
        betOdds.setName("\u51a0\u519b");
        data.getOddsList().add(0, betOdds);

        super.setData(data);
    }

    @Override
    public BindingViewHolder<Odds> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<Odds> holder;
        switch (viewType) {
            case 14:
                // Type 14 spans 15 of 30 columns, so the two options share one row.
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
