/*
 * Flip-book animation. update adds elapsed milliseconds and turns them into a frame index, and
 * draw shows that frame modulo the frame count, shifted by an offset. Its bounds are the union of
 * its frames' bounds, and translate sets the draw offset instead of moving bounds.
 */
package com.bririvan.game.anim;

import android.graphics.Canvas;
import android.graphics.RectF;

public class FrameAnimation extends TimedNode {

    private BaseDrawable[] frames;
    private int frameDuration;
    private int frameIndex;
    private long elapsed;
    private boolean running = true;
    private float offsetX, offsetY;

    @Override
    public BaseDrawable translate(float offsetX, float offsetY) {
        return setOffset(offsetX, offsetY);
    }

    /**
     * An empty RectF takes the first non-null frame bound through union, then grows to cover the
     * rest.
     */
    public FrameAnimation(BaseDrawable... frames) {
        super(new RectF());
        this.frames = frames;
        for (BaseDrawable c : frames) {
            RectF b = c.getBounds();
            if (b != null) bounds.union(b);
        }
    }

    public FrameAnimation setFrameDuration(int frameDuration) {
        this.frameDuration = frameDuration;
        return this;
    }

    public FrameAnimation setRunning(boolean running) {
        this.running = running;
        return this;
    }

    @Override
    public void update(long delta) {
        // A zero frameDuration or a stopped animation keeps the current frame. Example: duration
        // 100 and elapsed 350 give index 3.
        if (running && frameDuration != 0) {
            elapsed += delta;
            frameIndex = (int) (elapsed / frameDuration);
        }
    }

    @Override
    public void reset() {
        // Only elapsed is cleared; frameIndex keeps its value until the next update recomputes it.
        elapsed = 0;
    }

    public FrameAnimation setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (frames == null || frames.length == 0 || bounds == null) return;
        int checkPoint = canvas.save();
        canvas.translate(offsetX, offsetY);
        // Modulo wraps the unbounded index: index 3 with three frames draws frames[0].
        frames[frameIndex % frames.length].draw(canvas);
        canvas.restoreToCount(checkPoint);
    }

}
