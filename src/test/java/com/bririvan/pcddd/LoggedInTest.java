package com.bririvan.pcddd;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.account.LoginActivity;
import com.bririvan.pcddd.ui.widget.MainTableView;

import java.util.ArrayList;

/** Jobs of a logged-in user: the login from the launcher, and taps on texts, rows and wheels. */
public abstract class LoggedInTest extends AppTest {

    /** From the launcher: the me tab asks for a login; logs in and comes back to the me tab. */
    protected MainActivity login(String user) {
        MainActivity main = launch();
        tap(find(main.getWindow().getDecorView(), MainTableView.class).findViewWithTag(3));
        LoginActivity login = next(LoginActivity.class);
        field(login.getWindow().getDecorView(), "请输入账号").setText(user);
        field(login.getWindow().getDecorView(), "请输入密码").setText("abc123");
        tapText(login.getWindow().getDecorView(), "登录");
        waitFor(login::isFinishing);
        // the main screen shows again, as after any screen above it closes
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        idle();
        tap(find(main.getWindow().getDecorView(), MainTableView.class).findViewWithTag(3));
        return main;
    }

    /** Taps the first shown view holding the text, or the row around it that takes the tap. */
    protected static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(f -> !f.isShown());
        assertTrue("no view shows " + text + " in " + texts(root), !found.isEmpty());
        View v = found.get(0);
        while (clickable(v) == null) v = (View) v.getParent();
        tap(clickable(v));
    }

    /** The view or the first view under it that takes taps (a tile may lay a clear view over its texts). */
    private static View clickable(View v) {
        if (v.isClickable() && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }

    /** The field whose hint is the given one. */
    protected static EditText field(View v, String hint) {
        if (v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = field(((ViewGroup) v).getChildAt(i), hint);
            if (e != null) return e;
        }
        return null;
    }

    /**
     * Drags a wheel slowly by the distance (down: an earlier item) between two frames: Robolectric draws none
     * itself, and the wheel picks its item when drawn.
     */
    protected static void drag(View wheel, float dy) throws InterruptedException {
        Canvas frame = new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888));
        wheel.draw(frame);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
        Thread.sleep(300);
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
        wheel.draw(frame);
        idle();
    }
}
