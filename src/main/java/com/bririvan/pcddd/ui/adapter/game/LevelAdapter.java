/*
 * Lists level cards for one game type, each with a background that cycles through three icons per
 * type. Tapping a card asks the server to enter that level. On success, LevelJoinCallback opens
 * the house screen with every level's title, the chosen ids and the type. The detail action opens
 * the multiplier screen with the same titles, unless the adapter is locked.
 */
package com.bririvan.pcddd.ui.adapter.game;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.game.GameInfo;
import com.bririvan.pcddd.bean.game.RoomInfo;
import com.bririvan.pcddd.databinding.GameLevelItemBinding;
import com.bririvan.pcddd.ui.activity.game.GameHouseActivity;
import com.bririvan.pcddd.ui.activity.game.MultiplyingDetailActivity;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ScreenUtil;

public class LevelAdapter extends BaseRecyclerAdapter {
    /**
     * Row index into levelIcons, so it must be 0 to 3. Type 0 also gets the yellow count color.
     */
    private int type;
    /**
     * -1 means not resolved yet. The color is read once from resources on the first type 0 holder.
     */
    private int levelColor = -1;
    private boolean locked = false;
    /**
     * Built once and shared by every card. Width is the screen width minus 15dp on each side, and
     * height keeps a 592:267 ratio. For example, a 1080px screen with 15dp equal to 45px gives 990
     * by 446.
     */
    private LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Indexed as [type][position % 3], so positions 0, 1, 2, 3 use icons 0, 1, 2, 0.
     */
    private int[][] levelIcons = new int[][]{
            {R.drawable.game_level_00, R.drawable.game_level_01, R.drawable.game_level_02},
            {R.drawable.game_level_10, R.drawable.game_level_11, R.drawable.game_level_12},
            {R.drawable.game_level_20, R.drawable.game_level_21, R.drawable.game_level_22},
            {R.drawable.game_level_30, R.drawable.game_level_31, R.drawable.game_level_32}
    };

    public LevelAdapter(int type) {
        this.type = type;
    }

    @Override
    public BindingViewHolder<RoomInfo.Data> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (itemLayoutParams == null) {
            int margin = (int) ScreenUtil.dpToPx(15);
            int itemWidth = ScreenUtil.getScreenWidth() - margin * 2;
            int itemHeight = itemWidth * 267 / 592;
            itemLayoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            itemLayoutParams.setMargins(margin, margin, margin, 0);
        }

        GameLevelItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_game_level, parent, false);
        binding.setListener(this);
        binding.setLayoutParams(itemLayoutParams);

        if (type == 0) {
            if (levelColor == -1) {
                levelColor = parent.getContext().getResources().getColor(R.color.level_yellow);
            }
            binding.setPeopleCount(levelColor);
        }

        return new LevelHolder(binding);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class LevelHolder extends BindingViewHolder<RoomInfo.Data> {
        GameLevelItemBinding binding;

        public LevelHolder(GameLevelItemBinding binding) {
            super(binding);

            this.binding = binding;
        }

        @Override
        public void bind(RoomInfo.Data data, int position) {
            super.bind(data, position);

            binding.setItemTag(position);
            // position % 3 keeps the column within the three icons of each row.
            binding.setBackgroundRes(levelIcons[type][position % 3]);
        }
    }

    public void onItemClick(View view, RoomInfo.Data data) {
        if (!ClickThrottle.isFastClick()) {
            int parentId = data.getId();
            int lotteryId = data.getLottery_id();
            UserApi.getInstance().requestEnterRoom(String.valueOf(parentId), new LevelJoinCallback(parentId, lotteryId));
        }
    }

    /**
     * Keeps the tapped card's ids for the launch intent. It starts from the application's top
     * activity, because no view is available when the response arrives.
     */
    class LevelJoinCallback extends ResultCallback<GameInfo> {
        private int parentId;
        private int lotteryId;

        public LevelJoinCallback(int parentId, int lotteryId) {
            this.parentId = parentId;
            this.lotteryId = lotteryId;
        }

        @Override
        public void onSuccess(int tag, GameInfo info) {
            Context context = PcddApplication.getInstance().getTopActivity();
            Intent intent = new Intent(context, GameHouseActivity.class);
            for (int i = 0; i < getItemCount(); i++) {
                RoomInfo.Data data = (RoomInfo.Data) getItem(i);
                String levelTitle = data.getTitle();
                // Titles go into keys that start at 1: item 0 becomes "level_1", item 1 becomes
                // "level_2", and so on. RoomAdapter later reads keys 1 to 3.
                intent.putExtra("level_" + (i + 1), levelTitle);
            }
            intent.putExtra("parentId", parentId);
            intent.putExtra("lotteryId", lotteryId);
            intent.putExtra("type", type);

            context.startActivity(intent);
        }
    }

    /**
     * While locked is true, taps are ignored. The room id and lottery id go under "roomid" and
     * "lottery_id", keys that differ from those used by LevelJoinCallback.
     */
    public void onDetailClick(View view, RoomInfo.Data data) {
        if (!ClickThrottle.isFastClick() && !locked) {
            Intent intent = new Intent(view.getContext(), MultiplyingDetailActivity.class);
            for (int i = 0; i < getItemCount(); i++) {
                RoomInfo.Data item = (RoomInfo.Data) getItem(i);
                String levelTitle = item.getTitle();
                intent.putExtra("level_" + (i + 1), levelTitle);
            }
            intent.putExtra("roomid", data.getId());
            intent.putExtra("lottery_id", data.getLottery_id());
            view.getContext().startActivity(intent);
        }
    }
}
