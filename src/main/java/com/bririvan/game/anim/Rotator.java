/*
 * Rolls its content like a wheel: progress is read as distance travelled along the rim, and draw
 * turns it into degrees about the bounds center.
 */
package com.bririvan.game.anim;

import android.graphics.Canvas;

public class Rotator extends BaseDrawable{

    public enum  RotateDirection{
        CLOCKWISE,ANTI_CLOCKWISE
    }

    private RotateDirection direction;
    protected float progress;
    private float circumference;
    private BaseDrawable content;

    public Rotator(RotateDirection direction,BaseDrawable content) {
        // Shares the content's bounds object, so translating either one moves both.
        super(content.getBounds());
        this.direction = direction;
        this.content = content;
        circumference = (float) Math.PI * bounds.width();
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public void draw(Canvas canvas) {
        if(content == null) return;
        int checkPoint = canvas.save();
        // Width acts as the diameter: with width 100 the circumference is about 314.16, and
        // progress 157.08 gives 180 degrees.
        float rv = progress / circumference * 360;
        canvas.rotate(direction == RotateDirection.ANTI_CLOCKWISE ? -rv : rv, bounds.centerX(), bounds.centerY());
        content.draw(canvas);
        canvas.restoreToCount(checkPoint);
    }
}
