/*
 * Room screen for the simpler games. Its header binding shows the current issue, a countdown
 * prompt, the balance and the last issue's win or loss. Lottery id 5 gets a ShakeBetPopup and an
 * Ssc chat adapter, and every other id gets a SimpleBetPopup and a chat adapter whose bet items
 * can be placed again through a FlowDialog. When a drawn issue has results, the screen asks
 * UserApi for profit/loss, retrying through handler message 4 until the reply matches. It then
 * posts message 2 to play a fly animation from an overlay text toward the summary text. onConfirm
 * checks the issue and the balance before building a BetOrder for placeBet.
 */
package com.bririvan.pcddd.ui.activity.game.room;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.bean.game.BetOrder;
import com.bririvan.pcddd.bean.game.GameInfo;
import com.bririvan.pcddd.bean.game.Issue;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.bean.game.ProfitLoss;
import com.bririvan.pcddd.storage.GlobalPreferences;
import com.bririvan.pcddd.storage.PrefKey;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.databinding.TopViewSimpleBinding;
import com.bririvan.pcddd.ui.activity.game.GameActivity;
import com.bririvan.pcddd.ui.activity.main.recharge.RechargeActivity;
import com.bririvan.pcddd.ui.chat.adapter.SimpleBetChatAdapter;
import com.bririvan.pcddd.ui.chat.adapter.SscBetChatAdapter;
import com.bririvan.pcddd.ui.chat.adapter.SystemChatAdapter;
import com.bririvan.pcddd.ui.widget.dialog.FlowDialog;
import com.bririvan.pcddd.ui.widget.guide.OldSscGuideDialog;
import com.bririvan.pcddd.ui.widget.guide.SimpleBetGuideDialog;
import com.bririvan.pcddd.ui.widget.guide.SimpleGameGuideDialog;
import com.bririvan.pcddd.ui.widget.guide.SscGuideDialog;
import com.bririvan.pcddd.ui.widget.popup.HistoryDialog;
import com.bririvan.pcddd.ui.widget.popup.ShakeBetPopup;
import com.bririvan.pcddd.ui.widget.popup.SimpleBetPopup;
import com.bririvan.pcddd.presenter.chat.XmppClient;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.Logger;
import com.bririvan.pcddd.util.StringUtils;
import com.bririvan.pcddd.ui.widget.listener.DialogActionListener;

public class SimpleRoomActivity extends GameActivity implements DialogActionListener {

    /**
     * Created in onCreate. showNextIssue uses it without a null check, so onCreate must run first.
     */
    private HistoryDialog numberPanel;
    private ShakeBetPopup lotteryDialog;
    private SimpleBetPopup ballPanel;
    private FlowDialog betConfirmDialog;
    private TopViewSimpleBinding topViewBinding;

    /**
     * Counts profit/loss retries for the current draw. It is reset to zero each time
     * showCurrentIssue sees a non-empty result.
     */
    private int retryCount;
    /**
     * Last issue whose profit/loss reply was accepted. It stops showCurrentIssue from querying
     * that issue again.
     */
    private String settledIssue;
    /**
     * True while the fly animation runs, so message 2 does not restart it midway.
     */
    private boolean animating;
    /**
     * Issue of the latest drawn result. Only a profit/loss reply for this issue is accepted.
     */
    private String drawnIssue;
    /**
     * Built lazily on the first recharge hint and reused after that.
     */
    private CharSequence rechargeHint;
    private TextView resultText;
    /**
     * Built once on the first play and then reused.
     */
    private Animation flyAnimation;

    /**
     * Accepts a reply only if it belongs to drawnIssue. Any other reply schedules a retry
     * (message 4) every 2000 ms, up to 5 times, so at most about 10 s of polling per issue.
     */
    private ResultCallback profitLossCallback = new ResultCallback<ProfitLoss>() {
        @Override
        public void onSuccess(int action, ProfitLoss result) {
            // A bonus of exactly 0.0 settles the issue without any display or balance refresh. For
            // a bonus of -12.5 the summary reads "12.50", selected is false, and the loss label is
            // shown in green. A positive bonus shows the win label in red (0xffff0000).
            if (result != null && result.getIssue() != null && result.getIssue().equals(drawnIssue)) {
                settledIssue = drawnIssue;
                getHandler().removeMessages(4);
                if (!"0".equals(result.getIssue()) && null != result.getIssue()) {
                    if (result.getBonus() != 0.0) {
                        requestBalance();
                        topViewBinding.setSummary(String.format("%.2f", Math.abs(result.getBonus())));
                        topViewBinding.setSelected(result.getBonus() > 0);
                        if (result.getBonus() > 0) {
                            resultText.setText("上期赢");
                            resultText.setTextColor(0xffff0000);
                        } else {
                            resultText.setText("上期亏");
                            resultText.setTextColor(0xff38b727);
                        }
                        getHandler().sendEmptyMessage(2);
                    }
                }
            } else if (retryCount < 5) {
                retryCount++;
                getHandler().sendEmptyMessageDelayed(4, 2000);
            }
        }
    };

    @Override
    protected View createHeaderView() {
        // The binding and popups are created only on the first call. The guide check and the
        // overlay text below run on every call.
        if (topViewBinding == null) {
            topViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.top_view_simple, null, false);
            topViewBinding.setGame(this);
            topViewBinding.setRoomInfo(roomInfo);

            if (roomInfo.getLottery_id() != 5) {
                ballPanel = new SimpleBetPopup(this, roomInfo);
                ballPanel.setListener(this);
            } else {
                lotteryDialog = new ShakeBetPopup(this, roomInfo);
            }
        }

        // Each lottery id has its own game-guide flag, set as soon as the dialog is shown.
        if (!GlobalPreferences.getInstance().getBoolean(PrefKey.HAS_GUIDE_GAME.getKey() + roomInfo.getLottery_id(), (Boolean) PrefKey.HAS_GUIDE_GAME.getDefaultValue())) {
            new SimpleGameGuideDialog(this).show();
            GlobalPreferences.getInstance().putBoolean(PrefKey.HAS_GUIDE_GAME.getKey() + roomInfo.getLottery_id(), true);
        }

        // Overlay text centered in the decor view's first child and invisible until
        // playFlyAnimation runs. It is added outside the header so it can fly across the whole
        // screen.
        resultText = new TextView(this);
        resultText.setTextSize(20f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        resultText.setLayoutParams(params);
        resultText.setVisibility(View.INVISIBLE);
        Window window = getWindow();
        ViewGroup rootView = (ViewGroup) window.getDecorView().getRootView();
        ViewGroup content = (ViewGroup) rootView.getChildAt(0);
        content.addView(resultText);

        return topViewBinding.getRoot();
    }

    @Override
    protected void onBetPlaced() {
        // Each popup is optional, so both are null-checked: only the one matching the lottery id
        // exists.
        if (ballPanel != null)
            ballPanel.setEnabled(true);
        if (lotteryDialog != null)
            lotteryDialog.setAutoSelect(true);
    }

    @Override
    protected SystemChatAdapter createChatAdapter(XmppClient client) {
        // For ids other than 5, tapping a chat bet shows a hint when the bet's period is not
        // currentIssue. Otherwise it fills the confirm dialog, and onConfirm later reads the bet
        // back from the dialog's tag.
        return roomInfo.getLottery_id() == 5 ? new SscBetChatAdapter(client) : new SimpleBetChatAdapter(client) {
            @Override
            public void bindBet(IMMessage item) {
                if (!item.getBetPeriod().equals(currentIssue)) {
                    loadingDialog.setMessage(R.string.hint_flow_current);
                    loadingDialog.show();
                } else {
                    betConfirmDialog.showMessage(item);
                    betConfirmDialog.show();
                }
            }
        };
    }

    @Override
    protected void onGameInfoLoaded(GameInfo.Data result) {
        if (ballPanel != null)
            ballPanel.setGameInfo(result);
        if (lotteryDialog != null)
            lotteryDialog.setGameInfo(result);
    }

    @Override
    protected void onBetSubmitted() {
        if (ballPanel != null)
            ballPanel.show();
        if (lotteryDialog != null)
            lotteryDialog.show();

        if (!GlobalPreferences.getInstance().getBoolean(PrefKey.HAS_GUIDE_BET.getKey() + roomInfo.getLottery_id(), (Boolean) PrefKey.HAS_GUIDE_BET.getDefaultValue())) {
            // The bet guide depends on the lottery id: 6 and 5 get their own dialogs and every
            // other id gets the simple guide. The flag is stored per lottery id.
            if (roomInfo.getLottery_id() == 6) {
                new SscGuideDialog(this).show();
            } else if (roomInfo.getLottery_id() == 5) {
                new OldSscGuideDialog(this).show();
            } else {
                new SimpleBetGuideDialog(this).show();
            }
            GlobalPreferences.getInstance().putBoolean(PrefKey.HAS_GUIDE_BET.getKey() + roomInfo.getLottery_id(), true);
        }
    }

    @Override
    protected void showCurrentIssue(Issue result) {
        if (result != null) {
            Issue.Data data = result.getResult();
            if (data != null) {
                // drawnIssue is updated even when the description is null, so profit/loss replies
                // are matched against the newest draw.
                drawnIssue = data.getIssue();
                CharSequence issue = data.getIssueDescribe();
                if (issue != null) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("第 ");
                    builder.append(issue);
                    builder.append(" 期");
                    topViewBinding.setAmountText(builder);
                    topViewBinding.setStatusText(result.getDescribe(data, gameType));
                    // Profit/loss is queried only when the draw has a result and that issue has
                    // not been settled yet. The callback then handles retries.
                    if (!StringUtils.isEmpty(data.getRealResult())) {
                        retryCount = 0;
                        if (!drawnIssue.equals(settledIssue))
                            UserApi.getInstance().requestProfitLoss(String.valueOf(roomInfo.getLottery_id()), profitLossCallback);
                    }
                }
            }
        }
    }

    @Override
    protected void onHandlerMessage(Message msg) {
        // 2: show the last issue's result, 4: query profit/loss again
        if (msg.what == 2) {
            // Message 2 is dropped while an animation is running rather than queued.
            if (!animating)
                playFlyAnimation();
        } else if (msg.what == 4) {
            UserApi.getInstance().requestProfitLoss(String.valueOf(roomInfo.getLottery_id()), profitLossCallback);
        } else {
            super.onHandlerMessage(msg);
        }
    }

    protected void playFlyAnimation() {
        // Screen positions are measured only on the first play. For a target at (100, 40) and a
        // source at (300, 500), offsetX is -200 and offsetY is -460, so the text ends at (-210,
        // -470) from its start. Over 1500 ms it also shrinks from 2.5x to 0.2x and fades out.
        if (flyAnimation == null) {
            int[] target = new int[2];
            topViewBinding.summaryText.getLocationOnScreen(target);
            int[] source = new int[2];
            resultText.getLocationOnScreen(source);

            float offsetX = target[0] - source[0];
            float offsetY = target[1] - source[1];
            TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.5f, Animation.ABSOLUTE, offsetX - 10f, Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, offsetY - 10f);
            translate.setRepeatMode(Animation.RESTART);

            AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
            alpha.setRepeatMode(Animation.RESTART);

            ScaleAnimation scale = new ScaleAnimation(2.5f, 0.2f, 2.5f, 0.2f);
            scale.setRepeatMode(Animation.RESTART);

            AnimationSet set = new AnimationSet(false);
            set.addAnimation(scale);
            set.addAnimation(alpha);
            set.addAnimation(translate);
            set.setInterpolator(new DecelerateInterpolator());
            set.setDuration(1500);
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The summary text is hidden during the flight and shown again at the end, so
                    // the flying label appears to land in its place.
                    resultText.setVisibility(View.VISIBLE);
                    topViewBinding.summaryText.setVisibility(View.INVISIBLE);
                    animating = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    Logger.error("Anim Repeat");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                    topViewBinding.summaryText.setVisibility(View.VISIBLE);
                    resultText.setVisibility(View.INVISIBLE);
                }
            });

            flyAnimation = set;
        }

        resultText.startAnimation(flyAnimation);
    }

    @Override
    protected void showNextIssue(Issue result) {

        // The name slot carries the maintenance label only when flag is 1 and issale is 0, and is
        // cleared otherwise.
        if (result.getFlag() == 1 && result.getIssale() == 0) {
            topViewBinding.setName("维护中...");
        } else {
            topViewBinding.setName(null);
        }

        // currentIssue, the history filter and the popup issues change only when the issue
        // description is non-null. A null description keeps the previous issue everywhere.
        CharSequence issue = result.getResult().getIssueDescribe();
        if (issue != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            currentIssue = result.getResult().getIssue();
            builder.append("距离 ");
            builder.append(issue);
            builder.append("期截止 ");
            topViewBinding.setPriceText(builder);
            numberPanel.setFilter(currentIssue);
            if (ballPanel != null)
                ballPanel.setIssue(currentIssue);
            if (lotteryDialog != null)
                lotteryDialog.setIssue(currentIssue);
        }
    }

    @Override
    protected void onPlayTypeLoaded(PlayType result) {
        if (ballPanel != null)
            ballPanel.setPlayType(result);
        if (lotteryDialog != null)
            lotteryDialog.setPlayType(result);
    }

    @Override
    protected void updateBalance(String coin) {
        // The coin text stored here is what onConfirm later reads to compare with the bet amount.
        topViewBinding.setCoinText(coin);
        if (ballPanel != null)
            ballPanel.setBalance(coin);
        if (lotteryDialog != null) {
            lotteryDialog.setBalanceText(coin);
        }
    }

    @Override
    protected void onStatusChanged(int state, String prompt) {
        topViewBinding.setSubtitle(prompt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must leave topViewBinding created, because setPopup dereferences it right
        // away.
        super.onCreate(savedInstanceState);
        numberPanel = new HistoryDialog(this, String.valueOf(roomInfo.getLottery_id()));
        topViewBinding.setPopup(numberPanel);

        betConfirmDialog = new FlowDialog(this);
        betConfirmDialog.setListener(this);
    }

    private void showRechargeHint(Context context) {
        if (rechargeHint == null) {
            String hint = context.getString(R.string.hint_recharge);
            SpannableString message = new SpannableString(hint);
            // The clickable span covers the last five characters of the recharge string, so the
            // string must be at least five characters long or setSpan throws.
            message.setSpan(rechargeSpan, hint.length() - 5, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rechargeHint = message;
        }
        loadingDialog.setMessage(rechargeHint);
        loadingDialog.show();
    }

    @Override
    public void onConfirm(Object which) {
        if (which == betConfirmDialog) {
            IMMessage message = (IMMessage) betConfirmDialog.getTag();
            // The bet is refused with a hint when no message is attached or its period is no
            // longer the current issue.
            if (message == null || !message.getBetPeriod().equals(currentIssue)) {
                loadingDialog.setMessage(R.string.hint_flow_current);
                loadingDialog.show();
            } else if (Integer.parseInt(message.getBetAmount()) > Double.parseDouble("0" + topViewBinding.getCoinText())) {
                showRechargeHint(SimpleRoomActivity.this);
            } else {
                BetOrder betOrder = new BetOrder();
                betOrder.setMemberid(String.valueOf(UserApi.getInstance().getUser().getMemberid()));
                betOrder.setLotteryid(String.valueOf(roomInfo.getLottery_id()));
                betOrder.setRoomid(String.valueOf(roomInfo.getId()));
                betOrder.setIssue(message.getBetPeriod());
                betOrder.setBody(message.getContent().toString());
                betOrder.setRuleid(message.getBetRuleid());
                betOrder.setOdds(message.getBetOdds());
                betOrder.setRolename(message.getBetDetail());
                betOrder.setMoney(message.getBetAmount());
                betOrder.setPlayid(message.getBetPlayId());

                // rolename,ruleid,odds,money
                betOrder.setBetstr(betOrder.getRolename() + "," + betOrder.getRuleid() + "," + betOrder.getOdds() + "," + betOrder.getMoney());

                placeBet(betOrder);
            }
        }
    }

    @Override
    public void onCancel(Object which) {

    }

    public String getCurrentIssue() {
        return currentIssue;
    }

    private final ClickableSpan rechargeSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // ClickThrottle drops rapid repeat taps so RechargeActivity is not started twice.
            if (!ClickThrottle.isFastClick()) {
                Context context = widget.getContext();
                context.startActivity(new Intent(context, RechargeActivity.class));
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Keeps the span's link styling apart from the underline.
            ds.setUnderlineText(false);
        }
    };

    @Override
    protected void onResume() {
        // A shake popup that was open when the screen paused is shown again before the base resume
        // runs.
        if (lotteryDialog != null && lotteryDialog.isShowing()) {
            lotteryDialog.show();
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 291 refreshes the shake popup and re-enables auto select. Result 290 with data
        // places the serialized "betOrder" extra, if any, then dismisses and refreshes the popup.
        if (resultCode == 291) {
            if (lotteryDialog != null) {
                lotteryDialog.refreshPage();
                lotteryDialog.setAutoSelect(true);
            }
        } else if (resultCode == 290 && data != null) {
            BetOrder betOrder = (BetOrder) data.getSerializableExtra("betOrder");
            if (betOrder != null)
                placeBet(betOrder);
            if (lotteryDialog != null) {
                lotteryDialog.dismiss();
                lotteryDialog.refreshPage();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
