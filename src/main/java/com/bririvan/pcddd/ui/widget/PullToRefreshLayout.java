/*
 * Pulling past the label height while the content sits at its top or bottom edge starts a refresh
 * or a load. The layout then holds the content offset by that height and stays busy until
 * refreshFinish or loadMoreFinish. Touch handling turns finger movement into offset, and release
 * chooses between snapping back and notifying the listener. Every offset change, direct or
 * animated, goes through setOffset, which moves the content and both labels together. busy blocks
 * new drags and freezes the label texts until finish clears it.
 */
package com.bririvan.pcddd.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的容器：内容是布局里的子View，拉过提示条的高度后松手即通知监听器，
 * 数据回来后由 refreshFinish / loadMoreFinish 收起。
 */
public class PullToRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private final TextView header, footer;
    private final int threshold, touchSlop;
    private OnRefreshListener listener;
    private boolean pullDownEnabled = true, pullUpEnabled = true, needPullDown = true, needPullUp = true;
    /** 正在拖动、正在刷新或加载（等待 finish） */
    private boolean dragging, busy, down;
    /** 内容的位移：大于0为下拉，小于0为上拉 */
    private float offset, lastY;
    private ValueAnimator animator;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Serves both as the labels' height and as the pull distance that triggers: 60dp, e.g.
        // 180px at density 3.
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = addLabel(Gravity.TOP);
        footer = addLabel(Gravity.BOTTOM);
        setOffset(0);
    }

    private TextView addLabel(int gravity) {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, threshold, gravity));
        return label;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            // The labels are added in the constructor, so the content is the first other child;
            // null when there is none.
            if (getChildAt(i) != header && getChildAt(i) != footer) return getChildAt(i);
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullDownEnabled(boolean enabled) {
        pullDownEnabled = enabled;
    }

    public void setPullUpEnabled(boolean enabled) {
        pullUpEnabled = enabled;
    }

    /** 还有没有可刷新的数据（由数据决定，与是否允许下拉无关） */
    public void setNeedPullDown(boolean need) {
        needPullDown = need;
    }

    /** 还有没有更多数据可加载 */
    public void setNeedPullUp(boolean need) {
        needPullUp = need;
    }

    private boolean canPull(int direction) {
        View content = content();
        if (busy || content == null) return false;
        // Pulling down needs content that can't scroll further up, pulling up needs content that
        // can't scroll further down; both also need the direction enabled and more data flagged.
        return direction > 0 ? pullDownEnabled && needPullDown && !content.canScrollVertically(-1)
                : pullUpEnabled && needPullUp && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            startDrag(ev.getY());
        }
        // Once dragging starts, the layout takes the gesture from the child and handles it in
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startDrag(ev.getY())) return true;
                // 拉动有阻力：内容只跟随手指移动的一半；方向以开始拖动时为准
                float next = offset + (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                // The clamp keeps a downward drag from crossing into pull-up: moving the finger
                // back up stops at offset 0.
                setOffset(down ? Math.max(0, next) : Math.min(0, next));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) release();
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean startDrag(float y) {
        float dy = y - lastY;
        // dy is measured from the down position, since lastY isn't updated until a drag starts, so
        // a slow move still crosses touchSlop; the sign of dy fixes the direction for the whole
        // drag.
        if (Math.abs(dy) > touchSlop && canPull(dy > 0 ? 1 : -1)) {
            dragging = true;
            down = dy > 0;
            lastY = y;
        }
        return dragging;
    }

    private void release() {
        // Below threshold the pull is dropped; e.g. with threshold 180, an offset of 120 animates
        // back to 0 and nothing is notified.
        if (Math.abs(offset) < threshold) {
            animateTo(0);
            return;
        }
        // Set before animating so setOffset stops resetting the label texts and the working text
        // set next stays.
        busy = true;
        animateTo(down ? threshold : -threshold);
        (down ? header : footer).setText(down ? "正在刷新..." : "正在加载...");
        if (listener != null) {
            if (down) listener.onRefresh(this);
            else listener.onLoadMore(this);
        }
    }

    private void setOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) content.setTranslationY(offset);
        header.setTranslationY(offset - threshold);
        footer.setTranslationY(offset + threshold);
        if (!busy) {
            boolean over = Math.abs(offset) >= threshold;
            header.setText(over ? "释放立即刷新" : "下拉刷新");
            footer.setText(over ? "释放立即加载" : "上拉加载更多");
        }
    }

    private void animateTo(float target) {
        // Cancelling the running animation stops two animators from writing offset at once.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** 刷新结束：显示结果片刻后收起 */
    public void refreshFinish(boolean succeed) {
        finish(header, succeed ? "刷新成功" : "刷新失败");
    }

    public void loadMoreFinish(boolean succeed) {
        finish(footer, succeed ? "加载成功" : "加载失败");
    }

    private void finish(TextView label, String result) {
        // With nothing in progress, finish has no effect, so calling both finishers or finishing a
        // load that never started changes nothing.
        if (!busy) return;
        label.setText(result);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // busy is cleared before the snap-back so the labels return to their prompt texts
                // as the content slides home.
                busy = false;
                animateTo(0);
            }
        }, 500);
    }

    /** 同 refreshFinish */
    public void finishRefresh(boolean succeed) {
        refreshFinish(succeed);
    }

    /** 同 loadMoreFinish */
    public void finishLoadMore(boolean succeed) {
        loadMoreFinish(succeed);
    }

    /** 同 refreshFinish：参数是请求是否成功 */
    public void setRefreshing(boolean succeed) {
        refreshFinish(succeed);
    }

    /** 同 loadMoreFinish：参数是请求是否成功 */
    public void setLoading(boolean succeed) {
        loadMoreFinish(succeed);
    }
}
