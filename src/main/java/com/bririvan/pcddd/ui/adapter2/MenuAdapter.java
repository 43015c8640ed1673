/*
 * Builds menu rows for a RecyclerView. Each row's binding gets the MenuDialog passed at
 * construction as its menu item, so the layout can reach that dialog, while binding each Integer
 * item is left to BindingViewHolder.
 */
package com.bririvan.pcddd.ui.adapter2;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.ItemMenuBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;
import com.bririvan.pcddd.ui.widget.popup.MenuDialog;

public class MenuAdapter extends BaseRecyclerAdapter {
    private MenuDialog listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMenuHolder(parent, viewType);
    }

    public MenuAdapter(MenuDialog listener) {
        // Kept for the adapter's lifetime and handed to every row created afterwards.
        this.listener = listener;
    }

    public BindingViewHolder<Integer> createMenuHolder(ViewGroup parent, int viewType) {
        ItemMenuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_menu,
                parent, false);
        // The same dialog instance is shared by every row, and it is set once at inflation, not on
        // each bind.
        binding.setMenuItem(listener);
        return new BindingViewHolder<>(binding);
    }
}
