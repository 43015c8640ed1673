/*
 * Root layout that turns its own size changes into keyboard shown or hidden events, and turns a
 * press outside a registered input view into a hide request. onSizeChanged compares the visible
 * window frame with the root view's height, keeps the last reported visibility, and notifies both
 * change listeners only when that visibility flips. dispatchTouchEvent checks each ACTION_DOWN
 * against the input view's on-screen bounds, then passes the event on.
 */
package com.bririvan.pcddd.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 根布局：窗口因软键盘改变大小时通知键盘的显示与高度；按下点落在输入控件之外时通知收起输入。
 */
public class ResizeListenerLayout extends LinearLayout {
    public interface KeyboardChangeListener {
        void onKeyboardChanged(boolean visible, int height);
    }

    public interface KeyboardHideListener {
        void onInputHidden();
    }

    /** 输入控件自己的监听，和页面的监听分开保存，两者都会收到通知 */
    private KeyboardChangeListener keyBoardListener, keyboardChangeListener;
    private KeyboardHideListener touchOutListener;
    private View inputView;
    /**
     * Last visibility sent to the listeners. It starts false, so the first event that goes out is
     * always a keyboard opening.
     */
    private boolean keyboardVisible;
    private final Rect frame = new Rect();

    public ResizeListenerLayout(Context context) {
        super(context);
    }

    public ResizeListenerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyBoardListener(KeyboardChangeListener listener) {
        keyBoardListener = listener;
    }

    public void setKeyboardChangeListener(KeyboardChangeListener listener) {
        keyboardChangeListener = listener;
    }

    public void setInputView(View inputView) {
        this.inputView = inputView;
    }

    public void setTouchOutListener(KeyboardHideListener listener) {
        touchOutListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getWindowVisibleDisplayFrame(frame);
        // 键盘高度 = 根视图高度 - 可见区域底部；超过四分之一屏才算键盘弹出
        int screenHeight = getRootView().getHeight();
        // Example: with a 1920-pixel root view and a frame ending at 1100, height is 820. That is
        // above 1920 / 4 = 480, so the keyboard counts as shown.
        int height = screenHeight - frame.bottom;
        boolean visible = height > screenHeight / 4;
        // oldh is 0 on the first layout, so the initial size never reports. keyboardVisible
        // changes only together with a report.
        if (oldh != 0 && visible != keyboardVisible) {
            keyboardVisible = visible;
            // A hidden keyboard is reported with height 0, not with the leftover gap.
            if (keyBoardListener != null) keyBoardListener.onKeyboardChanged(visible, visible ? height : 0);
            if (keyboardChangeListener != null) keyboardChangeListener.onKeyboardChanged(visible, visible ? height : 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && touchOutListener != null && inputView != null
                && inputView.isShown()) {
            int[] location = new int[2];
            inputView.getLocationOnScreen(location);
            float x = ev.getRawX(), y = ev.getRawY();
            // Both sides use screen coordinates, since getRawX/getRawY match getLocationOnScreen.
            // Points on the edges count as inside.
            if (x < location[0] || x > location[0] + inputView.getWidth()
                    || y < location[1] || y > location[1] + inputView.getHeight()) {
                touchOutListener.onInputHidden();
            }
        }
        // Runs after the check in every case, so the hide callback never consumes the press.
        return super.dispatchTouchEvent(ev);
    }
}
