/*
 * Pages one play of a PlayType per position, each page a grid driven by its own BetOddsAdapter
 * kept in the page binding. setPlayType loads the plays, createItemView refills the page's adapter
 * with the play at its position, and the selected page index is written back to the PlayType.
 */
package com.bririvan.pcddd.ui.adapter2;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.SimpleBetPageBinding;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.ui.base.adapter.BasePagerAdapter;

public class PlayTypePagerAdapter extends BasePagerAdapter<PlayType.Data> {
    private PlayType playType;

    public void setPlayType(PlayType playType) {
        this.playType = playType;
        // 填充数据
        clearItems();
        // The previous plays are replaced, not appended to.
        addItems(playType.getResult());
        refresh();
    }

    @Override
    public View createItemView(ViewGroup container, View itemView, int position) {
        BetOddsAdapter adapter;
        if (itemView == null) {
            // 创建布局
            SimpleBetPageBinding binding = DataBindingUtil.inflate(LayoutInflater.
                            from(container.getContext()), R.layout.item_simple_bet_page, container,
                    false);

            // 新建适配器
            adapter = new BetOddsAdapter();
            binding.setItem(adapter);
            itemView = binding.getRoot();
            itemView.setTag(binding);
        } else {
            // A recycled view takes its adapter back from the binding, so no new adapter is made
            // when a view is reused.
            adapter = ((SimpleBetPageBinding) itemView.getTag()).getItem();
        }

        // 填充数据
        adapter.setPlayType(getItem(position));
        return itemView;
    }

    @Override
    public void onPageSelected(int index) {
        // The index is stored on the PlayType, so setPlayType must run before any page is
        // selected.
        playType.setSelectAt(index);
    }
}
