/*
 * Base room screen whose header hosts a game view supplied by the subclass next to a multiple-bet
 * popup. Issue, balance and status callbacks from GameActivity feed the header binding, the popup
 * and the game view. createHeaderView builds the binding, adds the game view and creates the
 * popup. Most later callbacks use topViewBinding and panel without null checks, so they assume the
 * header already exists. A drawn result reaches the game view as ten short values through
 * placeOrder, and startGame runs when a result is missing or the status value reaches zero.
 */
package com.bririvan.pcddd.ui.activity.game.room;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.game.game.BaseOrderGameView;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.GameInfo;
import com.bririvan.pcddd.bean.game.Issue;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.databinding.TopViewFlybrowBinding;
import com.bririvan.pcddd.presenter.chat.XmppClient;
import com.bririvan.pcddd.storage.GlobalPreferences;
import com.bririvan.pcddd.storage.PrefKey;
import com.bririvan.pcddd.ui.activity.game.GameActivity;
import com.bririvan.pcddd.ui.chat.adapter.BetChatAdapter;
import com.bririvan.pcddd.ui.chat.adapter.SystemChatAdapter;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.ui.widget.guide.VehicleBetGuideDialog;
import com.bririvan.pcddd.ui.widget.guide.VehicleGameGuideDialog;
import com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup;
import com.bririvan.pcddd.util.StringUtils;

public abstract class BaseFlyRoomActivity extends GameActivity {

    private TopViewFlybrowBinding topViewBinding;
    private MultipleBetPopup panel;
    private boolean autoRefresh = true;
    private BaseOrderGameView gameView;

    @Override
    protected View createHeaderView() {
        topViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.top_view_flybrow, null, false);
        topViewBinding.setBaseActivity(this);

        // The subclass may return null here, and every later use of gameView checks for null, so
        // the header then shows no game view.
        gameView = initViews();
        if (gameView != null)
            ((ViewGroup) topViewBinding.getRoot()).addView(gameView, 0);

        panel = new MultipleBetPopup(this, roomInfo);
        panel.setListener(this);


        // The preference key is the guide key with the lottery id appended, so each lottery has
        // its own flag. The flag is written right after the dialog is shown, which limits the
        // guide to the first visit per lottery.
        if (!GlobalPreferences.getInstance().getBoolean(PrefKey.HAS_GUIDE_GAME.getKey() + roomInfo.getLottery_id(), (Boolean) PrefKey.HAS_GUIDE_GAME.getDefaultValue())) {
            new VehicleGameGuideDialog(this).show();
            GlobalPreferences.getInstance().putBoolean(PrefKey.HAS_GUIDE_GAME.getKey() + roomInfo.getLottery_id(), true);
        }
        return topViewBinding.getRoot();
    }

    @Override
    protected void onBetPlaced() {
        panel.showSubmitting();
    }

    @Override
    protected SystemChatAdapter createChatAdapter(XmppClient client) {
        return new BetChatAdapter(client);
    }

    @Override
    protected void showNextIssue(Issue result) {

        // The label is cleared in the other branch so an earlier maintenance label does not stay
        // after the issue is back on sale.
        if (result.getFlag() == 1 && result.getIssale() == 0) {
            topViewBinding.setMaintain("维护中...");
        } else {
            topViewBinding.setMaintain(null);
        }

        // The left text changes only while betting is open, but the popup always receives the new
        // issue.
        if (isBetOpen())
            topViewBinding.setLeftText(result.getResult().getIssue());

        String issue = result.getResult().getIssue();
        panel.setIssue(issue);
    }

    // Expects ten comma-separated values
    private void syncServerTime(String result) {
        // Null or empty input, a missing game view, or any count other than ten is ignored without
        // a call. For "3,1,7,2,9,4,10,5,8,6" ten shorts are parsed in order. A non-numeric entry
        // makes Short.parseShort throw NumberFormatException, which is not caught here.
        if (!StringUtils.isEmpty(result) && gameView != null) {
            String[] rawDragon = result.split(",");
            if (rawDragon != null && rawDragon.length == 10) {
                short[] dragon = new short[10];
                for (int i = 0; i < dragon.length; i++) {
                    dragon[i] = Short.parseShort(rawDragon[i]);
                }
                gameView.placeOrder(dragon);
            }
        }
    }

    /**
     * 重新加载状态
     */
    private void reloadIssueState() {
        if (gameView != null) {
            gameView.startGame();
        }
    }

    @Override
    protected void showCurrentIssue(Issue result) {
        if (result != null) {
            Issue.Data data = result.getResult();
            if (data != null) {
                topViewBinding.setPeriod(data.getIssue());
                topViewBinding.setDragonChars(data.getTigerRealWin());
                topViewBinding.setChampions(data.getRYRealWin());
                String realResult = data.getRealResult();
                // With betting open and flag 1, an uncontrolled issue either applies its result or
                // restarts the game when the result is empty. A controlled issue applies a result
                // only while the game view is not animating. In every other case the raw value
                // goes straight to syncServerTime, which ignores an empty one.
                if (isBetOpen() && result.getFlag() == 1) {
                    if (!data.isDonControl()) {
                        if (!StringUtils.isEmpty(realResult))
                            syncServerTime(realResult);
                        else
                            reloadIssueState();
                    } else {
                        if (!StringUtils.isEmpty(realResult) && gameView != null && !gameView.isGameAnimating()) {
                            syncServerTime(realResult);
                        }
                    }
                } else {
                    syncServerTime(realResult);
                }
            }
            Issue.Data nextResult = result.getNextresult();
            if (nextResult != null) {
                topViewBinding.setNextPeriod(nextResult.getIssue());
                // The length check keeps substring(11) from throwing. For a value shaped like
                // yyyy-MM-dd HH:mm:ss it keeps HH:mm:ss.
                if (nextResult.getOpen_Time() != null && nextResult.getOpen_Time().length() > 11)
                    topViewBinding.setOpenTime(nextResult.getOpen_Time().substring(11));
            }
        }
    }

    @Override
    protected void updateBalance(String coin) {
        topViewBinding.setRightText(coin);
        panel.setBalance(coin);
    }

    @Override
    protected void onPlayTypeLoaded(PlayType result) {
        panel.onPlayTypeChanged(result);
    }

    @Override
    protected void onGameInfoLoaded(GameInfo.Data result) {
        panel.setGameInfo(result);
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        notifyPropertyChanged(167);
    }

    @Override
    protected void onBetSubmitted() {
        // Auto refresh is switched off before the popup opens, and the bet guide follows only on
        // the first bet for this lottery.
        setAutoRefresh(false);
        if (panel != null)
            panel.show();
        if (!GlobalPreferences.getInstance().getBoolean(PrefKey.HAS_GUIDE_BET.getKey() + roomInfo.getLottery_id(), (Boolean) PrefKey.HAS_GUIDE_BET.getDefaultValue())) {
            new VehicleBetGuideDialog(this).show();
            GlobalPreferences.getInstance().putBoolean(PrefKey.HAS_GUIDE_BET.getKey() + roomInfo.getLottery_id(), true);
        }
    }

    @Override
    protected void onStatusChanged(int state, String prompt) {
        topViewBinding.setTimeSurplus(prompt);
        topViewBinding.setSecond(state);
        // A state of zero or below restarts the game view.
        if (state <= 0 && gameView != null)
            gameView.startGame();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so this HintDialog replaces anything assigned to loadingDialog
        // during the base setup.
        loadingDialog = new HintDialog(this);
    }

    /**
     * Builds the game view placed at index 0 of the header root. Null is allowed.
     */
    protected abstract BaseOrderGameView initViews();

    @Override
    public void onKeyboardChanged(boolean connected, int type) {
        // Null-checked because this can arrive before createHeaderView has created the popup.
        if (panel != null) {
            panel.onSoftShowingChanged(connected);
        }
    }
}
