/*
 * Filled, antialiased path in one color. Bounds are computed once from the path when it is built,
 * and draw paints the path at its own coordinates.
 */
package com.bririvan.game.anim;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class PathShape extends BaseDrawable{

    private Path path;
    private Paint paint;
    public PathShape(Path path, int color) {
        super(new RectF());
        this.path = path;
        this.paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Later edits to path do not update these bounds.
        path.computeBounds(bounds, true);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
