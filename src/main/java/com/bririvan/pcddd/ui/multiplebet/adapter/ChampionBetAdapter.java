/*
 * Lets the user pick two different numbers out of ten for one bet. setData replaces the server
 * list with ten numbered rows and one odds row before MultipleBetAdapter titles and binds it.
 * selectOdds swaps the base single selection for two slots and reports the pair to the popup
 * through bindOdds once both are held.
 */
package com.bririvan.pcddd.ui.multiplebet.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.ItemMultipleBetChampionBinding;
import com.bririvan.pcddd.databinding.ItemMultipleBetOddsinfoBinding;
import com.bririvan.pcddd.bean.game.Odds;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;
import com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup;
import com.bririvan.pcddd.util.ToastUtil;

/**
 * 选两个号码投注
 */
public class ChampionBetAdapter extends MultipleBetAdapter {

    private MultipleBetPopup callback;

    /**
     * A slot counts as free when it is null or when its Odds has been deselected, so a stale
     * reference is simply overwritten.
     */
    private Odds firstSelected;
    private Odds secondSelected;

    public ChampionBetAdapter(MultipleBetPopup callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public void setData(PlayType.Data data) {
        // Skips a list that already starts with the title added by an earlier setData call.
        if (data.getOddsList().size() > 0 && data.getOddsList().get(0).getCtype() == -1)
            return;
        // The first server entry is the template, so all ten numbers share its ctype, id, odds and
        // playId.
        Odds odds = data.getOddsList().get(0);
        data.getOddsList().clear();
        // 添加1 - 10
        for (int i = 1; i < 11; i++) {
            Odds betOdds = new Odds();
            betOdds.setCtype(odds.getCtype());
            betOdds.setName(String.valueOf(i));
            betOdds.setId(odds.getId());
            betOdds.setOdds(odds.getOdds());
            betOdds.setPlayId(odds.getPlayId());
            data.getOddsList().add(betOdds);
        }
        // 添加赔率
        Odds betOdds = new Odds();
        // ctype -3 selects the odds-info layout and, through the span lookup's default, a full
        // row.
        betOdds.setCtype(-3);
        betOdds.setName(data.getPlayName());
        betOdds.setOdds(odds.getOdds());
        data.getOddsList().add(betOdds);

        super.setData(data);
    }

    @Override
    public void clearSelection() {
        // Unlike the base version, this frees both slots without calling back to the popup.
        if (firstSelected != null) {
            firstSelected.setSelect(false);
            firstSelected = null;
        }
        if (secondSelected != null) {
            secondSelected.setSelect(false);
            secondSelected = null;
        }
    }

    @Override
    public void selectOdds(Odds innerOdds) {
        // A tap on a held number frees its slot and returns without reporting a pair.
        if (innerOdds.isSelect()) {
            callback.registerBus();
            innerOdds.setSelect(false);
            return;
        }

        // Example: tap 3 takes the first slot; tap 7 takes the second and reports (3, 7); tap 3
        // again frees the first; tap 5 retakes it and reports (5, 7) because the second slot is
        // still held.
        if (firstSelected == null || !firstSelected.isSelect()) {
            firstSelected = innerOdds;
            firstSelected.setSelect(true);
            if (secondSelected != null && secondSelected.isSelect()) {
                callback.bindOdds(this, firstSelected, secondSelected);
            }
        }

        // 第二个选中
        if (firstSelected != innerOdds) {
            if (secondSelected == null || !secondSelected.isSelect()) {
                secondSelected = innerOdds;
                secondSelected.setSelect(true);
                callback.bindOdds(this, firstSelected, secondSelected);
            }
        }

        // Still unselected here means both slots were held, so the tap is refused with a hint.
        if (!innerOdds.isSelect()) {
            ToastUtil.show(R.string.hint_has_select_two);
        }
    }

    @Override
    public BindingViewHolder<Odds> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<Odds> holder;
        // Type 16 spans 6 of the 30 grid columns, so the ten numbers fill two rows of five.
        if (viewType == 16) {
            ItemMultipleBetChampionBinding betChampionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_multiple_bet_champion, parent, false);
            betChampionBinding.setPresenter(this);
            holder = new BindingViewHolder<>(betChampionBinding);
        } else if (viewType == -3) {
            ItemMultipleBetOddsinfoBinding betOddsinfoBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_multiple_bet_oddsinfo, parent, false);
            holder = new BindingViewHolder<>(betOddsinfoBinding);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

}
