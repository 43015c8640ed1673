/*
 * Runs the shared screen for a lottery game room: a chat list fed by an XMPP client, a per-issue
 * betting countdown, daily sale-window checks, draw-result announcements and bet submission, with
 * subclasses filling in the room-specific views through abstract hooks. onCreate builds the views
 * and chat, then one combined request seeds the current issue, the previous result, play types and
 * balance; later resumes re-request these pieces separately. The countdown and the result polling
 * run as self-rescheduling handler messages. Server time is kept as a parsed server timestamp plus
 * the local clock reading taken when it was stored. System reminders are appended to the chat
 * adapter and deduplicated per issue through remembered issue strings.
 */
package com.bririvan.pcddd.ui.activity.game;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.presenter.chat.ChatPacketListener;
import com.bririvan.pcddd.presenter.chat.XmppClient;
import com.bririvan.pcddd.bean.Balance;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.bean.chat.IMMessageHistory;
import com.bririvan.pcddd.bean.chat.MessageType;
import com.bririvan.pcddd.bean.game.BetOrder;
import com.bririvan.pcddd.bean.game.GameInfo;
import com.bririvan.pcddd.bean.game.Issue;
import com.bririvan.pcddd.bean.game.LeftMoney;
import com.bririvan.pcddd.bean.game.MultipleGameInfo;
import com.bririvan.pcddd.bean.game.Noword;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.bean.game.RoomInfo;
import com.bririvan.pcddd.databinding.BaseGameActivityBinding;
import com.bririvan.pcddd.ui.activity.util.CustomServiceConnector;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.chat.adapter.SystemChatAdapter;
import com.bririvan.pcddd.ui.widget.ResizeListenerLayout;
import com.bririvan.pcddd.ui.widget.bet.BetListener;
import com.bririvan.pcddd.ui.widget.chat.ChatControlView;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.ui.widget.popup.MenuDialog;
import com.bririvan.pcddd.util.DateUtil;
import com.bririvan.pcddd.util.StringUtils;
import com.bririvan.pcddd.util.ToastUtil;
import com.bririvan.service.connection.ConnectionMonitor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Subclasses supply the chat adapter, the header view and every issue, balance and status display
 * through the abstract hooks; this class decides when each of them is called.
 */
public abstract class GameActivity extends BaseActivity implements ResizeListenerLayout.KeyboardChangeListener,
        BetListener, ChatControlView.ControlCallback, ChatControlView.SendMessageListener {

    /**
     * Handler message codes read by onHandlerMessage; only COUNTDOWN, SUBSCRIBE_ISSUE, HIDE_NOTICE
     * and RELOAD_ALL have cases there, and onDestroy clears the others as well.
     */
    protected final int MSG_COUNTDOWN = 0;
    protected final int MSG_SUBSCRIBE_ISSUE = 1;
    protected final int MSG_RETRY_LATER = 2;
    protected final int MSG_HIDE_NOTICE = 3;
    protected final int MSG_STOP_CHECK = 4;
    protected final int MSG_RELOAD_ALL = 5;

    protected int gameType;

    protected RoomInfo.Data roomInfo;
    protected GameInfo.Data gameInfo;
    protected String currentIssue;

    protected HintDialog loadingDialog;

    private MenuDialog morePopup;

    private BaseGameActivityBinding binding;
    private LinearLayoutManager layoutManager;

    protected SystemChatAdapter chatAdapter;
    private XmppClient chatPresenter;

    private String ruleFormat, adjourningFormat;
    /**
     * Seconds left for placing bets: the server's seconds to the draw minus a per-lottery cutoff
     * (30, or 15 for lottery id 3); zero or less means bets are closed for the issue.
     */
    protected int bettingCountdown;
    /**
     * Raw seconds to the draw last given to updateCountdown; zero or less, together with an empty
     * result, triggers result polling.
     */
    private int serverSecondsLeft;
    /**
     * True while the countdown is past the betting cutoff; isBetAllowed rejects bets then.
     */
    private boolean adjourning = false;
    private SimpleDateFormat timeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    /**
     * serverTimeBase holds a server timestamp in milliseconds and localTimeBase the local clock
     * when it was stored, so server time now is serverTimeBase plus the local time elapsed since
     * localTimeBase.
     */
    private long serverTimeBase = System.currentTimeMillis();
    private long localTimeBase = 0;
    /**
     * Sale-hours text built in checkBetWindow and shown in maintenance notices and by
     * getOpenTimeText.
     */
    private String openTimeRange;
    private boolean betOpen = true;
    /**
     * Each flag makes its notice post once per closed period; checkBetWindow clears both once sale
     * is open again.
     */
    private boolean maintenanceNotified;
    private boolean saleStopNotified;
    protected int userGrade;
    /**
     * Last issue strings already announced, so that repeated polls or ticks for the same issue do
     * not repeat the same chat reminder.
     */
    private String lastResultIssue, lastRemindValue;
    private String lastAdjourningIssue, lastCountdownIssue;
    private Noword.Data noWord;
    /**
     * A remote connection state change re-runs onResume, so chat reconnects and issue, balance and
     * mute status are fetched again.
     */
    private ConnectionMonitor.ConnectionStateListener loginStateListener = new ConnectionMonitor.ConnectionStateListener() {
        @Override
        public void onStateChanged(ConnectionMonitor.ConnectionState state, boolean isRemote) {
            if (isRemote) {
                onResume();
            }
        }
    };

    /**
     * Lets onResume skip its refresh on the first call, because onCreate has already requested the
     * same data.
     */
    private boolean firstResume = true;

    /**
     * Previous-issue response used on resume: it resyncs server time, then decides between
     * announcing the result, polling again or just showing it.
     */
    private ResultCallback issueResultCallback = new ResultCallback<Issue>() {
        @Override
        public void onSuccess(int flag, Issue issue) {
            syncServerTime(issue.getCurtime());
            handleIssueResult(issue);
        }

        @Override
        public void onFailure(int result) {
        }
    };

    /**
     * Jumps to the last chat item whatever the current scroll position, unlike scrollToLatest.
     */
    private Runnable scrollToBottomTask = new Runnable() {

        @Override
        public void run() {
            if (layoutManager != null && chatAdapter != null)
                layoutManager.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    };
    /**
     * Current-issue response: the sale window is checked only when the issue flag is 0, while the
     * countdown is restarted from the issue on every response.
     */
    private ResultCallback issueCallback = new ResultCallback<Issue>() {
        @Override
        public void onSuccess(int flag, Issue issue) {
            if (issue.getFlag() == 0) {
                setBetOpen(checkBetWindow(issue));
            }
            applyIssue(issue);
        }
    };
    /**
     * Poll response used while waiting for a draw result; announceIssueResult schedules the next
     * poll if the result is still empty.
     */
    private ResultCallback issueCountdownCallback = new ResultCallback<Issue>() {
        @Override
        public void onSuccess(int flag, Issue issue) {
            syncServerTime(issue.getCurtime());
            announceIssueResult(issue);
        }

        @Override
        public void onFailure(int result) {
        }
    };
    /**
     * Scrolls only when the reader is near the bottom, then rebinds the last row so a newly added
     * message is drawn.
     */
    protected Runnable refreshChatTask = new Runnable() {

        @Override
        public void run() {
            scrollToLatest();
            chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
        }
    };
    private ResultCallback noWordCallback = new ResultCallback<Noword>() {
        @Override
        public void onSuccess(int arg0, Noword result) {
            noWord = result.getResult();
        }
    };
    /**
     * Balance text is passed to the subclass only when the server returned one.
     */
    private ResultCallback balanceCallback = new ResultCallback<Balance>() {

        @Override
        public void onSuccess(int flag, Balance balance) {
            String data = balance.getResult();
            if (data != null) {
                updateBalance(data);
            }
        }
    };

    /**
     * The room passed in the intent is required; without it the screen closes before any view,
     * chat or request is set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameType = getIntent().getIntExtra("type", 0);
        roomInfo = (RoomInfo.Data) getIntent().getSerializableExtra("roomInfo");
        if (roomInfo == null) {
            finish();
            return;
        }
        loadingDialog = new HintDialog(this);
        // Room owners get the menu built with mode 2 and everyone else mode 1.
        if (UserApi.getInstance().getUser().getIsRoomOwner() == 1) {
            morePopup = new MenuDialog(this, 2);
        } else {
            morePopup = new MenuDialog(this, 1);
        }
        morePopup.setLotteryId(roomInfo.getLottery_id());
        balanceCallback.setShowLoading(true);
        // Views must exist before initChat, which binds the adapter and reads the layout manager.
        initViews();
        initChat();
        // Set again here so the onResume that follows creation does not repeat the requests made
        // in initChat.
        firstResume = true;
        ConnectionMonitor.addListener(loginStateListener);
    }

    private void initViews() {
        ruleFormat = getString(R.string.hint_game_rule_format);
        adjourningFormat = getString(R.string.hint_game_adjourning_format);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_base_game);
        // The list stacks from the end, so short chat histories sit at the bottom like a
        // messenger.
        binding.resizeLayout.setKeyboardChangeListener(this);
        layoutManager = (LinearLayoutManager) binding.recyclerView
                .getLayoutManager();
        layoutManager.setStackFromEnd(true);
        binding.setActivity(this);
        // The room's full name is split on commas into the texts shown in the centre area.
        binding.setCenterTexts(roomInfo.getAllname().split(","));

        View header = createHeaderView();
        if (header != null) {
            // The subclass header goes in as the second child of the root layout, just after its
            // first child.
            ViewGroup root = (ViewGroup) binding.getRoot();
            root.addView(header, 1);
        }
    }

    /**
     * Wires chat and the initial requests; gameInfo comes from the intent when present, otherwise
     * it is fetched by room level, and in both cases onGameInfoLoaded receives it.
     */
    private void initChat() {
        chatPresenter = new XmppClient(new ChatPacketListener(String.valueOf(roomInfo.getId())) {

            @Override
            public void onMessageReceived(final IMMessage message) {
                if (isDestroyed())
                    return;
                // A system notice is shown in the centre text instead of the list; the text is
                // repeated with five-space gaps until it is at least as wide as the view, so it
                // fills the line, and it is hidden 60 seconds after the latest notice.
                if (message.getMessagetype() == MessageType.SYSTEM_NOTICE) {
                    String content = message.getContent().toString();
                    StringBuilder sb = new StringBuilder(content);
                    while (binding.centerTextView.getPaint().measureText(sb.toString()) < binding.centerTextView
                            .getWidth()) {
                        sb.append("     ");
                        sb.append(content);
                    }
                    binding.centerTextView.setVisibility(View.VISIBLE);
                    binding.centerTextView.setText(sb.toString());
                    getHandler().removeMessages(MSG_HIDE_NOTICE);
                    getHandler().sendEmptyMessageDelayed(MSG_HIDE_NOTICE, 60000);
                } else if (chatAdapter != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chatAdapter.addItem(message);
                            refreshChatTask.run();
                        }
                    });
                }
            }

            @Override
            protected void onDetained() {
                if (isDestroyed())
                    return;
                if (noWord == null) {
                    noWord = new Noword.Data();
                }
                noWord.setState(1);
                noWord.setEndtime(null);
            }
        });
        chatAdapter = createChatAdapter(chatPresenter);
        // A subclass may return null to use the plain system chat adapter.
        if (chatAdapter == null) {
            chatAdapter = new SystemChatAdapter(chatPresenter);
        }
        binding.setAdapter(chatAdapter);
        chatPresenter.start2();
        // History is inserted at position 0 so it lands before any live message that arrived while
        // the request was pending.
        UserApi.getInstance().requestTopChats(String.valueOf(roomInfo.getId()), new ResultCallback<IMMessageHistory>() {
            @Override
            public void onSuccess(int arg0, IMMessageHistory result) {
                chatAdapter.insertItems(0, result.getResult());
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        int end = chatAdapter.getItemCount() - 1;
                        if (end >= 0) {
                            layoutManager.scrollToPosition(end);
                        }
                    }
                });
            }
        });
        UserApi.getInstance().requestNoWordStatus(noWordCallback);
        gameInfo = (GameInfo.Data) getIntent().getSerializableExtra("gameInfo");
        if (gameInfo == null) {
            UserApi.getInstance().requestRoomRuleByLevel(String.valueOf(roomInfo.getRoom_level()),
                    new ResultCallback<GameInfo>() {
                        @Override
                        public void onSuccess(int arg0, GameInfo result) {
                            gameInfo = result.getResult();
                            onGameInfoLoaded(gameInfo);
                        }
                    });
        } else {
            onGameInfoLoaded(gameInfo);
        }
        // One combined response seeds everything: the sale window and countdown from the current
        // issue, the previous draw, the user grade, play types and balance.
        UserApi.getInstance().requestTotalInfo(String.valueOf(roomInfo.getParent_id()),
                String.valueOf(roomInfo.getLottery_id()), new ResultCallback<MultipleGameInfo>() {
                    @Override
                    public void onSuccess(int flag, MultipleGameInfo result) {
                        Issue current = result.getGetCurrentIssue();
                        setBetOpen(checkBetWindow(current));
                        applyIssue(current);
                        Issue pre = result.getGetPreIssue();
                        // When the current issue is not counting down, the previous result is
                        // marked with setDonControl(true) before display.
                        if (current.getFlag() != 1) {
                            pre.getResult().setDonControl(true);
                        }
                        // Recording the previous issue first keeps handleIssueResult from posting
                        // a draw reminder for a result the user is only now being shown.
                        lastResultIssue = pre.getResult().getIssue();
                        handleIssueResult(pre);
                        userGrade = result.getUsergrade();
                        onPlayTypeLoaded(result.getPlaytypelist());
                        String amount = result.getGetUserAmount().getResult();
                        if (amount != null) {
                            updateBalance(amount);
                        }
                    }
                });
    }

    /**
     * Later resumes refresh chat, balance, the current issue, the previous result and mute status,
     * since any of them may have changed while the screen was away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!firstResume) {
            if (chatPresenter != null)
                chatPresenter.reconnect();
            requestBalance();
            subscribeIssue();
            UserApi.getInstance().requestPreIssue(String.valueOf(roomInfo.getLottery_id()),
                    issueResultCallback);
            UserApi.getInstance().requestNoWordStatus(noWordCallback);
        }
        firstResume = false;
        if (chatAdapter != null) {
            int end = chatAdapter.getItemCount() - 1;
            // Scrolls only when there are at least two items.
            if (end > 0) {
                layoutManager.scrollToPosition(end);
            }
        }
    }

    /**
     * A result that arrives while bets are still open for the next issue is announced in chat;
     * otherwise it is marked with setDonControl(true) and only displayed. An empty result while
     * the draw is due (no seconds left) or far off (more than 120 betting seconds) starts 5-second
     * polling through MSG_SUBSCRIBE_ISSUE.
     */
    private void handleIssueResult(Issue data) {
        if (data != null) {
            String result = data.getResult().getRealResult();
            if (!StringUtils.isEmpty(result)) {
                if (bettingCountdown > 0) {
                    announceIssueResult(data);
                    return;
                } else {
                    data.getResult().setDonControl(true);
                }
            }
            if ((serverSecondsLeft <= 0 || bettingCountdown > 120) &&
                    StringUtils.isEmpty(result)) {
                getHandler().sendEmptyMessageDelayed(MSG_SUBSCRIBE_ISSUE, 5000);
            }
            showCurrentIssue(data);
        }
    }

    /**
     * Posts a one-line draw reminder once per issue, keyed by lastResultIssue, and refreshes the
     * balance because the draw may have settled bets; lottery ids without a case, or a missing
     * result time, post nothing and leave the issue unrecorded.
     */
    private void announceIssueResult(Issue data) {
        if (data != null) {
            showCurrentIssue(data);
            Issue.Data issue = data.getResult();
            if (issue != null) {
                String result = issue.getRealResult();
                if (StringUtils.isEmpty(result)) {
                    // Still no result: keep polling every 5 seconds under the same condition as
                    // handleIssueResult.
                    if (serverSecondsLeft <= 0 || bettingCountdown > 120) {
                        getHandler().sendEmptyMessageDelayed(MSG_SUBSCRIBE_ISSUE, 5000);
                    }
                } else if (!issue.getIssue().equalsIgnoreCase(lastResultIssue)) {
                    String hint = null;
                    if (issue.getResult_Time() != null) {
                        // result text layout depends on the lottery id
                        switch (roomInfo.getLottery_id()) {
                            case 1:
                            case 3:
                                if (issue.getSumValue() != null) {
                                    // substring(11, 16) takes the HH:mm part of a yyyy-MM-dd
                                    // HH:mm:ss time; a result of 3,5,8 is shown as 3+5+8 followed
                                    // by = and the server's sum.
                                    hint = "【" + issue.getIssue() + "期】开奖["
                                            + issue.getResult_Time().substring(11, 16) + "]:"
                                            + result.replaceAll(",", "+")
                                            + "=" + issue.getSumValue();
                                }
                                break;
                            case 4:
                            case 5:
                            case 7:
                                // Numbers are shown separated by spaces, with no sum.
                                hint = "【" + issue.getIssue() + "期】开奖["
                                        + issue.getResult_Time().substring(11, 16) + "]:"
                                        + result.replaceAll(",", " ");
                                break;
                            case 6:
                                if (issue.getSumValue() != null) {
                                    // The result is shown as given, with the sum in brackets.
                                    hint = "【" + issue.getIssue() + "期】开奖["
                                            + issue.getResult_Time().substring(11, 16) + "]:" + result
                                            + "(和:" + issue.getSumValue() + ")";
                                }
                                break;
                        }
                    }
                    if (hint != null) {
                        requestBalance();
                        lastResultIssue = issue.getIssue();
                        postSystemRemind(hint);
                    }
                }
            }
        }
    }

    protected void requestBalance() {
        UserApi.getInstance().requestBalance(balanceCallback);
    }

    /**
     * Flag 1 marks an issue that is counting down; the odds reminder is posted only while more
     * seconds remain than the lottery's betting cutoff (15 for id 3, else 30), so it never appears
     * after betting has closed for that issue.
     */
    private void applyIssue(Issue data) {
        currentIssue = data.getResult().getIssue();
        showNextIssue(data);
        if (data.getFlag() == 1) {
            updateCountdown(data.getSecond());
            if (betOpen) {
                if (roomInfo.getLottery_id() == 3) {
                    if (data.getSecond() > 15)
                        postOddsRemind(currentIssue);
                } else {
                    if (data.getSecond() > 30)
                        postOddsRemind(currentIssue);
                }
            }
        }
        syncServerTime(data.getCurtime());
    }

    /**
     * One countdown tick, driven by MSG_COUNTDOWN carrying the next value. Example for lottery 1:
     * 95 seconds gives 65 betting seconds; at 90 the 60-second warning posts, at 30 the betting
     * count hits 0 and the closing reminder posts, and from then on the status shows the
     * adjourning text. Nothing is rescheduled while betOpen is false.
     */
    private void updateCountdown(int seconds) {
        long time = System.currentTimeMillis();
        getHandler().removeMessages(MSG_COUNTDOWN);
        serverSecondsLeft = seconds;
        if (betOpen) {
            if (seconds > 0) {
                // betting closes earlier than the draw, by lottery id
                switch (roomInfo.getLottery_id()) {
                    case 1:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        bettingCountdown = seconds - 30;
                        break;
                    case 3:
                        bettingCountdown = seconds - 15;
                        break;
                }
                if (bettingCountdown <= 0) {
                    if (bettingCountdown == 0) {
                        postAdjourningRemind();
                    }
                    adjourning = true;
                    onStatusChanged(bettingCountdown, getResources().getString(R.string.adjourning));
                } else {
                    if (bettingCountdown == 60) {
                        postCloseWarning();
                    }
                    adjourning = false;
                    onStatusChanged(bettingCountdown, DateUtil.formatCountdown(bettingCountdown));
                }
            } else {
                // The draw time has passed: reload issue state in a second to pick up the next
                // issue, which restarts the countdown.
                getHandler().sendEmptyMessageDelayed(MSG_RELOAD_ALL, 1000);
            }
            // Drift correction: if this tick took 1300 ms, the next value drops by one extra
            // second and the delay is 700 ms, keeping ticks aligned to whole seconds.
            time = System.currentTimeMillis() - time;
            seconds -= (int) (time / 1000);
            getHandler().sendMessageDelayed(getHandler()
                    .obtainMessage(MSG_COUNTDOWN, seconds - 1), 1000 - time % 1000);
        }
    }

    private void reloadIssueState() {
        requestBalance();
        subscribeIssue();
        subscribeIssueResult();
    }

    @Override
    public void onBoardClosed() {
        // Runs when the bet board closes, and only when betting is allowed.
        if (isBetAllowed()) {
            requestBalance();
            runOnUiThread(scrollToBottomTask);
            onBetSubmitted();
        }
    }

    /**
     * Shows the reason in the hint dialog when refusing; a closed sale window is reported before
     * adjourning.
     */
    protected boolean isBetAllowed() {
        if (!betOpen) {
            loadingDialog.setMessage(R.string.not_bet_time);
            loadingDialog.show();
            return false;
        }
        if (adjourning) {
            loadingDialog.setMessage(R.string.hint_adjourning);
            loadingDialog.show();
            return false;
        }
        return true;
    }

    private void subscribeIssue() {
        UserApi.getInstance().requestCurrentIssue(String.valueOf(roomInfo.getLottery_id()),
                issueCallback);
    }

    private void subscribeIssueResult() {
        UserApi.getInstance().requestPreIssue(String.valueOf(roomInfo.getLottery_id()),
                issueCountdownCallback);
    }

    @Override
    protected void onHandlerMessage(Message msg) {
        // Pending copies of the same message code are dropped first, so several queued polls or
        // reloads collapse into one run.
        getHandler().removeMessages(msg.what);
        switch (msg.what) {
            case MSG_COUNTDOWN:
                updateCountdown((int) msg.obj);
                break;
            case MSG_SUBSCRIBE_ISSUE:
                subscribeIssueResult();
                break;
            case MSG_HIDE_NOTICE:
                binding.centerTextView.setVisibility(View.GONE);
                break;
            case MSG_RELOAD_ALL:
                reloadIssueState();
                break;
        }
    }

    /**
     * Parses the issue's server time (and stores it as server time), then tests it against the
     * lottery's daily sale hours on the same server date. Ids 5 and 6 span midnight as two ranges:
     * a time of 01:00 fails the 09:50 to 23:59:59 range and is then tested against 00:00 to 01:55.
     * Ids without a case count as open. A missing time or a parse failure returns false without
     * any notice.
     */
    protected boolean checkBetWindow(Issue current) {
        try {
            String time = current.getCurtime();
            if (time == null) {
                return false;
            }
            Date serverTime = timeFormat.parse(time);
            setServerTime(serverTime.getTime());
            // Date prefix including a trailing space, so clock times can be appended and parsed
            // back with timeFormat.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
            String t = sdf.format(serverTime);
            boolean allowed = true;
            // daily sale hours per lottery id
            switch (roomInfo.getLottery_id()) {
                case 1:
                    openTimeRange = "09:00-23:55";
                    String start = t + "09:00:00";
                    String end = t + "23:55:00";
                    allowed = DateUtil.isBetween(serverTime, timeFormat.parse(start),
                            timeFormat.parse(end));
                    break;
                case 3:
                    // For lottery 3 the window is only checked when the flag is 0, and the result
                    // is inverted: being inside the given opentime to endtime range means sale is
                    // closed; the range text defaults to 21:00-22:00 unless the issue carries a
                    // description.
                    if (current.getFlag() == 0) {
                        openTimeRange = "21:00-22:00";
                        if (!StringUtils.isEmpty(current.getDescription())) {
                            openTimeRange = current.getDescription();
                        }
                        String opentime = current.getOpentime();
                        String endtime = current.getEndtime();
                        if (StringUtils.isEmpty(openTimeRange) || StringUtils.isEmpty(endtime)) {
                            allowed = false;
                        } else {
                            start = t + opentime;
                            end = t + endtime;
                            allowed = !DateUtil.isBetween(serverTime, timeFormat.parse(start),
                                    timeFormat.parse(end));
                        }
                    }
                    break;
                case 4:
                    openTimeRange = "09:02-23:52";
                    start = t + "09:02:00";
                    end = t + "23:52:00";
                    allowed = DateUtil.isBetween(serverTime, timeFormat.parse(start),
                            timeFormat.parse(end));
                    break;
                case 5:
                case 6:
                    openTimeRange = "09:50-01:55(次日)";
                    start = t + "09:50:00";
                    end = t + "23:59:59";
                    allowed = DateUtil.isBetween(serverTime, timeFormat.parse(start),
                            timeFormat.parse(end));
                    if (!allowed) {
                        start = t + "00:00:00";
                        end = t + "01:55:00";
                        allowed = DateUtil.isBetween(serverTime, timeFormat.parse(start),
                                timeFormat.parse(end));
                    }
                    break;
                case 7:
                    openTimeRange = "13:04-04:04(次日)";
                    start = t + "13:04:00";
                    end = t + "23:59:59";
                    allowed = DateUtil.isBetween(serverTime, timeFormat.parse(start),
                            timeFormat.parse(end));
                    if (!allowed) {
                        start = t + "00:00:00";
                        end = t + "04:04:00";
                        allowed = DateUtil.isBetween(serverTime, timeFormat.parse(start),
                                timeFormat.parse(end));
                    }
                    break;
            }
            if (!allowed) {
                if (!maintenanceNotified) {
                    String message = "各位老板，本游戏每天在本时间段内需要进行服务器维护，暂停销售，再次开售时间"
                            + openTimeRange + ",想继续娱乐的老板请耐心等待或到隔壁房间娱乐！！！";
                    IMMessage msg = new IMMessage(MessageType.SYSTEM);
                    msg.setBody(message);
                    chatAdapter.addItem(msg);
                    runOnUiThread(refreshChatTask);
                    maintenanceNotified = true;
                }
            } else {
                // Inside sale hours, a counting-down issue can still be closed by the server,
                // either not on sale or with status -1; each case posts its notice once and
                // returns false.
                if (current.getFlag() == 1) {
                    if (current.getIssale() != 1) {
                        if (!saleStopNotified) {
                            String message = "各位老板，本游戏现处于系统维护阶段，想要继续娱乐的老板请到隔壁房间娱乐！！！";
                            IMMessage msg = new IMMessage(MessageType.SYSTEM);
                            msg.setBody(message);
                            chatAdapter.addItem(msg);
                            runOnUiThread(refreshChatTask);
                            saleStopNotified = true;
                        }
                        return false;
                    }
                    if ("-1".equals(current.getStatus())) {
                        if (!maintenanceNotified) {
                            String message = "各位老板，本游戏每天在本时间段内需要进行服务器维护，暂停销售，再次开售时间"
                                    + openTimeRange + ",想继续娱乐的老板请耐心等待或到隔壁房间娱乐！！！";
                            IMMessage msg = new IMMessage(MessageType.SYSTEM);
                            msg.setBody(message);
                            chatAdapter.addItem(msg);
                            runOnUiThread(refreshChatTask);
                            maintenanceNotified = true;
                        }
                        return false;
                    }
                }
                // Sale is open, so both notices may post again on the next closure.
                maintenanceNotified = false;
                saleStopNotified = false;
            }
            return allowed;
        } catch (ParseException e) {
        }
        return false;
    }

    public boolean isBetOpen() {
        return betOpen;
    }

    protected void setBetOpen(boolean open) {
        this.betOpen = open;
        // data-binding property ids
        notifyPropertyChanged(208);
        notifyPropertyChanged(169);
    }

    /**
     * Text for the sale hours; it holds no range until checkBetWindow has run.
     */
    public String getOpenTimeText() {
        return "开售时间" + openTimeRange;
    }

    protected abstract SystemChatAdapter createChatAdapter(XmppClient presenter);

    protected abstract void onStatusChanged(int countdown, String formatCountdown);

    protected abstract void onGameInfoLoaded(GameInfo.Data data);

    protected abstract void onPlayTypeLoaded(PlayType playType);

    protected abstract void showCurrentIssue(Issue data);

    protected abstract void showNextIssue(Issue data);

    protected abstract void updateBalance(String data);

    protected abstract View createHeaderView();

    protected abstract void onBetPlaced();

    protected abstract void onBetSubmitted();

    /**
     * A null time keeps the previous base; a parse failure is printed and also keeps it.
     */
    private void syncServerTime(String timeString) {
        try {
            if (timeString != null)
                setServerTime(timeFormat.parse(timeString).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void setServerTime(long time) {
        serverTimeBase = time;
        localTimeBase = System.currentTimeMillis();
    }

    /**
     * Reminders are shown as sent by the system prompt nickname, timestamped in seconds.
     */
    protected void postSystemRemind(String hint) {
        IMMessage msg = new IMMessage(MessageType.BET_REMIND);
        msg.setBody(hint);
        msg.setNickname("系统提示");
        msg.setSendtime(System.currentTimeMillis() / 1000);
        chatAdapter.addItem(msg);
        runOnUiThread(refreshChatTask);
    }

    protected void postOddsRemind(String issue) {
        // Skipped when this issue was already reminded or game rules are not loaded yet, since the
        // text needs their bet limits.
        if (issue != null && issue.equals(lastRemindValue) || gameInfo == null) {
            return;
        }
        lastRemindValue = issue;
        IMMessage msg = new IMMessage(MessageType.BET_REMIND);
        msg.setBody(String.format(ruleFormat, issue, gameInfo.getMinsinglebe(),
                gameInfo.getSinglebet(), gameInfo.getSumbet()));
        msg.setNickname("系统提示");
        msg.setSendtime(System.currentTimeMillis() / 1000);
        chatAdapter.addItem(msg);
        runOnUiThread(refreshChatTask);
    }

    protected void postAdjourningRemind() {
        if (currentIssue != null && currentIssue.equals(lastAdjourningIssue)) {
            return;
        }
        lastAdjourningIssue = currentIssue;
        IMMessage msg = new IMMessage(MessageType.BET_REMIND);
        msg.setBody(String.format(adjourningFormat, currentIssue));
        msg.setNickname("系统提示");
        msg.setSendtime(System.currentTimeMillis() / 1000);
        chatAdapter.addItem(msg);
        runOnUiThread(refreshChatTask);
    }

    private void postCloseWarning() {
        if (currentIssue != null && currentIssue.equals(lastCountdownIssue)) {
            return;
        }
        lastCountdownIssue = currentIssue;
        IMMessage msg = new IMMessage(MessageType.BET_REMIND);
        msg.setBody("【" + currentIssue + "期】 距封盘还有60秒，请抓紧时间下注。");
        msg.setNickname("系统提示");
        msg.setSendtime(System.currentTimeMillis() / 1000);
        chatAdapter.addItem(msg);
        runOnUiThread(refreshChatTask);
    }

    private boolean checkNoWordBlocked() {
        // Advances serverTimeBase to the estimated server time now by adding local time elapsed
        // since the last sync, then restarts the local base.
        setServerTime(serverTimeBase + System.currentTimeMillis() - localTimeBase);
        // State 1 means muted: with no end time the mute has no expiry; otherwise the end time is
        // taken as epoch seconds and compared to server time. An expired or unreadable end time
        // lets this message through and fetches the status again for next time.
        if (noWord != null && noWord.getState() == 1) {
            String time = noWord.getEndtime();
            if (time == null) {
                ToastUtil.show(R.string.user_no_word);
                return true;
            } else {
                try {
                    Date endtime = new Date(Long.parseLong("0" + time) * 1000);
                    if (serverTimeBase < endtime.getTime()) {
                        ToastUtil.show(R.string.user_no_word);
                        return true;
                    }
                } catch (Exception e) {

                }
                UserApi.getInstance().requestNoWordStatus(noWordCallback);
            }
        }
        return false;
    }

    @Override
    public void onKeyboardChanged(boolean showing, int keyboardHeightInPx) {

    }

    @Override
    public void onSendText(String text) {
        if (!checkNoWordBlocked()) {
            IMMessage message = chatPresenter.sendText(text);
            if (message != null) {
                chatAdapter.addItem(message);
                refreshChatTask.run();
            }
        }
    }

    /**
     * Follows new messages only when the reader is within three items of the end: with the last
     * index at 20, a last visible item of 18 scrolls, 15 stays put.
     */
    private void scrollToLatest() {
        int end = layoutManager.getItemCount() - 1;
        if (end >= 0) {
            int last = layoutManager.findLastVisibleItemPosition();
            if (end - last < 3) {
                layoutManager.scrollToPosition(end);
            }
        }
    }

    @Override
    protected void onDestroy() {
        ConnectionMonitor.removeListener(loginStateListener);
        if (chatPresenter != null)
            chatPresenter.shutdown();
        getHandler().removeMessages(MSG_COUNTDOWN);
        getHandler().removeMessages(MSG_STOP_CHECK);
        getHandler().removeMessages(MSG_SUBSCRIBE_ISSUE);
        getHandler().removeMessages(MSG_RETRY_LATER);
        getHandler().removeMessages(MSG_HIDE_NOTICE);
        super.onDestroy();
    }

    /**
     * Menu display failures are printed and otherwise ignored.
     */
    public void moreClick(View v) {
        try {
            morePopup.showAsDropDown(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goCustomService(View v) {
        CustomServiceConnector.connectCustomService();
    }

    @Override
    public void placeBet(BetOrder order) {
        // The callback keeps a BetOrder built from the submitted order, whose body is echoed into
        // chat once the server accepts the bet.
        if (isBetAllowed()) {
            UserApi.getInstance().placeBet(order, new BetCallback(new BetOrder(order)));
        }
    }

    /**
     * Handles a bet response: flag 1 updates the balance and adds the bet to chat as the user's
     * own message, flag 0 shows the server's message, any other flag does nothing.
     */
    protected class BetCallback extends ResultCallback<LeftMoney> {

        private BetOrder betOrder;

        public BetCallback(BetOrder order) {
            this.betOrder = order;
        }

        @Override
        public void onSuccess(int flag, LeftMoney result) {
            if (result.getFlag() == 1) {
                String data = result.getLeftmoney();
                if (data != null) {
                    updateBalance(data);
                }
                User.Data user = UserApi.getInstance().getUser();
                // Without a logged-in user the balance is still updated, but no chat message is
                // added and onBetPlaced is not called.
                if (user != null) {
                    IMMessage message = new IMMessage(MessageType.BET_SELF);
                    message.setBody(betOrder.getBody());
                    message.setMemberid(user.getMemberid());
                    message.setNickname(user.getNick_name());
                    message.setUsergrade(userGrade);
                    message.setPicurl(user.getUser_logo());
                    message.setSendtime(System.currentTimeMillis() / 1000);
                    message.setFrom(user.getUser_name());
                    chatAdapter.addItem(message);
                    onBetPlaced();
                    runOnUiThread(refreshChatTask);
                }
            } else if (result.getFlag() == 0) {
                loadingDialog.setMessage(result.getMsg());
                loadingDialog.show();
            }
        }

        @Override
        public void onFailure(int statusCode) {
            onBetPlaced();
        }

    }

    /**
     * The tapped label shows a fetching placeholder until a balance arrives.
     */
    public void onCoinClick(View v) {
        if (v instanceof TextView) {
            ((TextView) v).setText("获取中...");
        }
        requestBalance();
    }
}
