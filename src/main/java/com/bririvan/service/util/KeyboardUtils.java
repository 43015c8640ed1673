/*
 * Shows and hides the soft keyboard for a view through one shared instance, fetching the input
 * method service from that view's own context on each call.
 */
package com.bririvan.service.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    private static final KeyboardUtils instance = new KeyboardUtils();

    public static KeyboardUtils getInstance() {
        return instance;
    }

    public void showKeyboard(View view) {
        // The view takes focus before the keyboard is asked to show for it.
        view.requestFocus();
        imm(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard(View view) {
        imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
