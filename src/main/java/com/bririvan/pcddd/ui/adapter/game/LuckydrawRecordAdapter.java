/*
 * Shows lucky-draw records, one inflated row per record. The first holder creation loads the
 * account_type string array from resources. Each row is wrapped in a ResultViewHolder, whose bind
 * passes straight to the base holder.
 */
package com.bririvan.pcddd.ui.adapter.game;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.LuckydrawRecord;
import com.bririvan.pcddd.databinding.ItemLuckydrawRecordBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

/**
 * Description: 抽奖记录
 */
public class LuckydrawRecordAdapter extends BaseRecyclerAdapter<LuckydrawRecord.ResultsBean> {
    private String[] accountTypes = null;

    @Override
    public BindingViewHolder<LuckydrawRecord.ResultsBean> onCreateViewHolder(ViewGroup parent,
                                                                             int viewType) {
        // Read only on the first call and kept for the rows after it, so later holders skip the
        // resource lookup.
        if (accountTypes == null) {
            accountTypes = parent.getResources().getStringArray(R.array.account_type);
        }

        ItemLuckydrawRecordBinding binding5 = DataBindingUtil.inflate(LayoutInflater.from(parent
                .getContext()), R.layout.item_luckydraw_record, parent, false);
        return new ResultViewHolder(binding5);
    }

    /**
     * Holder for one record row; the base class does the data binding.
     */
    class ResultViewHolder extends BindingViewHolder<LuckydrawRecord.ResultsBean> {
        private ItemLuckydrawRecordBinding binding5;

        public ResultViewHolder(ItemLuckydrawRecordBinding binding5) {
            super(binding5);
            this.binding5 = binding5;
        }

        @Override
        public void bind(LuckydrawRecord.ResultsBean bean, int position) {
            super.bind(bean, position);
        }
    }

}
