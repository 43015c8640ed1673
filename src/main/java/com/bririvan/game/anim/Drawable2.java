/*
 * Contract for anything that draws onto a Canvas and reports its bounds rectangle.
 */
package com.bririvan.game.anim;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface Drawable2 {

    void draw(Canvas canvas);
    RectF getBounds();
}
