package com.bririvan.pcddd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.SurfaceHolder;
import android.view.animation.Animation;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bririvan.game.game.BaseOrderGameView;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.account.LoginActivity;
import com.bririvan.pcddd.ui.activity.game.GameHouseActivity;
import com.bririvan.pcddd.ui.activity.game.RemoveGagActivity;
import com.bririvan.pcddd.ui.activity.game.GameLevelActivity;
import com.bririvan.pcddd.ui.activity.main.recharge.RechargeActivity;
import com.bririvan.pcddd.ui.activity.game.room.FlybrowRoomActivity;
import com.bririvan.pcddd.ui.activity.game.room.RacingRoomActivity;
import com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity;
import com.bririvan.pcddd.ui.activity.game.room.SimpleRoomActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;
import com.bririvan.pcddd.ui.widget.chat.ChatControlView;
import com.bririvan.pcddd.ui.widget.chat.FaceBoardView;
import com.bririvan.pcddd.ui.widget.guide.OldSscGuideDialog;
import com.bririvan.pcddd.ui.widget.guide.SimpleBetGuideDialog;
import com.bririvan.pcddd.ui.widget.guide.VehicleBetGuideDialog;
import com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup;
import com.bririvan.pcddd.ui.widget.popup.ShakeBetPopup;
import com.bririvan.pcddd.ui.widget.guide.SimpleGameGuideDialog;
import com.bririvan.pcddd.ui.widget.popup.SimpleBetPopup;
import com.bririvan.pcddd.ui.widget.guide.VehicleGameGuideDialog;
import com.bririvan.pcddd.ui.widget.popup.HistoryDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import gameserver.GameServer;
import gameserver.State;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** J16–J19 and J22: the game rooms, from the launcher, against the stand-in server and its chat endpoint. */
public class GameJobsTest extends AppTest {

    @Test
    public void j16PicksLotteryLevelAndRoomAfterNickname() {
        State s = GameServer.state();
        synchronized (s) {
            s.newAccount("xinren", "abc123", 0).balance = 100;
        }
        MainActivity main = login("xinren", "abc123");
        GameLevelActivity levels = openLottery(main, 0);
        GameHouseActivity houses = pick(levels, "初级房", GameHouseActivity.class);
        tapItem(houses, "1号厅");
        EditText nick = edits(dialog().getWindow().getDecorView()).get(0);
        String[] wrong = {"  ", "一二三四五六七八", "abc"};
        String[] hints = {"昵称不能为空", "昵称不能超过7个字", "昵称只能使用汉字"};
        for (int i = 0; i < 3; i++) {
            nick.setText(wrong[i]);
            tap(withText(dialog().getWindow().getDecorView(), "确定"));
            assertTrue(texts(dialog().getWindow().getDecorView()).contains(hints[i]));
            dialog().dismiss();
            tapItem(houses, "1号厅");
            nick = edits(dialog().getWindow().getDecorView()).get(0);
        }
        nick.setText("新人");
        tap(withText(dialog().getWindow().getDecorView(), "确定"));
        SimpleRoomActivity room = room(SimpleRoomActivity.class);
        assertEquals("新人", s.account("xinren").nick);
        assertTrue(texts(room).contains("100.00元宝"));
        leave(room);
        // lottery 5 is locked: no detail link, its levels still open
        levels = openLottery(main, 5);
        assertFalse(texts(levels).contains("房间说明"));
        pick(levels, "初级房", GameHouseActivity.class);
    }


    @Test
    public void j17WatchesSimpleRoom() {
        State s = GameServer.state();
        MainActivity main = login("test01", "abc123");
        SimpleRoomActivity room = enterRoom(main, 0, SimpleRoomActivity.class);
        assertTrue(dialog() instanceof SimpleGameGuideDialog && dialog().isShowing());
        dialog().dismiss();
        long cur = s.issueAt(s.now());
        int[] last = s.draws.get(1).get(cur - 1);
        String shown = texts(room);
        assertTrue(shown, shown.contains("距离 " + cur + "期截止") && shown.contains("第 " + (cur - 1) + " 期")
                && shown.contains(last[0] + " + " + last[1] + " + " + last[2] + " = ") && shown.contains("1000.00元宝"));
        // the countdown runs
        String left = texts(room).split(" \\| ")[1];
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(!texts(room).split(" \\| ")[1].equals(left));
        // the history pop-up, from the last draw
        tap(withText(room.getWindow().getDecorView(), texts(room).split(" \\| ")[4]));
        PopupWindow history = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(history instanceof HistoryDialog && history.isShowing());
        waitFor(() -> texts(history.getContentView()).contains(String.valueOf(cur - 1)));
        history.dismiss();
        // the balance, refreshed on a tap of the coins
        synchronized (s) {
            s.setBalance("test01", 1200);
        }
        tap(withText(room.getWindow().getDecorView(), "1000.00元宝"));
        waitFor(() -> texts(room).contains("1200.00元宝"));
        // a bet of this player's is drawn and won: the draw, the profit and its flying figure show
        serverBet("test01", 1, 6, cur, "大", 100);
        synchronized (s) {
            s.forceDraw(1, 9, 9, 9);
            s.skipToDraw();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor(() -> texts(room).contains("194.00 | 1294.00元宝"));
        // the won figure has flown from the middle of the screen to the profit
        assertNotNull(first(room.getWindow().getDecorView(), v -> v instanceof TextView && "上期赢".equals(((TextView) v).getText().toString())));
        assertTrue(((Animation) field(room, "flyAnimation")).hasEnded());
        assertTrue(texts(room).contains("【" + cur + "期】开奖[14:01]:9+9+9=27"));
        leave(room);
        // the guide shows only once
        enterRoom(main, 0, SimpleRoomActivity.class);
        assertFalse(dialog() instanceof SimpleGameGuideDialog);
        // the racing and flying rooms: their guide once, the race runs at the draw to its result
        for (int lottery : new int[]{4, 7}) {
            Class<? extends Activity> type = lottery == 4 ? RacingRoomActivity.class : FlybrowRoomActivity.class;
            Activity fly = enterRoom(main, lottery == 4 ? 3 : 4, type);
            assertTrue(dialog() instanceof VehicleGameGuideDialog && dialog().isShowing());
            dialog().dismiss();
            BaseOrderGameView race = (BaseOrderGameView) first(fly.getWindow().getDecorView(), v -> v instanceof BaseOrderGameView);
            for (SurfaceHolder.Callback cb : shadowOf(race).getFakeSurfaceHolder().getCallbacks()) {
                cb.surfaceCreated(race.getHolder());
            }
            long issue = s.issueAt(s.now());
            synchronized (s) {
                s.forceDraw(lottery, 3, 1, 2, 4, 5, 6, 7, 8, 9, 10);
                s.skipToDraw();
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
            waitFor(() -> texts(fly).contains("【" + issue + "期】开奖"));
            assertTrue(texts(fly).contains(":3 1 2 4 5 6 7 8 9 10") && race.isGameAnimating());
            leave(fly);
        }
    }

    /** The last message the chat endpoint carried in the room entered (6, 北京28 初级房 1号厅). */
    private static String lastChat() {
        return GameServer.chat().recent("6", 1).get(0).getBody();
    }

    /** A bet the player placed elsewhere (another device), straight into the server's books. */
    private static void serverBet(String user, int lottery, int roomId, long issue, String rule, double money) {
        State s = GameServer.state();
        synchronized (s) {
            State.Account a = s.account(user);
            State.Bet b = new State.Bet();
            b.memberid = a.memberid;
            b.lottery = lottery;
            b.room = roomId;
            b.issue = String.valueOf(issue);
            b.money = money;
            for (State.Rule r : s.rules.values()) {
                if (r.lottery == lottery && r.name.equals(rule)) {
                    b.items = s.parseBet(s.lottery(lottery), r.id, money, "");
                }
            }
            a.balance -= money;
            s.bets.add(b);
        }
    }

    @Test
    public void j18ChatsInRoom() {
        MainActivity main = login("test01", "abc123");
        SimpleRoomActivity room = enterRoom(main, 0, SimpleRoomActivity.class);
        View root = room.getWindow().getDecorView();
        EditText input = edits(root).get(0);
        View send = withText(root, "发送");
        input.setText("大家好");
        tap(send);
        waitFor(() -> lastChat().equals("大家好"));
        // an emoji from the face board
        tap(first(first(root, v -> v instanceof ChatControlView), v -> v instanceof ImageView && v.isShown() && v.hasOnClickListeners()));
        tap(clickable(first(root, v -> v instanceof FaceBoardView)));
        assertEquals("[微笑]", input.getText().toString());
        tap(send);
        waitFor(() -> lastChat().equals("[微笑]"));
        // another member's message arrives
        GameServer.chat().post("6", "daili01", "1", "欢迎新朋友");
        waitFor(() -> texts(room).contains("代理小王 | 欢迎新朋友"));
        assertTrue(texts(room).contains("玩家一号 | [微笑]"));
        // the checks: an empty text, a muted user
        tap(send);
        assertEquals("消息不能为空", toast());
        State s = GameServer.state();
        synchronized (s) {
            s.account("test01").muteState = 1;
            s.account("test01").muteUntil = s.now() + 3600000;
        }
        leave(room);
        SimpleRoomActivity again = enterRoom(main, 0, SimpleRoomActivity.class);
        edits(again.getWindow().getDecorView()).get(0).setText("还能说话吗");
        tap(withText(again.getWindow().getDecorView(), "发送"));
        assertEquals("您已被禁言", toast());
        assertEquals("欢迎新朋友", lastChat());
    }

    @Test
    public void j19BetsInSimpleRoom() {
        State s = GameServer.state();
        synchronized (s) {
            s.setBalance("test01", 6000);
        }
        MainActivity main = login("test01", "abc123");
        SimpleRoomActivity room = enterRoom(main, 0, SimpleRoomActivity.class);
        long issue = s.issueAt(s.now());
        dialog().dismiss();
        tap(withText(room.getWindow().getDecorView(), "投注"));
        assertTrue(dialog() instanceof SimpleBetGuideDialog && dialog().isShowing());
        dialog().dismiss();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop instanceof SimpleBetPopup && pop.isShowing());
        View panel = pop.getContentView();
        List<View> icons = new ArrayList<>();
        collect(panel, v -> v instanceof ImageView && v.hasOnClickListeners(), icons);
        View confirm = icons.get(icons.size() - 1);
        EditText amount = edits(panel).get(0);
        // the checks: above the balance (with its recharge link), above the single-bet maximum
        amount.setText("7000");
        tap(confirm);
        TextView hint = (TextView) first(dialog().getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals("您的余额不足，请立即去充值"));
        ClickableSpan[] link = ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class);
        link[0].onClick(hint);
        assertEquals(RechargeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getComponent().getClassName());
        dialog().dismiss();
        amount.setText("5001");
        tap(confirm);
        assertEquals("单注金额不能高于5000", toast());
        // a bet of 100 on 小
        tapItem(panel, "小");
        amount.setText("100");
        tap(confirm);
        waitFor(() -> texts(room).contains("5900.00元宝"));
        assertTrue(texts(room).contains("玩家一号 | " + issue + "期 | 类型：小 | 金额：100元宝"));
        assertEquals(1, s.bets.size());
        // following another player's bet from the chat
        int rule = 0;
        for (State.Rule r : s.rules.values()) {
            rule = r.lottery == 1 && r.name.equals("大单") ? r.id : rule;
        }
        GameServer.chat().post("6", "daili01", "2", issue + "@大单@50@1@4.19@" + rule);
        waitFor(() -> texts(room).contains("代理小王 | " + issue + "期 | 类型：大单 | 金额：50元宝"));
        tapItem(room, "类型：大单");
        List<View> follow = new ArrayList<>();
        collect(dialog().getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals("跟投"), follow);
        tap(follow.get(1));
        waitFor(() -> texts(room).contains("5850.00元宝"));
        assertTrue(texts(room).contains("玩家一号 | " + issue + "期 | 类型：大单 | 金额：50元宝"));
        // betting closed
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        tap(withText(room.getWindow().getDecorView(), "投注"));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("本期已封盘，请等待下期开盘"));
    }

    @Test
    public void j19BetsInRacingRoomFromBetList() {
        State s = GameServer.state();
        MainActivity main = login("test01", "abc123");
        RacingRoomActivity room = enterRoom(main, 3, RacingRoomActivity.class);
        long issue = s.issueAt(s.now());
        dialog().dismiss();
        tap(withText(room.getWindow().getDecorView(), "投注"));
        assertTrue(dialog() instanceof VehicleBetGuideDialog && dialog().isShowing());
        dialog().dismiss();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop instanceof MultipleBetPopup && pop.isShowing());
        View panel = pop.getContentView();
        // 冠军 大 for 100, typed on the keyboard that picking it brings up
        tapItem(panel, "大");
        room.onKeyboardChanged(true, 600);
        idle();
        edits(panel).get(0).setText("100");
        tap(withText(panel, "确定"));
        room.onKeyboardChanged(false, 0);
        idle();
        assertTrue(texts(panel).contains("投注：【冠军/大】\t100 | "));
        tap(withText(panel, "选好了"));
        View list = dialog().getWindow().getDecorView();
        assertTrue(texts(list).startsWith("【冠军/大】*1.94x100 | 共 | 1 | 注 | 合计： | 100 | 元宝"));
        tap(withText(list, "确定"));
        waitFor(() -> texts(room).contains("余额：900.00元宝"));
        assertTrue(texts(room).contains("玩家一号 | " + issue + "期 | 【冠军/大】100 | 共1注 | 总金额：100"));
        assertEquals("冠军/大", s.bets.get(0).items.get(0).content);
    }

    @Test
    public void j19BetsOnShakeScreen() {
        State s = GameServer.state();
        MainActivity main = login("test01", "abc123");
        SimpleRoomActivity room = enterRoom(main, 5, SimpleRoomActivity.class);
        long issue = s.issueAt(s.now());
        dialog().dismiss();
        tap(withText(room.getWindow().getDecorView(), "投注"));
        assertTrue(dialog() instanceof OldSscGuideDialog && dialog().isShowing());
        dialog().dismiss();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop instanceof ShakeBetPopup && pop.isShowing());
        View panel = pop.getContentView();
        pickNumber(panel, "百位", 1);
        pickNumber(panel, "十位", 2);
        pickNumber(panel, "个位", 3);
        assertTrue(texts(panel).contains("共1注2元宝"));
        tap(withText(panel, "确定"));
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ShakeBetActivity shake = next(ShakeBetActivity.class);
        View screen = shake.getWindow().getDecorView();
        assertTrue(texts(screen).contains("后三直选 1注 1倍 共2元宝"));
        tap(withText(screen, "立即投注"));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("单注金额不能低于10元宝"));
        dialog().dismiss();
        edits(screen).get(0).setText("5");
        tap(withText(screen, "立即投注"));
        assertTrue(shake.isFinishing());
        shadowOf(room).receiveResult(request, shadowOf(shake).getResultCode(), shadowOf(shake).getResultIntent());
        waitFor(() -> texts(room).contains("990.00元宝"));
        assertTrue(texts(room).contains("玩家一号 | " + issue + "期 | 后三直选 1/2/3 1注 | 倍数：5倍 | 总金额：10"));
        assertEquals("18$1/2/3$1$10", s.bets.get(0).betstr);
    }

    @Test
    public void j22OwnerMutesBansAndUnmutes() {
        State s = GameServer.state();
        synchronized (s) {
            State.Account other = s.newAccount("wanjia2", "abc123", 0);
            other.nick = "玩家二号";
            GameServer.chat().account("wanjia2", "abc123", other.memberid, other.nick, "", 1);
        }
        MainActivity main = login("daili01", "abc123");
        SimpleRoomActivity room = enterRoom(main, 0, SimpleRoomActivity.class);
        dialog().dismiss();
        GameServer.chat().post("6", "test01", "1", "刷屏刷屏");
        GameServer.chat().post("6", "wanjia2", "1", "捣乱");
        waitFor(() -> texts(room).contains("玩家二号 | 捣乱"));
        // mute 玩家一号 for a day, with a reason
        tapItem(room, "刷屏刷屏");
        View mute = dialog().getWindow().getDecorView();
        tap(withText(mute, "一天"));
        edits(mute).get(0).setText("刷屏");
        tap(withText(mute, "禁言"));
        waitFor(() -> "禁言成功".equals(toast()));
        assertEquals(1, s.account("test01").muteState);
        assertEquals("刷屏", s.account("test01").muteReason);
        assertTrue(Math.abs(s.account("test01").muteUntil - s.now() - 86400000L) < 60000);
        assertEquals("玩家一号,已被房间管理员禁言，时长一天,禁言理由：刷屏", lastChat());
        // ban 玩家二号
        tapItem(room, "捣乱");
        tap(withText(dialog().getWindow().getDecorView(), "封号"));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("确定要封禁玩家二号用户吗？"));
        tap(withText(dialog().getWindow().getDecorView(), "确定"));
        waitFor(() -> s.account("wanjia2").muteState == 3);
        // unmute 玩家一号 from the gag list, from the room's menu
        List<View> bar = new ArrayList<>();
        collect(first(room.getWindow().getDecorView(), v -> v instanceof TopNavigationBar), v -> v instanceof ImageView && v.hasOnClickListeners(), bar);
        tap(bar.get(bar.size() - 1));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(first(menu, v -> Integer.valueOf(R.drawable.menu_icon_notalking).equals(v.getTag())));
        RemoveGagActivity gags = next(RemoveGagActivity.class);
        waitFor(() -> texts(gags).contains("玩家二号"));
        tapItem(gags, "解除禁言");
        waitFor(() -> !texts(gags).contains("玩家一号"));
        assertEquals(0, s.account("test01").muteState);
        assertTrue(texts(gags).contains("玩家二号"));
    }

    @Test
    public void j22MutedMemberSeesNotice() {
        State s = GameServer.state();
        MainActivity main = login("test01", "abc123");
        SimpleRoomActivity room = enterRoom(main, 0, SimpleRoomActivity.class);
        dialog().dismiss();
        // the owner mutes this member: the server keeps it, the owner's client tells the room
        synchronized (s) {
            s.account("test01").muteState = 1;
            s.account("test01").muteUntil = s.now() + 86400000L;
        }
        GameServer.chat().notice("6", "test01", false, "玩家一号,已被房间管理员禁言，时长一天,禁言理由：刷屏");
        waitFor(() -> dialog().isShowing() && texts(dialog().getWindow().getDecorView()).contains("您已被房主禁言"));
        assertTrue(texts(room).contains("玩家一号,已被房间管理员禁言，时长一天,禁言理由：刷屏"));
        dialog().dismiss();
        edits(room.getWindow().getDecorView()).get(0).setText("为什么");
        tap(withText(room.getWindow().getDecorView(), "发送"));
        assertEquals("您已被禁言", toast());
        // then bans it: the member is told and signed out
        GameServer.chat().notice("6", "test01", true, "玩家一号,已被房间管理员封禁账号");
        waitFor(() -> dialog().isShowing() && texts(dialog().getWindow().getDecorView()).contains("您的账号已被封禁，请联系客服"));
        tap(withText(dialog().getWindow().getDecorView(), "确定"));
        assertNull(UserApi.getInstance().getUser());
        assertTrue(room.isFinishing());
    }

    // ---- helpers ----

    /**
     * Moves the server's clock forward to the start of an issue plus the given seconds, at tomorrow 14:00 or later
     * (inside every lottery's sale hours).
     */
    private static void serverClockAt(int seconds) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DATE, 1);
        c.set(java.util.Calendar.HOUR_OF_DAY, 14);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        State s = GameServer.state();
        synchronized (s) {
            long start = Math.max(c.getTimeInMillis(), s.openTime(s.issueAt(s.now())));
            s.clockOffset += start + seconds * 1000L - s.now();
            s.tick();
        }
    }

    /** Enters the first room of the first level of the lottery on the given home tile. */
    private <T extends Activity> T enterRoom(MainActivity main, int tile, Class<T> type) {
        GameHouseActivity houses = pick(openLottery(main, tile), "初级房", GameHouseActivity.class);
        serverClockAt(1);
        tapItem(houses, "1号厅");
        return room(type);
    }

    private final List<ActivityController<?>> rooms = new ArrayList<>();

    /** Starts the room the app just started, keeping it to close it (its chat, game threads) at the end. */
    private <T extends Activity> T room(Class<T> type) {
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        rooms.add(c);
        waitFor(() -> texts(c.get()).contains("元宝"));
        return c.get();
    }

    /** Leaves a room as the back key does. */
    private void leave(Activity room) {
        for (ActivityController<?> c : rooms) {
            if (c.get() == room) {
                c.pause().stop().destroy();
            }
        }
        idle();
    }

    @After
    public void leaveRooms() {
        for (ActivityController<?> c : rooms) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    private MainActivity login(String user, String password) {
        MainActivity main = launch();
        tap(tile(main, 0));
        LoginActivity login = next(LoginActivity.class);
        List<EditText> fields = edits(login.getWindow().getDecorView());
        fields.get(0).setText(user);
        fields.get(1).setText(password);
        tap(withText(login.getWindow().getDecorView(), "登录"));
        waitFor(() -> UserApi.getInstance().getUser() != null);
        return main;
    }

    private GameLevelActivity openLottery(MainActivity main, int tag) {
        tap(tile(main, tag));
        GameLevelActivity levels = next(GameLevelActivity.class);
        waitFor(() -> texts(levels).contains("初级房"));
        return levels;
    }

    private <T extends Activity> T pick(Activity list, String title, Class<T> type) {
        tapItem(list, title);
        return next(type);
    }

    /** Taps the text's clickable part of the list row that shows it (else the row's first clickable view). */
    private static void tapItem(Activity list, String text) {
        tapItem(list.getWindow().getDecorView(), text);
    }

    private static void tapItem(View root, String text) {
        waitFor(() -> texts(root).contains(text));
        List<View> found = new ArrayList<>();
        collect(root, t -> t instanceof TextView && t.isShown()
                && ((TextView) t).getText().toString().trim().equals(text), found);
        View v = found.get(0);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        tap(clickable(v));
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    /** The home screen's game tile with the given tag. */
    private static View tile(MainActivity main, int tag) {
        List<View> found = new ArrayList<>();
        collect(main.getWindow().getDecorView(), v -> !(v instanceof ImageView) && Integer.valueOf(tag).equals(v.getTag())
                && v.hasOnClickListeners(), found);
        return found.get(0);
    }

    private static List<EditText> edits(View root) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v instanceof EditText, found);
        List<EditText> out = new ArrayList<>();
        for (View v : found) {
            out.add((EditText) v);
        }
        return out;
    }

    /** Taps a number of a row on the shake pop-up's first page, scrolling down to the row when needed. */
    private static void pickNumber(View panel, String row, int number) {
        RecyclerView grid = (RecyclerView) first(panel, v -> v instanceof RecyclerView && texts(v).startsWith("号码"));
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (texts(grid.getChildAt(i)).equals(row)) {
                    tap(clickable(grid.getChildAt(i + 1 + number)));
                    return;
                }
            }
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            idle();
        }
        throw new AssertionError("no row " + row);
    }

    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static View first(View root, java.util.function.Predicate<View> p) {
        List<View> found = new ArrayList<>();
        collect(root, p, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View v, java.util.function.Predicate<View> p, List<View> out) {
        if (p.test(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), p, out);
            }
        }
    }
}
