package com.bririvan.pcddd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.account.LoginActivity;
import com.bririvan.service.activity.CustomServiceActivity;
import com.bririvan.service.adapter.MessageAdapter;
import com.bririvan.service.model.TextMessage;
import com.hyphenate.chat.ChatClient;

import gameserver.GameServer;
import gameserver.State;
import helpdesk.HelpDesk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowView;

/** J38 customer service, as the seeded player test01: the customer-service SDK path and the in-house chat. */
public class ServiceJobsTest extends AppTest {

    /**
     * A fresh customer service, signed out; view animations step as on a device, when their view is drawn (the
     * chat's pull-to-refresh animates its content once laid out).
     */
    @Before
    public void freshHelpDesk() {
        HelpDesk.reset();
        ChatClient.getInstance().logout(true, null);
        ShadowView.setUseRealViewAnimations(true);
    }

    @After
    public void defaultAnimations() {
        ShadowView.setUseRealViewAnimations(false);
    }

    @Test
    public void helpdeskChatFromTheHomeServiceButton() {
        State st = GameServer.state();
        synchronized (st) {
            st.hxEnable = 1;
        }
        MainActivity main = launch();
        login(main);
        tapText(main, "首页");
        tap(withImage(main.getWindow().getDecorView(), R.drawable.icon_service));
        CustomServiceActivity chat = next(CustomServiceActivity.class);
        assertEquals(1, GameServer.state().account("test01").hx); // the server opened the service account
        EditText input = chat.findViewById(com.bririvan.service.R.id.editText);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("消息不能为空", toast());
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
        assertEquals(20, messages.getItemCount());
        list.scrollToPosition(0);
        idle();
        drag(chat.findViewById(com.bririvan.service.R.id.pullToRefreshView), 0, 1000);
        assertEquals(21, messages.getItemCount());
        assertEquals("消息1", ((TextMessage) messages.getMessage(0)).getText());
    }

    /** A finger drag on the view, from y to y + distance. */
    private static void drag(View view, int y, int distance) {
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
        tapText(main, "我的");
        LoginActivity login = next(LoginActivity.class);
        EditText[] fields = new EditText[2];
        collectEdits(login.getWindow().getDecorView(), fields, 0);
        fields[0].setText("test01");
        fields[1].setText("abc123");
        tapText(login, "登录");
        assertTrue(login.isFinishing());
    }

    private static void tapText(Activity screen, String text) {
        tapText(screen.getWindow().getDecorView(), text);
    }

    /** Taps what shows the text (the view itself or the row/button holding it). */
    private static void tapText(View root, String text) {
        View v = withText(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** The shown image made from the given drawable. */
    private static ImageView withImage(View v, int drawable) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == drawable) {
            return (ImageView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ImageView found = withImage(((ViewGroup) v).getChildAt(i), drawable);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int collectEdits(View v, EditText[] out, int n) {
        if (v instanceof EditText && n < out.length) {
            out[n++] = (EditText) v;
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n = collectEdits(((ViewGroup) v).getChildAt(i), out, n);
            }
        }
        return n;
    }
}
