package com.bririvan.pcddd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.SplashActivity;
import com.bririvan.pcddd.ui.activity.account.LoginActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import androidx.test.platform.app.InstrumentationRegistry;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as a user would: from the launcher, against the stand-in game server on this machine.
 * Robolectric keeps the app's singletons between tests, so each test starts them afresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    /**
     * Static fields cleared between tests, each as "class.field"; long fields go back to 0, all
     * others to null. A name that does not resolve fails every test in setup.
     */
    private static final String[] SINGLETONS = {
            "com.bririvan.pcddd.api.UserApi.instance", "com.bririvan.pcddd.api.RequestExecutor.instance",
            "com.bririvan.pcddd.api.AccessTokenHolder.accessToken", "com.bririvan.pcddd.api.AccessTokenHolder.currentToken",
            "com.bririvan.pcddd.storage.DatabaseManager.globalInstance", "com.bririvan.pcddd.storage.DatabaseManager.userInstance",
            "com.bririvan.pcddd.storage.GlobalPreferences.instance", "com.bririvan.pcddd.storage.GlobalPreferences.preferences",
            "com.bririvan.pcddd.storage.GlobalPreferences.editor", "com.bririvan.pcddd.ui.activity.main.HomeFragment.instance",
            "com.bririvan.pcddd.util.InputMethodUtils.instance", "com.bririvan.pcddd.util.ClickThrottle.lastClickTime",
            "com.bririvan.service.FloatWindowManager.floatView", "com.bririvan.service.FloatWindowManager.windowManager"};

    /** The screens this test started, so that none (a room's chat connection, say) outlives it. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServerAndApp() throws Exception {
        GameServer.start();
        // reset puts the server's data back to its starting accounts for each test.
        GameServer.reset();
        // Cleared after the server reset and before any screen is built.
        forgetMemory();
    }

    /** Ends the app's process as far as its memory goes: its singletons start afresh. */
    protected static void forgetMemory() throws Exception {
        for (String name : SINGLETONS) {
            int dot = name.lastIndexOf('.');
            // Splits at the last dot into the class name and the field name.
            Field field = Class.forName(name.substring(0, dot)).getDeclaredField(name.substring(dot + 1));
            field.setAccessible(true);
            // Only long and reference fields can be reset; any other primitive field would throw
            // here.
            field.set(null, field.getType() == long.class ? (Object) 0L : null);
        }
    }

    @After
    public void closeScreens() {
        // Newest first, so screens on top close before the ones under them.
        for (int i = screens.size() - 1; i >= 0; i--) {
            // Screens the app or close already destroyed are skipped.
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).pause().stop().destroy();
            }
        }
        idle();
    }

    /** Starts the app from its launcher and returns the main screen it opens. */
    protected MainActivity launch() {
        // Drops starts left over from earlier, so next sees this launch's first screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screens.add(Robolectric.buildActivity(SplashActivity.class).setup());
        return next(MainActivity.class);
    }

    /** Waits for the screen the app starts next, checks its class and starts it. */
    protected <T extends Activity> T next(Class<T> type) {
        // Waits because the splash screen may start the next screen only after a delay or an
        // answer.
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the app's own intent, so its extras reach the screen.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        T activity = screen.get();
        idle();
        return activity;
    }

    /** Closes a screen that this test started, as the back key does. */
    protected void close(Activity screen) {
        // Only screens started through this test are closed; any others are left alone.
        for (ActivityController<?> c : screens) {
            if (c.get() == screen) {
                c.pause().stop().destroy();
            }
        }
        idle();
    }

    /** Signs the user in on the login screen, which then closes. */
    protected static void signIn(LoginActivity login, String user, String password) {
        field(root(login), "请输入账号").setText(user);
        field(root(login), "请输入密码").setText(password);
        tapText(login, "登录");
        // The login screen finishing means the server accepted the user.
        waitFor(login::isFinishing);
    }

    /** The screen shows again after the ones above it closed: it pauses and resumes. */
    protected static void returnTo(Activity screen) {
        // Pause, then resume, as the app sees when its screen comes back.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        idle();
    }

    /** Runs the main thread (and its clock) until the value is there: a non-null, non-false answer. */
    protected static <T> T waitFor(Supplier<T> value) {
        // A 15 s limit in real time, while the looper clock moves 100 ms on each try.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            // A Boolean counts only when true, so checks like isFinishing can be waited on too.
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            try {
                // Real time, for answers coming from other threads.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("waited in vain");
        // Never reached, because fail throws.
        return null;
    }

    /** Lets the answers in flight arrive: runs the main thread for a while. */
    protected static void idle() {
        // Ten rounds: 1 s of looper clock and about 0.3 s of real time.
        for (int i = 0; i < 10; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap, a second after the last one so the app's double-tap guard lets it through. */
    protected static void tap(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performClick returns false when no listener is set, and that fails the test.
        assertTrue("not tappable: " + view, view.performClick());
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    protected static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The view and every shown view under it, in order. */
    protected static List<View> shown(View view) {
        List<View> all = new ArrayList<>();
        // A view that is not VISIBLE is left out with all its children.
        if (view.getVisibility() == View.VISIBLE) {
            all.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    /** The first shown view that passes the test, or null. */
    protected static View first(View root, Predicate<View> test) {
        return shown(root).stream().filter(test).findFirst().orElse(null);
    }

    /** The shown view whose text is the given one. */
    protected static View withText(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            fail("no view shows \"" + text + "\" in " + texts(root));
        }
        return found;
    }

    /** The first shown text view whose text is the given one, or null. */
    protected static View find(View root, String text) {
        // Matches the whole text exactly, without the trimming tapText does.
        return first(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The first shown view of the type under the view (the view itself included), or null. */
    protected static <T extends View> T find(View view, Class<T> type) {
        return type.cast(first(view, type::isInstance));
    }

    /** The shown field whose hint is the given one. */
    protected static TextView field(View root, String hint) {
        // String.valueOf turns a missing hint into "null", so a view without a hint only matches
        // the hint "null".
        return (TextView) first(root, v -> v instanceof TextView && hint.equals(String.valueOf(((TextView) v).getHint())));
    }

    /** The shown image made from the drawable. */
    protected static ImageView withImage(View root, int drawable) {
        return (ImageView) first(root, v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == drawable);
    }

    /** Taps the view, or what takes its taps: a view laid over it or around it. */
    protected static void press(View v) {
        // Climbs to the parent while the view takes no taps; among the parent's children the last
        // one with a listener wins, otherwise the parent itself.
        while (!v.hasOnClickListeners()) {
            ViewGroup parent = (ViewGroup) v.getParent();
            v = parent;
            for (int i = 0; i < parent.getChildCount(); i++) {
                v = parent.getChildAt(i).hasOnClickListeners() ? parent.getChildAt(i) : v;
            }
        }
        tap(v);
    }

    /** Taps the shown view whose text, trimmed, is the given one, or what takes its taps. */
    protected static void tapText(View root, String text) {
        // Trimmed, so spaces around a label do not matter.
        View v = first(root, t -> t instanceof TextView && text.equals(((TextView) t).getText().toString().trim()));
        assertNotNull("no view shows " + text + " in " + texts(root), v);
        press(v);
    }

    protected static void tapText(Activity screen, String text) {
        tapText(root(screen), text);
    }

    /** Puts the edit fields under the view into out, in order, from index n; returns the next index. */
    protected static int collectEdits(View view, EditText[] out, int n) {
        // Once out is full, further fields are skipped and the index stays at out.length.
        if (view instanceof EditText && n < out.length) {
            out[n++] = (EditText) view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n = collectEdits(((ViewGroup) view).getChildAt(i), out, n);
            }
        }
        return n;
    }

    /** Every text shown under the view, in order, separated by " | ". */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so separators appear only between real texts.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static String texts(Activity activity) {
        return texts(root(activity));
    }
}
