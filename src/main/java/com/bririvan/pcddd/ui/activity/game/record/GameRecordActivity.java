/*
 * Shows a paged list of betting records for one lottery id and time range taken from the launching
 * intent, and closes at once if any of the three extras is missing. onCreate binds the layout and
 * adapter and then requests page 1. Pull-to-refresh resets to page 1 and load-more moves to the
 * next page; both go through loadRecords to one shared callback. The callback clears the list only
 * for page 1, appends each result, and allows pull-up only after a page of at least 10 items.
 */
package com.bririvan.pcddd.ui.activity.game.record;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.game.GameRecord;
import com.bririvan.pcddd.databinding.ActivityGameRecordBinding;
import com.bririvan.pcddd.ui.adapter.game.GameRecordAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;

/**
 * Description 游戏记录
 */

public class GameRecordActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    private ActivityGameRecordBinding binding;

    private GameRecordAdapter adapter;
    private String startTime, endTime, lotteryId;
    /**
     * One-based page number shared by the two listeners and the callback; the callback reads it to
     * decide whether to replace or append.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        lotteryId = getIntent().getStringExtra("lotteryid");

        if(startTime == null || endTime==null || lotteryId==null){
            // 缺少必要的参数，必须提供
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_game_record);
        binding.setActivity(this);

        binding.pullableRecyclerView.setEmptyText(getText(R.string.empty_record));


        adapter = new GameRecordAdapter();
        adapter.setEmptyView(binding.pullableRecyclerView.emptyView);

        binding.setAdapter(adapter);

        loadRecords();
    }

    /**
     * 查询游戏记录
     */
    private void loadRecords() {
        UserApi.getInstance().requestBettingRecords(lotteryId, pageIndex, startTime, endTime, callback);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        pageIndex = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        ++pageIndex;
        loadRecords();
    }

    private ResultCallback<GameRecord> callback = new ResultCallback<GameRecord>() {
        @Override
        public void onSuccess(int code, GameRecord record) {
            // The callback cannot tell whether a refresh or a load-more started the request, so it
            // ends both indicators.
            binding.pullableRecyclerView.refreshLayout.loadMoreFinish(true);
            binding.pullableRecyclerView.refreshLayout.refreshFinish(true);

            if(pageIndex==1){
                adapter.clearItems();
            }

            // Read after the page-1 clear, so a first page always has pastSize 0 and takes the
            // full notifyDataSetChanged path. Example: 10 items shown and 7 arrive gives
            // notifyItemRangeInserted(10, 7).
            int pastSize = adapter.getItemCount();
            // A null result counts as zero new items.
            int currentSize = record.getResult() == null ? 0 : record.getResult().size();
            adapter.addItems(record.getResult());
            if(pastSize>0) {
                adapter.notifyItemRangeInserted(pastSize, currentSize);
            }else{
                adapter.notifyDataSetChanged();
            }
            // A page of 10 or more items may have more after it, so pull-up stays enabled; a
            // shorter page turns it off.
            if(currentSize>=10) {
                binding.pullableRecyclerView.refreshLayout.setNeedPullUp(true);
            } else {
                binding.pullableRecyclerView.refreshLayout.setNeedPullUp(false);
            }
        }

        @Override
        public void onFailure(int code) {
            // A failed load-more leaves the page index on the last page that loaded.
            if(pageIndex>1){
                --pageIndex;
            }

            binding.pullableRecyclerView.refreshLayout.loadMoreFinish(false);
            binding.pullableRecyclerView.refreshLayout.refreshFinish(false);
        }
    };
}
