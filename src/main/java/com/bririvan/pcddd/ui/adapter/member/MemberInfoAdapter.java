/*
 * Builds rows for a RecyclerView list of Member.Data entries. onCreateViewHolder hands every view
 * type to createMemberInfoHolder, which inflates item_member_info through data binding and wraps
 * the binding in a BindingViewHolder.
 */
package com.bririvan.pcddd.ui.adapter.member;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.proxy.Member;
import com.bririvan.pcddd.databinding.ItemMemberInfoBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

public class MemberInfoAdapter extends BaseRecyclerAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMemberInfoHolder(parent, viewType);
    }

    public BindingViewHolder<Member.Data> createMemberInfoHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        ItemMemberInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_member_info, parent, false);
        return new BindingViewHolder<>(binding);
    }
}
