/*
 * Collects the parameters for a game record query: a lottery type picker and separate start and
 * end time pickers, each bound into the layout. The confirm handler checks that the start time is
 * not after the end time and then opens GameRecordActivity with the three extras that screen
 * requires.
 */
package com.bririvan.pcddd.ui.activity.game.record;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.ActivityGameRecordFilterBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.popup.GameRecordTimeDialog;
import com.bririvan.pcddd.ui.widget.popup.GameRecordTypeDialog;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ToastUtil;

/**
 * Description 游戏记录查询的参数设置
 */

public class GameRecordFilterActivity extends BaseActivity {

    private ActivityGameRecordFilterBinding binding;

    private GameRecordTypeDialog lotteryPicker;
    /**
     * Two separate dialog instances, so each keeps its own selected time.
     */
    private GameRecordTimeDialog startTimePicker, endTimePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game_record_filter);
        binding.setActivity(this);

        lotteryPicker = new GameRecordTypeDialog(this);
        binding.setGameType(lotteryPicker);

        startTimePicker = new GameRecordTimeDialog(this);
        binding.setStartTime(startTimePicker);

        endTimePicker = new GameRecordTimeDialog(this);
        binding.setEndTime(endTimePicker);
    }

    /**
     * 确定查询
     */
    public void onConfirmClick(View view) {
        // Rapid repeated taps are ignored, so one confirm opens the list only once.
        if(!ClickThrottle.isFastClick()) {
            // Both values are cast to Long and compared numerically; equal start and end times
            // pass.
            if((Long) startTimePicker.getValue() > (Long) endTimePicker.getValue()){
                ToastUtil.show(R.string.start_more_than_end);
            }else{
                String gameType = String.valueOf(lotteryPicker.getValue());

                Intent intent = new Intent(GameRecordFilterActivity.this, GameRecordActivity.class);
                // The pickers' display text is sent, not their numeric values, so the list
                // receives times in the format the picker shows.
                intent.putExtra("startTime", startTimePicker.getDisplayText());
                intent.putExtra("endTime", endTimePicker.getDisplayText());
                // The key must match the lowercase "lotteryid" that GameRecordActivity reads, or
                // that screen finishes immediately.
                intent.putExtra("lotteryid", gameType);
                startActivity(intent);
            }
        }
    }
}
