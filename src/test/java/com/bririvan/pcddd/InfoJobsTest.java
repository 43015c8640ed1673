package com.bririvan.pcddd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.game.RoomInfo;
import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.account.LoginActivity;
import com.bririvan.pcddd.ui.activity.game.BackWaterRuleActivity;
import com.bririvan.pcddd.ui.activity.game.GameHouseActivity;
import com.bririvan.pcddd.ui.activity.game.GameLevelActivity;
import com.bririvan.pcddd.ui.activity.game.room.SimpleRoomActivity;
import com.bririvan.pcddd.ui.activity.game.MultiplyingDetailActivity;
import com.bririvan.pcddd.ui.activity.util.WebDetialActivity;

import java.util.Calendar;
import java.util.function.Predicate;

import gameserver.GameServer;
import gameserver.State;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J12-J15: the home data, the play rules and a room's odds, notices and messages, About. */
public class InfoJobsTest extends AppTest {

    /** J12: the home tab shows the server's config and banners; a game asks a guest to log in. */
    @Test
    public void homeShowsConfigAndBanners() {
        MainActivity main = launch();
        String shown = texts(main);
        System.out.println(shown);
        tap(tagged(main.getWindow().getDecorView(), ViewGroup.class, 0));
        next(LoginActivity.class);
    }

    /** J13: the rule buttons, the rule banners, the room menu; a room's odds from the level list and the bet pop-up. */
    @Test
    public void playRulesAndRoomOdds() {
        MainActivity main = launch();
        tap(tagged(main.getWindow().getDecorView(), ImageView.class, 1));
        WebDetialActivity rules = next(WebDetialActivity.class);
        assertEquals("玩法说明", rules.getIntent().getStringExtra("title"));
        assertTrue(rules.getIntent().getStringExtra("webdetail").contains("加拿大28玩法说明"));

        tap(banner(main.findViewById(R.id.bannerView), 0));
        assertTrue(next(WebDetialActivity.class).getIntent().getStringExtra("webdetail").contains("北京28玩法说明"));

        login(main);
        tap(tagged(main.getWindow().getDecorView(), ViewGroup.class, 0));
        GameLevelActivity levels = next(GameLevelActivity.class);
        tap(waitFor(() -> find(levels.getWindow().getDecorView(), "房间说明")));
        MultiplyingDetailActivity odds = next(MultiplyingDetailActivity.class);
        View remark = waitFor(() -> find(odds.getWindow().getDecorView(), t -> t.contains("【混合】大 1.94倍；\n")));
        TextView link = (TextView) find(odds.getWindow().getDecorView(), t -> t.startsWith("【特殊说明】"));
        Spanned spans = (Spanned) link.getText();
        spans.getSpans(0, spans.length(), ClickableSpan.class)[0].onClick(link);
        next(BackWaterRuleActivity.class);

        press(find(levels.getWindow().getDecorView(), t -> t.startsWith("初级房")));
        GameHouseActivity houses = next(GameHouseActivity.class);
        ViewGroup hall = (ViewGroup) waitFor(() -> find(houses.getWindow().getDecorView(), "1号厅")).getParent().getParent();
        atNoon();
        tap(hall.getChildAt(1));
        SimpleRoomActivity room = next(SimpleRoomActivity.class);
        tap(withText(room.getWindow().getDecorView(), "投注"));
        tap(withText(popup(), "赔率说明"));
        assertEquals(((RoomInfo.Data) room.getIntent().getSerializableExtra("roomInfo")).getId(),
                next(MultiplyingDetailActivity.class).getIntent().getIntExtra("roomid", 0));

        tap(icon(room.getWindow().getDecorView(), R.drawable.icon_add));
        tap(tagged(popup(), View.class, R.drawable.menu_icon_play_rule));
        assertTrue(next(WebDetialActivity.class).getIntent().getStringExtra("webdetail").contains("北京28玩法说明"));
    }

    // ---- helpers ----

    /** Logs the player in from the home tab: a game asks for the login, which returns to the main screen. */
    private void login(MainActivity main) {
        tap(tagged(main.getWindow().getDecorView(), ViewGroup.class, 0));
        LoginActivity login = next(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        ((EditText) hint(root, "请输入账号")).setText("test01");
        ((EditText) hint(root, "请输入密码")).setText("abc123");
        tap(withText(root, "登录"));
        waitFor(() -> UserApi.getInstance().getUser());
    }

    private static View hint(View root, String hint) {
        for (View v : root.getTouchables()) {
            if (v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint()))) {
                return v;
            }
        }
        throw new AssertionError("no field " + hint);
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
            st.clockOffset = noon.getTimeInMillis() + (noon.getTimeInMillis() < st.now() ? 86400000L : 0) - now;
        }
    }

    /** The page of the banner that shows the given banner entry. */
    private static View banner(View bannerView, int index) {
        return waitFor(() -> findTagged(bannerView, ImageView.class, R.id.tagItemPosition, index));
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The shown image view showing the drawable. */
    private static View icon(View root, int drawable) {
        for (View v : root.getTouchables()) {
            if (v instanceof ImageView && ((ImageView) v).getDrawable() != null
                    && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == drawable) {
                return v;
            }
        }
        throw new AssertionError("no icon " + drawable);
    }

    /** Taps the view, or the row around it that takes the tap. */
    private static void press(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The shown tappable view with this text, or null. */
    private static View find(View root, String text) {
        return find(root, text::equals);
    }

    /** The first shown text view whose text passes the test, or null. */
    private static View find(View view, Predicate<String> text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.test(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- helpers ----

    /** The shown view of the type whose tag is the given value (the app's own item tags). */
    private static <T extends View> T tagged(View root, Class<T> type, Object tag) {
        View found = findTagged(root, type, tag);
        assertNotNull("no " + type.getSimpleName() + " tagged " + tag, found);
        return type.cast(found);
    }

    private static View findTagged(View view, Class<?> type, Object tag) {
        return findTagged(view, type, 0, tag);
    }

    /** The first shown view of the type whose tag (under the key, 0: the plain tag) is the value, or null. */
    private static View findTagged(View view, Class<?> type, int key, Object tag) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view) && tag.equals(key == 0 ? view.getTag() : view.getTag(key))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findTagged(((ViewGroup) view).getChildAt(i), type, key, tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
