/*
 * Composite node whose bounds come from the caller, not from its children. update and reset reach
 * only children that are TimedNode instances, while draw paints every child in array order, so
 * later children appear on top.
 */
package com.bririvan.game.anim;

import android.graphics.Canvas;
import android.graphics.RectF;

public class Group extends TimedNode {

    private BaseDrawable[] children;

    public Group(RectF bounds, BaseDrawable... children) {
        super(bounds);
        this.children = children;
    }

    @Override
    public void update(long delta) {
        for (BaseDrawable c : children) {
            if (c instanceof TimedNode) {
                ((TimedNode) c).update(delta);
            }
        }
    }

    @Override
    public void reset() {
        for (BaseDrawable c : children) {
            if (c instanceof TimedNode) {
                ((TimedNode) c).reset();
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (BaseDrawable c : children) {
            c.draw(canvas);
        }
    }
}
