/*
 * Draws one centred line of text that fades out and shrinks over about a second each time
 * non-empty text is set. setText stops any running FadeThread and starts a new one, which resets
 * alpha and then, every 50 ms, requests a redraw and lowers alpha along an accelerating curve
 * until 1000 ms have passed. onDraw scales the text from full size down to 60% as alpha goes from
 * 1 to 0. Null or empty text stops the thread and redraws, and detaching from the window also
 * stops it.
 */
package com.bririvan.pcddd.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class CountdownTextView extends View {
    private float alpha = 1;
    private Paint paint;
    private String text;
    private FadeThread fadeThread;
    private int elapsed;
    private final int interval = 50;
    private AccelerateInterpolator interpolator;

    public CountdownTextView(Context context) {
        super(context);
        interpolator = new AccelerateInterpolator();
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setText(String t) {
        text = t;
        if (t == null || t.length() == 0) {
            if (fadeThread != null)
                fadeThread.setRunning(false);
            postInvalidate();
        } else {
            if (fadeThread != null)
                fadeThread.setRunning(false);
            fadeThread = new FadeThread();
            fadeThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (fadeThread != null) {
            fadeThread.setRunning(false);
        }
        fadeThread = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text != null) {
            canvas.save();
            // Alpha 1 draws at full size, and alpha 0.5 draws at 0.8.
            final float expand = 0.6f + alpha * 0.4f;

            canvas.scale(expand, expand, getWidth() / 2, getHeight() / 2);
            paint.setAlpha((int) (alpha * 255));
            // Centres the ascent-to-descent box vertically: with height 100, ascent -30 and
            // descent 10, the baseline is (100 - 40) / 2 + 30 = 60.
            final int baseline = (int) ((getHeight() - (paint.descent() - paint.ascent())) / 2 - paint.ascent());
            canvas.drawText(text, getWidth() / 2, baseline, paint);
            canvas.restore();
        }
        super.onDraw(canvas);
    }

    class FadeThread extends Thread {
        private boolean running = true;

        @Override
        public synchronized void start() {
            elapsed = 0;
            alpha = 1;
            super.start();
        }

        public void setRunning(boolean run) {
            running = run;
        }

        @Override
        public void run() {
            while (running) {
                try {
                    postInvalidate();
                    elapsed += interval;
                    Thread.sleep(interval);
                    // AccelerateInterpolator's default curve is t squared, so alpha is 0.75 at 500
                    // ms and 0 at 1000 ms.
                    alpha = 1 - interpolator.getInterpolation(elapsed / 1000f);
                    if (elapsed >= 1000) running = false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
