package com.bririvan.pcddd.ui.adapter.game.trend;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.Trend;
import com.bririvan.pcddd.databinding.TrendSscBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

/**
 * Description: 走势图adapter
 */
public class TrendSscAdapter extends BaseRecyclerAdapter<Trend.Data> {
    @Override
    public BindingViewHolder<Trend.Data> onCreateViewHolder(ViewGroup parent, int viewType) {
        TrendSscBinding binding5 = DataBindingUtil.inflate(LayoutInflater.from(parent
                .getContext()), R.layout.item_trend_ssc, parent, false);
        // Overrides bind to pass the zero-based row position to the layout as well as the bean.
        return new BindingViewHolder<Trend.Data>(binding5) {
            @Override
            public void bind(Trend.Data bean, int position) {
                super.bind(bean, position);
                // 175 为 BR 中的变量 id
                binding.setVariable(175, position);
            }
        };
    }
}
