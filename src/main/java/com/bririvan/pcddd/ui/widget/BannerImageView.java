/*
 * Displays a drawable through an image matrix that the user can zoom and pan. Whenever a new image
 * is set, onGlobalLayout fits it to the view and stores that scale as the lower zoom bound.
 * Pinches from the ScaleGestureDetector scale the shared matrix between that bound and 4x. Double
 * taps post a ScaleAnimator that steps toward 2x, 4x or the fitted scale, and drags translate the
 * matrix. After each change, centerImage or keepInBounds corrects the translation before
 * setImageMatrix applies it, and the click listener is called only for confirmed single taps.
 */
package com.bririvan.pcddd.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class BannerImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener, ViewTreeObserver.OnGlobalLayoutListener {

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    /**
     * The scale that fits the whole drawable inside the view, computed in onGlobalLayout; pinching
     * out stops here and the third double tap returns here. It stays 1.0 until the first fit runs.
     */
    private float fitScale = 1.0f;
    /**
     * Set by every setImage* override so the next global layout pass fits the new drawable;
     * cleared once that fit has been applied.
     */
    private boolean needsFit = true;

    public BannerImageView(Context context) {
        this(context, null);
    }

    public BannerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is what makes setImageMatrix control how the drawable is drawn.
        super.setScaleType(ImageView.ScaleType.MATRIX);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // While a ScaleAnimator is running, further double taps are ignored; the animator
                // clears the flag when it snaps to its target.
                if (!animating) {
                    float focusX = e.getX();
                    float focusY = e.getY();
                    // Double tap cycles through 2x, 4x and back to the fitted scale
                    if (getScale() < 2.0f) {
                        // Example with fitScale 0.5: the first double tap animates to 2, the next
                        // to 4, and the third back to 0.5.
                        postDelayed(new ScaleAnimator(2.0f, focusX, focusY), 16);
                    } else if (getScale() >= 2.0f && getScale() < 4.0f) {
                        postDelayed(new ScaleAnimator(4.0f, focusX, focusY), 16);
                    } else {
                        postDelayed(new ScaleAnimator(fitScale, focusX, focusY), 16);
                    }
                    animating = true;
                }
                // Returning true reports the event as handled, which makes onTouchEvent return
                // before the scale and drag logic.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // setOnClickListener stores the listener here instead of passing it to the view,
                // so clicks arrive only after the detector has ruled out a double tap.
                if (userClickListener != null) {
                    userClickListener.onClick(BannerImageView.this);
                }
                return true;
            }

        });
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // MSCALE_X serves as the zoom level because the matrix is only ever scaled uniformly and
        // translated.
        float scale = getScale();
        float scaleFactor = detector.getScaleFactor();
        if (getDrawable() == null) {
            return true;
        }
        // Zoom in only below 4x and zoom out only above fitScale, then clamp the factor so the
        // product stays between the two. Example: at scale 3.5 a factor of 1.2 would give 4.2, so
        // the factor becomes 4 / 3.5 ≈ 1.143.
        if ((scale < 4f && scaleFactor > 1.0f) ||
                (scale > fitScale && scaleFactor < 1.0f)) {
            if (scaleFactor * scale < fitScale) {
                scaleFactor = fitScale / scale;
            }
            if (scaleFactor * scale > 4f) {
                scaleFactor = 4f / scale;
            }
            matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            // Scaling about an off-centre focus can open gaps at the edges, so the translation is
            // corrected before the matrix is applied.
            centerImage();
            setImageMatrix(matrix);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    /**
     * Drag state: the last centroid of all pointers, and the pointer count used to notice when a
     * finger is added or lifted.
     */
    private boolean dragging;
    private float lastTouchX;
    private float lastTouchY;
    private int lastPointerCount;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Whenever the gesture detector reports the event as handled, for example a double tap,
        // the pinch and drag handling below is skipped.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        scaleDetector.onTouchEvent(event);

        // Track the average position of all pointers
        int pointerCount = event.getPointerCount();
        float x = 0, y = 0;
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x = x / pointerCount;
        y = y / pointerCount;
        // A change in finger count makes the centroid jump, so the baseline is reset and dragging
        // restarts. Example: adding a finger at x = 300 to one at x = 100 moves the centroid from
        // 100 to 200, which must not be applied as a pan.
        if (pointerCount != lastPointerCount) {
            dragging = false;
            lastTouchX = x;
            lastTouchY = y;
        }
        lastPointerCount = pointerCount;

        RectF rectF = getMatrixRectF();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // While the image is larger than the view on either axis, ancestors are asked not
                // to intercept, so drags pan the image.
                if (rectF.width() > getWidth() || rectF.height() > getHeight()) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_MOVE: {
                if (rectF.width() > getWidth() || rectF.height() > getHeight()) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                float dx = x - lastTouchX;
                float dy = y - lastTouchY;

                if (!dragging) {
                    // Dragging starts once the centroid has moved at least touchSlop from the
                    // baseline. For example, dx 3 and dy 4 give a distance of exactly 5, which is
                    // enough; after that every move translates the image.
                    dragging = exceedsTouchSlop(dx, dy);
                }

                if (dragging && getDrawable() != null) {
                    canScrollVertical = true;
                    canScrollHorizontal = true;
                    // On an axis where the image is smaller than the view, there is no panning,
                    // and the cleared flag stops keepInBounds from pinning that axis to the edges.
                    if (rectF.width() < getWidth()) {
                        canScrollHorizontal = false;
                        dx = 0;
                    }
                    if (rectF.height() < getHeight()) {
                        canScrollVertical = false;
                        dy = 0;
                    }
                    matrix.postTranslate(dx, dy);
                    keepInBounds();
                    setImageMatrix(matrix);
                }
                lastTouchX = x;
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {

                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Resetting the count makes the first event of the next gesture look like a
                // pointer-count change, which re-baselines the centroid.
                lastPointerCount = 0;
                break;
            }
        }
        // Every touch is consumed so that this view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Reposts itself every 16 ms, multiplying the scale by the step about the focus point until it
     * passes the target, then corrects by the remaining ratio. Example from 1.0 to 2.0: 1.07^10 ≈
     * 1.967 and 1.07^11 ≈ 2.105, so frame 11 overshoots and the complement 2 / 2.105 ≈ 0.95 lands
     * exactly on 2.0.
     */
    private class ScaleAnimator implements Runnable {
        private float targetScale;
        private float focusX;
        private float focusY;
        private float step;

        public ScaleAnimator(float targetScale, float focusX, float focusY) {
            this.targetScale = targetScale;
            this.focusX = focusX;
            this.focusY = focusY;
            // The direction is fixed at construction. When the current scale already equals the
            // target, the shrink step runs for one frame and is then snapped back.
            if (getScale() < this.targetScale) {
                this.step = 1.07f;
            } else {
                this.step = 0.93f;
            }
        }

        @Override
        public void run() {
            matrix.postScale(step, step, focusX, focusY);
            centerImage();
            setImageMatrix(matrix);

            float scale = getScale();
            // Keep animating while the scale is still short of the target in the direction of
            // travel.
            if ((step > 1 && scale < targetScale) || (step < 1 && targetScale < scale)) {
                postDelayed(this, 16);
            } else {
                // Snap exactly to the target scale
                float complement = targetScale / scale;
                matrix.postScale(complement, complement, focusX, focusY);
                centerImage();
                setImageMatrix(matrix);
                animating = false;
            }
        }
    }

    /**
     * Scratch buffer reused by getScale, so no array is allocated per call.
     */
    private final float[] matrixValues = new float[9];
    /**
     * The matrix handed to setImageMatrix; gestures, the animator and the fit all edit it in place
     * and then reapply it.
     */
    private final Matrix matrix = new Matrix();

    public final float getScale() {
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    private View.OnClickListener userClickListener;
    private boolean animating;

    /**
     * Overridden so that single taps reach the listener only through onSingleTapConfirmed.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        userClickListener = l;
    }

    private boolean canScrollVertical = true;
    private boolean canScrollHorizontal = true;

    /**
     * A fixed 5-pixel threshold in view coordinates that a move must reach before it counts as a
     * drag.
     */
    private float touchSlop = 5f;

    private boolean exceedsTouchSlop(float dx, float dy) {
        return (Math.sqrt(dx * dx + dy * dy) >= touchSlop);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout listener is registered only while attached and removed again on detach.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void setImageResource(int resId) {
        // The flag is raised before the drawable changes, so the next global layout pass fits the
        // new image.
        requestFit();
        super.setImageResource(resId);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        requestFit();
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        requestFit();
        super.setImageBitmap(bm);
    }

    private void requestFit() {
        needsFit = true;
    }

    @Override
    public void onGlobalLayout() {
        // Example: a 1080x600 view and an 800x400 image give ratios 2.0 and 1.8. Since 2.0 is not
        // below 1.8, scale = 1080 / 800 = 1.35. Centring translates by (140, 100), and scaling
        // about (540, 300) maps the image to 0..1080 by 30..570, filling the width with equal
        // bands above and below.
        if (needsFit) {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                // Without a drawable, needsFit stays true, so the fit is retried on a later layout
                // pass.
                return;
            }
            float width = getWidth();
            float height = getHeight();
            float imageWidth = drawable.getIntrinsicWidth();
            float imageHeight = drawable.getIntrinsicHeight();
            float scale;
            float ratio_width = imageWidth / imageHeight;
            float ratio_view = width / height;
            if (ratio_width < ratio_view) {
                scale = height / imageHeight;
            } else {
                scale = width / imageWidth;
            }
            fitScale = scale;

            matrix.reset();
            float dx = width - imageWidth;
            float dy = height - imageHeight;
            dx /= 2;
            dy /= 2;
            matrix.postTranslate(dx, dy);
            matrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
            setImageMatrix(matrix);
            needsFit = false;
        }
    }

    /**
     * After a pan, closes any gap between an image edge and the matching view edge on each
     * scrollable axis. Example: a left edge at 20 gives dx = -20.
     */
    private void keepInBounds() {
        RectF rectF = getMatrixRectF();

        float width = getWidth();
        float height = getHeight();

        float dx = 0;
        float dy = 0;

        if (rectF.top > 0 && canScrollVertical) {
            dy = -rectF.top;
        }
        if (rectF.bottom < height && canScrollVertical) {
            dy = height - rectF.bottom;
        }
        if (rectF.left > 0 && canScrollHorizontal) {
            dx = -rectF.left;
        }
        if (rectF.right < width && canScrollHorizontal) {
            dx = width - rectF.right;
        }

        matrix.postTranslate(dx, dy);
    }

    /**
     * Per axis: if the image covers the view, any gap at either edge is closed; if it is smaller,
     * its centre is moved to the view's centre. Example: a view 1080 wide and an image spanning
     * 100..900 give dx = 540 - 900 + 400 = 40.
     */
    private void centerImage() {
        RectF rectF = getMatrixRectF();

        float width = getWidth();
        float height = getHeight();

        float dx = 0;
        float dy = 0;

        if (rectF.width() >= width) {
            if (rectF.left > 0) {
                dx = -rectF.left;
            }
            if (rectF.right < width) {
                dx = width - rectF.right;
            }
        }

        if (rectF.height() >= height) {
            if (rectF.top > 0) {
                dy = -rectF.top;
            }
            if (rectF.bottom < height) {
                dy = height - rectF.bottom;
            }
        }

        if (rectF.width() < width) {
            dx = width * 0.5f - rectF.right + 0.5f * rectF.width();
        }

        if (rectF.height() < height) {
            dy = height * 0.5f - rectF.bottom + 0.5f * rectF.height();
        }

        matrix.postTranslate(dx, dy);
    }

    /**
     * Maps the drawable's intrinsic bounds through the matrix to get its on-screen rectangle. With
     * no drawable the rectangle is empty, so callers treat the image as smaller than the view.
     */
    private RectF getMatrixRectF() {
        Matrix matrix = this.matrix;
        RectF rectF = new RectF();
        Drawable d = getDrawable();
        if (null != d) {
            rectF.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        return rectF;
    }

}
