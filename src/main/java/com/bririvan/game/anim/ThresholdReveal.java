/*
 * Shows its content only once an externally set progress reaches a fixed threshold, and still
 * forwards update and reset to timed content; CascadeLayout sets progress before each draw.
 */
package com.bririvan.game.anim;

import android.graphics.Canvas;

/**
 * 进度到达或超过某个值时才显示内容
 */
public class ThresholdReveal extends TimedNode {
    private final float threshold;
    private float progress;
    private BaseDrawable content;

    public ThresholdReveal(float threshold, BaseDrawable content) {
        super(content.getBounds());
        this.threshold = threshold;
        this.content = content;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public void update(long elapsedMillis) {
        if (content != null && content instanceof TimedNode) {
            ((TimedNode) content).update(elapsedMillis);
        }
    }

    @Override
    public void reset() {
        if (content != null && content instanceof TimedNode) {
            ((TimedNode) content).reset();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The comparison is inclusive, so with threshold 5 a progress of 5 draws. Progress starts
        // at 0, so nothing shows for a positive threshold before setProgress.
        if (content != null && progress >= threshold) {
            content.draw(canvas);
        }
    }
}
