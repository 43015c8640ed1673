/*
 * Splits a mixed server list into titled groups by inserting a ctype -1 title wherever the ctype
 * changes between neighbours, then passes the list to MultipleBetAdapter, which adds the overall
 * title in front. Titles are first collected by target index and then inserted from the highest
 * index down. Types 17, 18 and 19 each get their own layout with this adapter handling taps.
 */
package com.bririvan.pcddd.ui.multiplebet.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.ItemMultipleBetNumberBinding;
import com.bririvan.pcddd.databinding.MultipleBetSectionBinding;
import com.bririvan.pcddd.databinding.MultipleBetSimpleBinding;
import com.bririvan.pcddd.bean.game.Odds;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;
import com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 猜数字、猜区段投注
 */
public class SectionBetAdapter extends MultipleBetAdapter {

    public SectionBetAdapter(MultipleBetPopup callback) {
        super(callback);
    }

    @Override
    public void setData(PlayType.Data data) {
        if (data.getOddsList().size() > 0 && data.getOddsList().get(0).getCtype() == -1)
            return;
        HashMap<Integer, Odds> titleMap = new HashMap<>(2);
        Odds nextOdds;
        // Stops one short of the end so every index has a neighbour; a list of zero or one entries
        // gets no titles.
        for (int index = 0; index < data.getOddsList().size() - 1; index++) {
            nextOdds = data.getOddsList().get(index + 1);
            if (data.getOddsList().get(index).getCtype() != nextOdds.getCtype()) {
                Odds odds = new Odds();
                odds.setCtype(-1);
                // The label comes from the group after the boundary; any other ctype gets a title
                // with no name.
                if (nextOdds.getCtype() == 18) {
                    odds.setName("\u731c\u6570\u5b57");
                } else if (nextOdds.getCtype() == 19) {
                    odds.setName("\u731c\u533a\u6bb5");
                }
                // Keyed by index + 1, the position of the first entry of the new group.
                titleMap.put(index + 1, odds);
            }
        }
        if (titleMap.size() > 0)
            addSectionTitles(titleMap, data.getOddsList());

        super.setData(data);
    }

    // 从最大的位置开始插入标题，避免前面的插入改变后面的位置
    private void addSectionTitles(HashMap<Integer, Odds> titleMap, List<Odds> oddsList) {
        Set<Integer> keys = titleMap.keySet();
        int max = 0;
        if (keys != null && keys.size() > 0) {
            for (Integer key : keys) {
                max = Math.max(max, key);
            }
            // Example: ctypes 17,17,18,18,18,19 give keys 2 and 5; inserting at 5 and then at 2
            // puts each title before its group, while the reverse order would land the second
            // title one entry early.
            oddsList.add(max, titleMap.remove(max));
            // Each call removes its key, so the recursion ends once the map is empty.
            if (titleMap.size() > 0)
                addSectionTitles(titleMap, oddsList);
        }
    }

    @Override
    public BindingViewHolder<Odds> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<Odds> holder;
        switch (viewType) {
            case 17:
                MultipleBetSimpleBinding simpleBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_multiple_bet_simple, parent, false);
                simpleBinding.setSelector(this);
                holder = new BindingViewHolder<>(simpleBinding);
                break;
            case 18:
                ItemMultipleBetNumberBinding numberBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_multiple_bet_number, parent, false);
                numberBinding.setPresenter(this);
                holder = new BindingViewHolder<>(numberBinding);
                break;
            case 19:
                // Type 19 takes the span lookup's default of 30 columns, a full row per section
                // cell, while type 18 numbers sit three per row.
                MultipleBetSectionBinding sectionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_multiple_bet_section, parent, false);
                sectionBinding.setSelector(this);
                holder = new BindingViewHolder<>(sectionBinding);
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return holder;
    }
}
