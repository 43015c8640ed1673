/*
 * Shows the room levels of one lottery. onCreate requires the parentID and lottery_id string
 * extras. setupTitle picks an adapter mode and a title for the lottery, and onRefresh requests the
 * rooms that roomCallback puts into that adapter. setupTitle has to run before the first
 * onRefresh, because the callback writes to the adapter that setupTitle creates.
 */
package com.bririvan.pcddd.ui.activity.game;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.game.RoomInfo;
import com.bririvan.pcddd.databinding.ActivityGameLevelBinding;
import com.bririvan.pcddd.ui.adapter.game.LevelAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;

/**
 * 游戏房间界面
 */
@SuppressWarnings("unchecked")
public class GameLevelActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    ActivityGameLevelBinding binding;
    private LevelAdapter adapter;
    private String parentId;
    private String lotteryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentId = getIntent().getStringExtra("parentID");
        // If either extra is missing, the screen closes before any layout is set.
        if (parentId == null) {
            finish();
        } else {
            lotteryId = getIntent().getStringExtra("lottery_id");
            if(lotteryId == null){
                finish();
            } else {
                binding = DataBindingUtil.setContentView(this, R.layout.activity_game_level);
                binding.setActivity(this);
                binding.setRefreshListener(this);
                setupTitle();
                onRefresh(null);
            }
        }
    }

    private void setupTitle() {
        // lottery_id must be a numeric string for parseInt. Ids 1 and 3 use mode 0, ids 5 and 6
        // use mode 1, id 4 uses mode 2 and id 7 uses mode 3. Id 5 also locks its adapter, and ids
        // 5 and 6 get different titles.
        switch (Integer.parseInt(lotteryId)) {
            case 1:
                adapter = new LevelAdapter(0);
                binding.setLevel(R.string.game_beijing);
                break;
            case 4:
                adapter = new LevelAdapter(2);
                binding.setLevel(R.string.game_pk);
                break;
            case 6:
                adapter = new LevelAdapter(1);
                binding.setLevel(R.string.game_ssc_title);
                break;
            case 5:
                adapter = new LevelAdapter(1);
                adapter.setLocked(true);
                binding.setLevel(R.string.game_old_ssc);
                break;
            case 3:
                adapter = new LevelAdapter(0);
                binding.setLevel(R.string.game_canada);
                break;
            case 7:
                adapter = new LevelAdapter(3);
                binding.setLevel(R.string.game_flybrow);
                break;
        }
        // The adapter is handed to the layout only after the switch has created it.
        binding.setAdapter(adapter);
    }

    private ResultCallback<RoomInfo> roomCallback = new ResultCallback<RoomInfo>() {
        @Override
        public void onSuccess(int statusCode, RoomInfo entity) {
            binding.refreshLayout.finishRefresh(true);
            // Each response replaces the whole list; onLoadMore does nothing, so there is no
            // paging.
            adapter.clear();
            adapter.addItems(entity.getResult());
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int statusCode) {
            binding.refreshLayout.finishRefresh(false);
        }
    };

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        UserApi.getInstance().requestRoomInfo(parentId, lotteryId, roomCallback);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }
}
