/*
 * Builds rows for a RecyclerView list of IssueHistory.Data entries. onCreateViewHolder sends every
 * view type to createHistoryHolder, which inflates item_history through data binding and wraps the
 * binding in a BindingViewHolder.
 */
package com.bririvan.pcddd.ui.adapter2;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.IssueHistory;
import com.bririvan.pcddd.databinding.IssueHistoryBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

public class HistoryAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHistoryHolder(parent, viewType);
    }

    public BindingViewHolder<IssueHistory.Data> createHistoryHolder(ViewGroup parent, int viewType) {
        // attachToRoot false leaves adding the row to the RecyclerView.
        IssueHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_history, parent, false);
        return new BindingViewHolder<>(binding);
    }
}
