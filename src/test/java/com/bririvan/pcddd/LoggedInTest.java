package com.bririvan.pcddd;


import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.account.LoginActivity;
import com.bririvan.pcddd.ui.widget.MainTableView;


/** Jobs of a logged-in user: the login from the launcher, and taps on texts, rows and wheels. */
public abstract class LoggedInTest extends AppTest {

    /** From the launcher: the me tab asks for a login; logs in and comes back to the me tab. */
    protected MainActivity login(String user) {
        MainActivity main = launch();
        // Tab tag 3 is the me tab; for a guest it opens the login screen.
        tap(find(root(main), MainTableView.class).findViewWithTag(3));
        signIn(next(LoginActivity.class), user, "abc123");
        returnTo(main);
        // After the login returns to the main screen, the me tab is tapped again to show it.
        tap(find(root(main), MainTableView.class).findViewWithTag(3));
        return main;
    }

    /**
     * Drags a wheel slowly by the distance (down: an earlier item) between two frames: Robolectric draws none
     * itself, and the wheel picks its item when drawn.
     */
    protected static void drag(View wheel, float dy) throws InterruptedException {
        // The first draw lays out the wheel's items before it is touched.
        Canvas frame = new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888));
        wheel.draw(frame);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
        // A real 300 ms pause, matching the events' times, keeps the drag slow.
        Thread.sleep(300);
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
        // Drawn again so the wheel picks its item; idle then runs the work that posted.
        wheel.draw(frame);
        idle();
    }
}
