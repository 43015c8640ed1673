/*
 * Shows profit and loss records, one row per ProfitRecord.Data. The base holder's binding is used
 * as is, with no extra per-row values.
 */
package com.bririvan.pcddd.ui.adapter.game;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.ProfitRecord;
import com.bririvan.pcddd.databinding.ItemProfitRecordBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

/**
 * Description: 盈亏记录
 */
public class ProfitRecordAdapter extends BaseRecyclerAdapter<ProfitRecord.Data> {
    @Override
    public BindingViewHolder<ProfitRecord.Data> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, because the RecyclerView adds the row to the parent
        // itself.
        ItemProfitRecordBinding binding5 = DataBindingUtil.inflate(LayoutInflater.from(parent
                .getContext()), R.layout.item_profit_record, parent, false);
        return new BindingViewHolder<>(binding5);
    }
}
