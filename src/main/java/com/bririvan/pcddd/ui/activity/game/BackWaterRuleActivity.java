/*
 * Shows return-water ratio rules for up to three levels, plus a summary line built from account
 * settings. Section titles come from the level_1 to level_3 intent extras, and section visibility
 * comes from requestBackWaterState. Three requestBackWaterRule calls each fill one adapter through
 * its own RuleCallback. initViews must run before those requests, because it creates the adapters
 * passed to them and loads ruleFormat, which the OauthState callback later fills in. A clickable
 * span in the sub text opens AccountRecordActivity.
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
import com.bririvan.pcddd.bean.OauthState;
import com.bririvan.pcddd.bean.game.BackWaterRule;
import com.bririvan.pcddd.bean.game.BackWaterState;
import com.bririvan.pcddd.databinding.ActivityBackWaterRuleBinding;
import com.bririvan.pcddd.ui.adapter.game.BackWaterRuleAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.util.ClickThrottle;

import java.math.BigDecimal;

public class BackWaterRuleActivity extends BaseActivity {

    private ActivityBackWaterRuleBinding binding;

    private BackWaterRuleAdapter level3Adapter;
    private BackWaterRuleAdapter level2Adapter;
    private BackWaterRuleAdapter level1Adapter;
    
    /**
     * Format string with two placeholders, filled by the OauthState callback with the start amount
     * and the rounded combined rate.
     */
    private String ruleFormat;
    private String queryText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_back_water_rule);
        binding.setActivity(this);

        // Each title is set only when its extra is present; a missing extra leaves that text
        // unset.
        String level1 = getIntent().getStringExtra("level_1");
        if (level1 != null) {
            binding.setFirstText(level1 + "回水比例说明");
        }

        String level2 = getIntent().getStringExtra("level_2");
        if (level2 != null) {
            binding.setSecondText(level2 + "回水比例说明");
        }

        String level3 = getIntent().getStringExtra("level_3");
        if (level3 != null) {
            binding.setThirdText(level3 + "回水比例说明");
        }

        initViews();
        UserApi.getInstance().requestBackWaterState(new ResultCallback<BackWaterState>() {
            @Override
            public void onSuccess(int statusCode, BackWaterState entity) {
                if (entity.getResult() != null) {
                    for (BackWaterState.Data state : entity.getResult()) {
                        // Only states with a non-zero rule_state reveal a section. level_type 1 to
                        // 3 map to the first to third section, other values are ignored, and
                        // nothing here hides a section again.
                        if (state.getRule_state() != 0) {
                            switch (state.getLevel_type()) {
                                case 1:
                                    binding.setFirstVisible(true);
                                    break;
                                case 2:
                                    binding.setSecondVisible(true);
                                    break;
                                case 3:
                                    binding.setThirdVisible(true);
                                    break;
                            }
                        }
                    }
                }
            }
        });
        
        // Rule type "3" fills level3Adapter, which is bound as the first list; "2" fills the
        // second list; "4" fills level1Adapter, which is bound as the third list.
        UserApi.getInstance().requestBackWaterRule("3", new RuleCallback(level3Adapter));
        UserApi.getInstance().requestBackWaterRule("2", new RuleCallback(level2Adapter));
        UserApi.getInstance().requestBackWaterRule("4", new RuleCallback(level1Adapter));
        
        UserApi.getInstance().requestOauthState(new ResultCallback<OauthState>() {
            @Override
            public void onSuccess(int statusCode, OauthState entity) {
                double combineWaterRate = Double.valueOf(entity.getReturn_water_combine_rate());// 会员连续反水
                BigDecimal bd1 = new BigDecimal(combineWaterRate);
                BigDecimal bd2 = new BigDecimal(1);
                // Multiplying by 1 leaves the value as it is, and setScale(0, ROUND_HALF_UP)
                // rounds to a whole number. A rate of 2.5 becomes "3" and 2.4 becomes "2".
                BigDecimal combine = bd1.multiply(bd2).setScale(0, BigDecimal.ROUND_HALF_UP);//四舍五入
                String startNum =  entity.getReturn_water_num();
                String combineWater = combine.toString();
                binding.setMainText(String.format(ruleFormat, startNum, combineWater));
            }
        });
    }
    
    private void initViews() {
        level3Adapter = new BackWaterRuleAdapter();
        level2Adapter = new BackWaterRuleAdapter();
        level1Adapter = new BackWaterRuleAdapter();
        
        binding.setFirstAdapter(level3Adapter);
        binding.setSecondAdapter(level2Adapter);
        binding.setThirdAdapter(level1Adapter);

        ruleFormat = getString(R.string.back_water_rule_format);
        queryText = getString(R.string.back_water_rule_query);
        SpannableString ss = new SpannableString(queryText);
        // The span covers four characters ending three before the end of the text. For a
        // 20-character text that is indices 13 to 16, with 17 as the exclusive end. The text must
        // be at least 7 characters long for these bounds to be valid.
        ss.setSpan(ruleSpan, queryText.length() - 7, queryText.length() - 3, 
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.setSubText(ss);
    }

    private ClickableSpan ruleSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (!ClickThrottle.isFastClick()) {
                // Starts from the clicked view's context, so the span needs no reference to this
                // activity.
                Intent intent = new Intent(widget.getContext(), AccountRecordActivity.class);
                widget.getContext().startActivity(intent);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Keeps the default link styling from super and only changes the colour to main_color.
            ds.setColor(PcddApplication.getInstance().getResources().getColor(R.color.main_color));
        }
    };
    
    /**
     * Inner class that holds the adapter it fills. Each success replaces that adapter's contents
     * with the response rows.
     */
    class RuleCallback extends ResultCallback<BackWaterRule> {

        private BackWaterRuleAdapter adapter;
        
        public RuleCallback(BackWaterRuleAdapter adapter) {
            this.adapter = adapter;
        }
        
        @Override
        public void onSuccess(int statusCode, BackWaterRule entity) {
            adapter.clear();
            adapter.addItems(entity.getResult());
            adapter.notifyDataSetChanged();
        }
    }

}
