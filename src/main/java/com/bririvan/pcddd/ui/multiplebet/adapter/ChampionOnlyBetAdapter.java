/*
 * Shows the server's odds unchanged behind a ctype -2 selector row, which MultipleBetAdapter takes
 * as its champion row for the ranking dialog. Types 11 and 12 get the simple layout with this
 * adapter as selector; all other types fall to the base class.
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
 * 冠军
 */

public class ChampionOnlyBetAdapter extends MultipleBetAdapter {
    public ChampionOnlyBetAdapter(MultipleBetPopup callback) {
        super(callback);
    }

    @Override
    public void setData(PlayType.Data data) {
        // Skips a list that already carries the title from an earlier setData call.
        if (data.getOddsList().size() > 0 && data.getOddsList().get(0).getCtype() == -1)
            return;
        Odds betOdds = new Odds();
        betOdds.setCtype(-2);
        betOdds.setName("\u51a0\u519b");
        // Index 0 puts the selector first; base setData then inserts the title in front of it.
        data.getOddsList().add(0, betOdds);
        super.setData(data);
    }

    @Override
    public BindingViewHolder<Odds> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<Odds> holder;
        switch (viewType) {
            case 11:
            case 12:
                // Both types span 15 of 30 columns, so these cells sit two per row.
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
