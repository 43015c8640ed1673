/*
 * Shows toasts with the application context from any thread. The private show wraps the toast in a
 * Runnable, runs it at once on the main thread, and otherwise posts it to the main looper. The
 * public forms only choose the text and the duration.
 */
package com.bririvan.pcddd.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bririvan.pcddd.PcddApplication;

/**
 * 提示; 可在任意线程调用, 在主线程显示.
 */
public class ToastUtil {

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(PcddApplication.getInstance().getText(resId));
    }

    /** 错误提示, 显示时间较长. */
    public static void showError(int resId) {
        show(PcddApplication.getInstance().getText(resId), Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PcddApplication.getInstance(), text, duration).show();
            }
        };
        // Comparing loopers detects the main thread. A thread with no looper gets null and takes
        // the posting path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
