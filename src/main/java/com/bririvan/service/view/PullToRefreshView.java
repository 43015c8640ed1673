/*
 * Hosts one content view (target) over an indicator ImageView and turns a downward drag, begun
 * while the content cannot scroll up, into a pull that moves the content down and drives the
 * indicator drawable's progress. onInterceptTouchEvent starts the drag once movement passes
 * touchSlop. onTouchEvent then offsets the target by half the finger travel, damped past
 * refreshDistance. On release, Handler messages choose between refreshing (0) and resetting (1).
 * Refreshing snaps the content to refreshDistance and calls OnRefreshListener. finishRefreshing,
 * or a 10 s timer, animates the content back, waiting for a running snap to end first.
 */
package com.bririvan.service.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.ImageView;

/**
 * 刷新控件
 */
@SuppressLint("ClickableViewAccessibility")
@TargetApi(Build.VERSION_CODES.DONUT)
public class PullToRefreshView extends ViewGroup {
    /**
     * This field is not assigned in this class, so it stays 0 and onTouchEvent takes the tension
     * branch whenever refreshDistance is positive.
     */
    private static int maxPullDistance;
    /**
     * The half-scale pull distance needed to trigger a refresh; it is set to the indicator's total
     * height on every layout.
     */
    private int refreshDistance;
    /**
     * The first child that is not indicatorView, found lazily by findTarget.
     */
    private View target;
    private PullRefreshDrawable indicator;
    private ImageView indicatorView;
    private OnRefreshListener refreshListener;
    private float initialTouchY;
    private boolean isBeingDragged;
    /**
     * -1 means no pointer is tracked; move and up handling bail out on it.
     */
    private int activePointerId;
    /**
     * The current shift of target's top below the top padding, kept in sync by offsetTarget and
     * the animation listeners.
     */
    private int targetOffset;
    private float startPullRatio;
    private float pullRatio;
    private int touchSlop;
    private boolean isRefreshing;
    private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(); // 下拉超过设定的高度后，越拉越吃力
    /**
     * Refreshing stops by itself after this many milliseconds; 0 disables that timer.
     */
    private long refreshDelayMillis = 10000;
    /**
     * When false, a release past refreshDistance sends no refresh message, and
     * startRefreshAnimation stops at once instead of calling the listener.
     */
    private boolean refreshCallbackEnabled = true;

    /**
     * Refresh start (0) and stop (1) are queued on the constructing thread's looper, so they run
     * after the current touch or animation callback returns.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                isBeingDragged = false;
                activePointerId = -1;
                setRefreshing(true);
            } else if (msg.what == 1) {
                setRefreshing(false);
            }
        }
    };

    public PullToRefreshView(final Context context) {
        this(context, null, 0);
    }

    public PullToRefreshView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicatorView = new ImageView(context);
        // This queues a stop so the view begins in its reset state; the message is handled after
        // the constructor has created indicator.
        finishRefreshing();
        indicator = new PullRefreshDrawable(indicatorView);
        addView(indicatorView);
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Only target is measured here; onLayout sizes both children from this view's own measured
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (target == null) {
            findTarget();
        }
        if (target != null) {
            target.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Leaves target at the first child other than indicatorView. indicatorView is added in the
     * constructor, so inflated children come after it.
     */
    private void findTarget() {
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                target = getChildAt(i);
                if (target != indicatorView) {
                    return;
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // No interception happens while disabled, while target or any descendant can still scroll
        // up, or during a refresh, so the content keeps its own scrolling and taps.
        if (!isEnabled() || hasScrollableChild(target) || isRefreshing) {
            return false;
        }

        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN :
                // offsetTarget(0) moves nothing, but it resyncs targetOffset from target's real
                // top.
                offsetTarget(0, true);
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                isBeingDragged = false;

                final float initialY = getPointerY(ev, activePointerId);
                if (initialY == -1) {
                    return false;
                }
                initialTouchY = initialY;
                break;

            case MotionEvent.ACTION_MOVE :
                // 在move中仅拦截处理第一个手指 ,防止多点控制时拦截错误
                if (activePointerId == -1) {
                    return false;
                }
                final float y = getPointerY(ev, activePointerId);
                if (y == -1) {
                    return false;
                }

                // Only a downward move beyond touchSlop starts a pull; upward movement never does.
                if ((y - initialTouchY) > touchSlop && !isBeingDragged) {
                    isBeingDragged = true;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP :
                onPointerUp(ev);
                break;

            case MotionEvent.ACTION_UP :
            case MotionEvent.ACTION_CANCEL :
                isBeingDragged = false;
                activePointerId = -1;
                break;
        }

        // Returning true takes the gesture from the child, which receives ACTION_CANCEL while
        // later events go to onTouchEvent.
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        if (!isBeingDragged) {
            return super.onTouchEvent(ev);
        }

        switch (MotionEventCompat.getActionMasked(ev)) {
            // 在move中仅拦截处理第一个手指 ,防止多点控制时拦截错误
            case MotionEvent.ACTION_MOVE :
                final int pointerIndex = ev.findPointerIndex(activePointerId);

                if (pointerIndex < 0) {
                    return false;
                }
                final float y = ev.getY(pointerIndex);
                // Half the finger travel moves the content, and pullRatio expresses it relative to
                // refreshDistance.
                final float toscroll = (y - initialTouchY) * 0.5f;
                pullRatio = toscroll / refreshDistance;

                if (pullRatio < 0) {
                    return false;
                }
                // pr caps the linear part at refreshDistance; anything beyond comes only from the
                // damped extra below.
                final float pr = Math.min(1f, Math.abs(pullRatio));
                final float departControl = Math.abs(toscroll) - refreshDistance;

                float pdp;
                if (maxPullDistance < refreshDistance) {
                    // Example with refreshDistance 100 and a 400 px drag: toscroll 200,
                    // departControl 100, pdp 1, tension (0.25 - 0.0625) * 2 = 0.375, extra 18.75,
                    // offset 118. departControl is capped at twice refreshDistance, so the extra
                    // never exceeds refreshDistance / 4.
                    pdp = Math.max(0, Math.min(departControl, refreshDistance * 2) / refreshDistance);
                    final float offSetTension = (float) (pdp / 4f - Math.pow((pdp / 4f), 2)) * 2f; // 张力曲线
                    pdp = offSetTension * refreshDistance / 2; // 可弥补的offset
                } else {
                    pdp = Math.max(0, Math.min(departControl, maxPullDistance) / maxPullDistance);
                    pdp = decelerateInterpolator.getInterpolation(pdp) * maxPullDistance;
                }

                final int offset = (int)(pdp + refreshDistance * pr);

                indicatorView.clearAnimation();
                indicator.setPullProgress(pr);
                // Passing the difference from targetOffset moves the content to the absolute
                // offset just computed.
                offsetTarget(offset - targetOffset, true);
                break;

            case MotionEvent.ACTION_UP :
                if (activePointerId == -1) {
                    return false;
                }
                // The decision uses the undamped half travel, so the finger must cover more than
                // twice refreshDistance to refresh.
                final float overscrollTop = (ev.getY(ev.findPointerIndex(activePointerId)) - initialTouchY) * 0.5f;
                isBeingDragged = false;

                if (overscrollTop > refreshDistance && refreshCallbackEnabled) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
                activePointerId = -1;
                return false;

            // The new finger takes over tracking, but initialTouchY is unchanged, so the pull is
            // still measured from the first finger's start.
            case MotionEvent.ACTION_POINTER_DOWN :
                final int index = MotionEventCompat.getActionIndex(ev);
                activePointerId = ev.getPointerId(index);
                break;

            case MotionEvent.ACTION_POINTER_UP :
                onPointerUp(ev);
                break;
        }

        return true;
    }

    /**
     * True while the snap animation runs; finishRefreshing checks it to defer the stop.
     */
    private boolean isAnimating = false;
    private Animation.AnimationListener snapAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(final Animation animation) {
            isAnimating = true;
        }

        @Override
        public void onAnimationRepeat(final Animation animation) {
        }

        @Override
        public void onAnimationEnd(final Animation animation) {
            isAnimating = false;
            // A stop requested during the snap is sent only now, so the reset starts from
            // refreshDistance rather than mid-snap.
            if (stopPending) {
                handler.sendEmptyMessage(1);
            }
            stopPending = false;
        }
    };

    private boolean stopPending = false;

    private void startRefreshAnimation() {

        if (isRefreshing) {
            indicator.setPullProgress(1f);
            // This delayed stop is posted on every refresh start and fires even if a stop has
            // already arrived.
            if (refreshDelayMillis != 0) {
                postDelayed(new Runnable() {
                    public void run() {
                        handler.sendEmptyMessage(1);
                    }
                }, refreshDelayMillis);
            }
            if (refreshCallbackEnabled) {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            } else {
                handler.sendEmptyMessage(1);
            }
        } else {
            startResetAnimation();
        }

        // startOffset and startPullRatio capture the pull at release so the animation can
        // interpolate from them.
        startOffset = targetOffset;
        startPullRatio = pullRatio;

        // The animation runs on indicatorView, but its applyTransformation moves target.
        snapAnimation.reset();
        snapAnimation.setDuration(300);
        snapAnimation.setInterpolator(animationInterpolator);
        snapAnimation.setAnimationListener(snapAnimationListener);
        indicatorView.clearAnimation();
        indicatorView.startAnimation(snapAnimation);
        if (target == null) {
            findTarget();
        }
        if (target != null) {
            targetOffset = target.getTop() - cachedPaddingTop;
        }
    }

    private int startOffset;
    private Animation snapAnimation = new Animation() {

        @Override
        public void applyTransformation(final float interpolatedTime, final Transformation t) {
            final int targetTop = refreshDistance;
            // The target moves toward refreshDistance over 300 ms; at interpolated time 0.5 from
            // 118, the goal is 118 + (100 - 118) * 0.5 = 109. It is applied as a delta from
            // target's current top, so frames do not accumulate.
            final int offset = startOffset + (int)((targetTop - startOffset) * interpolatedTime) - (target.getTop() - cachedPaddingTop);
            // pullRatio eases toward 1, the value held while refreshing.
            pullRatio = startPullRatio - (startPullRatio - 1f) * interpolatedTime;
            offsetTarget(offset, false);
        }
    };

    private Animation resetAnimation = new Animation() {

        @Override
        public void applyTransformation(final float interpolatedTime, final Transformation t) {
            applyResetProgress(interpolatedTime);
        }
    };

    private Interpolator animationInterpolator = new DecelerateInterpolator(2f);

    private void startResetAnimation() {
        startOffset = targetOffset;
        startPullRatio = pullRatio;

        // The duration scales with the pull: pullRatio 0.5 gives 150 ms and 2.0 gives 600 ms.
        final long duration = Math.abs((long)(startPullRatio * 300));

        resetAnimation.reset();
        resetAnimation.setDuration(duration);
        resetAnimation.setInterpolator(animationInterpolator);
        resetAnimation.setAnimationListener(resetAnimationListener);
        indicatorView.clearAnimation();
        indicatorView.startAnimation(resetAnimation);
    }

    private void applyResetProgress(final float progress) {
        // Offset and pullRatio shrink linearly with progress. For example, startOffset 100 at
        // progress 0.25 gives 75.
        final int offset = startOffset - (int)(startOffset * progress);
        final float newPullRatio = startPullRatio * (1f - progress);
        final int dist = offset - (target.getTop() - cachedPaddingTop);
        pullRatio = newPullRatio;
        indicator.setPullProgress(pullRatio);
        offsetTarget(dist, false);
    }

    /**
     * Callers end a refresh here once loading finishes; during the snap animation it only sets
     * stopPending.
     */
    public void finishRefreshing() {
        if (isAnimating) {
            stopPending = true;
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Both Handler messages end here. isRefreshing is set before animating, so interception is
     * already blocked once a refresh begins.
     */
    private void setRefreshing(final boolean refreshing) {
        isRefreshing = refreshing;
        if (refreshing) {
            startRefreshAnimation();
        } else {
            startResetAnimation();
        }
    }

    private void onPointerUp(final MotionEvent ev) {
        // 在pointerup时判断一下抬起的是否是当前跟踪的手指 ，如果不是，则忽略，防止触点跳变
        final int pointerIndex = MotionEventCompat.getActionIndex(ev);
        final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);

        if (pointerId == activePointerId) {
            // 当前跟踪的手指抬起，切换到另一个手指
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            // The other of the first two pointers becomes the active one.
            activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
        }
    }

    /**
     * Returns -1 when the pointer is absent from the event, and callers treat -1 as missing.
     */
    private float getPointerY(final MotionEvent ev, final int i) {
        final int index = MotionEventCompat.findPointerIndex(ev, i);
        if (index < 0) {
            return -1;
        }
        return MotionEventCompat.getY(ev, index);
    }

    /**
     * Moves target by a delta, then recomputes targetOffset from its real top, keeping the two
     * consistent.
     */
    private void offsetTarget(final int offset, final boolean invalidate) {
        target.offsetTopAndBottom(offset);
        targetOffset = target.getTop() - cachedPaddingTop;
        if (invalidate && Build.VERSION.SDK_INT < 11) {
            invalidate();
        }
    }

    private boolean canChildScrollUp(final View v) {
        if (Build.VERSION.SDK_INT < 14) {
            // Before API 14, a list can scroll up if it has children and either its first visible
            // position is past 0 or its first child sits above the top padding; other views use
            // scrollY > 0.
            return v instanceof AbsListView ? ((AbsListView)v).getChildCount() > 0
                && (((AbsListView)v).getFirstVisiblePosition() > 0
                || ((AbsListView)v).getChildAt(0).getTop() < ((AbsListView)v)
                .getPaddingTop()) : v.getScrollY() > 0;
        } else {
            return ViewCompat.canScrollVertically(v, -1);
        }
    }

    /**
     * Depth-first search that returns true as soon as the view or any descendant can scroll up, so
     * nested scrolling content also blocks the pull.
     */
    private boolean hasScrollableChild(final View p) {
        boolean ret = canChildScrollUp(p);
        if (!ret && p instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup)p).getChildCount(); i++) {
                ret = hasScrollableChild(((ViewGroup)p).getChildAt(i));
                if (ret) {
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * These values are captured at construction and refreshed in onLayout only when the measured
     * height changes; all child positions are computed from them.
     */
    private int cachedHeight = getMeasuredHeight();
    private int cachedWidth = getMeasuredWidth();
    private int cachedPaddingLeft = getPaddingLeft();
    private int cachedPaddingTop = getPaddingTop();
    private int cachedPaddingRight = getPaddingRight();
    private int cachedPaddingBottom = getPaddingBottom();

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        if (target == null) {
            findTarget();
        }
        if (target == null) {
            return;
        }
        if (cachedHeight != getMeasuredHeight()) {
            cachedHeight = getMeasuredHeight();
            cachedWidth = getMeasuredWidth();
            cachedPaddingLeft = getPaddingLeft();
            cachedPaddingTop = getPaddingTop();
            cachedPaddingRight = getPaddingRight();
            cachedPaddingBottom = getPaddingBottom();
        }
        // target fills the padded area shifted down by targetOffset, while indicatorView fills it
        // unshifted and, as the earlier child, is drawn first.
        target.layout(cachedPaddingLeft, cachedPaddingTop + targetOffset, cachedPaddingLeft + cachedWidth
            - cachedPaddingRight, cachedPaddingTop + cachedHeight - cachedPaddingBottom + targetOffset);
        indicatorView.layout(cachedPaddingLeft, cachedPaddingTop, cachedPaddingLeft + cachedWidth - cachedPaddingRight,
            cachedPaddingTop + cachedHeight - cachedPaddingBottom);
        // refreshDistance follows the indicator drawable's height on every layout pass.
        refreshDistance = (int)indicator.getTotalHeight();
    }

    private Animation.AnimationListener resetAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(final Animation animation) {
        }

        @Override
        public void onAnimationRepeat(final Animation animation) {
        }

        @Override
        public void onAnimationEnd(final Animation animation) {
            // Ends at zero progress and resyncs targetOffset from target's final top.
            indicator.setPullProgress(0f);
            targetOffset = target.getTop() - cachedPaddingTop;
        }
    };

    /**
     * The listener is called from startRefreshAnimation, on the Handler's thread, when a refresh
     * begins.
     */
    public void setOnRefreshListener(final OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
