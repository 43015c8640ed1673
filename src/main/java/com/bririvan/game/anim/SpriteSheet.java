/*
 * Bitmap strip holding frameCount equal frames, side by side or stacked. Bounds are one frame's
 * size; draw paints the whole bitmap, while drawFrame shows only the chosen frame at the origin.
 */
package com.bririvan.game.anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

public class SpriteSheet extends BaseDrawable implements FramedDrawable{

    private Bitmap bitmap;
    private Orientation orientation;
    private int frameCount;
    public SpriteSheet(Bitmap bitmap ,Orientation orientation, int frameCount) {
        // Integer division drops any remainder: a 302-pixel-wide strip of 4 frames gives frames 75
        // wide. A frameCount of 0 throws ArithmeticException.
        super(orientation == Orientation.HORIZONTAL? new RectF(0,0, bitmap.getWidth()/frameCount,bitmap.getHeight()) : new RectF(0,0,bitmap.getWidth(),bitmap.getHeight()/frameCount));
        this.orientation = orientation;
        this.bitmap = bitmap;
        this.frameCount = frameCount;
    }

    @Override
    public void draw(Canvas canvas) {
        if(bitmap != null) canvas.drawBitmap(bitmap,0,0,null);
    }

    @Override
    public int getFrameCount() {
        return frameCount;
    }

    @Override
    public void drawFrame(int frame, Canvas canvas) {
        if(bitmap != null){
            int checkPoint = canvas.save();
            if(orientation == Orientation.VERTICAL) {
                // Shifting the bitmap back by whole frames, then clipping to that frame's slot in
                // the shifted coordinates, leaves frame n visible at 0. Example: height 50 and
                // frame 2 translate by -100 and clip 100 to 150, which lands on 0 to 50.
                canvas.translate(0,-(bounds.height()* frame));
                canvas.clipRect(0,bounds.height()* frame,bounds.width(),bounds.height() * (frame + 1));
            } else {
                canvas.translate(-(bounds.width() * frame),0);
                canvas.clipRect(bounds.width() * frame,0,bounds.width() * (frame + 1),bounds.height());
            }
            canvas.drawBitmap(bitmap,0,0,null);
            canvas.restoreToCount(checkPoint);
        }
    }

    public enum  Orientation{
        HORIZONTAL,VERTICAL
    }
}
