/*
 * Builds a ten-number bet from one server entry: the numbers 1 to 10 copy that entry's ctype,
 * odds, id and playId, and a ctype -2 selector row goes in front. MultipleBetAdapter then adds the
 * title and binds the list. Number rows use the number layout with this adapter as presenter.
 */
package com.bririvan.pcddd.ui.multiplebet.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.ItemMultipleBetNumberBinding;
import com.bririvan.pcddd.bean.game.Odds;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;
import com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup;

/**
 * 数字投注
 */

public class NumberBetAdapter extends MultipleBetAdapter {

    public NumberBetAdapter(MultipleBetPopup callback) {
        super(callback);
    }

    @Override
    public void setData(PlayType.Data data) {
        // Skips a list already titled by an earlier setData call.
        if (data.getOddsList().size() > 0 && data.getOddsList().get(0).getCtype() == -1)
            return;
        Odds odds = data.getOddsList().get(0);
        // Clearing after reading the template replaces every server entry, so only the first
        // entry's values survive.
        data.getOddsList().clear();
        // 添加1-10
        for (int i = 1; i < 11; i++) {
            Odds betOdds = new Odds();
            betOdds.setCtype(odds.getCtype());
            betOdds.setName(String.valueOf(i));
            betOdds.setOdds(odds.getOdds());
            betOdds.setId(odds.getId());
            betOdds.setPlayId(odds.getPlayId());
            data.getOddsList().add(betOdds);
        }

        odds = new Odds();
        odds.setCtype(-2);
        odds.setName("\u51a0\u519b");
        // After base setData the order is title, selector, then numbers 1 to 10.
        data.getOddsList().add(0, odds);

        super.setData(data);
    }

    @Override
    public BindingViewHolder<Odds> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<Odds> holder;
        switch (viewType) {
            case 1:
            case 13:
                // Types 1 and 13 span 10 of 30 columns, so ten numbers lay out in rows of 3, 3, 3
                // and 1.
                ItemMultipleBetNumberBinding numberBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_multiple_bet_number, parent, false);
                numberBinding.setPresenter(this);
                holder = new BindingViewHolder<>(numberBinding);
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return holder;
    }
}
