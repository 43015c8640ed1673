/*
 * A two-column grid of rooms for one game type. A tap first makes sure the user has a nickname: if
 * it is empty, a dialog collects and checks one, saves it to the server and the local database,
 * and then continues with the stashed room. enterRoom shows a loading dialog and requests entry.
 * RoomJoinCallback then picks the room screen by game type and starts it from the top activity,
 * copying level titles from the intent that opened this list. All three dialogs are created on
 * first use against the top activity of that moment and are reused afterwards.
 */
package com.bririvan.pcddd.ui.adapter.game;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.bean.game.GameInfo;
import com.bririvan.pcddd.bean.game.RoomInfo;
import com.bririvan.pcddd.databinding.GameHouseItemBinding;
import com.bririvan.pcddd.storage.DatabaseManager;
import com.bririvan.pcddd.ui.activity.game.GameActivity;
import com.bririvan.pcddd.ui.activity.game.room.FlybrowRoomActivity;
import com.bririvan.pcddd.ui.activity.game.room.RacingRoomActivity;
import com.bririvan.pcddd.ui.activity.game.room.SimpleRoomActivity;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.ui.widget.dialog.InputDialog;
import com.bririvan.pcddd.ui.widget.dialog.LoadingDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ScreenUtil;
import com.bririvan.pcddd.util.StringUtils;

public class RoomAdapter extends BaseRecyclerAdapter {
    /**
     * The intent that opened the list. For game types 0 and 1, its "level_1" to "level_3" titles
     * are forwarded into the room screen. It may be null.
     */
    private Intent intent;
    private int gameType;
    private int margin = (int) ScreenUtil.dpToPx(15);
    private FrameLayout.LayoutParams oddLayoutParams;
    private FrameLayout.LayoutParams normalLayoutParams;
    /**
     * Indexed as [gameType][position % 3], so gameType must be 0 to 3.
     */
    private int[][] houseIcons = new int[][]{
            {R.drawable.game_house_00, R.drawable.game_house_01, R.drawable.game_house_02, R.drawable.game_house_03},
            {R.drawable.game_house_10, R.drawable.game_house_11, R.drawable.game_house_12, R.drawable.game_house_13},
            {R.drawable.game_house_20, R.drawable.game_house_21, R.drawable.game_house_22, R.drawable.game_house_23},
            {R.drawable.game_house_30, R.drawable.game_house_31, R.drawable.game_house_32, R.drawable.game_house_33}
    };
    private InputDialog nickNameDialog;
    private LoadingDialog loadingDialog;
    private HintDialog errorDialog;

    public RoomAdapter(Intent intent, int type) {
        this.intent = intent;
        this.gameType = type;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public BindingViewHolder<RoomInfo.Data> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (normalLayoutParams == null) {
            // Two cells share the screen width minus three margins, with a 39:54 width-to-height
            // ratio. For example, a 1080px screen with a 45px margin gives 472 by 653.
            int itemWidth = (ScreenUtil.getScreenWidth() - margin * 3) / 2;
            int itemHeight = itemWidth * 54 / 39;
            normalLayoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            normalLayoutParams.setMargins(margin, 0, 0, 0);

            oddLayoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            // Odd positions use half the margin on the left, and even positions use the full
            // margin. Both share one size.
            oddLayoutParams.setMargins(margin / 2, 0, 0, 0);
        }

        GameHouseItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_game_house, parent, false);
        binding.setPresenter(this);
        binding.setLayoutParams(normalLayoutParams);

        return new RoomHolder(binding);
    }

    public void onItemClick(View view, RoomInfo.Data data) {
        if (!ClickThrottle.isFastClick()) {
            if (StringUtils.isEmpty(UserApi.getInstance().getUser().getNick_name())) {
                if (nickNameDialog == null) {
                    nickNameDialog = new InputDialog(PcddApplication.getInstance().getTopActivity());
                    nickNameDialog.setMessage(R.string.nick_name);
                    nickNameDialog.setTitle(R.string.input_nick_name);
                    nickNameDialog.setHint(R.string.hint_input_nick_name);
                    nickNameDialog.setOnConfirmListener(nickNameCallback);
                }

                // The tapped room waits in the dialog's tag until the nickname is saved, then
                // nickNameCallback takes it out. A later tap before confirming overwrites it.
                nickNameDialog.setTag(data);
                nickNameDialog.show();
            } else {
                enterRoom(data);
            }
        }
    }

    private OnConfirmListener nickNameCallback = new OnConfirmListener() {
        @Override
        public void onConfirm(Object data) {
            // Checks run in order, and the first failure wins: empty, then longer than 7
            // characters, then not Chinese. If none fails, error_res stays 0.
            String nickName = nickNameDialog.getText().trim();
            int error_res = 0;
            if (StringUtils.isEmpty(nickName)) {
                error_res = R.string.hint_empty_nick_name;
            } else if (nickName.length() > 7) {
                error_res = R.string.hint_nick_name_too_long;
            } else if (!StringUtils.isChinese(nickName)) {
                error_res = R.string.hint_none_chinese_nick_name;
            }

            if (error_res != 0) {
                if (errorDialog == null) {
                    errorDialog = new HintDialog(PcddApplication.getInstance().getTopActivity());
                }
                errorDialog.setMessage(error_res);
                errorDialog.show();
            } else {
                // The current signature is sent back unchanged, so only the nickname is changed.
                UserApi.getInstance().changeUserInfo(nickName, UserApi.getInstance().getUser().getSignature(), new ResultCallback<User>() {
                    @Override
                    public void onSuccess(int tag, User user) {
                        // Only flag 1 updates the local user, saves it and goes on to enter the
                        // room. Any other flag does nothing here.
                        if (user.getFlag() == 1) {
                            UserApi.getInstance().getUser().setNick_name(nickName);
                            DatabaseManager.getGlobal().save(UserApi.getInstance().getUser());
                            RoomInfo.Data data = (RoomInfo.Data) nickNameDialog.getTag();
                            nickNameDialog.setTag(null);
                            enterRoom(data);
                        }
                    }
                });
            }
        }
    };

    private void enterRoom(RoomInfo.Data data) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(PcddApplication.getInstance().getTopActivity());
        }

        // The loading dialog closes itself after 15 seconds if neither callback has dismissed it.
        loadingDialog.showWithTimeout(15000L);

        UserApi.getInstance().requestEnterRoom(String.valueOf(data.getId()), new RoomJoinCallback(data));
    }


    class RoomJoinCallback extends ResultCallback<GameInfo> {
        private RoomInfo.Data roomData;

        public RoomJoinCallback(RoomInfo.Data data) {
            this.roomData = data;
        }

        @Override
        public void onSuccess(int tag, GameInfo info) {
            loadingDialog.dismiss();

            Intent intent = null;
            // Types 0 and 1 share the simple room screen, 2 opens the racing screen and 3 the
            // flybrow screen. Any other type leaves intent null, so nothing is started.
            switch (gameType) {
                case 0:
                case 1:
                    intent = new Intent(PcddApplication.getInstance().getTopActivity(), SimpleRoomActivity.class);
                    if (RoomAdapter.this.intent != null) {
                        for (int i = 1; i < 4; i++) {
                            String levelTitle = RoomAdapter.this.intent.getStringExtra("level_" + i);
                            intent.putExtra("level_" + i, levelTitle);
                        }
                    }
                    break;
                case 2:
                    intent = new Intent(PcddApplication.getInstance().getTopActivity(), RacingRoomActivity.class);
                    break;
                case 3:
                    intent = new Intent(PcddApplication.getInstance().getTopActivity(), FlybrowRoomActivity.class);
                    break;
            }

            if (intent != null) {
                intent.putExtra("type", gameType);
                intent.putExtra("roomInfo", roomData);
                intent.putExtra("gameInfo", info.getResult());

                // If the top activity is already a GameActivity, the room screen is not started.
                if (!(PcddApplication.getInstance().getTopActivity() instanceof GameActivity)) {
                    PcddApplication.getInstance().getTopActivity().startActivity(intent);
                }
            }
        }

        @Override
        public void onFailure(int tag) {
            loadingDialog.dismiss();
        }
    }

    class RoomHolder extends BindingViewHolder<RoomInfo.Data> {
        GameHouseItemBinding binding;

        public RoomHolder(GameHouseItemBinding binding) {
            super(binding);

            this.binding = binding;
        }

        @Override
        public void bind(RoomInfo.Data data, int position) {
            // Layout params are set before super.bind so the cell's left margin matches its
            // column.
            if (position % 2 == 0) {
                binding.setLayoutParams(normalLayoutParams);
            } else {
                binding.setLayoutParams(oddLayoutParams);
            }

            super.bind(data, position);

            binding.setTagValue(position);
            // position % 3 cycles through columns 0, 1 and 2 of the type's icon row.
            binding.setBackgroundRes(houseIcons[gameType][position % 3]);
        }
    }
}
