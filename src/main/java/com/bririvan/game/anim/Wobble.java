/*
 * Wraps a drawable and makes it shake. Each update moves horizontal and vertical offsets and a
 * rotation angle linearly toward their limits, and the direction flips once any of them passes its
 * limit, giving a triangle wave. draw and drawFrame apply the same translate-then-rotate
 * transform, so the wrapper can stand in for framed content such as the frames CascadeLayout
 * draws.
 */
package com.bririvan.game.anim;

import android.graphics.Canvas;

/**
 * 抖动
 */
public class Wobble extends TimedNode implements FramedDrawable {

    private BaseDrawable content;

    // 上下偏移量
    private float offsetY;
    private float boundY;
    // 内容旋转角度，绕(pivotX, pivotY)旋转
    private float angle;
    private float rotationAmplitude;
    private float pivotX, pivotY;
    // 当前抖动方向
    private boolean forward;

    // 抖动周期(毫秒)
    private long period = 1000L;

    // 左右偏移量
    private float offsetX;
    private float boundX;

    public Wobble(BaseDrawable drawable) {
        super(drawable.getBounds());
        this.content = drawable;
    }

    public Wobble setBoundY(float boundY) {
        this.boundY = Math.abs(boundY);
        return this;
    }

    public Wobble setRotation(float angle, float pivotX, float pivotY) {
        this.rotationAmplitude = Math.abs(angle);
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        return this;
    }

    public Wobble setPeriod(long period) {
        // A zero period is ignored and the previous period is kept; a negative period is taken as
        // its absolute value.
        if (period != 0) {
            this.period = Math.abs(period);
        }
        return this;
    }

    @Override
    public void update(long elapsedMillis) {
        // A quarter period moves each value by its full limit. With period 1000 and a 50 ms tick,
        // progress is 50 / 250 = 0.2, so offsetY changes by 0.2 * boundY.
        float progress = ((float) elapsedMillis) / (period / 4L);
        if (forward) {
            offsetX += boundX * progress;
            offsetY += boundY * progress;
            angle -= rotationAmplitude * progress;
        } else {
            offsetX -= boundX * progress;
            offsetY -= boundY * progress;
            angle += rotationAmplitude * progress;
        }
        // A value may overshoot its limit by up to one step before the flip, and the following
        // steps head back the other way.
        if (forward) {
            if (offsetX > boundX || offsetY > boundY
                    || angle < -rotationAmplitude) {
                forward = false;
            }
        } else {
            if (offsetX < -boundX || offsetY < -boundY
                    || angle > rotationAmplitude) {
                forward = true;
            }
        }
    }

    @Override
    public void reset() {
        // Only the offsets and the angle return to zero; the current direction in forward is kept.
        offsetX = 0f;
        offsetY = 0f;
        angle = 0f;
    }

    @Override
    public void draw(Canvas canvas) {
        if (content != null) {
            int checkPoint = canvas.save();
            canvas.translate(offsetX, offsetY);
            canvas.rotate(angle, pivotX, pivotY);
            content.draw(canvas);
            canvas.restoreToCount(checkPoint);
        }
    }

    @Override
    public int getFrameCount() {
        if (content != null && content instanceof FramedDrawable) {
            return ((FramedDrawable) content).getFrameCount();
        }
        return 1;
    }

    @Override
    public void drawFrame(int frameIndex, Canvas canvas) {
        if (content != null && content instanceof FramedDrawable) {
            int checkPoint = canvas.save();
            canvas.translate(offsetX, offsetY);
            canvas.rotate(angle, pivotX, pivotY);
            ((FramedDrawable) content).drawFrame(frameIndex, canvas);
            canvas.restoreToCount(checkPoint);
        }
    }
}
