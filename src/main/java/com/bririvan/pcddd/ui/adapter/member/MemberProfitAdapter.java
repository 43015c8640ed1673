/*
 * Builds rows for a RecyclerView list of MemberProfit.Data entries. onCreateViewHolder sends every
 * view type to createMemberProfitHolder, which inflates item_member_profit through data binding
 * and wraps the binding in a BindingViewHolder.
 */
package com.bririvan.pcddd.ui.adapter.member;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.proxy.MemberProfit;
import com.bririvan.pcddd.databinding.ItemMemberProfitBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

public class MemberProfitAdapter extends BaseRecyclerAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMemberProfitHolder(parent, viewType);
    }

    public BindingViewHolder<MemberProfit.Data> createMemberProfitHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        ItemMemberProfitBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_member_profit, parent, false);
        return new BindingViewHolder<>(binding);
    }
}
