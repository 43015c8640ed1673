/*
 * Checks the record screens a player reaches after playing: trend charts per lottery family,
 * filtered bet records with an order detail, the fund flow, rebates per level, and the share
 * earned on invited members. Records are seeded by the static bet helper before login. It posts a
 * bet form straight to the game server over HTTP, then forces the draw and moves the server clock
 * to it, so each screen finds a settled bet when it loads. room walks from the home screen through
 * the level and hall screens into a game room. PromotionJobsTest also calls bet to seed
 * commission.
 */
package com.bririvan.pcddd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.game.AccountRecordActivity;
import com.bririvan.pcddd.ui.activity.game.BackWaterRuleActivity;
import com.bririvan.pcddd.ui.activity.game.GameHouseActivity;
import com.bririvan.pcddd.ui.activity.game.GameLevelActivity;
import com.bririvan.pcddd.ui.activity.game.ProfitRecordActivity;
import com.bririvan.pcddd.ui.activity.game.ShareRuleActivity;
import com.bririvan.pcddd.ui.activity.game.record.GameRecordActivity;
import com.bririvan.pcddd.ui.activity.game.record.GameRecordDetailActivity;
import com.bririvan.pcddd.ui.activity.game.record.GameRecordFilterActivity;
import com.bririvan.pcddd.ui.activity.game.room.FlybrowRoomActivity;
import com.bririvan.pcddd.ui.activity.game.room.SimpleRoomActivity;
import com.bririvan.pcddd.ui.activity.game.trend.TrendActivity;
import com.bririvan.pcddd.ui.activity.main.MyBackWaterActivity;
import com.bririvan.pcddd.ui.activity.main.MyBackWaterFilterActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;
import com.bririvan.pcddd.ui.widget.WheelView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import gameserver.GameServer;
import gameserver.State;

import org.junit.Test;

/** Trend charts, bet records, fund flow, rebates and profit records (J20, J21, J30–J32). */
public class RecordJobsTest extends LoggedInTest {

    /** J20: from a room of each lottery family, its menu opens the trend of that lottery's latest draws. */
    @Test
    public void trendChartOfEachLotteryFamily() {
        MainActivity main = login("test01");
        // home game button, room screen, lottery, what the trend shows besides the issues
        Object[][] families = {{1, SimpleRoomActivity.class, 3, "和值"}, {2, SimpleRoomActivity.class, 6, "和值"},
                {4, FlybrowRoomActivity.class, 7, "冠亚和"}, {5, SimpleRoomActivity.class, 5, "平均遗漏"}};
        for (Object[] f : families) {
            // room returns the room screen as the row's class. The unchecked cast of f[1] is what
            // lets one loop cover both room types.
            Activity room = room(main, (Integer) f[0], (Class<? extends Activity>) f[1]);
            String issue;
            synchronized (GameServer.state()) {
                // The expected issue is the highest key of that lottery's draws map, read while
                // holding the state's monitor.
                issue = String.valueOf(GameServer.state().draws.get((Integer) f[2]).lastKey());
            }
            // The menu button is the last child of the navigation bar's first child. Its popup
            // entries are found by the drawable resource stored as their tag.
            ViewGroup bar = (ViewGroup) find(room.getWindow().getDecorView(), TopNavigationBar.class).getChildAt(0);
            tap(bar.getChildAt(bar.getChildCount() - 1));
            tap(popup().getContentView().findViewWithTag(R.drawable.menu_icon_trend));
            String shown = texts(next(TrendActivity.class));
            // Lottery 5's trend shows only the last four characters of an issue, so issue 123456
            // would be looked for as 3456. The other lotteries show the issue whole.
            assertTrue(shown, shown.contains(f[2].equals(5) ? issue.substring(issue.length() - 4) : issue) && shown.contains((String) f[3]));
            // Finishing the room returns to the main screen, because room already finished the
            // level and hall screens, so the next row starts from home.
            room.finish();
        }
    }

    /** J21: the bet records of one lottery over a chosen time, and a record's order detail; the end may not precede the start. */
    @Test
    public void betRecordsByTypeAndTimeWithOrderDetail() throws Exception {
        // Two settled bets: one in a 28 room and one in a racing room with ten drawn numbers, as
        // bet's comment describes the two cases.
        bet("test01", 3, 39, 100, 0, 0, 1);
        bet("test01", 7, 103, 50, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        MainActivity main = login("test01");
        tapText(main.getWindow().getDecorView(), "游戏记录");
        GameRecordFilterActivity filter = next(GameRecordFilterActivity.class);
        View root = filter.getWindow().getDecorView();
        tapText(root, "游戏类型");
        tapText(popup().getContentView(), "幸运飞艇");
        tapText(root, "结束时间");
        PopupWindow end = popup();
        WheelView endYear = find(end.getContentView(), WheelView.class);
        // Dragging the end-year wheel by a third of its height moves the end before the start,
        // which the toast confirms. The opposite drag at the second opening puts it back.
        drag(endYear, endYear.getHeight() / 3f);
        end.dismiss();
        tapText(root, "确定");
        assertEquals(filter.getString(R.string.start_more_than_end), toast());

        tapText(root, "结束时间");
        drag(endYear, -endYear.getHeight() / 3f);
        end.dismiss();
        tapText(root, "开始时间");
        PopupWindow start = popup();
        WheelView startYear = find(start.getContentView(), WheelView.class);
        // The same drag on the start wheel moves the start back, so the range covers the bets and
        // the records screen opens.
        drag(startYear, startYear.getHeight() / 3f);
        start.dismiss();
        tapText(root, "确定");
        GameRecordActivity records = next(GameRecordActivity.class);
        String shown = texts(records);
        assertTrue(shown, shown.contains("幸运飞艇") && !shown.contains("加拿大28"));
        // Opens the detail of the first row whose text begins with the lottery name. The detail
        // shows 冠军/大, the play that bet places.
        press(first(root(records), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("幸运飞艇")));
        shown = texts(next(GameRecordDetailActivity.class));
        assertTrue(shown, shown.contains("冠军/大"));
    }

    /** J30: the fund flow shows the recharge, the bet and its win, each under its kind. */
    @Test
    public void fundFlowRecords() throws Exception {
        // Draw 9, 9, 9 makes this 大 bet win, which the fund flow lists as a 中奖 entry next to the
        // -100.00 bet.
        bet("test01", 3, 39, 100, 9, 9, 9);
        MainActivity main = login("test01");
        tapText(main.getWindow().getDecorView(), "账变记录");
        String shown = texts(next(AccountRecordActivity.class));
        assertTrue(shown, shown.contains("-100.00 | 投注") && shown.contains("1000.00 | 充值") && shown.contains("中奖"));
    }

    /** J31: the rebate on each level's lost days, and the rebate rules of each level. */
    @Test
    public void myRebatesByLevelAndRules() throws Exception {
        // Two bets at different levels: 200 in room 39 and 100 in room 41. The level shown first
        // pays 5% of 200, which is 10.00. After tapping 中级房 the screen shows 8% of 100, which is
        // 8.00, so room 41 counts under 中级房.
        bet("test01", 3, 39, 200, 0, 0, 1);
        bet("test01", 3, 41, 100, 0, 0, 1);
        MainActivity main = login("test01");
        tapText(main.getWindow().getDecorView(), "我的回水");
        tapText(next(MyBackWaterFilterActivity.class).getWindow().getDecorView(), "PC蛋蛋回水");
        MyBackWaterActivity rebates = next(MyBackWaterActivity.class);
        View root = rebates.getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains("10.00元 | 回水5% | 满足"));
        tapText(root, "中级房");
        assertTrue(texts(root), texts(root).contains("8.00元 | 回水8% | 满足"));
        tapText(root, "回水规则");
        String shown = texts(next(BackWaterRuleActivity.class));
        assertTrue(shown, shown.contains("初级房回水比例说明 | 100-10000 | 5%") && shown.contains("高级房回水比例说明 | 100-10000 | 12%"));
    }

    /** J32: the share earned on the bets of the members I invited, and the share rules. */
    @Test
    public void myProfitAndShareRules() throws Exception {
        State st = GameServer.state();
        synchronized (st) {
            // newAccount returns the account, with test01's member id as its parent. Its balance
            // is set to 1000 so friend01 can pay the 100 bet.
            st.newAccount("friend01", "abc123", st.account("test01").memberid).balance = 1000;
        }
        bet("friend01", 3, 39, 100, 0, 0, 1);
        MainActivity main = login("test01");
        tapText(main.getWindow().getDecorView(), "我的收益");
        ProfitRecordActivity profit = next(ProfitRecordActivity.class);
        // test01's share of friend01's 100 bet is 0.50, half of one percent.
        assertTrue(texts(profit), texts(profit).contains("friend01 | 已达标 | 0.50"));
        tapText(profit.getWindow().getDecorView(), "分享规则");
        assertTrue(texts(next(ShareRuleActivity.class)).contains("下级会员"));
    }


    /** Enters the first room of the first level of the lottery behind the home screen's game button. */
    private <T extends Activity> T room(MainActivity main, int game, Class<T> type) {
        // The home screen's game buttons are tagged with their number. The room entered is the
        // first level, 初级房, and the first hall, 1号厅.
        tap(main.findViewById(android.R.id.content).findViewWithTag(game));
        Activity level = next(GameLevelActivity.class);
        tapText(level.getWindow().getDecorView(), "初级房");
        // The level and hall screens are finished once left, so only the room stays above the main
        // screen.
        level.finish();
        Activity house = next(GameHouseActivity.class);
        tapText(house.getWindow().getDecorView(), "1号厅");
        house.finish();
        return next(type);
    }

    /**
     * The user's bet through the server's bet call at the start of an issue, settled by the draw given: on 大 in a
     * 28 room, or on 冠军/大 in a racing room.
     */
    static void bet(String user, int lottery, int room, int money, int... draw) throws Exception {
        State st = GameServer.state();
        String form;
        synchronized (st) {
            // Shifts the server clock so that now equals openTime of the issue before the current
            // one, the start of an issue, which leaves the betting window ahead. The shift adds to
            // clockOffset, so earlier shifts are kept: if now is 40 seconds past that time, the
            // offset drops by 40 seconds.
            st.clockOffset += st.openTime(st.issueAt(st.now()) - 1) - st.now();
            // Bets on the first rule of the lottery's first play. betstr repeats the rule and
            // money and ends with $ and the play id.
            State.Play play = st.lottery(lottery).plays.get(0);
            int rule = play.rules.get(0).id;
            form = "memberid=" + st.account(user).memberid + "&lotteryid=" + lottery + "&roomid=" + room + "&issue="
                    + st.issueAt(st.now()) + "&ruleid=" + rule + "&money=" + money + "&betstr=1,大," + rule + ",1.94," + money + "$" + play.id;
        }
        // The monitor is released before the HTTP call because the server's handling waits on the
        // same lock. PromotionJobsTest relies on that to hold a reply back, so posting while
        // holding it would block the answer.
        HttpURLConnection c = (HttpURLConnection) new URL(GameServer.BASE + "/Betting/BettingOrder").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body goes out as written, not URL-encoded, except that $ is replaced by %24 by hand.
        // The rest is sent as UTF-8 bytes.
        c.getOutputStream().write(form.replace("$", "%24").getBytes(StandardCharsets.UTF_8));
        // Reading the answer sends the request and waits for the server, and the bet must be
        // accepted with 投注成功.
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer, answer.contains("投注成功"));
        synchronized (st) {
            // Holding the lock, the helper forces the lottery's draw and skips the clock to it, so
            // the bet is settled by these numbers before the caller goes on.
            st.forceDraw(lottery, draw);
            st.skipToDraw();
        }
    }
}
