/*
 * Extends an Android RectF so a rectangle can be moved and later put back where set() last placed
 * it, with offsetX and offsetY holding the total movement since then.
 */
package com.bririvan.game.game.geometry;

import android.graphics.RectF;

public class ResettableRect extends RectF {

    public float initialLeft;
    public float initialTop;
    public float initialRight;
    public float initialBottom;
    public float savedLeft;
    public float savedTop;
    public float savedRight;
    public float savedBottom;

    public float offsetX, offsetY;

    public ResettableRect(float left, float top, float right, float bottom) {
        set(left, top, right, bottom);
    }

    /**
     * Shifts all four edges and adds to the running offset; e.g. translate(5, 0) twice moves left
     * by 10 and leaves offsetX at 10 until restore() or set() zeroes it.
     */
    public void translate(float x, float y) {
        left += x;
        right += x;
        top += y;
        bottom += y;

        offsetX += x;
        offsetY += y;
    }

    @Override
    public void set(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;

        savedLeft = this.left;
        savedTop = this.top;
        savedRight = this.right;
        savedBottom = this.bottom;

        initialLeft = this.left;
        initialTop = this.top;
        initialRight = this.right;
        initialBottom = this.bottom;

        offsetX = 0;
        offsetY = 0;
    }

    /**
     * Goes back to the saved values, which only set() writes, so translations never move the
     * restore point.
     */
    public void restore() {
        left = savedLeft;
        top = savedTop;
        right = savedRight;
        bottom = savedBottom;

        offsetX = 0;
        offsetY = 0;
    }
}
