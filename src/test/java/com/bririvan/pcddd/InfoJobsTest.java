/*
 * Robolectric tests that start the app, move through the home, notices, rules, odds and About
 * screens by tapping views found in each window's tree, and check both what the screens show and
 * what the game server's shared State holds afterwards. Each change to or read of several State
 * fields happens inside a synchronized block on that State. The helpers at the end sign in from
 * the home tab's game tile, find views by tag, text or banner position, and move the server's
 * clock to noon. Tests that need a player call login first, because a game tile opens the login
 * screen for a guest.
 */
package com.bririvan.pcddd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririvan.pcddd.bean.game.RoomInfo;
import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.account.LoginActivity;
import com.bririvan.pcddd.ui.activity.game.BackWaterRuleActivity;
import com.bririvan.pcddd.ui.activity.game.GameHouseActivity;
import com.bririvan.pcddd.ui.activity.game.GameLevelActivity;
import com.bririvan.pcddd.ui.activity.game.MultiplyingDetailActivity;
import com.bririvan.pcddd.ui.activity.game.room.SimpleRoomActivity;
import com.bririvan.pcddd.ui.activity.main.AboutActivity;
import com.bririvan.pcddd.ui.activity.main.DynamicActivity;
import com.bririvan.pcddd.ui.activity.main.DynamicFragment;
import com.bririvan.pcddd.ui.activity.main.HomeFragment;
import com.bririvan.pcddd.ui.activity.main.ShareActivity;
import com.bririvan.pcddd.ui.widget.BannerView;
import com.bririvan.pcddd.ui.widget.Qrcode;
import com.bririvan.pcddd.util.AppInfo;
import com.bririvan.pcddd.ui.activity.util.WebDetialActivity;

import java.io.File;
import java.util.Calendar;
import java.util.function.Predicate;

import gameserver.GameServer;
import gameserver.State;

import org.junit.Test;

/** J12-J15: the home data, the play rules and a room's odds, notices and messages, About. */
public class InfoJobsTest extends AppTest {

    /** J12: the home tab shows the server's figures and banners; the banners act by kind; a game asks a guest to log in. */
    @Test
    public void homeShowsConfigAndBanners() {
        // Two finished bets of 100 each, one paying 300 and one paying nothing, so the home
        // figures have known totals.
        State st = GameServer.state();
        synchronized (st) {
            st.bets.add(settled(100, 300));
            st.bets.add(settled(100, 0));
        }
        MainActivity main = launch();
        // The 300 is the two bonuses added up (300 + 0). The registered count is read from the
        // server's accounts when the assertion runs, not fixed. The message argument prints the
        // screen's texts when the assertion fails.
        assertTrue(texts(main), texts(main).contains("累计赚取 | 300元宝 | 注册人数 | " + st.accounts.size() + "人 | 赚钱率 | 50"));
        BannerView banners = home().findViewById(R.id.bannerView);
        // The banner adapter holds three entries, and the first points at the server's banner
        // image with n=0.
        assertEquals(3, banners.getImagesAdapter().getItems().size());
        assertTrue(banners.getImagesAdapter().getItem(0).toString().endsWith("/img/banner?n=0"));

        // Banner 2 opens a web page whose address arrives as the "url" extra; banner 1 opens the
        // share screen instead.
        tap(banner(banners, 2));
        assertEquals("http://127.0.0.1:8888/wap/agree.aspx", next(WebDetialActivity.class).getIntent().getStringExtra("url"));
        tap(banner(banners, 1));
        next(ShareActivity.class);
        // The game tile tagged 3 is tapped while still signed out, so it opens the login screen.
        tap(tagged(home(), ViewGroup.class, 3));
        next(LoginActivity.class);
    }

    /** J13: the rule buttons, the rule banners, the room menu; a room's odds from the level list and the bet pop-up. */
    @Test
    public void playRulesAndRoomOdds() {
        MainActivity main = launch();
        // The ImageView tagged 1 is a rule button; its page receives the rules text through the
        // "webdetail" extra.
        tap(tagged(home(), ImageView.class, 1));
        WebDetialActivity rules = next(WebDetialActivity.class);
        assertEquals("玩法说明", rules.getIntent().getStringExtra("title"));
        assertTrue(rules.getIntent().getStringExtra("webdetail").contains("加拿大28玩法说明"));

        tap(banner(home().findViewById(R.id.bannerView), 0));
        assertTrue(next(WebDetialActivity.class).getIntent().getStringExtra("webdetail").contains("北京28玩法说明"));

        // Signing in comes first so the game tile opens the level list rather than the login
        // screen.
        login(main);
        tap(tagged(home(), ViewGroup.class, 0));
        GameLevelActivity levels = next(GameLevelActivity.class);
        // waitFor returns the 房间说明 view once the levels have loaded, and that view is tapped.
        tap(waitFor(() -> find(levels.getWindow().getDecorView(), "房间说明")));
        MultiplyingDetailActivity odds = next(MultiplyingDetailActivity.class);
        waitFor(() -> find(odds.getWindow().getDecorView(), t -> t.contains("【混合】大 1.94倍；\n")));
        // The first clickable span inside the 【特殊说明】 text is the link that opens the rebate rules.
        TextView link = (TextView) find(odds.getWindow().getDecorView(), t -> t.startsWith("【特殊说明】"));
        Spanned spans = (Spanned) link.getText();
        spans.getSpans(0, spans.length(), ClickableSpan.class)[0].onClick(link);
        next(BackWaterRuleActivity.class);

        // The level list is still open under the screens started since, so its 初级房 row can be
        // pressed directly.
        press(find(levels.getWindow().getDecorView(), t -> t.startsWith("初级房")));
        GameHouseActivity houses = next(GameHouseActivity.class);
        // The clickable hall row is the grandparent of the 1号厅 label; its child at index 1 is the
        // view tapped to enter.
        ViewGroup hall = (ViewGroup) waitFor(() -> find(houses.getWindow().getDecorView(), "1号厅")).getParent().getParent();
        // The clock moves to noon before entering so that an issue is open for bets when the bet
        // button is tapped.
        atNoon();
        tap(hall.getChildAt(1));
        SimpleRoomActivity room = next(SimpleRoomActivity.class);
        tap(withText(room.getWindow().getDecorView(), "投注"));
        tap(withText(popup().getContentView(), "赔率说明"));
        // The odds screen must receive the id of the room that was entered, read from the room's
        // roomInfo extra. getIntExtra falls back to 0 when the id is missing, which would fail
        // this check.
        assertEquals(((RoomInfo.Data) room.getIntent().getSerializableExtra("roomInfo")).getId(),
                next(MultiplyingDetailActivity.class).getIntent().getIntExtra("roomid", 0));

        // The plus icon opens the room menu, and its play-rule item is found by the drawable id
        // set as its tag.
        tap(withImage(room.getWindow().getDecorView(), R.drawable.icon_add));
        tap(tagged(popup().getContentView(), View.class, R.drawable.menu_icon_play_rule));
        assertTrue(next(WebDetialActivity.class).getIntent().getStringExtra("webdetail").contains("北京28玩法说明"));
    }

    /** J13 checks: the locked lottery shows no room odds; only lotteries 1 and 3 link their odds to the rebate rules. */
    @Test
    public void roomOddsLimits() {
        MainActivity main = launch();
        login(main);
        // The tile tagged 5 still loads its levels, but without the 房间说明 link.
        tap(tagged(home(), ViewGroup.class, 5));
        GameLevelActivity locked = next(GameLevelActivity.class);
        waitFor(() -> find(locked.getWindow().getDecorView(), t -> t.startsWith("初级房")));
        assertNull(find(locked.getWindow().getDecorView(), "房间说明"));

        tap(tagged(home(), ViewGroup.class, 2));
        GameLevelActivity ssc = next(GameLevelActivity.class);
        tap(waitFor(() -> find(ssc.getWindow().getDecorView(), "房间说明")));
        MultiplyingDetailActivity odds = next(MultiplyingDetailActivity.class);
        TextView note = (TextView) find(odds.getWindow().getDecorView(), t -> t.startsWith("【特殊说明】"));
        // On lottery 2 the note holds exactly 【特殊说明】 with nothing after it, so it carries no
        // rebate link.
        assertEquals("【特殊说明】", note.getText().toString());
    }

    /** J14: the notice pop-up, the unread badge, the notices tab with its two lists and banners, a message read. */
    @Test
    public void noticesAndMessages() {
        MainActivity main = launch();
        // On launch, before anything is tapped, the notice pop-up is already the current dialog.
        View notice = dialog().getWindow().getDecorView();
        assertTrue(texts(notice), texts(notice).contains("提现说明"));
        tap(withText(notice, "查看详情"));
        assertFalse(dialog().isShowing());
        // Closing the pop-up leaves the notices tab icon in its "new" drawable, which is the
        // unread badge.
        assertNotNull(withImage(main.getWindow().getDecorView(), R.drawable.main_table_dynamiced_new));

        login(main);
        press(withText(main.getWindow().getDecorView(), "动态"));
        assertEquals(2, main.getTabIndex());
        View news = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DynamicFragment).findFirst().get().getView();
        assertTrue(texts(news), texts(news).contains("提现说明"));
        // The unread badge is the second child of the parent that holds the 消息 label.
        View unread = ((ViewGroup) withText(news, "消息").getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, unread.getVisibility());

        press(withText(news, "欢迎加入"));
        DynamicActivity message = next(DynamicActivity.class);
        assertTrue(texts(message), texts(message).contains("首次充值后可参与幸运抽奖"));
        State st = GameServer.state();
        synchronized (st) {
            // Opening the message marks exactly one note as read by test01's member id on the
            // server.
            assertEquals(1, st.notes.stream().filter(n -> n.readBy.contains(st.account("test01").memberid)).count());
        }
        returnTo(main);
        // The badge is hidden after returning, so the tab refreshes its unread state when shown
        // again.
        assertEquals(View.GONE, unread.getVisibility());

        tap(banner(news.findViewById(R.id.bannerView), 0));
        // The banner in the notices tab switches back to tab 0, the home tab.
        assertEquals(0, main.getTabIndex());
    }

    /** J15: About shows the version and the contacts, copies one, and saves the QR code once storage is allowed. */
    @Test
    public void aboutCopiesContactsAndSavesQrCode() {
        MainActivity main = launch();
        // The notice pop-up is closed first, as in the notices test, so it does not cover the main
        // screen.
        tap(withText(dialog().getWindow().getDecorView(), "查看详情"));
        login(main);
        press(withText(main.getWindow().getDecorView(), "我的"));
        press(withText(main.getWindow().getDecorView(), "关于我们"));
        AboutActivity about = next(AboutActivity.class);
        View root = about.getWindow().getDecorView();
        assertTrue(texts(about), texts(about).contains("V" + AppInfo.getVersionName()));
        waitFor(() -> find(root, "400-800-8888"));
        // The ImageView tagged 2 copies the phone number to the clipboard.
        tap(tagged(root, ImageView.class, 2));
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("400-800-8888", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());

        View qrcodeView = first(root, v -> v instanceof Qrcode);
        ImageView image = (ImageView) first(qrcodeView, View::isLongClickable);
        // The QR image counts as loaded once its drawable no longer comes from the default
        // placeholder resource.
        waitFor(() -> shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.img_erweima_default);
        View qrcode = first(qrcodeView, View::hasOnClickListeners);
        tap(qrcode);
        tap(withText(dialog().getWindow().getDecorView(), "保存二维码到相册"));
        // Without storage permission the save is refused with a toast, and nothing is written.
        assertEquals("请先开启文件读写权限!", toast());
        shadowOf(about).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(qrcode);
        tap(withText(dialog().getWindow().getDecorView(), "保存二维码到相册"));
        assertEquals("已成功保存二维码", toast());
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                about.getString(R.string.app_name));
        // The album folder is named after the app's name under Pictures and holds one file, from
        // the single save that was allowed.
        assertEquals(1, album.list().length);
    }

    // ---- helpers ----

    /** Logs the player in from the home tab: a game asks for the login, which returns to the main screen. */
    private void login(MainActivity main) {
        // As a guest, the tile tagged 0 opens the login screen; after signing in, the test returns
        // to the main screen.
        tap(tagged(home(), ViewGroup.class, 0));
        signIn(next(LoginActivity.class), "test01", "abc123");
        returnTo(main);
    }

    private static View home() {
        return HomeFragment.getInstance().getView();
    }

    /** Sets the server's clock to the next noon, when an issue has just opened for bets. */
    private static void atNoon() {
        State st = GameServer.state();
        synchronized (st) {
            Calendar noon = Calendar.getInstance();
            noon.set(Calendar.HOUR_OF_DAY, 12);
            noon.set(Calendar.MINUTE, 0);
            noon.set(Calendar.SECOND, 1);
            long now = System.currentTimeMillis();
            // st.now() already includes the old offset, so the check compares against the server's
            // clock. Example: with the server at 15:00, today's 12:00:01 is earlier, a day is
            // added, and the offset makes the server read tomorrow 12:00:01. The offset is
            // replaced, not added to. Milliseconds are not cleared, so the target keeps those of
            // the moment getInstance ran.
            st.clockOffset = noon.getTimeInMillis() + (noon.getTimeInMillis() < st.now() ? 86400000L : 0) - now;
        }
    }

    private static State.Bet settled(double money, double bonus) {
        State.Bet bet = new State.Bet();
        // Only status, stake and bonus are set; the member, lottery and issue keep their default
        // values.
        bet.status = 3;
        bet.money = money;
        bet.bonus = bonus;
        return bet;
    }

    /** A page of the banner (which turns by itself) that shows the given entry. */
    private static View banner(View bannerView, int index) {
        // The banner turns by itself, so this waits until some attached page carries a position
        // tag. Positions are reduced modulo the three entries, so position 5 matches entry 2.
        return waitFor(() -> first(bannerView, v -> v.getTag(R.id.tagItemPosition) != null
                && (int) v.getTag(R.id.tagItemPosition) % 3 == index));
    }

    /** The first shown text view whose text passes the test, or null. */
    private static View find(View root, Predicate<String> text) {
        // Null text views never match, because the predicate first checks the view's type.
        return first(root, v -> v instanceof TextView && text.test(((TextView) v).getText().toString()));
    }

    /** The shown view of the type whose tag is the given value (the app's own item tags). */
    private static <T extends View> T tagged(View root, Class<T> type, Object tag) {
        View found = first(root, v -> type.isInstance(v) && tag.equals(v.getTag()));
        // The failure message names the type and tag that were looked for, rather than failing
        // later on a null cast.
        assertNotNull("no " + type.getSimpleName() + " tagged " + tag, found);
        return type.cast(found);
    }
}
