/*
 * Base for drawables whose extent is a RectF held by reference, so moving it also moves the
 * rectangle for anyone else holding it.
 */
package com.bririvan.game.anim;

import android.graphics.RectF;

public abstract class BaseDrawable implements Drawable2 {

    protected RectF bounds;

    /**
     * Width and height fall back to 0 when no bounds are set.
     */
    protected float getWidth() {
        return bounds != null ? bounds.width() : 0;
    }

    protected float getHeight() {
        return bounds != null ? bounds.height() : 0;
    }

    public BaseDrawable(RectF bounds) {
        this.bounds = bounds;
    }

    /**
     * Moves bounds in place and returns this for chaining; bounds must be non-null here.
     */
    public BaseDrawable translate(float offsetX, float offsetY){
        bounds.offset(offsetX,offsetY);
        return this;
    }

    @Override
    public RectF getBounds() {
        return bounds;
    }
}
