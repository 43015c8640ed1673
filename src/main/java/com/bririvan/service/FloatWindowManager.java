/*
 * Keeps one app-wide floating FloatView in a system window, all through static state.
 * attachFloatView must run first: it creates the view, window manager and params and adds the
 * view. showDelayed and hideDelayed then queue an add (0) or remove (1) message 200 ms later, and
 * the handler applies it, guarded by the attached flag and the view's own attachment. setDragging
 * forwards a news flag only while the view is enabled and clickable, which showDelayed sets and
 * hideDelayed clears.
 */
package com.bririvan.service;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.bririvan.service.view.FloatView;

public class FloatWindowManager {
    private static FloatView floatView;
    private static WindowManager windowManager;
    private static LayoutParams layoutParams;
    private static boolean attached;
    /**
     * Built on the looper of the thread that first initializes this class; removeMessages(what)
     * drops queued duplicates of the message being handled.
     */
    private static Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            removeMessages(msg.what);
            if (floatView != null && windowManager != null) {
                switch (msg.what) {
                    case 0:
                        // Both the flag and isAttachedToWindow must show it detached before
                        // adding, so repeated shows do not add the view twice.
                        if (!attached && !floatView.isAttachedToWindow()) {
                            windowManager.addView(floatView, layoutParams);
                        }
                        attached = true;
                        break;
                    case 1:
                        if (attached && floatView.isAttachedToWindow()) {
                            windowManager.removeViewImmediate(floatView);
                        }
                        attached = false;
                }
            }
        }
    };
    public static void attachFloatView(Context context) {
        // Uses the application context, so the static view and window manager hold no Activity.
        context = context.getApplicationContext();
        if (layoutParams == null) {
            layoutParams = new LayoutParams();
        }
        WindowManager windowManager1 = getWindowManager(context);
        if (floatView == null) {
            floatView = new FloatView(context);
        }

        // TYPE_TOAST for API 19 through 24, TYPE_PHONE for any other level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            layoutParams.type = LayoutParams.TYPE_TOAST;
        } else {
            layoutParams.type = LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input stays with the app windows beneath.
        layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        DisplayMetrics crl = new DisplayMetrics();
        // Reads the static field that getWindowManager filled just above.
        windowManager.getDefaultDisplay().getMetrics(crl);
        int width = crl.widthPixels;//屏幕宽
        int height = crl.heightPixels;//屏幕高
        // The start position is the screen size itself: the far bottom-right, measured from the
        // top-left gravity origin.
        layoutParams.x = width;
        layoutParams.y = height;
        floatView.setParams(layoutParams);
        // A main screen created again (a second start, a relaunch) finds the view already added.
        if (floatView.getParent() == null) {
            windowManager1.addView(floatView, layoutParams);
        }
        // Set even when the view was already added, so the flag matches its real state.
        attached = true;
    }

    private static WindowManager getWindowManager(Context context) {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    public static void setDragging(boolean isvisible) {
        // showDelayed sets clickable and hideDelayed clears it, so after a hide the news flag is
        // ignored.
        if (floatView != null && floatView.isEnabled() && floatView.isClickable()) {
            floatView.setHasNews(isvisible);
        }
    }

    /**
     * 隐藏延迟
     */
    public static void hideDelayed() {
        if (floatView != null && windowManager != null) {
            floatView.setClickable(false);
            // Cancelling both pending messages makes the last call within 200 ms win; a show
            // followed by a hide 50 ms later ends hidden with no add at all.
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 200);
        }
    }

    /**
     * 显示延迟
     */
    public static void showDelayed() {
        if (floatView != null && windowManager != null) {
            floatView.setClickable(true);
            handler.removeMessages(0);
            handler.removeMessages(1);
            // Clickable is restored right away, while the window add waits for the delayed
            // message.
            handler.sendEmptyMessageDelayed(0, 200);
        }
    }

}
