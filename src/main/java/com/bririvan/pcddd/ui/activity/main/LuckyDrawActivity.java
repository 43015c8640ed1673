/*
 * Runs the lucky-draw screen: loads the rules text, then on each start press opens the user's
 * first gift in two server steps, fetches the newest draw record and spins the wheel to that
 * record's prize. The loading flag goes false when a spin is requested. Every ending path sets it
 * back to true: the result dialog or any request failure. So no new spin can start while one is
 * pending or animating.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.base.BaseJson;
import com.bririvan.pcddd.bean.game.LuckydrawRecord;
import com.bririvan.pcddd.bean.settings.Gift;
import com.bririvan.pcddd.bean.settings.LuckydrawDescription;
import com.bririvan.pcddd.databinding.LuckyDrawActivityBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.util.ClickThrottle;

import java.util.Arrays;
import java.util.List;

/**
 * 幸运抽奖: the rules and the wheel. A spin uses one of the user's gifts (the draws he has):
 * beforeOpenGift and pullGiftCallback open it, and the newest draw record names the prize, where
 * the wheel stops. The start button is enabled while loading is true (rules arrived, no spin).
 */
public class LuckyDrawActivity extends BaseActivity {
    /** The prizes on the wheel image, clockwise from the pointer at the top. */
    private static final List<String> LEVELS = Arrays.asList("一等奖", "二等奖", "三等奖", "四等奖", "五等奖", "六等奖");

    private LuckyDrawActivityBinding binding;
    private HintDialog dialog;
    /** The wheel's rotation now, in degrees. */
    private float angle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lucky_draw);
        binding.setActivity(this);
        dialog = new HintDialog(this);

        UserApi.getInstance().requestRuleContent(new ResultCallback<LuckydrawDescription>() {
            @Override
            public void onSuccess(int code, LuckydrawDescription data) {
                StringBuilder rules = new StringBuilder();
                if (data.getResult() != null) {
                    // Rules are joined with a newline between them and none before the first; a
                    // null list leaves the title empty.
                    for (LuckydrawDescription.Data rule : data.getResult()) {
                        rules.append(rules.length() > 0 ? "\n" : "").append(rule.getContent());
                    }
                }
                binding.mTitle.setText(rules);
                binding.setLoading(true);
            }

            @Override
            public void onFailure(int code) {
                super.onFailure(code);
                // Loading goes true on failure too, so the start button works even when the rules
                // could not be loaded.
                binding.setLoading(true);
            }
        });
    }

    public void OnStart(View v) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // Cleared before the request so repeated presses can't start a second draw; every reply
        // path below sets it back.
        binding.setLoading(false);
        UserApi.getInstance().requestGift(new ResultCallback<Gift>() {
            @Override
            public void onSuccess(int code, Gift gift) {
                if (gift.getResult() == null || gift.getResult().isEmpty()) {
                    // With no gift to open, a flag of 1 means the request worked but the user has
                    // no draws left, so a fixed message is shown; otherwise the server's message
                    // explains why.
                    showResult(gift.getFlag() == 1 ? "您暂无抽奖机会" : gift.getMsg());
                } else {
                    openGift(gift.getResult().get(0).getId());
                }
            }

            @Override
            public void onFailure(int code) {
                super.onFailure(code);
                binding.setLoading(true);
            }
        });
    }

    private void openGift(final int giftId) {
        UserApi.getInstance().beforeOpenGift(giftId, new ResultCallback<BaseJson>() {
            // This one callback object serves both beforeOpenGift and pullGiftCallback; pulled
            // tells which reply is arriving, so the first success triggers the pull and the second
            // fetches the records.
            private boolean pulled;

            @Override
            public void onSuccess(int code, BaseJson result) {
                // A flag other than 1 at either step ends the draw with the server's message.
                if (result.getFlag() != 1) {
                    showResult(result.getMsg());
                } else if (!pulled) {
                    pulled = true;
                    UserApi.getInstance().pullGiftCallback(giftId, this);
                } else {
                    // Page 1 starts with the newest record, which recordCallback takes as this
                    // draw's prize.
                    UserApi.getInstance().requestPulledRecords(1, recordCallback);
                }
            }

            @Override
            public void onFailure(int code) {
                super.onFailure(code);
                binding.setLoading(true);
            }
        });
    }

    private ResultCallback<LuckydrawRecord> recordCallback = new ResultCallback<LuckydrawRecord>() {
        @Override
        public void onSuccess(int code, LuckydrawRecord data) {
            if (data.getResults() == null || data.getResults().isEmpty()) {
                showResult(data.getMsg());
            } else {
                spin(data.getResults().get(0));
            }
        }

        @Override
        public void onFailure(int code) {
            super.onFailure(code);
            binding.setLoading(true);
        }
    };

    /**
     * Turns the wheel five times and on to the prize's sector, then names the prize.
     */
    private void spin(final LuckydrawRecord.ResultsBean prize) {
        // A level missing from LEVELS gives -1 from indexOf and is clamped to sector 0, so the
        // wheel still stops on a sector while the dialog names the record's own level.
        int index = Math.max(0, LEVELS.indexOf(prize.getLevel()));
        // Drops whole turns from angle, adds five full turns, then the angle that brings the
        // sector under the pointer, each sector being 360 / 6 = 60 degrees. Example: angle 240,
        // index 2 gives 240 - 240 + 1800 + (360 - 120) % 360 = 2040. The % 360 maps index 0 to 0
        // rather than 360.
        float target = angle - angle % 360 + 360 * 5 + (360 - index * 360f / LEVELS.size()) % 360;
        RotateAnimation animation = new RotateAnimation(angle, target,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(4000);
        // Without this the wheel would jump back to its unrotated state when the animation ends.
        animation.setFillAfter(true);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dialog, and with it the re-enabled button, comes only once the wheel has
                // stopped.
                showResult("恭喜您获得" + prize.getLevel() + "，" + prize.getMoney() + "元宝");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Stores the end angle reduced to one turn (2040 becomes 240), so the next spin starts
        // where this one visibly stopped.
        angle = target % 360;
        binding.mWheelView.startAnimation(animation);
    }

    private void showResult(String message) {
        binding.setLoading(true);
        dialog.setMessage(message);
        dialog.show();
    }

    public void drawRecord(View v) {
        if (!ClickThrottle.isFastClick()) {
            startActivity(new Intent(this, LuckydrawRecordActivity.class));
        }
    }
}
