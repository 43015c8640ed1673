/*
 * Exercises customer service in three ways, each test launching the app and signing test01 in
 * through its own helpers. The first is the helpdesk SDK chat, opened from the floating button and
 * from the home and recharge screens, with the checks made through HelpDesk's inbox. The second is
 * the in-house chat reached from the rebates screen, which GameServer.chat() receives and answers.
 * The third is the connecting dialog when the helpdesk does not answer or knows no such visitor.
 * open builds each newly started screen through an ActivityController so the test can later pause,
 * stop and destroy it. freshHelpDesk and defaultAnimations switch real view animations on and off
 * around every test.
 */
package com.bririvan.pcddd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;

import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.account.LoginActivity;
import com.bririvan.pcddd.ui.activity.account.RegisteActivity;
import com.bririvan.pcddd.ui.activity.main.MyBackWaterActivity;
import com.bririvan.pcddd.ui.activity.main.MyBackWaterFilterActivity;
import com.bririvan.pcddd.ui.widget.guide.ServiceGuideDialog;
import com.bririvan.service.ChatService;
import com.bririvan.service.activity.CustomServiceActivity;
import com.bririvan.service.activity.EvaluateActivity;
import com.bririvan.service.activity.ImageActivity;
import com.bririvan.service.adapter.MessageAdapter;
import com.bririvan.service.model.TextMessage;
import com.bririvan.service.view.FloatView;
import com.bririvan.service.view.PhotoView;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.model.EvaluationInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import gameserver.ChatServer;
import gameserver.GameServer;
import gameserver.State;
import helpdesk.HelpDesk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** J38 customer service, as the seeded player test01: the customer-service SDK path and the in-house chat. */
public class ServiceJobsTest extends AppTest {

    /**
     * A fresh customer service, signed out; view animations step as on a device, when their view is drawn (the
     * chat's pull-to-refresh animates its content once laid out); the device plays any sound (the new-message tone).
     */
    @Before
    public void freshHelpDesk() {
        // Resets the helpdesk side and signs the SDK client out, so every test starts from a guest
        // with an empty inbox.
        HelpDesk.reset();
        ChatClient.getInstance().logout(true, null);
        // Real view animations are a static setting, needed for the chat's pull-to-refresh.
        // defaultAnimations turns them off again so later tests are not affected.
        ShadowView.setUseRealViewAnimations(true);
        // Reports every media source as lasting 1000 ms with no preparation delay, so playing the
        // new-message tone finds media info for any source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void defaultAnimations() {
        ShadowView.setUseRealViewAnimations(false);
    }

    @Test
    public void helpdeskChatFromTheFloatingAndHomeServiceButtons() throws Exception {
        State st = GameServer.state();
        synchronized (st) {
            // With hxEnable set to 1 the app takes the customer-service SDK path.
            st.hxEnable = 1;
        }
        MainActivity main = launch();
        // guidesShown counts every ServiceGuideDialog shown so far in the test, so one here means
        // the guide appeared on the first start.
        assertEquals(1, guidesShown()); // the first start
        login(main);
        // the floating button over the main screen opens the chat, hides over it and comes back when it closes
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A down and an up at the same time and place make a tap. They are dispatched straight to
        // the floating view, which lives in the window manager rather than in the activity's tree.
        long t = SystemClock.uptimeMillis();
        floatButton().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        floatButton().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        CustomServiceActivity chat = next(CustomServiceActivity.class);
        // While the chat is shown the floating view is gone from the window manager, so
        // floatButton returns null until the chat closes.
        assertNull(floatButton());
        close(chat);
        assertNotNull(floatButton());

        tapText(main, "首页");
        tap(withImage(main.getWindow().getDecorView(), R.drawable.icon_service));
        chat = next(CustomServiceActivity.class);
        // The account's hx turns 1 once the server has opened the service account for it.
        assertEquals(1, GameServer.state().account("test01").hx); // the server opened the service account
        EditText input = chat.findViewById(com.bririvan.service.R.id.editText);
        // Sending with the field empty is refused with a toast.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("消息不能为空", toast());
        // Sends 消息1 to 消息21, so the inbox, counted from 0, holds 消息21 at index 20.
        for (int i = 1; i <= 21; i++) {
            input.setText("消息" + i);
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        }
        idle();
        assertEquals("消息21", HelpDesk.inbox().get(20));
        chat.findViewById(com.bririvan.service.R.id.back).performClick();

        // again from the recharge tab: the chat shows the last 20 messages, a pull brings the one before
        tapText(main, "充值");
        tapText(main, "在线客服");
        chat = next(CustomServiceActivity.class);
        RecyclerView list = chat.findViewById(com.bririvan.service.R.id.recyclerView);
        MessageAdapter messages = (MessageAdapter) list.getAdapter();
        // Of the 21 messages sent, reopening shows the last 20. The list is scrolled to the top
        // first so the pull-to-refresh can engage, and the pull then loads the remaining one,
        // making 21 with 消息1 first.
        assertEquals(20, messages.getItemCount());
        list.scrollToPosition(0);
        idle();
        drag(chat.findViewById(com.bririvan.service.R.id.pullToRefreshView), 0, 1000);
        assertEquals(21, messages.getItemCount());
        assertEquals("消息1", ((TextMessage) messages.getMessage(0)).getText());

        // a picture from the gallery, shown zoomed when tapped
        File picture = new File(chat.getCacheDir(), "photo.png");
        // A 1000 by 1000 black PNG in the cache directory serves as the gallery picture. The
        // storage grant lets the chat read it.
        ImageIO.write(new BufferedImage(1000, 1000, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(chat.findViewById(com.bririvan.service.R.id.img_more));
        tap(chat.findViewById(com.bririvan.service.R.id.select_image));
        // Answers the gallery request the chat started with RESULT_OK and the picture's file URI,
        // as the picker would.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        idle();
        // The picture is the 22nd entry sent, at index 21, and arrives as its file path.
        assertEquals(picture.getPath(), HelpDesk.inbox().get(21));
        // Scrolling to the last row lays out the picture message, so its message_image view can be
        // found and tapped.
        list.scrollToPosition(messages.getItemCount() - 1);
        idle();
        tap(chat.findViewById(com.bririvan.service.R.id.message_image));
        ImageActivity image = next(ImageActivity.class);
        PhotoView photo = (PhotoView) ((ViewGroup) image.findViewById(android.R.id.content)).getChildAt(0);
        float scale = photo.getScale();
        t = SystemClock.uptimeMillis();
        // Four events 60 ms apart at the same point (down at t, up at t + 60, down at t + 120, up
        // at t + 180) make a double tap, which must at least double the scale.
        for (int i = 0; i < 4; i++) {
            photo.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 60, i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 300, 300, 0));
        }
        idle();
        assertTrue(photo.getScale() + " after " + scale, photo.getScale() >= 2 * scale);

        // copy a message
        withText(list, "消息21").performLongClick();
        // The long press opens a list dialog whose second item copies the message to the
        // clipboard.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("消息21", clipboard.getPrimaryClip().getItemAt(0).getText());

        // the agent asks for a rating: tags are required at five stars
        List<EvaluationInfo.TagInfo> tags = Arrays.asList(new EvaluationInfo.TagInfo(1, "态度好"), new EvaluationInfo.TagInfo(2, "回复及时"));
        // Asks for a rating with two degrees, five stars 非常满意 and three stars 一般, both offering
        // the same two tags. The rating screen opens first at five stars.
        HelpDesk.askRating(ChatService.getInstance().getServiceInfo().getRemark(),
                new EvaluationInfo(Arrays.asList(new EvaluationInfo.Degree(5, "非常满意", tags), new EvaluationInfo.Degree(3, "一般", tags))));
        idle();
        list.scrollToPosition(messages.getItemCount() - 1);
        idle();
        tapText(chat, "请对本次服务进行评价");
        EvaluateActivity evaluate = next(EvaluateActivity.class);
        assertTrue(texts(evaluate), texts(evaluate).contains("非常满意 | 态度好 | 回复及时"));
        tapText(evaluate, "提交");
        // Submitting with no tag chosen is refused.
        assertEquals("请至少选择一个评价标签", toast());
        ((RatingBar) evaluate.findViewById(com.bririvan.service.R.id.ratingBar)).setRating(3);
        // At three stars the screen shows the 一般 degree with its tags, and choosing 态度好 makes the
        // submission succeed.
        assertTrue(texts(evaluate), texts(evaluate).contains("一般 | 态度好"));
        tapText(evaluate, "态度好");
        tapText(evaluate, "提交");
        assertEquals("评价成功，感谢您的反馈", toast());
        assertTrue(evaluate.isFinishing());
        // The rating is the 23rd entry, at index 22, written as the degree name followed by each
        // chosen tag and a space.
        assertEquals("评价：一般 态度好 ", HelpDesk.inbox().get(22));
        int shown = messages.getItemCount();
        // Hands the rating screen's result code and intent to the chat, as the system would on
        // returning. The chat then drops the rating request from the list, one item fewer.
        shadowOf(chat).receiveResult(new Intent(chat, EvaluateActivity.class), shadowOf(evaluate).getResultCode(), shadowOf(evaluate).getResultIntent());
        idle();
        assertEquals(shown - 1, messages.getItemCount()); // the rating request is answered

        // the second start shows no guide
        forgetMemory();
        launch();
        // After a fresh launch the count stays at one, so the second start added no guide.
        assertEquals(1, guidesShown());
    }

    private static long guidesShown() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ServiceGuideDialog).count();
    }

    /** The floating customer-service button, null while it is not shown. */
    private static FloatView floatButton() {
        // The floating view is added to the window manager directly, so it is looked for among the
        // views the shadow window manager holds, and null comes back when none is a FloatView.
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return (FloatView) ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().stream()
                .filter(v -> v instanceof FloatView).findFirst().orElse(null);
    }

    @Test
    public void inHouseChatFromTheRebatesScreenKeepsTheLastMessages() {
        MainActivity main = launch();
        login(main);
        tapText(main, "我的");
        tapText(main, "我的回水");
        Activity filter = next(MyBackWaterFilterActivity.class);
        tapText(filter, "PC蛋蛋回水");
        Activity rebates = next(MyBackWaterActivity.class);
        tap(withImage(rebates.getWindow().getDecorView(), R.drawable.icon_service));
        // The in-house chat screen is a different class from the SDK one and is opened through a
        // controller so it can be destroyed below.
        ActivityController<?> screen = open(com.bririvan.pcddd.ui.activity.chat.CustomServiceActivity.class);
        Activity chat = screen.get();
        tapText(chat, "发送");
        assertEquals("消息不能为空", toast());
        find(chat.getWindow().getDecorView(), EditText.class).setText("你好，怎么提现？");
        tapText(chat, "发送");
        ChatServer server = GameServer.chat();
        // The message reaches the server asynchronously, so the test waits for the service inbox
        // to fill before checking its first entry.
        waitFor(() -> !server.serviceInbox().isEmpty());
        assertEquals("你好，怎么提现？", server.serviceInbox().get(0).getBody());
        // The service replies to test01, and the chat shows the reply under the 在线客服 name.
        server.serviceReply("test01", "您好，请在我的钱包里申请提现。");
        waitFor(() -> texts(chat).contains("在线客服 | 您好，请在我的钱包里申请提现。"));
        chat.onBackPressed();
        // Destroying the screen makes the next opening a new activity, so the messages it shows
        // must come from what was kept on the phone.
        screen.pause().stop().destroy();

        // opened again, the chat shows the last messages, kept on the phone
        tap(withImage(rebates.getWindow().getDecorView(), R.drawable.icon_service));
        Activity again = next(com.bririvan.pcddd.ui.activity.chat.CustomServiceActivity.class);
        // The regular expression requires the player's message to come before the service's reply,
        // with anything allowed between them.
        assertTrue(texts(again), texts(again).matches(".*玩家一号 \\| 你好，怎么提现？ \\|.* \\| 在线客服 \\| 您好，请在我的钱包里申请提现。.*"));
    }

    @Test
    public void connectingSaysWhenTheServiceDoesNotAnswerOrFails() throws Exception {
        State st = GameServer.state();
        synchronized (st) {
            st.hxEnable = 1;
            st.account("test01").hx = 1; // registered by the server, yet the customer service has no such visitor
        }
        MainActivity main = launch();
        tapText(main, "我的");
        ActivityController<LoginActivity> login = open(LoginActivity.class);
        tapText(login.get(), "注册账号");
        ActivityController<RegisteActivity> register = open(RegisteActivity.class);
        // Making the helpdesk unreachable before the guest asks for service leaves the connecting
        // dialog waiting.
        HelpDesk.setReachable(false);
        tapText(register.get(), "联系客服"); // a guest: no answer from the customer service
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("正在连接客服中..."));
        // Ten seconds of wall-clock time pass before the test polls for the timeout toast. It then
        // checks that the dialog is gone.
        Thread.sleep(10000);
        waitFor(() -> "连接超时，请稍后重试".equals(toast()));
        assertFalse(dialog().isShowing());

        // Reachable again, test01 signs in and asks for service from home. The helpdesk knows no
        // such visitor, so the outcome is a connection failure rather than a timeout.
        HelpDesk.setReachable(true);
        register.get().onBackPressed();
        register.pause().stop().destroy();
        login(login);
        tapText(main, "首页");
        tap(withImage(main.getWindow().getDecorView(), R.drawable.icon_service));
        assertEquals("连接失败，请稍后重试", toast());
    }

    /** Starts the screen the app just started, and hands it over as the system holds it (to close it later). */
    private <T extends Activity> ActivityController<T> open(Class<T> type) {
        // waitFor returns the next started intent once there is one. The screen must be of the
        // expected class and is built from that same intent so its extras carry over. setup takes
        // it to resumed and visible, and idle runs what it posted.
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        idle();
        return screen;
    }

    /** A finger drag on the view, from y to y + distance. */
    private static void drag(View view, int y, int distance) {
        // The finger goes down at y, then moves to y + 20, to halfway and to the end, 20 ms apart,
        // and lifts at t + 100. With y 0 and distance 1000 the points are 0, 20, 500 and 1000.
        // distance / 2 is integer division.
        long t = SystemClock.uptimeMillis();
        int x = view.getWidth() / 2;
        int[] steps = {y, y + 20, y + distance / 2, y + distance};
        for (int i = 0; i < steps.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, steps[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + distance, 0));
        idle();
    }

    /** Me tab → login screen → test01 signs in. */
    private void login(MainActivity main) {
        // The Me tab starts the login screen, which open then builds and hands over.
        tapText(main, "我的");
        login(open(LoginActivity.class));
    }

    /** test01 signs in on the login screen, which then closes. */
    private void login(ActivityController<LoginActivity> screen) {
        // signIn fills in test01's credentials, and destroying the controller closes the login
        // screen afterwards.
        signIn(screen.get(), "test01", "abc123");
        screen.pause().stop().destroy();
    }
}
