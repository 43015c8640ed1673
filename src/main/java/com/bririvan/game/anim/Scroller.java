/*
 * Endless tiled scroller. It uses Motion's position as the scroll distance and repeats each item
 * along one axis until the clipped bounds are filled. Horizontal scrolling can also draw an
 * overlay placed from the travelled distance. The overlay follows the scroll normally; once
 * fallDown has set startPosition, it moves back toward reversedOffset as travelled nears
 * startPosition. update advances the Motion first and then any TimedNode items, and draw reads the
 * resulting position.
 */
package com.bririvan.game.anim;

import android.graphics.Canvas;
import android.graphics.RectF;

public class Scroller extends Motion {

    private BaseDrawable overlay;
    /**
     * Overlay x offsets, added in the normal case and after a fall has started.
     */
    private float normalOffset, reversedOffset;
    ScrollDirection direction;
    private BaseDrawable[] items;
    public Scroller(ScrollDirection direction, RectF bounds, BaseDrawable... items) {
        super(bounds);
        this.direction = direction;
        this.items = items;
    }

    public Scroller setOverlay(BaseDrawable overlay, float normalOffset, float reversedOffset) {
        this.overlay = overlay;
        this.normalOffset = normalOffset;
        this.reversedOffset = reversedOffset;
        return this;
    }

    @Override
    public void update(long delta) {
        // With no items the Motion state also stays frozen.
        if (items == null) return;
        super.update(delta);
        for (BaseDrawable d : items) {
            if (d instanceof TimedNode) {
                ((TimedNode) d).update(delta);
            }
        }
    }

    @Override
    public void reset() {
        if (items == null) return;
        super.reset();

        for (BaseDrawable d : items) {
            if (d instanceof TimedNode) {
                ((TimedNode) d).reset();
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        float scrollX;
        switch(direction){
            // LEFT and TOP pass -|position|, while RIGHT and BOOTTOM pass |position|; when
            // position is 0 every case passes 0.
            case LEFT: scrollX = -Math.abs(position); if(scrollX == 0) scrollX = Math.abs(position); drawHorizontal(canvas, scrollX); break;
            case RIGHT: scrollX = 0; if(scrollX == 0) scrollX = Math.abs(position); drawHorizontal(canvas, scrollX); break;
            case TOP: scrollX = -Math.abs(position); if(scrollX ==0 ) scrollX = Math.abs(position); drawVertical(canvas,scrollX); break;
            case BOOTTOM: scrollX = 0; if(scrollX == 0) scrollX = Math.abs(position); drawVertical(canvas,scrollX); break;
        }
    }

    private void drawHorizontal(Canvas canvas ,float scrollX) {
        if (bounds == null) return;
        int checkPoint = canvas.save();
        // Items are clipped to the viewport; the overlay is drawn after this clip is released.
        canvas.clipRect(bounds);

        for (BaseDrawable d : items) {
            RectF r = new RectF();
            RectF b = d.getBounds();
            if (b == null) {
                // Items without bounds are tiled from the origin at their reported size, which
                // BaseDrawable gives as 0 when its bounds field is null.
                r.set(0, 0, d.getWidth(), d.getHeight());
            } else  {
                r.set(b);
            }

            // Java's % keeps the dividend's sign, so the shift stays within one tile width.
            // Example: width 100 and scrollX -250 shift by -50.
            r.offset(scrollX % r.width(), 0);

            // These two loops make the first tile straddle the left edge: its left at or before
            // the edge, its right at or past it.
            while (r.left > bounds.left) {
                r.offset(-r.width(), 0);
            }

            while (r.right < bounds.left) {
                r.offset(r.width(), 0);
            }

            int cp = canvas.save();
            canvas.translate(r.left, 0);
            d.draw(canvas);
            canvas.restoreToCount(cp);

            // Step one width right until the tiles cover the right edge. Example: a viewport from
            // 0 to 300 with the first tile at -50 draws tiles at -50, 50, 150 and 250.
            while (r.right < bounds.right) {
                cp = canvas.save();
                r.offset(r.width(), 0);
                canvas.translate(r.left, 0);
                d.draw(canvas);
                canvas.restoreToCount(cp);
            }
        }
        // Restore to change save point.
        canvas.restoreToCount(checkPoint);

        // Draw foreground in view port.
        if (overlay == null) return;
        float p = getTravelled();
        // startPosition becomes positive through fallDown; resetState sets it back to 0.
        if (startPosition > 0) {
            // Distance still to go before the predicted stop, mirrored for positive scrolling.
            // Example: startPosition 46 and travelled 40 give 6, plus reversedOffset.
            float offset = startPosition - p;
            offset = scrollX > 0 ? -offset : offset;
            offset += reversedOffset;
            // overlay is only drawn once it has been set.
            if (offset < bounds.right || offset > bounds.left) {
                int cp = canvas.save();
                canvas.translate(offset, 0);
                overlay.draw(canvas);
                canvas.restoreToCount(cp);
            }
        } else {
            // Otherwise the overlay follows the travelled distance in the scroll's direction,
            // shifted by normalOffset.
            float offset = scrollX < 0 ? -p : p;
            offset +=  normalOffset;
            if (offset < bounds.right || offset > bounds.left) {
                int cp = canvas.save();
                canvas.translate(offset, 0);
                overlay.draw(canvas);
                canvas.restoreToCount(cp);
            }
        }

    }

    /**
     * Same tiling as drawHorizontal on the y axis, with no overlay.
     */
    private void drawVertical(Canvas canvas, float scrollY){
        if (bounds == null) return;
        int checkPoint = canvas.save();
        canvas.clipRect(bounds);

        for (BaseDrawable d : items) {
            RectF r = new RectF();
            RectF b = d.getBounds();
            if (b == null) {
                r.set(0, 0, d.getWidth(), d.getHeight());
            } else  {
                r.set(b);
            }

            r.offset(0,scrollY % r.height());

            while (r.top > bounds.top) {
                r.offset(0,-r.height());
            }

            while (r.bottom < bounds.top) {
                r.offset(0, r.height());
            }

            int cp = canvas.save();
            canvas.translate(0, r.top);
            d.draw(canvas);
            canvas.restoreToCount(cp);

            while (r.bottom < bounds.bottom) {
                cp = canvas.save();
                r.offset(0,r.height());
                canvas.translate(0,r.top);
                d.draw(canvas);
                canvas.restoreToCount(cp);
            }
        }
        // Restore to change save point.
        canvas.restoreToCount(checkPoint);
    }

    public static enum ScrollDirection{
         LEFT,TOP,RIGHT,BOOTTOM
    }
}
