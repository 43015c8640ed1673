/*
 * Shows vehicle trend rows, one per Trend.Data. The base holder does all the binding, and unlike
 * the other trend lists no position is passed in.
 */
package com.bririvan.pcddd.ui.adapter.game.trend;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.Trend;
import com.bririvan.pcddd.databinding.TrendVehicleItemBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

/**
 * Description: 车辆走势adapter
 */
public class TrendVehicleAdapter extends BaseRecyclerAdapter<Trend.Data> {
    @Override
    public BindingViewHolder<Trend.Data> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView attaches each row itself when it is
        // laid out.
        TrendVehicleItemBinding binding5 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_trend_vehicle, parent, false);
        return new BindingViewHolder<>(binding5);
    }
}
