/*
 * Draws one bitmap, stretched to fill its bounds when they are set and at natural size from the
 * origin otherwise; the constructor seeds the bounds from the bitmap's own size, so the bitmap
 * must be non-null there.
 */
package com.bririvan.game.anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * 绘制位图
 */
public class BitmapNode extends BaseDrawable {

    private Bitmap bitmap;

    public BitmapNode(Bitmap bitmap) {
        super(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        this.bitmap = bitmap;
    }

    /**
     * Bounds take priority over the bitmap size, and with neither present the width is 0.
     */
    @Override
    protected float getWidth() {
        if (bounds != null) {
            return bounds.width();
        } else if (bitmap != null) {
            return bitmap.getWidth();
        }
        return 0;
    }

    @Override
    protected float getHeight() {
        if (bounds != null) {
            return bounds.height();
        } else if (bitmap != null) {
            return bitmap.getHeight();
        }
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            if (bounds != null) {
                canvas.drawBitmap(bitmap, null, bounds, null);
            } else {
                canvas.drawBitmap(bitmap, 0f, 0f, null);
            }
        }

    }
}
