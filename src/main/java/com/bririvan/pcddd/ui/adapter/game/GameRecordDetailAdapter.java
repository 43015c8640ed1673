/*
 * Shows the detail rows of one game record, and each row is given a running number. The enabled
 * flag is fixed when the adapter is built and read back through getEnabled. Each row's binding
 * receives the adapter itself as its listener.
 */
package com.bririvan.pcddd.ui.adapter.game;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.GameRecordDetail;
import com.bririvan.pcddd.databinding.GameRecordDetailItemBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

public class GameRecordDetailAdapter extends BaseRecyclerAdapter<GameRecordDetail.Data> {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    private boolean enabled;

    public GameRecordDetailAdapter(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public BindingViewHolder<GameRecordDetail.Data> onCreateViewHolder(ViewGroup parent,
                                                                       int viewType) {

        GameRecordDetailItemBinding binding5 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_game_record_detail, parent, false);
        binding5.setListener(this);
        return new BindingViewHolder<GameRecordDetail.Data>(binding5) {
            @Override
            public void bind(GameRecordDetail.Data bean, int position) {
                // The base bind runs first, then the number is set, so position 0 shows 1 and
                // position 4 shows 5.
                super.bind(bean, position);
                // 158 为 BR 中的变量 id，显示从 1 开始的序号
                binding.setVariable(158, position + 1);
            }
        };
    }
}
