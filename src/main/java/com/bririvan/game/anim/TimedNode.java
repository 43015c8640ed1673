/*
 * Base for drawables that advance by elapsed milliseconds in update and rewind in reset.
 */
package com.bririvan.game.anim;

import android.graphics.RectF;

/**
 * 含有时间属性的节点
 */
public abstract class TimedNode extends BaseDrawable {

    public TimedNode(RectF bounds) {
        super(bounds);
    }

    public abstract void update(long elapsedMillis);

    public abstract void reset();
}
