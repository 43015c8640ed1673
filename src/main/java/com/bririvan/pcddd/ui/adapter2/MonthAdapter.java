/*
 * Lists month strings in a RecyclerView and gives each row the MonthDialog as presenter. Each
 * holder is an anonymous BindingViewHolder that runs the base bind and then writes the row's
 * adapter position into binding variable 237. This gives the layout the index as well as the
 * value.
 */
package com.bririvan.pcddd.ui.adapter2;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.ItemMonthBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;
import com.bririvan.pcddd.ui.widget.popup.MonthDialog;

public class MonthAdapter extends BaseRecyclerAdapter {
    private MonthDialog listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMonthHolder(parent, viewType);
    }

    public MonthAdapter(MonthDialog listener) {
        this.listener = listener;
    }

    public BindingViewHolder<String> createMonthHolder(ViewGroup parent, int viewType) {
        ItemMonthBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_month,
                parent, false);
        // Set once per inflated row. Recycled rows keep the same presenter, and only the value and
        // position change on bind.
        binding.setPresenter(listener);

        return new BindingViewHolder<String>(binding) {
            @Override
            public void bind(String value, int position) {
                super.bind(value, position);
                // the holder's binding gets the position variable
                binding.setVariable(237, position);
            }
        };
    }
}
