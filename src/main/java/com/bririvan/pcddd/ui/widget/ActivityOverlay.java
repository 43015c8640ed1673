/*
 * Lets the user close an activity by dragging its content to the right from near the left edge.
 * The constructor takes the decor view's first child, gives it the theme's window background and
 * moves it inside this layout, which then takes its place in the decor view. Touch interception
 * claims a rightward horizontal drag that starts within 100 raw pixels of the left edge, unless
 * the touch is on a ViewPager that is past its first page. onTouchEvent then scrolls the content,
 * and on release a Scroller animates it either off screen, finishing the activity in
 * computeScroll, or back to rest. A shadow follows the content's moving left edge.
 */
package com.bririvan.pcddd.ui.widget;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.util.ScreenUtil;

import java.util.LinkedList;
import java.util.List;

public class ActivityOverlay extends FrameLayout {
    /**
     * Raw screen coordinates: downX and downY come from ACTION_DOWN, and lastX is the previous
     * event's x, used for incremental scrolling.
     */
    private int downX, downY, lastX;
    private int touchSlop;
    public Scroller scroller;
    private int screenWidth;
    public boolean isDragging;
    /**
     * Set on release and read by computeScroll, which finishes the activity only when this is true
     * as the scroller ends.
     */
    public boolean shouldFinish;
    private Drawable shadow;
    private View contentView;
    private List<ViewPager> viewPagers = new LinkedList<>();
    private Activity activity;

    public ActivityOverlay(Activity context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        shadow = getResources().getDrawable(R.drawable.shadow_left);
        activity = context;
        wrapDecorView(context);
    }

    public ActivityOverlay(Activity context) {
        this(context, null);
    }

    public ActivityOverlay(Activity context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Runs from the constructor, so contentView is set before any touch or draw handling. The
     * content is removed from the decor view before being added here because a view can have only
     * one parent.
     */
    private void wrapDecorView(Activity activity) {
        TypedArray typedArray = activity.getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.windowBackground});
        // The default 0 is returned when the theme has no windowBackground resource.
        int background = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        contentView = decorView.getChildAt(0);
        contentView.setBackgroundResource(background);
        decorView.removeView(contentView);
        addView(contentView);
        decorView.addView(this);
    }

    /**
     * Only checks a drag when no collected ViewPager is under the touch or that pager shows item
     * 0, so pagers keep their own swipes otherwise. With touchSlop 8, a down at x=40 and a move to
     * x=55 with y within 8 px gives 15 > 8, so the gesture is taken.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewPager viewPager = findViewPagerAt(viewPagers, ev);
        if (viewPager == null || viewPager.getCurrentItem() == 0) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) ev.getRawX();
                    lastX = downX;
                    downY = (int) ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int moveX = (int) ev.getRawX();
                    // Drags that begin more than 100 raw pixels from the left edge are never
                    // intercepted.
                    if (downX > 100) return false;
                    if (moveX - downX > touchSlop && Math.abs((int) ev.getRawY() - downY) < touchSlop)
                        return true;
                    break;
                default:
                    break;
            }
            return super.onInterceptTouchEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int moveX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                isDragging = false;
                // A release at or past one third of the width closes: with screenWidth 1080, a
                // scrollX of -360 or less finishes the activity.
                if (contentView.getScrollX() <= -screenWidth / 3) {
                    shouldFinish = true;
                    startCloseScroll();
                } else {
                    startRestoreScroll();
                    shouldFinish = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) event.getRawX();
                int dx = lastX - moveX;
                lastX = moveX;

                if (moveX - downX > touchSlop && Math.abs((int) event.getRawY() - downY) < touchSlop)
                    isDragging = true;
                if (moveX - downX < 0)//向左滑
                    break;
                if (!isDragging)
                    break;
                contentView.scrollBy(dx, 0);
                break;
        }
        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * Depth-first walk that does not descend into a ViewPager, so pagers nested inside one are not
     * collected.
     */
    private void collectViewPagers(List<ViewPager> paperList, ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewPager) {
                paperList.add((ViewPager) child);
            } else if (child instanceof ViewGroup) {
                collectViewPagers(paperList, (ViewGroup) child);
            }
        }
    }

    /**
     * Returns the first pager whose on-screen bounds contain the raw touch point, or null when
     * none does or the list is empty. Raw and on-screen coordinates share the same origin.
     */
    private ViewPager findViewPagerAt(List<ViewPager> paperList, MotionEvent ev) {
        if (paperList != null && paperList.size() != 0) {
            Rect rect = new Rect();
            int[] location = new int[2];
            for (ViewPager child : paperList) {
                child.getLocationOnScreen(location);
                rect.set(location[0], location[1], location[0] + child.getWidth(), location[1] + child.getHeight());
                if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    return child;
                }
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The width and the pager list are refreshed only when this layout's bounds change.
        if (changed) {
            screenWidth = getWidth();
            collectViewPagers(viewPagers, this);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The shadow is drawn after the children so it sits above them, as a 10 dp strip ending at
        // the content's visible left edge. With scrollX -300 and 10 dp = 30 px it spans x 270 to
        // 300; at rest it lies just off screen.
        super.dispatchDraw(canvas);
        if (contentView == null)
            return;
        int shadowRight = -contentView.getScrollX();
        int shadowLeft = (int) (shadowRight - ScreenUtil.dpToPx(10));
        int top = contentView.getTop(), bottom = contentView.getBottom();
        shadow.setBounds(shadowLeft, top, shadowRight, bottom);
        shadow.draw(canvas);
    }

    /**
     * Animates scrollX to 1 - screenWidth, with a duration in ms equal to the distance in pixels.
     * With width 1080 and scrollX -400, distance is 680 and dx is -679, ending at -1079.
     */
    private void startCloseScroll() {
        int distance = screenWidth + contentView.getScrollX();
        scroller.startScroll(contentView.getScrollX(), 0, -distance + 1, 0, Math.abs(distance));
        postInvalidate();
    }

    /**
     * Animates scrollX back to 0; from -400 it moves +400 over 400 ms.
     */
    private void startRestoreScroll() {
        int distance = 0 - contentView.getScrollX();
        scroller.startScroll(contentView.getScrollX(), 0, distance, 0, Math.abs(distance));
        postInvalidate();
    }

    /**
     * Runs during drawing. Each step applies the scroller position to contentView and asks for
     * another frame, until computeScrollOffset returns false.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            contentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            if (scroller.isFinished() && shouldFinish) {
                activity.finish();
            }
        }
    }
}
