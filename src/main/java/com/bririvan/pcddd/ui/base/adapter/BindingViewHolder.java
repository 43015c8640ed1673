/*
 * Wraps a data-binding layout as a RecyclerView holder; bind pushes the item and its position into
 * the layout's variables by fixed generated ids.
 */
package com.bririvan.pcddd.ui.base.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder<T> extends RecyclerView.ViewHolder {

    protected ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(T item,int position) {
        // 62、175 为数据绑定生成的变量 id
        binding.setVariable(62, item);
        binding.setVariable(175,position);
    }
}
