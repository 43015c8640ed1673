/*
 * Shows play-type titles in a RecyclerView and keeps them in step with a ViewPager. Each title row
 * gets this adapter as presenter. setSelected stores the new title, notifies field 213 and moves
 * the pager to that item's index. The pager's onPageSelected callback then calls setSelected with
 * the item at the page. The identity check in setSelected ends this loop, because the second call
 * sees the same item and returns.
 */
package com.bririvan.pcddd.ui.adapter2;

import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.databinding.MultipleTitleBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

public class MultipleTitleAdapter extends BaseRecyclerAdapter implements ViewPager.OnPageChangeListener {
    private PlayType.Data selected;
    /**
     * Only moved by setSelected. This adapter must also be registered as the pager's page change
     * listener for swipes to update the title.
     */
    private ViewPager viewPager;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMultipleTitleHolder(parent, viewType);
    }

    public MultipleTitleAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public BindingViewHolder<PlayType.Data> createMultipleTitleHolder(ViewGroup parent, int viewType) {
        MultipleTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_multiple_title,
                parent, false);
        binding.setPresenter(this);
        return new BindingViewHolder<>(binding);
    }

    public PlayType.Data getSelected() {
        return selected;
    }

    public void setSelected(PlayType.Data selected) {
        // The comparison is by reference, so an equal but distinct object still counts as a
        // change.
        if (selected != this.selected) {
            this.selected = selected;
            notifyFieldChanged(213);
            // Finds the first position holding the same instance. If none matches, the selection
            // still changes but the pager stays where it is.
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i) == selected) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The cast requires every item to be a PlayType.Data at the pager's position.
        setSelected((PlayType.Data) getItem(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
