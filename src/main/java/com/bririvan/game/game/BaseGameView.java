/*
 * Provides a SurfaceView that draws a fixed-size design canvas on its own thread and scales it to
 * the size the view is laid out at. The surface callbacks start and stop a RenderThread. Each pass
 * of its loop calls renderFrame, which locks the canvas, lets the subclass draw through drawGame,
 * posts the canvas, then calls update, holding the holder's lock for both. onMeasure keeps the
 * view at the design aspect ratio. release, run on detach, sets destroyed and drops the holder,
 * after which the loop ends.
 */
package com.bririvan.game.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

public abstract class BaseGameView extends SurfaceView implements SurfaceHolder.Callback {
    private int sleepTime = 40; // ideally 25 fps.
    /**
     * Set only by release and never cleared, so a released view cannot render again even if a new
     * surface is created.
     */
    private boolean destroyed = false;
    private RenderThread renderThread;
    private DrawFilter drawFilter;

    private int designWidth;
    private int designHeight;

    public SurfaceHolder holder = getHolder();

    public BaseGameView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Filters bitmaps and antialiases edges when the canvas is scaled from the design size to
        // the view size.
        drawFilter=new PaintFlagsDrawFilter(0,Paint.FILTER_BITMAP_FLAG|Paint.ANTI_ALIAS_FLAG);

        holder.addCallback(this);
        setKeepScreenOn(true); //保持屏幕长亮
    }


    /**
     * RunningGameView passes this to its engine as the time step of each update.
     */
    protected long getEachSleepTime() {
        return sleepTime;
    }

    /**
     * Set the sleep time for the drawing thread.
     *
     * @param sleepTime Time in ms.
     */
    protected void setEachSleepTime(int sleepTime) {
        // The render thread reads this on every pass to work out its sleep.
        this.sleepTime = sleepTime;
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The design size is fetched lazily on the first measure; 0 means it has not been fetched
        // yet.
        if (designWidth == 0) {
            designWidth = getDesignViewWidth();
        }
        if (designHeight == 0) {
            designHeight = getDesignViewHeight();
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        float factorX = (float)designWidth/(float)designHeight;//设计比例
        float factorY = (float)width/(float)height;//测量比例
        // Example: a 1080x375 design (ratio 2.88) measured at 1080x600 (ratio 1.8) is the wider
        // one, so height becomes 1080*375/1080 = 375 and the view fits the width; a narrower
        // design would shrink the width instead.
        if (factorX > factorY){
            height = (int) ((float) width * designHeight / designWidth);
        }else{
            width = (int) ((float) height * designWidth / designHeight);
        }
        // Reports the fitted size as the measured size, so the width and height keep the design
        // ratio that renderFrame's scaling relies on.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    protected abstract int getDesignViewWidth();

    protected abstract int getDesignViewHeight();

    private class RenderThread extends Thread {
        private boolean running = false;

        @Override
        public void start() {
            running = true;
            super.start();
        }

        public void stopRunning() {
            running = false;
        }

        @Override
        public void run() {
            // The loop ends when stopRunning is called or the view is released; the thread then
            // exits and is never restarted.
            while (running && !destroyed) {
                long start = System.currentTimeMillis();
                renderFrame();
                long finish = System.currentTimeMillis() - start;
                // Example with sleepTime 40: a 15 ms frame sleeps 25 ms, while a 45 ms frame
                // starts the next one at once.
                if (finish >= sleepTime) continue; // no sleep necessary
                try {
                    if (!destroyed) sleep(sleepTime - finish);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null if the asset cannot be opened or decoded.
     */
    protected Bitmap loadBitmap(String assetsPath) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getResources().getAssets().open(assetsPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // changed
        if (oldw != w || oldh != h) {
            // Called only when a dimension actually differs from the previous size.
            onSizeChange();
        }
    }

    /**
     * 大小已经发生变化
     */
    protected abstract void onSizeChange();

    /**
     * Any previous thread is told to stop before a fresh one starts; stopRunning only clears a
     * flag, so the old thread finishes its current pass before it exits.
     */
    private void startRender() {
        if (renderThread == null) {
            renderThread = new RenderThread();
        } else {
            renderThread.stopRunning();
            renderThread = new RenderThread();
        }

        renderThread.start();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startRender();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // can be ignored
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (renderThread != null) {
            renderThread.stopRunning();
        }

        // A null thread is what isRenderStopped reports, so RunningGameView refuses game actions
        // until the next surfaceCreated.
        renderThread = null;
    }

    protected boolean isRenderStopped() {
        return renderThread == null;
    }

    private void renderFrame() {
        if (destroyed) return;
        // The field is read once into a local, so release setting it to null mid-frame cannot
        // affect the frame in progress.
        SurfaceHolder holder = this.holder;
        if (holder == null) return;
        Canvas canvas = holder.lockCanvas();
        try {
            if (canvas != null) {
                synchronized (holder) {
                    canvas.setDrawFilter(drawFilter);
                    // At exactly the design size the canvas is drawn unscaled; otherwise it is
                    // scaled so that drawGame always works in design coordinates, e.g. a 540x187
                    // view scales by 0.5 and about 0.499.
                    if (designWidth == getWidth() && designHeight == getHeight()) {
                        if (destroyed) return; // check for release
                        drawGame(canvas);
                    } else {
                        int checkpoint = canvas.save();
                        canvas.scale((float) getWidth() / (float) designWidth, (float) getHeight() / (float) designHeight);
                        if (destroyed) return; // check for release
                        drawGame(canvas);
                        canvas.restoreToCount(checkpoint);
                    }
                }
            }
        } catch (Exception ignored) {
            // Drawing exceptions are printed and swallowed so that one bad frame does not end the
            // loop.
            ignored.printStackTrace();
        } finally {
            // Unlocking sits in finally so a locked canvas is always posted, including after the
            // early returns above.
            if (canvas != null)
                holder.unlockCanvasAndPost(canvas);
            // the game state advances even when no canvas could be locked
            if (!destroyed)
                synchronized (holder) {
                    update();
                }
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    /**
     * Also runs from onDetachedFromWindow; afterwards holder is null and renderFrame returns at
     * once.
     */
    protected void release() {
        destroyed = true;
        if (renderThread != null) {
            renderThread.stopRunning();//销毁
        }
        renderThread = null;
        holder.removeCallback(this);//移除回调,释放holder
        holder = null;
    }

    /**
     * Called once per frame, after drawing, while the holder's lock is held.
     */
    protected abstract void update();

    protected abstract void drawGame(Canvas canvas);
}
