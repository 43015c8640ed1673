/*
 * Builds one bitmap of numbered, color-tinted badges stacked vertically, one cell per color.
 * setColors lays out cells the size of the gray bitmap. render then paints the optional color
 * bitmap, then a tinted, contrast-adjusted gray layer with the optional overlay, and finally each
 * cell's 1-based number. All steps share one Paint, so each step sets its own shader and filter
 * before drawing. setColors must run before render, because the output size is the cells' union
 * and an empty size makes Bitmap.createBitmap throw.
 */
package com.bririvan.game.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;

public class BadgeRenderer {

    /**
     * These shaders tile with REPEAT, so a single gray frame fills every stacked cell.
     */
    private BitmapShader colorShader;
    private BitmapShader overlayShader;
    private BitmapShader grayShader;
    private int frameWidth, frameHeight;

    private int[] colors;
    private Rect[] cellRects;
    private Paint paint = new Paint();
    private Rect bounds = new Rect();

    /**
     * Color matrix in Android's 4x5 row layout; the constructor scales and offsets it in place
     * through applyContrast.
     */
    private float[] colorMatrix = {
            1.438f, -0.122f, -0.016f, 0, 0,
            -0.062f, 1.378f, -0.016f, 0, 0,
            -0.062f, -0.122f, 1.483f, 0, 0,
            0, 0, 0, 1, 0
    };

    private float textSize, textOffsetX, textOffsetY;

    public BadgeRenderer(Bitmap colorBmp, Bitmap gray, Bitmap overlay) {
        // The gray bitmap fixes the cell size, so it is required.
        if (gray == null) throw new NullPointerException("sequence’s gray can not be empty!");
        colorMatrix = applyContrast(colorMatrix, 50, 1.5f);
        paint.setAntiAlias(true);
        if (colorBmp != null)
            colorShader = new BitmapShader(colorBmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        if (overlay != null)
            overlayShader = new BitmapShader(overlay, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        if (gray != null) {
            grayShader = new BitmapShader(gray, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            frameWidth = gray.getWidth();
            frameHeight = gray.getHeight();
        }
    }

    /**
     * @param colors A set of assigned color
     * @return BadgeRenderer
     */
    public BadgeRenderer setColors(int... colors) {
        this.colors = colors;
        cellRects = new Rect[colors.length];
        for (int i = 0; i < cellRects.length; i++) {
            // Cell i spans y from frameHeight*i to frameHeight*(i+1). Example: a 64 by 64 gray
            // bitmap with 3 colors gives bounds 0,0,64,192, since union on an empty Rect takes the
            // first cell.
            cellRects[i] = new Rect(0, frameHeight * i, frameWidth, frameHeight * i + frameHeight);
            bounds.union(cellRects[i]);
        }
        return this;
    }

    /**
     * <p>Set text style ,Text center as the basic point ,text offset is relative.</p>
     */
    public BadgeRenderer setTextStyle(Typeface typeface, float size, float offsetX, float offsetY) {
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        textSize = size;
        textOffsetX = offsetX;
        textOffsetY = offsetY;
        return this;
    }

    private float[] applyContrast(float[] cm, int brightness, float contrast) {
        // Multiplies the RGB coefficients of the first three rows by contrast and adds brightness
        // plus t to their offsets. With contrast 1.5, t is -63.75, so each offset changes by
        // -13.75.
        float scale = contrast, t = (1.0f - scale) / 2 * 255.0f;
        for (int i = 0; i < 3; i++) {
            for (int j = i * 5; j < i * 5 + 3; j++) {
                cm[j] *= scale;
            }
            cm[i * 5 + 4] += brightness + t;
        }
        return cm;
    }

    private Bitmap renderGray() {
        Bitmap result = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The gray frame covers the whole image first, so every cell has a base before tinting.
        paint.setShader(grayShader);
        canvas.drawPaint(paint);
        if (colors != null) {
            for (int i = 0; i < colors.length; i++) {
                // A LightingColorFilter with add 0 multiplies each channel by the color, tinting
                // the gray cell; the shader is still the gray bitmap.
                LightingColorFilter colorFilter = new LightingColorFilter(colors[i], 0);
                paint.setColorFilter(colorFilter);
                canvas.drawRect(cellRects[i], paint);
            }
        }
        // Re-reads the tinted result through a MIRROR shader and redraws it with the contrast
        // matrix; at the bitmap's own size, MIRROR leaves the placement unchanged.
        paint.setShader(new BitmapShader(result, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorMatrixColorFilter);
        canvas.drawPaint(paint);
        if (overlayShader != null) {
            // The overlay is drawn unfiltered on top.
            paint.setColorFilter(null);
            paint.setShader(overlayShader);
            canvas.drawPaint(paint);
        }
        return result;
    }

    private Bitmap renderBadges() {
        Bitmap result = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (colorShader != null) {
            paint.setColorFilter(null);
            paint.setShader(colorShader);
            // The color bitmap goes first as a background, and the gray composite is drawn over
            // it.
            canvas.drawPaint(paint);
        }
        Bitmap gray = renderGray();
        canvas.drawBitmap(gray, 0, 0, null);
        // textSize stays 0 until setTextStyle is called, so numbers appear only after that call.
        if (textSize > 0) {
            paint.setShader(null);
            paint.setColorFilter(null);
            paint.setTextSize(textSize);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // top is negative, so this sum is the signed gap between the glyph box's extremes.
            // Example: top -30 and bottom 8 give -22, which puts the baseline 11 below textOffsetY
            // and centers the text on it.
            float fontHeight = fontMetrics.bottom + fontMetrics.top;
            // Local baseline so repeated renders do not shift the text
            float baseline = textOffsetY - fontHeight / 2;
            if (colors != null) {
                for (int i = 0; i < cellRects.length; i++) {
                    // Each number is painted twice: a white fill, then an outline in the cell's
                    // color with stroke width textSize/22.
                    paint.setStrokeWidth(0);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0xFFFFFFFF);
                    // textOffsetX is measured from the cell's left edge, and the center alignment
                    // set in setTextStyle makes it the text's horizontal middle.
                    canvas.drawText(String.valueOf(i + 1), cellRects[i].left + textOffsetX, cellRects[i].top + baseline, paint);
                    paint.setStrokeWidth(paint.getTextSize() / 22);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(colors[i]);
                    canvas.drawText(String.valueOf(i + 1), cellRects[i].left + textOffsetX, cellRects[i].top + baseline, paint);
                }
            }
        }
        return result;
    }

    public Bitmap render() {
        return renderBadges();
    }
}
