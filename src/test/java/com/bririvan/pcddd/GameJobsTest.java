package com.bririvan.pcddd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bririvan.game.game.BaseOrderGameView;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.storage.DatabaseManager;
import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.account.LoginActivity;
import com.bririvan.pcddd.ui.activity.game.GameHouseActivity;
import com.bririvan.pcddd.ui.activity.game.GameLevelActivity;
import com.bririvan.pcddd.ui.activity.game.RemoveGagActivity;
import com.bririvan.pcddd.ui.activity.game.room.FlybrowRoomActivity;
import com.bririvan.pcddd.ui.activity.game.room.RacingRoomActivity;
import com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity;
import com.bririvan.pcddd.ui.activity.game.room.SimpleRoomActivity;
import com.bririvan.pcddd.ui.activity.main.recharge.RechargeActivity;
import com.bririvan.pcddd.ui.chat.adapter.ChatMessageAdapter;
import com.bririvan.pcddd.ui.multiplebet.adapter.ChampionBetAdapter;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;
import com.bririvan.pcddd.ui.widget.chat.ChatControlView;
import com.bririvan.pcddd.ui.widget.chat.FaceBoardView;
import com.bririvan.pcddd.ui.widget.guide.OldSscGuideDialog;
import com.bririvan.pcddd.ui.widget.guide.SimpleBetGuideDialog;
import com.bririvan.pcddd.ui.widget.guide.SimpleGameGuideDialog;
import com.bririvan.pcddd.ui.widget.guide.VehicleBetGuideDialog;
import com.bririvan.pcddd.ui.widget.guide.VehicleGameGuideDialog;
import com.bririvan.pcddd.ui.widget.popup.HistoryDialog;
import com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup;
import com.bririvan.pcddd.ui.widget.popup.ShakeBetPopup;
import com.bririvan.pcddd.ui.widget.popup.SimpleBetPopup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import gameserver.GameServer;
import gameserver.State;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * J16–J19 and J22: the game rooms, from the launcher, against the stand-in server and its chat endpoint. Each room is
 * entered at the start of an issue, at 14:00 tomorrow or later on the server's clock (inside every lottery's sale
 * hours), so the tests pass at any time of day.
 */
public class GameJobsTest extends AppTest {

    @Test
    public void j16PicksLotteryLevelAndRoomAfterNickname() {
        State s = GameServer.state();
        synchronized (s) {
            s.newAccount("xinren", "abc123", 0).balance = 100;
        }
        MainActivity main = login("xinren");
        GameHouseActivity houses = pick(openLottery(main, 0), "初级房", GameHouseActivity.class);
        // a blank nickname is asked for first, with its three checks
        String[] wrong = {"  ", "一二三四五六七八", "abc"};
        String[] hints = {"昵称不能为空", "昵称不能超过7个字", "昵称只能使用汉字"};
        for (int i = 0; i < 3; i++) {
            tapItem(root(houses), "1号厅");
            ((EditText) first(dlg(), v -> v instanceof EditText)).setText(wrong[i]);
            tap(withText(dlg(), "确定"));
            assertTrue(texts(dlg()).contains(hints[i]));
            dialog().dismiss();
        }
        // a name that the server refuses (here for a blocked account) opens no room
        synchronized (s) {
            s.account("xinren").muteState = 3;
        }
        tapItem(root(houses), "1号厅");
        ((EditText) first(dlg(), v -> v instanceof EditText)).setText("新人");
        tap(withText(dlg(), "确定"));
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        synchronized (s) {
            s.account("xinren").muteState = 0;
        }
        tapItem(root(houses), "1号厅");
        ((EditText) first(dlg(), v -> v instanceof EditText)).setText("新人");
        tap(withText(dlg(), "确定"));
        SimpleRoomActivity room = room(SimpleRoomActivity.class);
        assertEquals("新人", s.account("xinren").nick);
        assertTrue(texts(room).contains("100.00元宝"));
        close(room);
        // the accepted name is kept: the next room opens without the prompt
        tapItem(root(houses), "1号厅");
        close(room(SimpleRoomActivity.class));
        assertEquals("新人", DatabaseManager.getGlobal().queryFirst(User.Data.class).getNick_name());
        // lottery 5 is locked: no detail link on its levels, which still open
        GameLevelActivity locked = openLottery(main, 5);
        assertFalse(texts(locked).contains("房间说明"));
        pick(locked, "初级房", GameHouseActivity.class);
    }

    @Test
    public void j17WatchesRooms() {
        State s = GameServer.state();
        MainActivity main = login("test01");
        SimpleRoomActivity room = enterRoom(main, 0, SimpleRoomActivity.class);
        assertTrue(dialog() instanceof SimpleGameGuideDialog && dialog().isShowing());
        dialog().dismiss();
        long cur = s.issueAt(s.now());
        int[] last = s.draws.get(1).get(cur - 1);
        String[] shown = texts(room).split(" \\| ");
        assertEquals("距离 " + cur + "期截止 ", shown[0]);
        assertEquals("1000.00元宝", shown[2]);
        assertEquals("第 " + (cur - 1) + " 期", shown[3]);
        assertTrue(shown[4].startsWith(last[0] + " + " + last[1] + " + " + last[2] + " = "));
        // the countdown runs
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(texts(room).split(" \\| ")[1].equals(shown[1]));
        // the history pop-up, from the last draw
        tap(withText(root(room), shown[4]));
        PopupWindow history = popup();
        assertTrue(history instanceof HistoryDialog && history.isShowing());
        waitFor(() -> texts(history.getContentView()).contains(String.valueOf(cur - 1)));
        history.dismiss();
        // the balance, fetched again on a tap of the coins
        synchronized (s) {
            s.setBalance("test01", 1200);
        }
        tap(withText(root(room), "1000.00元宝"));
        waitFor(() -> texts(room).contains("1200.00元宝"));
        // a bet of the player's is drawn and won: the draw, the profit and its flying figure
        serverBet("test01", cur, "大", 100);
        draw(1, 9, 9, 9);
        waitFor(() -> texts(room).contains("194.00 | 1294.00元宝"));
        assertTrue(texts(room).contains("【" + cur + "期】开奖[14:01]:9+9+9=27"));
        assertTrue(!all(root(room), text("上期赢")).isEmpty() && ((Animation) field(room, "flyAnimation")).hasEnded());
        close(room);
        // the guide shows once
        enterRoom(main, 0, SimpleRoomActivity.class);
        assertFalse(dialog() instanceof SimpleGameGuideDialog);
        // the racing and flying rooms: their guide, and the race run at the draw to its result
        for (int lottery : new int[]{4, 7}) {
            Class<? extends Activity> type = lottery == 4 ? RacingRoomActivity.class : FlybrowRoomActivity.class;
            Activity fly = enterRoom(main, lottery == 4 ? 3 : 4, type);
            assertTrue(dialog() instanceof VehicleGameGuideDialog && dialog().isShowing());
            dialog().dismiss();
            BaseOrderGameView race = (BaseOrderGameView) first(root(fly), v -> v instanceof BaseOrderGameView);
            for (SurfaceHolder.Callback surface : shadowOf(race).getFakeSurfaceHolder().getCallbacks()) {
                surface.surfaceCreated(race.getHolder());
            }
            long issue = s.issueAt(s.now());
            draw(lottery, 3, 1, 2, 4, 5, 6, 7, 8, 9, 10);
            waitFor(() -> texts(fly).contains("【" + issue + "期】开奖"));
            assertTrue(texts(fly).contains(":3 1 2 4 5 6 7 8 9 10") && race.isGameAnimating());
            close(fly);
        }
    }

    @Test
    public void j18ChatsInRoom() {
        MainActivity main = login("test01");
        SimpleRoomActivity room = enterRoom(main, 0, SimpleRoomActivity.class);
        EditText input = (EditText) first(root(room), v -> v instanceof EditText);
        View send = withText(root(room), "发送");
        input.setText("大家好");
        tap(send);
        waitFor(() -> lastChat().equals("大家好"));
        // an emoji from the face board
        tap(first(first(root(room), v -> v instanceof ChatControlView), v -> v instanceof ImageView && v.isShown() && v.hasOnClickListeners()));
        tap(first(first(root(room), v -> v instanceof FaceBoardView), View::hasOnClickListeners));
        assertEquals("[微笑]", input.getText().toString());
        tap(send);
        waitFor(() -> lastChat().equals("[微笑]"));
        // another member's message arrives
        GameServer.chat().post("6", "daili01", "1", "欢迎新朋友");
        waitFor(() -> texts(room).contains("代理小王 | 欢迎新朋友"));
        assertTrue(texts(room).contains("玩家一号 | [微笑]"));
        // a visitor who isn't signed in is another member too
        GameServer.chat().post("6", "anonymous", "1", "游客你好");
        waitFor(() -> texts(room).contains("游客你好"));
        RecyclerView.Adapter chats = ((RecyclerView) first(root(room), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ChatMessageAdapter)).getAdapter();
        assertEquals(1, chats.getItemViewType(chats.getItemCount() - 1));
        // refused: an empty text, a muted user
        tap(send);
        assertEquals("消息不能为空", toast());
        State s = GameServer.state();
        synchronized (s) {
            s.account("test01").muteState = 1;
            s.account("test01").muteUntil = s.now() + 3600000;
        }
        close(room);
        SimpleRoomActivity again = enterRoom(main, 0, SimpleRoomActivity.class);
        ((EditText) first(root(again), v -> v instanceof EditText)).setText("还能说话吗");
        tap(withText(root(again), "发送"));
        assertEquals("您已被禁言", toast());
        assertEquals("游客你好", lastChat());
    }

    @Test
    public void j19BetsOnSimplePopupAndFollows() {
        State s = GameServer.state();
        synchronized (s) {
            s.setBalance("test01", 6000);
        }
        MainActivity main = login("test01");
        SimpleRoomActivity room = enterRoom(main, 0, SimpleRoomActivity.class);
        long issue = s.issueAt(s.now());
        View panel = openBetPanel(room, SimpleBetGuideDialog.class, SimpleBetPopup.class);
        // the page arrows go round: back from the first play is the last one
        tap(withText(panel, "上一页"));
        assertEquals(2, ((ViewPager) first(panel, v -> v instanceof ViewPager)).getCurrentItem());
        tap(withText(panel, "下一页"));
        List<View> icons = all(panel, v -> v instanceof ImageView && v.hasOnClickListeners());
        View confirm = icons.get(icons.size() - 1);
        EditText amount = (EditText) first(panel, v -> v instanceof EditText);
        // the checks: above the balance (with its recharge link), above the single-bet maximum
        amount.setText("7000");
        tap(confirm);
        TextView hint = (TextView) first(dlg(), text("您的余额不足，请立即去充值"));
        ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(hint);
        assertEquals(RechargeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getComponent().getClassName());
        dialog().dismiss();
        amount.setText("5001");
        tap(confirm);
        assertEquals("单注金额不能高于5000", toast());
        // 100 on 小
        tapItem(panel, "小");
        amount.setText("100");
        tap(confirm);
        waitFor(() -> texts(room).contains("5900.00元宝"));
        assertTrue(texts(room).contains("玩家一号 | " + issue + "期 | 类型：小 | 金额：100元宝"));
        assertEquals("小", s.bets.get(0).ruleName);
        // following another player's bet from the chat
        int rule = 0;
        for (State.Rule r : s.rules.values()) {
            rule = r.lottery == 1 && r.name.equals("大单") ? r.id : rule;
        }
        GameServer.chat().post("6", "daili01", "2", issue + "@大单@50@1@4.19@" + rule);
        waitFor(() -> texts(room).contains("代理小王 | " + issue + "期 | 类型：大单 | 金额：50元宝"));
        tapItem(root(room), "类型：大单");
        List<View> follow = all(dlg(), text("跟投"));
        tap(follow.get(follow.size() - 1));
        waitFor(() -> texts(room).contains("5850.00元宝"));
        assertTrue(texts(room).contains("玩家一号 | " + issue + "期 | 类型：大单 | 金额：50元宝"));
        // betting closed
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        tap(withText(root(room), "投注"));
        assertTrue(texts(dlg()).contains("本期已封盘，请等待下期开盘"));
    }

    @Test
    public void j19BetsFromBetListInRacingRoom() {
        State s = GameServer.state();
        MainActivity main = login("test01");
        RacingRoomActivity room = enterRoom(main, 3, RacingRoomActivity.class);
        long issue = s.issueAt(s.now());
        View panel = openBetPanel(room, VehicleBetGuideDialog.class, MultipleBetPopup.class);
        // 冠军 大, 100 typed on the keyboard that the pick brings up
        tapItem(panel, "大");
        room.onKeyboardChanged(true, 600);
        idle();
        ((EditText) first(panel, v -> v instanceof EditText)).setText("100");
        tap(withText(panel, "确定"));
        room.onKeyboardChanged(false, 0);
        idle();
        assertTrue(texts(panel).contains("投注：【冠军/大】\t100 | "));
        tap(withText(panel, "选好了"));
        assertTrue(texts(dlg()).startsWith("【冠军/大】*1.94x100 | 共 | 1 | 注 | 合计： | 100 | 元宝"));
        tap(withText(dlg(), "确定"));
        waitFor(() -> texts(room).contains("余额：900.00元宝"));
        assertTrue(texts(room).contains("玩家一号 | " + issue + "期 | 【冠军/大】100 | 共1注 | 总金额：100"));
        assertEquals("冠军/大", s.bets.get(0).items.get(0).content);
    }

    /** J19: the pair pick binds the two numbers picked last, also after the first pick was taken back. */
    @Test
    public void j19RacingPairTakesTheTwoNumbersPickedLast() {
        RacingRoomActivity room = enterRoom(login("test01"), 3, RacingRoomActivity.class);
        View panel = openBetPanel(room, VehicleBetGuideDialog.class, MultipleBetPopup.class);
        tapItem(panel, "冠亚组合");
        View pair = first(panel, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ChampionBetAdapter);
        for (String n : new String[]{"3", "7", "3", "5"}) {
            tapItem(pair, n);
        }
        room.onKeyboardChanged(true, 600);
        idle();
        ((EditText) first(panel, v -> v instanceof EditText)).setText("100");
        tap(withText(panel, "确定"));
        assertTrue(texts(panel).contains("投注：【冠亚/5-7】\t100"));
    }

    @Test
    public void j19BetsOnShakeScreen() {
        State s = GameServer.state();
        MainActivity main = login("test01");
        SimpleRoomActivity room = enterRoom(main, 5, SimpleRoomActivity.class);
        long issue = s.issueAt(s.now());
        View panel = openBetPanel(room, OldSscGuideDialog.class, ShakeBetPopup.class);
        pickNumber(panel, "百位", 1);
        pickNumber(panel, "十位", 2);
        pickNumber(panel, "个位", 3);
        assertTrue(texts(panel).contains("共1注2元宝"));
        tap(withText(panel, "确定"));
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ShakeBetActivity shake = next(ShakeBetActivity.class);
        assertTrue(texts(shake).contains("后三直选 1注 1倍 共2元宝"));
        // the check: below the minimum
        tap(withText(root(shake), "立即投注"));
        assertTrue(texts(dlg()).contains("单注金额不能低于10元宝"));
        dialog().dismiss();
        ((EditText) first(root(shake), v -> v instanceof EditText)).setText("5");
        tap(withText(root(shake), "立即投注"));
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
        MainActivity main = login("daili01");
        SimpleRoomActivity room = enterRoom(main, 0, SimpleRoomActivity.class);
        dialog().dismiss();
        GameServer.chat().post("6", "test01", "1", "刷屏刷屏");
        GameServer.chat().post("6", "wanjia2", "1", "捣乱");
        waitFor(() -> texts(room).contains("玩家二号 | 捣乱"));
        // mute 玩家一号 for a day, with a reason
        tapItem(root(room), "刷屏刷屏");
        tap(withText(dlg(), "一天"));
        ((EditText) first(dlg(), v -> v instanceof EditText)).setText("刷屏");
        tap(withText(dlg(), "禁言"));
        waitFor(() -> "禁言成功".equals(toast()));
        State.Account muted = s.account("test01");
        assertTrue(muted.muteState == 1 && muted.muteReason.equals("刷屏") && Math.abs(muted.muteUntil - s.now() - 86400000L) < 60000);
        assertEquals("玩家一号,已被房间管理员禁言，时长一天,禁言理由：刷屏", lastChat());
        // ban 玩家二号
        tapItem(root(room), "捣乱");
        tap(withText(dlg(), "封号"));
        assertTrue(texts(dlg()).contains("确定要封禁玩家二号用户吗？"));
        tap(withText(dlg(), "确定"));
        waitFor(() -> s.account("wanjia2").muteState == 3);
        // unmute 玩家一号 from the gag list, through the room's menu
        List<View> bar = all(first(root(room), v -> v instanceof TopNavigationBar), v -> v instanceof ImageView && v.hasOnClickListeners());
        tap(bar.get(bar.size() - 1));
        tap(first(popup().getContentView(), v -> Integer.valueOf(R.drawable.menu_icon_notalking).equals(v.getTag())));
        RemoveGagActivity gags = next(RemoveGagActivity.class);
        waitFor(() -> texts(gags).contains("玩家一号") && texts(gags).contains("玩家二号"));
        tapItem(root(gags), "解除禁言");
        waitFor(() -> !texts(gags).contains("玩家一号"));
        assertEquals(0, muted.muteState);
        assertTrue(texts(gags).contains("玩家二号"));
    }

    @Test
    public void j22MutedMemberSeesNotices() {
        MainActivity main = login("test01");
        SimpleRoomActivity room = enterRoom(main, 0, SimpleRoomActivity.class);
        dialog().dismiss();
        // the owner's client tells the room of the mute
        GameServer.chat().notice("6", "test01", false, "玩家一号,已被房间管理员禁言，时长一天,禁言理由：刷屏");
        waitFor(() -> dialog().isShowing() && texts(dlg()).contains("您已被房主禁言"));
        assertTrue(texts(room).contains("玩家一号,已被房间管理员禁言，时长一天,禁言理由：刷屏"));
        // the ban notice's sign-out is AccountJobsTest's J06
    }

    // ---- the way in ----

    /** Starts the app and signs in from the login screen that a game tile opens. */
    private MainActivity login(String user) {
        MainActivity main = launch();
        tap(first(root(main), v -> !(v instanceof ImageView) && Integer.valueOf(0).equals(v.getTag()) && v.hasOnClickListeners()));
        signIn(next(LoginActivity.class), user, "abc123");
        return main;
    }

    /** Opens the levels of the lottery on the home screen's game tile with the given tag. */
    private GameLevelActivity openLottery(MainActivity main, int tile) {
        tap(first(root(main), v -> !(v instanceof ImageView) && Integer.valueOf(tile).equals(v.getTag()) && v.hasOnClickListeners()));
        GameLevelActivity levels = next(GameLevelActivity.class);
        waitFor(() -> texts(levels).contains("初级房"));
        return levels;
    }

    private <T extends Activity> T pick(Activity list, String title, Class<T> type) {
        tapItem(root(list), title);
        return next(type);
    }

    /** Enters room 1 of the first level of the lottery on the given tile, at the start of an issue. */
    private <T extends Activity> T enterRoom(MainActivity main, int tile, Class<T> type) {
        GameHouseActivity houses = pick(openLottery(main, tile), "初级房", GameHouseActivity.class);
        State s = GameServer.state();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, 14);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 1);
        c.set(Calendar.MILLISECOND, 0);
        synchronized (s) { // forward only: the server has drawn everything up to its now
            s.clockOffset += Math.max(c.getTimeInMillis(), s.openTime(s.issueAt(s.now())) + 1000) - s.now();
            s.tick();
        }
        tapItem(root(houses), "1号厅");
        return room(type);
    }

    /** Starts the room the app just started, once it shows the balance. */
    private <T extends Activity> T room(Class<T> type) {
        T room = next(type);
        waitFor(() -> texts(room).contains("元宝"));
        return room;
    }

    /** Taps the room's bet button: the bet guide shows the first time, then the bet panel. */
    private View openBetPanel(Activity room, Class<?> guide, Class<?> panel) {
        dialog().dismiss();
        tap(withText(root(room), "投注"));
        assertTrue(guide.isInstance(dialog()) && dialog().isShowing());
        dialog().dismiss();
        assertTrue(panel.isInstance(popup()) && popup().isShowing());
        return popup().getContentView();
    }

    // ---- the server ----

    /** The numbers the lottery draws next; the server's clock moves to the draw and the room's countdown runs out. */
    private static void draw(int lottery, int... numbers) {
        State s = GameServer.state();
        synchronized (s) {
            s.forceDraw(lottery, numbers);
            s.skipToDraw();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
    }

    /** A bet the player placed elsewhere (another device) in the room entered, straight into the server's books. */
    private static void serverBet(String user, long issue, String rule, double money) {
        State s = GameServer.state();
        synchronized (s) {
            State.Bet b = new State.Bet();
            b.memberid = s.account(user).memberid;
            b.lottery = 1;
            b.room = 6;
            b.issue = String.valueOf(issue);
            b.money = money;
            for (State.Rule r : s.rules.values()) {
                b.items = r.lottery == 1 && r.name.equals(rule) ? s.parseBet(s.lottery(1), r.id, money, "") : b.items;
            }
            s.account(user).balance -= money;
            s.bets.add(b);
        }
    }

    /** The last message the chat endpoint carried in the room entered (6: 北京28, 初级房, 1号厅). */
    private static String lastChat() {
        return GameServer.chat().recent("6", 1).get(0).getBody();
    }

    // ---- views ----

    private static View dlg() {
        return root(dialog());
    }

    private static Predicate<View> text(String text) {
        return v -> v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text);
    }

    /** Taps the shown text's clickable part of the list row that shows it (else the row's first clickable view). */
    private static void tapItem(View root, String text) {
        waitFor(() -> first(root, text(text).and(View::isShown)));
        View v = first(root, text(text).and(View::isShown));
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        tap(first(v, View::hasOnClickListeners));
    }

    /** Taps a number of a row on the shake pop-up's first page, scrolling down to the row when needed. */
    private static void pickNumber(View panel, String row, int number) {
        RecyclerView grid = (RecyclerView) first(panel, v -> v instanceof RecyclerView && texts(v).startsWith("号码"));
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (texts(grid.getChildAt(i)).equals(row)) {
                    tap(first(grid.getChildAt(i + 1 + number), View::hasOnClickListeners));
                    return;
                }
            }
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            idle();
        }
        throw new AssertionError("no row " + row);
    }

    /** A screen's own state that no view shows (the simple room's flying figure's animation). */
    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<View> all(View v, Predicate<View> p) {
        List<View> out = new ArrayList<>();
        if (p.test(v)) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) v).getChildAt(i), p));
        }
        return out;
    }
}
