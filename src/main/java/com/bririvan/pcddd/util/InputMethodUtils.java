/*
 * Lazily created singleton that holds the system InputMethodManager, taken from the application
 * context. It uses it to show the keyboard for a view or to hide it for a view's window. show,
 * hide and hideKeyboard only forward to those two methods.
 */
package com.bririvan.pcddd.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bririvan.pcddd.PcddApplication;

/**
 * 软键盘的显示与隐藏.
 */
public class InputMethodUtils {

    private static InputMethodUtils instance;
    private final InputMethodManager manager;

    private InputMethodUtils() {
        manager = (InputMethodManager) PcddApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * synchronized so that threads racing on the first call create one instance.
     */
    public static synchronized InputMethodUtils getInstance() {
        if (instance == null) {
            instance = new InputMethodUtils();
        }
        return instance;
    }

    /**
     * 让 view 获得焦点并弹出软键盘.
     */
    public void showSoftInput(View view) {
        // The view takes focus before the request. SHOW_IMPLICIT marks the request as not made
        // directly by the user, so the system may decline to show the keyboard.
        view.requestFocus();
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 收起 view 所在窗口的软键盘; view 为 null (没有焦点) 时没有要收起的键盘.
     */
    public void hideSoftInput(View view) {
        if (view != null) {
            // Flags 0 hides the keyboard whether it was shown implicitly or explicitly.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void show(View view) {
        showSoftInput(view);
    }

    public void hide(View view) {
        hideSoftInput(view);
    }

    public void hideKeyboard(View view) {
        hideSoftInput(view);
    }
}
