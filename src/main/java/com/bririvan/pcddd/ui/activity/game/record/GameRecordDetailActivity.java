/*
 * Shows the lines of one betting order, which arrives as a serialized record in the "gameRecord"
 * extra; without it the screen finishes at once. The record's lottery flag configures the adapter,
 * and its lottery and order ids drive the single request made on create and again on every
 * pull-to-refresh. Load-more does nothing, and each successful response replaces the whole list.
 */
package com.bririvan.pcddd.ui.activity.game.record;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.game.GameRecord;
import com.bririvan.pcddd.bean.game.GameRecordDetail;
import com.bririvan.pcddd.databinding.ActivityGameRecordDetailBinding;
import com.bririvan.pcddd.ui.adapter.game.GameRecordDetailAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;

/**
 * Description 游戏记录详情
 */

public class GameRecordDetailActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    private ActivityGameRecordDetailBinding binding;

    private GameRecord.Data gameRecord;
    private GameRecordDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gameRecord = (GameRecord.Data) getIntent().getSerializableExtra("gameRecord");

        if(gameRecord==null){
            // 缺少必要的参数，必须提供
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_game_record_detail);
        binding.setActivity(this);

        binding.pullableRecyclerView.setEmptyText(getText(R.string.empty_record));

        // The flag is fixed when the adapter is built, so it holds for the life of this screen.
        adapter = new GameRecordDetailAdapter(gameRecord.isHasLottery());
        adapter.setEmptyView(binding.pullableRecyclerView.emptyView);


        binding.setAdapter(adapter);

        loadDetail();
    }

    /**
     * 查询游戏记录的详情
     */
    private void loadDetail() {

        // The same two ids are sent every time, so a refresh fetches the same order again.
        UserApi.getInstance().requestOrderDetail(gameRecord.getLotteryId(), gameRecord.getOrderId(), callback);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        loadDetail();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // 不支持加载更多
    }

    private ResultCallback<GameRecordDetail> callback = new ResultCallback<GameRecordDetail>() {
        @Override
        public void onSuccess(int code, GameRecordDetail response) {

            // Only the refresh indicator is ended, because load-more never starts a request here.
            binding.pullableRecyclerView.refreshLayout.refreshFinish(true);

            // Clearing first makes a refresh replace the list instead of appending duplicates.
            adapter.clearItems();
            adapter.addItems(response.getResult());
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int code) {

            // On failure the items already shown are kept.
            binding.pullableRecyclerView.refreshLayout.refreshFinish(false);
        }
    };
}
