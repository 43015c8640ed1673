/*
 * Shows the odds of one play as a grid of bet items and keeps track of which odds is chosen.
 * setPlayType fills the adapter with the play's odds and picks the first one if nothing is chosen
 * yet. The choice is stored on the PlayType.Data object, not in the adapter, so the same play
 * keeps its choice when it is loaded again. Each item binding gets the adapter itself, and it
 * reaches selectOdds and getSelectedText through it. The odds' play id is the view type, and it
 * picks both the item layout and the grid span size.
 */
package com.bririvan.pcddd.ui.adapter2;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.SimpleBetItemBinding;
import com.bririvan.pcddd.databinding.SimpleColorBetItemBinding;
import com.bririvan.pcddd.bean.game.Odds;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

public class BetOddsAdapter extends BaseRecyclerAdapter {
    private PlayType.Data playType;
    /**
     * Both prefix strings are read once, when the adapter is built, through the application's top
     * activity.
     */
    private String prefixNum = PcddApplication.getInstance().
            getTopActivity().getString(R.string.prefix_num);
    private String prefixSub = PcddApplication.getInstance().
            getTopActivity().getString(R.string.prefix_sub);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingHolder(parent, viewType);
    }

    public void setPlayType(PlayType.Data playType) {
        this.playType = playType;
        // Clearing first makes this a replacement of the previous play's odds rather than an
        // append.
        clearItems();
        addItems(playType.getOddsList());

        // 设置默认选中项
        if (playType.getSelectAt() == null) {
            // This only fills a missing choice, so a choice already stored on the play object is
            // kept.
            playType.setSelectAt((Odds) getItem(0));
        }
        refresh();
    }

    @Override
    public int getItemViewType(int position) {
        // The play id is returned as the view type, so createBindingHolder and the span lookup
        // both switch on this same value.
        return ((Odds) getItem(position)).getPlayId();
    }

    public BindingViewHolder<Odds> createBindingHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<Odds> holder;
        // Play ids 3, 9, 27 and 28 get the colour layout and every other id gets the plain one;
        // both bind the adapter, not the Odds item.
        switch (viewType) {
            case 3:
            case 9:
            case 27:
            case 28: {
                SimpleColorBetItemBinding binding = DataBindingUtil.inflate(LayoutInflater.
                                from(parent.getContext()), R.layout.item_simple_color_bet, parent, false);
                binding.setItem(this);
                holder = new BindingViewHolder<>(binding);
                break;
            }
            default: {
                SimpleBetItemBinding binding = DataBindingUtil.inflate(LayoutInflater.
                                from(parent.getContext()), R.layout.item_simple_bet, parent, false);
                binding.setItem(this);
                holder = new BindingViewHolder<>(binding);
                break;
            }
        }
        return holder;
    }

    public Odds getSelectedOdds() {
        return playType.getSelectAt();
    }

    public String getSelectedText() {
        // setPlayType must have run first. Play id 2 gives the number prefix plus the win number,
        // a name containing the given text gives a fixed message, and every other odds gives the
        // sub prefix plus the win number.
        if (playType.getSelectAt().getPlayId() == 2) {
            return prefixNum + playType.getSelectAt().getWinNumber();
        } else if (playType.getSelectAt().getName().contains("豹子")) {
            return "三个数字一致即为中奖";
        } else {
            return prefixSub + playType.getSelectAt().getWinNumber();
        }
    }

    public void selectOdds(Odds odds) {
        // Choosing the odds that is already chosen does nothing, so no change is notified;
        // otherwise two bound fields are refreshed.
        if (!odds.equals(playType.getSelectAt())) {
            this.playType.setSelectAt(odds);
            notifyFieldChanged(213);
            notifyFieldChanged(272);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the span lookup; other layout managers are left as they
        // are.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanCount;
                    // Sizes are spans out of the grid's span count, for example on a 30-span grid,
                    // 15, 10 and 6 give 2, 3 and 5 items per row.
                    switch (getItemViewType(position)) {
                        case 3:
                        case 9:
                        case 28:
                            spanCount = 15;
                            break;
                        case 27:
                            spanCount = 10;
                            break;
                        default:
                            spanCount = 6;
                            break;
                    }
                    return spanCount;
                }
            });
        }
    }

}
