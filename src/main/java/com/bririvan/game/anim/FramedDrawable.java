/*
 * Drawable that can also paint any one of its getFrameCount indexed frames.
 */
package com.bririvan.game.anim;

import android.graphics.Canvas;

public interface FramedDrawable extends Drawable2 {

    public int getFrameCount();
    public void drawFrame(int frame, Canvas canvas);
}
