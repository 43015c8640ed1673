/*
 * A 40 dp square floating icon in a WindowManager window that can be dragged and snaps to the left
 * or right screen edge when released. A short tap clears its news badge and calls logout2 on the
 * listener held by ChatService. setParams must supply the window's LayoutParams before any touch,
 * because move and up handling write their x and y and pass them to updateViewLayout. setHasNews
 * switches between the two icon drawables. On the first touch of each instance, a flag is recorded
 * in private preferences unless it is already stored.
 */
package com.bririvan.service.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bririvan.service.R;
import com.bririvan.service.ChatService;

/**
 * 客服悬浮窗口
 */

public class FloatView extends ImageView {
    private WindowManager.LayoutParams layoutParams;
    /**
     * pressTime and releaseTime are wall-clock milliseconds that decide tap versus hold on
     * release.
     */
    private long pressTime;
    private long releaseTime;
    /**
     * The touch point inside the view at ACTION_DOWN; subtracting it while dragging keeps the grab
     * point under the finger.
     */
    private float downX, downY;
    private boolean showNews;
    private boolean clicked;
    private final WindowManager windowManager;
    private int screenWidth;
    private DisplayMetrics displayMetrics = new DisplayMetrics();
    private Runnable refreshIconRunnable = new Runnable() {
        public void run() {
            if (showNews) {
                setImageResource(R.drawable.hsc_service_float_service_news);
            } else {
                setImageResource(R.drawable.hsc_service_float_service);
            }
        }
    };

    public FloatView(final Context context) {
        this(context, null);
    }

    public FloatView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.hsc_service_float_service);
        // screenWidth is read once, at construction, and is used only for edge snapping.
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // Both dimensions are forced to exactly 40 dp, whatever the parent asks for.
        int width = (int)dpToPx(40);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
    }

    public void setHasNews(final boolean hasNews) {
        showNews = hasNews;
        // post runs the drawable change through the view's message queue, so the icon changes on
        // the UI thread.
        post(refreshIconRunnable);
    }

    private boolean prefsWritten;

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // prefsWritten limits the preferences access to the first touch of this instance.
        if (!prefsWritten) {
            prefsWritten = true;
            final SharedPreferences sharedPreferences = getContext().getSharedPreferences("float",
                Context.MODE_PRIVATE);
            final boolean isRecord = sharedPreferences.getBoolean("float", false);
            if (!isRecord) {
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    editor.putBoolean("float", true);
                    editor.commit();
                }
            }
        }

        // Raw coordinates are relative to the screen, unlike getX and getY, which are relative to
        // the view.
        int posX = (int)event.getRawX();
        int posY = (int)event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                pressTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE :

                float curX, curY;
                curX = event.getX();
                curY = event.getY();
                // The window moves only when the finger has travelled more than 3 px on both axes.
                // A purely horizontal or vertical move of any length does not move it.
                if (Math.abs(downX - curX) > 3 && Math.abs(downY - curY) > 3) {
                    // For example, raw x 500 with downX 20 puts the window at x 480.
                    layoutParams.x = (int)(posX - downX);
                    layoutParams.y = (int)(posY - downY);
                    windowManager.updateViewLayout(this, layoutParams);
                    // Pulling pressTime back 200 ms on each drag step pushes the release past the
                    // tap limit. Returning false also skips the tap check below for this event.
                    pressTime -= 200;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP :
                releaseTime = System.currentTimeMillis();
                // A press held for 200 ms or less counts as a tap.
                if (releaseTime - pressTime > 200) {
                    clicked = false;
                } else {
                    clicked = true;
                }
                // For example, with screenWidth 1080 and a 110 px view, an x below 485 snaps to 0;
                // otherwise x is set to 1080.
                if (layoutParams.x < screenWidth / 2 - getWidth() / 2) {
                    layoutParams.x = 0;
                } else {
                    layoutParams.x = screenWidth;
                }
                windowManager.updateViewLayout(this, layoutParams);
                break;
        }

        // The tap is consumed once here; logout2 is called only if ChatService has a listener set.
        if (clicked && isEnabled() && isClickable()) {
            clicked = false;
            setHasNews(false);
            if (ChatService.getInstance().getListener() != null) {
                ChatService.getInstance().getListener().logout2();
            }
        }

        return true;
    }

    public void setParams(final WindowManager.LayoutParams params) {
        this.layoutParams = params;
        // Width and height are set to 40 dp to match onMeasure, and y is lifted 120 dp above the
        // caller's value.
        layoutParams.width = (int)dpToPx(40);
        layoutParams.height = (int)dpToPx(40);
        layoutParams.y = (int)(layoutParams.y - dpToPx(120));
    }

    public WindowManager.LayoutParams getParams() {
        return layoutParams;
    }

    public float dpToPx(final float dp) {
        // The + 0.5 rounds once callers cast to int. For example, density 2.75 gives 40 dp → 110.5
        // → 110 px.
        return dp * displayMetrics.density + 0.5f;
    }

    boolean attachedToWindow;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
    }

    @Override
    public boolean isAttachedToWindow() {
        // From API 19 the framework's answer is used; on older versions, the flag kept by the
        // attach and detach callbacks is returned.
        return Build.VERSION.SDK_INT >= 19 ? super.isAttachedToWindow() : attachedToWindow;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedToWindow = false;
    }

}
