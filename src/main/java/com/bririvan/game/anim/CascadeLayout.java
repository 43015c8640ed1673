/*
 * Races several reels sideways: each content frame is pushed by a velocity that an interpolator
 * spreads over a 4000 ms cycle, the frames are drawn stacked over a scrolling Scroller, and the
 * ranking of their offsets goes to the order listener every tick. start keeps looping random
 * pushes, and applyOrder replaces them so the final ranking matches a requested order, then lets
 * the Scroller fall. Once every frame is off-screen, draw switches to the drop phase, where
 * SlotGroup plays for fallDuration before all state resets and onGameOver fires.
 */
package com.bririvan.game.anim;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.bririvan.game.callback.GameProgressCallBack;
import com.bririvan.game.callback.OrderCallBack;
import com.bririvan.game.math.LinearScale;

import java.util.Random;

/**
 * 卷轴滚动与结果图案下落动画的组合
 */
public class CascadeLayout extends TimedNode {

    private OrderCallBack orderListener;
    private GameProgressCallBack stateListener;

    // 多个结果图重叠时的缩小比例
    private float decay = 1f;
    // 外移的曲线
    private LinearScale curve = new LinearScale();
    private final long duration = 4000L;

    private FramedDrawable content;
    private BaseDrawable[] frontNodes;
    private BaseDrawable[] backNodes;

    private long time = 0L;
    /**
     * Scroller position captured at release and 0 otherwise; draw checks it when choosing its
     * reveal threshold.
     */
    private float anchorTime;
    // 横轴推拉量
    private float[] offsets;
    // 横轴速度（推力）
    private float[] velocities;
    /**
     * Displacement already applied from the current push, so each tick adds only the increment.
     */
    private float[] lastSteps;
    // 插值器
    private Interpolator accelerateInterpolator = new
            AccelerateDecelerateInterpolator();
    private Interpolator linearInterpolator = new LinearInterpolator();
    private boolean releasePending;
    private boolean releasing;

    private Random random;

    private boolean prepared;
    /**
     * Non-null while pushes regenerate every cycle; start sets it and applyOrder clears it.
     */
    private Random activeRandom;
    private boolean animating;

    private Scroller scroller;
    private SlotGroup slotGroup;
    private long elapsed;
    private final long fallDuration;
    private short[] pendingOrder;
    /**
     * While true, draw shows slotGroup and update advances it toward fallDuration.
     */
    private boolean timing;
    private boolean ready = true;

    public CascadeLayout(Random random, Scroller scroller,
                         SlotGroup slotGroup, FramedDrawable content) {
        super(content.getBounds());
        this.scroller = scroller;
        this.content = content;
        this.slotGroup = slotGroup;
        this.random = random;
        offsets = new float[content.getFrameCount()];
        velocities = new float[content.getFrameCount()];
        lastSteps = new float[content.getFrameCount()];
        // For example, a slotGroup height of 980 gives sqrt(980 / 20 / 0.5 / 9.8) = sqrt(10) ≈
        // 3.162 s, so 3162 ms plus 1000, or 4162 ms in all.
        fallDuration = (long) (Math.sqrt(slotGroup.getHeight() / 20f /
                0.5f / 9.8f) * 1000f) + 1000L;
    }

    public CascadeLayout setFrontNodes(BaseDrawable... frontNodes) {
        this.frontNodes = frontNodes;
        return this;
    }

    public CascadeLayout setBackNodes(BaseDrawable... backNodes) {
        this.backNodes = backNodes;
        return this;
    }

    public CascadeLayout setDecay(float decay) {
        this.decay = decay;
        return this;
    }

    public CascadeLayout setCurve(float fromOffset, float fromScale,
                                  float toOffset, float toScale) {
        this.curve.setLine(fromOffset, fromScale, toOffset, toScale);
        return this;
    }

    /**
     * Acts only while activeRandom is set. A push smaller than 300 in size is replaced by a random
     * 0 to 499 plus the content width, bumped until it differs from every earlier reel's value,
     * negated for RIGHT and BOOTTOM, and reduced by the current offset, so the cycle ends with the
     * offset equal to that signed push (push 900 with offset 120 gives velocity 780). A larger
     * push is cut to a twentieth.
     */
    private void initPositions() {
        if (activeRandom != null) {
            for (int i = 0; i < velocities.length; i++) {
                if (Math.abs(velocities[i]) < 300f) {
                    // 以随机值加内容宽度作为推力
                    velocities[i] = activeRandom.nextInt(500) + content
                            .getBounds().width();

                    resolveCollision(i);

                    if (scroller.direction == Scroller
                            .ScrollDirection.RIGHT || scroller.direction == Scroller
                            .ScrollDirection.BOOTTOM) {
                        velocities[i] = -velocities[i];
                    }
                    velocities[i] -= offsets[i];
                } else {
                    // 初始推拉力不应该这么大
                    velocities[i] = velocities[i] / 20f;
                }
                lastSteps[i] = 0f;
            }
        }
    }

    /**
     * 消重
     */
    private void resolveCollision(int position) {
        // Adds 1 for each earlier equal value and repeats until none match, so 700, 700 becomes
        // 700, 701.
        boolean found = false;
        for (int i = 0; i < position; i++) {
            if (velocities[i] == velocities[position]) {
                velocities[position] += 1f;
                found = true;
            }
        }
        if (found) {
            resolveCollision(position);
        }
    }

    private void advance(long elapsedMillis) {
        if (time == 0L) {
            initPositions();
        }
        time += elapsedMillis;
        if (time > duration) {
            time = duration;
        }

        for (int i = 0; i < velocities.length; i++) {
            Interpolator interpolator = null;
            // Reels pushed along the scroll direction (positive for TOP and LEFT, negative for
            // RIGHT and BOOTTOM) ease in and out, and the others move linearly.
            switch (scroller.direction) {
                case TOP:
                case LEFT:
                    if (velocities[i] > 0f) {
                        interpolator = accelerateInterpolator;
                    } else {
                        interpolator = linearInterpolator;
                    }
                    break;
                case BOOTTOM:
                case RIGHT:
                    if (velocities[i] < 0f) {
                        interpolator = accelerateInterpolator;
                    } else {
                        interpolator = linearInterpolator;
                    }
                    break;
            }

            // 记录推拉力影响的位移
            float progress = time / (float) duration;
            if (interpolator != null) {
                progress = interpolator.getInterpolation(progress);
            }
            // Only the gap between the interpolated target and what was already applied is added.
            // With push 800, linear, and time 2000, 400 has been applied; at 2100 the target is
            // 420, a step of 20. A full cycle adds the whole push.
            float step = progress * velocities[i] - lastSteps[i];
            offsets[i] += step;
            lastSteps[i] += step;
        }
        // While pushes are random the cycle restarts and the next tick calls initPositions; after
        // applyOrder, time stays at duration and the steps fall to zero.
        if (time >= duration) {
            if (activeRandom != null) {
                time = 0L;
            }
        }
        // applyOrder zeroes time, so this fires once the new cycle passes 3000 ms.
        if (releasePending && time > duration - 1000L) {
            // 等待所有卷轴依靠惯性转到开奖位置附近
            anchorTime = scroller.position;
            releasePending = false;
            releasing = true;
            scroller.fallDown();
        }
        // All reels shift by the same amount, which keeps their ranking: the anchor-to-Scroller
        // gap per second times the tick. A gap of 200 over 16 ms adds 3.2, and nothing is added
        // once the Scroller is at or past the anchor.
        if (releasing) {
            // 置卷轴到开奖位置
            float offset = Math.max(0, anchorTime - scroller.position)
                    * elapsedMillis / 1000f;
            if (scroller.direction == Scroller.ScrollDirection.RIGHT
                    || scroller.direction == Scroller.ScrollDirection.BOOTTOM) {
                offset = -offset;
            }
            for (int i = 0; i < offsets.length; i++) {
                offsets[i] += offset;
            }
        }
        if (orderListener != null) {
            orderListener.onOrder(sortOrder(offsets));
        }
    }

    @Override
    public void update(long elapsedMillis) {
        scroller.update(elapsedMillis);
        // The content's own animation runs only while idle and is held at its reset state during a
        // run.
        if (content instanceof TimedNode) {
            if (!animating) {
                ((TimedNode) content).update(elapsedMillis);
            } else {
                ((TimedNode) content).reset();
            }
        }
        if (animating) {
            advance(elapsedMillis);
        }
        if (frontNodes != null) {
            for (BaseDrawable frontDrawable : frontNodes) {
                if (frontDrawable instanceof TimedNode) {
                    ((TimedNode) frontDrawable).update(elapsedMillis);
                }
            }
        }
        if (backNodes != null) {
            for (BaseDrawable backDrawable : backNodes) {
                if (backDrawable instanceof TimedNode) {
                    ((TimedNode) backDrawable).update(elapsedMillis);
                }
            }
        }
        if (timing && slotGroup != null) {
            elapsed += elapsedMillis;
            slotGroup.update(elapsedMillis);
            // When the drop ends, this resets the layout, allows start again, delivers the order
            // kept by applyOrder and reports game over.
            if (elapsed > fallDuration) {
                reset();
                ready = true;
                animating = false;
                if (orderListener != null && pendingOrder != null) {
                    orderListener.onOrder(pendingOrder);
                    pendingOrder = null;
                }
                if (stateListener != null) {
                    stateListener.onGameOver();
                }
            }
        }
    }

    @Override
    public void reset() {
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = 0f;
        }
        anchorTime = 0f;
        scroller.resetState();
        timing = false;
        if (slotGroup != null) {
            slotGroup.reset();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (timing) {
            // 画面中3个图案下落
            drawSlots(canvas);
        } else {
            // 卷轴滚动
            scroller.draw(canvas);
            float y = content.getBounds().top;
            // Union of the content bounds and all front and back node bounds; its width decides
            // how far a frame may pass an edge before it is skipped.
            RectF bounds = new RectF(content.getBounds());
            if (frontNodes != null) {
                for (BaseDrawable node1 : frontNodes) {
                    if (node1.getBounds() != null) {
                        bounds.union(node1.getBounds());
                    }
                }
            }
            if (backNodes != null) {
                for (BaseDrawable node2 : backNodes) {
                    if (node2.getBounds() != null) {
                        bounds.union(node2.getBounds());
                    }
                }
            }
            float opacity = 1f;
            // 上一张图的缩放比例
            float lastY = 0f;
            // Each frame that is drawn clears this flag, so the drop phase begins only when every
            // frame was skipped as off-screen.
            timing = true;
            for (int i = 0; i < content.getFrameCount(); i++, lastY = opacity) {
                // Earlier frames are smaller, and each sits lower by five eighths of the previous
                // frame's scaled height. Decay 0.8 with three frames gives scales 0.64, 0.8 and 1
                // at 0, 0.4h and 0.9h below the top. lastY updates in the loop header, so skipped
                // frames still count.
                opacity = (float) Math.pow(decay, content.getFrameCount() -
                        i - 1);
                int checkPoint = canvas.save();
                y += lastY * content.getBounds().height() * 5f / 8f;
                float x = curve.toX(y) + content.getBounds().left + offsets[i];
                // For RIGHT, x is the frame's left edge and scaling starts from the top-left. The
                // frame is skipped when it lies past the Scroller's right edge or a full scaled
                // width left of its left edge.
                if (scroller.direction == Scroller.ScrollDirection.RIGHT) {
                    if (x > scroller.getBounds().width() + scroller
                            .getBounds().left || x < -bounds.width()
                            * opacity + scroller.getBounds().left) {
                        continue;
                    }
                    canvas.translate(x, y);
                    // 从左上角开始缩放
                    canvas.scale(opacity, opacity, 0, 0);
                } else if (scroller.direction == Scroller.ScrollDirection.LEFT) {
                    // For LEFT, x is the frame's right edge, so drawing starts one content width
                    // earlier and scaling starts from the top-right. The frame is skipped below 0
                    // or a scaled width past the Scroller's right edge. Other directions are
                    // neither moved nor skipped.
                    if (x < 0 || x > scroller.getBounds().width() +
                            scroller.getBounds().left + bounds.width() * opacity) {
                        continue;
                    }
                    canvas.translate(x - content.getBounds().width(), y);
                    // 从右上角开始缩放
                    canvas.scale(opacity, opacity, content.getBounds()
                            .width(), 0);
                }
                timing = false;
                // Push per second: 800 over 4000 ms gives 200. ThresholdReveal nodes get this plus
                // the Scroller position, or twice the anchor when it is above 0. Rotator nodes get
                // the Scroller's travelled distance plus this reel's absolute offset.
                float vel = velocities[i] / duration * 1000f;
                if (scroller.direction == Scroller.ScrollDirection.RIGHT
                        || scroller.direction == Scroller.ScrollDirection.BOOTTOM) {
                    vel = -vel;
                }
                float threshold;
                if (anchorTime > 0f) {
                    threshold = anchorTime + anchorTime;
                } else {
                    threshold = vel + scroller.position;
                }
                // 绘制前景
                if (frontNodes != null) {
                    for (BaseDrawable frontNode : frontNodes) {
                        if (frontNode instanceof Rotator) {
                            ((Rotator) frontNode).setProgress(scroller.getTravelled() +
                                    Math.abs(offsets[i]));
                        } else if (frontNode instanceof ThresholdReveal) {
                            ((ThresholdReveal) frontNode).setProgress(threshold);
                        }
                        frontNode.draw(canvas);
                    }
                }
                // 绘制图像
                content.drawFrame(i, canvas);
                // 绘制背景
                if (backNodes != null) {
                    // Back nodes paint after the frame and so cover it, while front nodes paint
                    // before it; all of them use this frame's transform.
                    for (BaseDrawable backNode : backNodes) {
                        if (backNode instanceof Rotator) {
                            ((Rotator) backNode).setProgress(scroller.getTravelled()
                                    + Math.abs(offsets[i]));
                        } else if (backNode instanceof ThresholdReveal) {
                            ((ThresholdReveal) backNode).setProgress(threshold);
                        }
                        backNode.draw(canvas);
                    }
                }
                canvas.restoreToCount(checkPoint);
            }
        }
    }

    private void drawSlots(Canvas canvas) {
        slotGroup.draw(canvas);
    }

    /**
     * Only acts after the previous run has ended: it clears timers, release flags and layout,
     * enables random pushes, arms one applyOrder and makes the Scroller jump.
     */
    public boolean start() {
        if (ready) {
            ready = false;
            animating = true;
            time = 0L;
            elapsed = 0L;
            releasePending = false;
            releasing = false;
            reset();
            activeRandom = random;
            prepared = true;
            scroller.jumpUp();
            if (this.stateListener != null) {
                stateListener.onGameStart();
            }
        }
        return ready;
    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * 冒泡排序
     */
    private short[] sortOrder(float[] record) {
        // Sorts a copy of 1-based reel numbers by value, descending for TOP and LEFT and ascending
        // for RIGHT and BOOTTOM, so result[0] is the reel furthest along; ties keep lower numbers
        // first. TOP with {-10, 50, 20} gives {2, 3, 1}.
        float[] records = new float[record.length];
        short[] result = new short[record.length];
        for (int i = 0; i < records.length; i++) {
            records[i] = record[i];
            result[i] = (short) (i + 1);
        }
        for (int i = 0; i < records.length - 1; i++) {
            for (int j = 0; j < records.length - 1 - i; j++) {
                boolean exchange = false;
                switch (scroller.direction) {
                    case TOP:
                    case LEFT:
                        if (records[j] < records[j + 1]) {
                            exchange = true;
                        }
                        break;
                    case BOOTTOM:
                    case RIGHT:
                        if (records[j] > records[j + 1]) {
                            exchange = true;
                        }
                        break;
                }
                if (exchange) {
                    float value = records[j];
                    records[j] = records[j + 1];
                    records[j + 1] = value;

                    short keyOrder = result[j];
                    result[j] = result[j + 1];
                    result[j + 1] = keyOrder;
                }
            }
        }
        // Needs at least three reels here, because the top three ranks become the drop order.
        if (slotGroup != null) {
            slotGroup.setOrder(result[0], result[1], result[2]);
        }
        return result;
    }

    /**
     * 通知停止，并开始制造推力
     */
    public boolean applyOrder(short[] order) {
        // The order waits for the end of the drop. Only the first call after start reshapes the
        // pushes; other calls pass the order straight to the listener.
        pendingOrder = order;
        if (prepared) {
            prepared = false;
            activeRandom = random;
            initPositions();
            activeRandom = null;
            // After one last push, random pushes stop, so each reel's end offset is its offset
            // plus its push.
            float[] closureVelocities = new float[velocities.length];
            for (int i = 0; i < closureVelocities.length; i++) {
                closureVelocities[i] = velocities[i] + offsets[i];
            }
            short[] tempOrder = sortOrder(closureVelocities);
            // Reel order[i] (1-based) takes the end offset of the reel ranked i-th, minus its own
            // offset. Order {3, 1, 2} with ranking {2, 1, 3} gives reels 3, 1 and 2 the ends of
            // reels 2, 1 and 3, so the final ranking is 3, 1, 2.
            for (int i = 0; i < velocities.length; i++) {
                velocities[order[i] - 1] = closureVelocities[tempOrder[i] - 1];
                velocities[order[i] - 1] -= offsets[order[i] - 1];
                lastSteps[order[i] - 1] = 0f;
            }
            // Restarting the cycle plays the new pushes from zero and schedules the release for
            // 3000 ms in.
            time = 0L;
            releasePending = true;
        } else {
            if (orderListener != null) {
                orderListener.onOrder(order);
            }
        }
        return prepared;
    }

    /**
     * 设置图片出现的从下到上的先后顺序的监听
     */
    public void setOrderListener(OrderCallBack orderListener) {
        this.orderListener = orderListener;
    }

    public void setStateListener(GameProgressCallBack stateListener) {
        this.stateListener = stateListener;
    }
}
