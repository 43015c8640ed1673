/*
 * Shows the plays as tabs and keeps them in step with a ViewPager. selectPlayType is the one path
 * for a tab choice: it sets selectedData, refreshes the bound field, collapses the popup and moves
 * its pager. A page swipe comes in through onPageSelected, which runs the same path and then tells
 * the popup that the page changed.
 */
package com.bririvan.pcddd.ui.adapter2;

import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.ItemShakeTypeBinding;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;
import com.bririvan.pcddd.ui.widget.popup.ShakeBetPopup;

public class PlayTypeTabAdapter extends BaseRecyclerAdapter implements ViewPager.OnPageChangeListener {

    private ShakeBetPopup callback;
    private PlayType.Data selectedData;

    public PlayTypeTabAdapter(ShakeBetPopup callback) {
        this.callback = callback;
    }

    public PlayType.Data getSelectedData() {
        return selectedData;
    }

    public void selectPlayType(int position) {
        // A position at or past the item count is ignored and nothing is notified.
        if (getItemCount() > position) {
            selectedData = (PlayType.Data) getItem(position);
            notifyFieldChanged(213);
            // The popup is collapsed before its pager is moved to the chosen page.
            callback.setExpanded(false);
            callback.selectPage(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingHolder(parent, viewType);
    }

    public BindingViewHolder<PlayType.Data> createBindingHolder(ViewGroup parent, int viewType) {
        ItemShakeTypeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_shake_type, parent, false);
        // Each item binding gets the adapter as its selector rather than the play, so item views
        // reach selectPlayType and selectedData through it.
        binding.setSelector(this);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        selectPlayType(index);
        // The popup is told about the change only after selectedData has been updated.
        callback.notifyPageChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
