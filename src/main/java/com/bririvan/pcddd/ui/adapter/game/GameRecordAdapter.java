/*
 * Lists game records with one of three row layouts chosen by the record's lottery id. The vehicle
 * and jdssc layouts get this adapter as their click handler, and the simple layout does not.
 * onItemClick opens the detail screen for the record held in the clicked view's tag.
 */
package com.bririvan.pcddd.ui.adapter.game;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.GameRecord;
import com.bririvan.pcddd.databinding.GameRecordJdsscItemBinding;
import com.bririvan.pcddd.databinding.GameRecordSimpleBinding;
import com.bririvan.pcddd.databinding.GameRecordVehicleBinding;
import com.bririvan.pcddd.ui.activity.game.record.GameRecordDetailActivity;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;
import com.bririvan.pcddd.util.ClickThrottle;

public class GameRecordAdapter extends BaseRecyclerAdapter {
    private final int VIEW_TYPE_VEHICLE = 0;
    private final int VIEW_TYPE_SIMPLE = 1;
    private final int VIEW_TYPE_JDSSC = 2;

    @Override
    public BindingViewHolder<GameRecord.Data> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than SIMPLE or VEHICLE falls to the jdssc layout.
        BindingViewHolder<GameRecord.Data> holder;

        if (viewType == VIEW_TYPE_SIMPLE) {
            GameRecordSimpleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_game_record_simple, parent, false);
            holder = new BindingViewHolder<GameRecord.Data>(binding);
        } else if (viewType == VIEW_TYPE_VEHICLE) {
            GameRecordVehicleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_game_record_vehicle, parent, false);
            binding.setPresenter(this);
            holder = new BindingViewHolder<GameRecord.Data>(binding);
        } else {
            GameRecordJdsscItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_game_record_jdssc, parent, false);
            binding.setListener(this);
            holder = new BindingViewHolder<GameRecord.Data>(binding);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // String switch mapping: "5" gives the jdssc layout, "4" and "7" give the vehicle layout,
        // and every other id gives the simple layout. The switch compares with equals, so the id
        // must be non-null.
        GameRecord.Data data = (GameRecord.Data) getItem(position);

        // Each switch branch overwrites this starting value.
        int viewType = 0;
        switch (data.getLotteryId()) {
            case "5":// jdssc
                viewType = VIEW_TYPE_JDSSC;
                break;
            case "4":
            case "7":
                viewType = VIEW_TYPE_VEHICLE;
                break;
            default:
                viewType = VIEW_TYPE_SIMPLE;
                break;
        }

        return viewType;
    }

    /**
     * ClickThrottle drops taps that come too quickly in a row. The record object is passed whole
     * as the "gameRecord" extra.
     */
    public void onItemClick(View view) {
        if (!ClickThrottle.isFastClick()) {
            GameRecord.Data data = (GameRecord.Data) view.getTag();

            Intent intent = new Intent(view.getContext(), GameRecordDetailActivity.class);
            intent.putExtra("gameRecord", data);
            view.getContext().startActivity(intent);
        }
    }
}
