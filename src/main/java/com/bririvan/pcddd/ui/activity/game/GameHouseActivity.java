/*
 * Lists the rooms for one parent and lottery. onCreate requires the parentId, lotteryId and type
 * int extras, then builds a RoomAdapter from a copy of the launching intent plus the type, and
 * triggers the first load through onRefresh. Each refresh asks UserApi for the rooms, and
 * roomCallback replaces the whole list; load-more does nothing.
 */
package com.bririvan.pcddd.ui.activity.game;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.game.RoomInfo;
import com.bririvan.pcddd.databinding.ActivityGameHouseBinding;
import com.bririvan.pcddd.ui.adapter.game.RoomAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;

@SuppressWarnings("unchecked")
public class GameHouseActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    private ActivityGameHouseBinding binding;
    
    private RoomAdapter adapter;
    private int parentId;
    private int lotteryId;
    private int gameType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentId = getIntent().getIntExtra("parentId", -1);
        lotteryId = getIntent().getIntExtra("lotteryId", -1);
        gameType = getIntent().getIntExtra("type", -1);
        // -1 is the default for a missing extra. Any missing value closes the screen without
        // setting a layout, so binding and adapter stay null.
        if (parentId == -1 || lotteryId == -1 || gameType == -1) {
            finish();
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_game_house);
            binding.setActivity(this);
            binding.setRefreshListener(this);
            // Intent's copy constructor gives the adapter its own Intent holding the same extras.
            adapter = new RoomAdapter(new Intent(getIntent()), gameType);
            binding.setAdapter(adapter);

            // onRefresh ignores its argument, so null simply starts the first load.
            onRefresh(null);
        }
    }
    
    private ResultCallback<RoomInfo> roomCallback = new ResultCallback<RoomInfo>() {
        @Override
        public void onSuccess(int statusCode, RoomInfo entity) {
            if (binding.refreshLayout != null) {
                binding.refreshLayout.finishRefresh(true);
            }
            // Each response replaces all rows; there is no paging.
            if (adapter != null) {
                adapter.clear();
                adapter.addItems(entity.getResult());
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(int statusCode) {
            if (binding.refreshLayout != null) {
                binding.refreshLayout.finishRefresh(false);
            }
        }
    };

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {        
        UserApi.getInstance().requestRoomInfo(String.valueOf(parentId), String.valueOf(lotteryId), roomCallback);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }
}
