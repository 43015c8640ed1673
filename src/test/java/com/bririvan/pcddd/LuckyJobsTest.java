package com.bririvan.pcddd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.graphics.Matrix;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.account.LoginActivity;
import com.bririvan.pcddd.ui.activity.main.GiftDetailsActivity;
import com.bririvan.pcddd.ui.activity.main.LuckyDrawActivity;
import com.bririvan.pcddd.ui.activity.main.LuckydrawRecordActivity;
import com.bririvan.pcddd.ui.widget.dialog.GiftDialog;
import com.bririvan.pcddd.ui.widget.dialog.GiftHintDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import gameserver.GameServer;
import gameserver.State;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** J36 the lucky draw and J37 a gift (red packet), as the seeded player test01. */
public class LuckyJobsTest extends AppTest {

    @Test
    public void luckyDrawShowsRulesSpinsToTheAwardedPrizeAndListsIt() {
        MainActivity main = launch();
        login(main);
        tapText(main, "幸运抽奖");
        LuckyDrawActivity draw = next(LuckyDrawActivity.class);
        assertTrue(texts(draw).contains("奖项设置：一等奖 88元宝"));
        ImageButton start = find(draw.getWindow().getDecorView(), ImageButton.class);
        tap(start);
        waitFor(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("恭喜您获得"));
        State.Gift gift = GameServer.state().gifts.get(0);
        // LEVELS is indexed from zero while gift levels start at one, so level 1 reads LEVELS[0].
        String prize = State.LEVELS[gift.level - 1];
        String money = State.money(gift.money);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("恭喜您获得" + prize + "，" + money + "元宝"));
        // the wheel stops with the prize's sector (clockwise from the pointer, 60 degrees each) under the pointer
        Transformation end = new Transformation();
        // Asking the rotation for its transformation at Long.MAX_VALUE yields its final frame, the
        // wheel's resting angle, without running the spin.
        draw.getWindow().getDecorView().findViewById(R.id.zhuanpan).getAnimation().getTransformation(Long.MAX_VALUE, end);
        float[] m = new float[9];
        end.getMatrix().getValues(m);
        // For a pure rotation, MSCALE_X is cos and MSKEW_Y is sin, so atan2 gives the angle in
        // (-180, 180]; adding 360 and taking the remainder maps it to 0..359. For a level-3 prize
        // the rotation ends at -120, which becomes 240, matching (360 - 2 * 60) % 360.
        long angle = Math.round(Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])) + 360) % 360;
        assertEquals((360 - (gift.level - 1) * 60) % 360, angle);

        tapText(dialog().getWindow().getDecorView(), "确定");
        State st = GameServer.state();
        synchronized (st) {
            st.gifts.remove(1); // no chance left
        }
        // The no-chance message is checked straight after the tap, with no wait.
        tap(start);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("您暂无抽奖机会"));

        tapText(draw, "抽奖记录");
        LuckydrawRecordActivity records = next(LuckydrawRecordActivity.class);
        // The message form of assertTrue prints the screen's texts when the record row is missing.
        assertTrue(texts(records), texts(records).contains(prize + " | " + money));
    }

    /** The device plays any sound for a second; the players the app makes are kept. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void sounds() {
        // Duration 1000 ms and no preparation delay, so a sound ends after one second of looper
        // time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void giftHintOpensTheGiftWithItsAnimationAndShowsWhoGotWhat() {
        login(launch());
        launch(); // the signed-in user opens the app: the main screen offers the waiting gifts
        // The lambda yields null until the shown dialog is a GiftHintDialog, then that dialog's
        // decor view.
        View hint = waitFor(() -> dialog() instanceof GiftHintDialog ? dialog().getWindow().getDecorView() : null);
        assertTrue(texts(hint), texts(hint).contains("新人红包 | ★您可以抽奖2次★"));
        tapText(hint, "立即领取");
        GiftDialog gift = (GiftDialog) dialog();
        View root = gift.getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains("新人红包 | 恭喜发财，大吉大利 | 新用户注册红包"));
        ImageView icon = find(root, ImageView.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        icon.performClick();
        assertTrue(((AnimationDrawable) icon.getDrawable()).isRunning());
        // Index 0 is the first player the app created in this test, since the list starts empty
        // for each test.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        GiftDetailsActivity details = next(GiftDetailsActivity.class);
        State.Gift opened = GameServer.state().gifts.get(0);
        assertTrue(opened.opened > 0);
        String money = State.money(opened.money) + "元宝";
        // Amount, opener and opening time must lead the details screen's texts, in that order.
        assertTrue(texts(details), texts(details).startsWith("新人红包 | " + money + " | test01 | " + State.fmt(opened.opened) + " | " + money));
        // the sound has played out: its player is released
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    /** Me tab → login screen → test01 signs in. */
    private void login(MainActivity main) {
        tapText(main, "我的");
        signIn(next(LoginActivity.class), "test01", "abc123");
        tapText(main, "我的");
    }
}
