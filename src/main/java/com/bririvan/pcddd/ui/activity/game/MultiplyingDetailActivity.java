/*
 * Shows one room's description. The roomid extra is required, and requestRoomRule supplies the
 * remark text. The lottery_id extra chooses between a fixed label and a text whose last six
 * characters link to BackWaterRuleActivity. That link forwards the level_1 to level_3 extras this
 * screen was started with.
 */
package com.bririvan.pcddd.ui.activity.game;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.game.MultiplyingDetail;
import com.bririvan.pcddd.databinding.ActivityMultiplyingDetailBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.util.ClickThrottle;

/**
 * 房间说明
 */
public class MultiplyingDetailActivity extends BaseActivity {

    private ActivityMultiplyingDetailBinding binding;
    private int roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomId = getIntent().getIntExtra("roomid", -1);
        // A missing roomid finishes the activity with no layout set.
        if (roomId == -1) {
            finish();
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_multiplying_detail);
            binding.setActivity(this);
            int lotteryId = getIntent().getIntExtra("lottery_id", -1);
            if(lotteryId == 1 || lotteryId == 3){
                String back = getString(R.string.back_water_detial);
                SpannableString ss = new SpannableString(back);
                // For a 30-character string, the span covers indices 24 to 29, which are the final
                // six characters.
                ss.setSpan(ruleSpan, back.length() - 6, back.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                 binding.setContent(ss);
            }else{
                binding.setContent("【特殊说明】");
            }
            
            
            UserApi.getInstance().requestRoomRule(roomId, new ResultCallback<MultiplyingDetail>() {
                @Override
                public void onSuccess(int statusCode, MultiplyingDetail entity) {
                    if (entity != null) {
                        // Each full-width semicolon gets a line break after it, so "a；b" becomes
                        // "a；\nb" and each clause starts on its own line.
                        String remark = entity.getDescription().replaceAll("；", "；\n");
                        binding.setRemark(remark);
                    }
                }
            });
        }
    }

    private ClickableSpan ruleSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (!ClickThrottle.isFastClick()) {
                Intent intent = new Intent(widget.getContext(), BackWaterRuleActivity.class);
                // i runs from 1 to 3, copying level_1, level_2 and level_3, the keys
                // BackWaterRuleActivity reads for its section titles. An extra missing here is
                // passed on as null.
                for (int i = 1; i < 4; i++) {
                    String level = "level_" + i;
                    intent.putExtra(level, getIntent().getStringExtra(level));
                }
                startActivity(intent);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(PcddApplication.getInstance().getResources().getColor(R.color.main_color));
        }
    };


}
