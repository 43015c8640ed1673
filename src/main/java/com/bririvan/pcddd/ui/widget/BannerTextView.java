/*
 * Draws centred text, either one line or several that take turns, driven by a runnable that
 * reposts itself. onMeasure fixes the height to one text size plus paddings and records the usable
 * width. updateState then decides whether the widest text overflows, which makes it swing
 * sideways, and whether several texts should slide upward in turn. Each tick changes scrollOffset,
 * verticalOffset and currentIndex and posts an invalidate, and onDraw only reads them. The
 * runnable is posted or removed only when the animating flag flips.
 */
package com.bririvan.pcddd.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.bririvan.pcddd.util.ScreenUtil;

public class BannerTextView extends View {

    private CharSequence[] texts;
    private int currentIndex;

    private Paint paint;
    private float baselineOffset;

    /**
     * Width inside the paddings, set in onMeasure before updateState runs.
     */
    private int availableWidth;
    private boolean overflowing;
    private boolean hasMultipleTexts;
    private boolean animating;

    private boolean scrollReversed;
    /**
     * Half the amount by which the widest text exceeds availableWidth; scrollOffset swings between
     * plus and minus this value.
     */
    private float maxScrollOffset;
    private float scrollOffset;
    private float verticalOffset;
    private float textWidth;

    /**
     * Milliseconds into the current switch cycle, advanced by frameDelay on each tick.
     */
    private int elapsedTime;
    private int frameDelay = 40; // 25FPS
    private float scrollStep = 1f;
    private int switchDuration = 1000;

    private Interpolator interpolator = new DecelerateInterpolator();

    /**
     * Runs one frame every frameDelay ms and reposts itself until removeCallbacks stops it.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (overflowing) {
                // Moves scrollStep per tick toward one end and turns around there. E.g. a swing
                // from +50 to -50 takes 100 ticks at a 1px step.
                if (scrollReversed) {
                    scrollOffset += scrollStep;
                    if (scrollOffset >= maxScrollOffset) {
                        scrollReversed = false;
                    }
                } else {
                    scrollOffset -= scrollStep;
                    if (scrollOffset <= -maxScrollOffset) {
                        scrollReversed = true;
                    }
                }
            } else {
                scrollOffset = 0f;
            }

            if (hasMultipleTexts) {
                // With the defaults, the first 1000 ms slide the text up one text size along a
                // decelerating curve, and ms 1000 to 2000 hold it there. At 2000 the index
                // advances and the offset returns to 0, so the text that slid in stays where it
                // is.
                if (elapsedTime <= switchDuration) {
                    float fraction = elapsedTime / (switchDuration * 1f);
                    // A negative offset lifts both drawn lines; at fraction 1 the following text,
                    // drawn one text size lower, sits at the centre.
                    verticalOffset = -paint.getTextSize() * interpolator.getInterpolation(fraction);

                } else if (elapsedTime >= (switchDuration * 2)) {
                    verticalOffset = 0f;
                    elapsedTime = 0;

                    currentIndex++;
                    // Wraps back to index 0 after the last text.
                    currentIndex %= texts.length;
                    elapsedTime = 0;
                }
                elapsedTime += frameDelay;
            } else {
                verticalOffset = 0f;
                elapsedTime = 0;
            }
            postInvalidate();
            postDelayed(this, frameDelay);
        }
    };

    public BannerTextView(Context context) {
        this(context, null);
    }

    public BannerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(ScreenUtil.spToPx(14f));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Half of top plus bottom is the glyph midpoint relative to the baseline, so adding its
        // negation to the centre y centres the glyphs vertically.
        baselineOffset = -(metrics.bottom + metrics.top) / 2f;
        // 0.5dp per 40 ms frame, about 12.5dp per second.
        scrollStep = ScreenUtil.dpToPx(.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to the text size plus paddings, whatever the parent asked for.
        int height = (int) (getPaddingBottom() + getPaddingTop() + paint.getTextSize());
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        updateState();
    }

    public void setTypeface(Typeface tf) {
        paint.setTypeface(tf);
    }

    public void setTextSize(float size) {
        // The size is in pixels; layout is requested because the measured height depends on it.
        if (paint.getTextSize() != size) {
            paint.setTextSize(size);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            baselineOffset = -(metrics.bottom + metrics.top) / 2f;
            requestLayout();
        }
    }

    private void updateState() {
        overflowing = false;
        hasMultipleTexts = false;
        boolean animate = false;

        if (texts != null) {
            // A new, shorter array could leave the index past its end.
            if (currentIndex >= texts.length) {
                currentIndex = 0;
            }
            float maxWidth = 0f;
            for (CharSequence text : texts) {
                if (text != null) {
                    maxWidth = Math.max(maxWidth, paint.measureText(text, 0, text.length()));
                }
            }
            scrollOffset = 0f;
            if (maxWidth > getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) {
                overflowing = true;
                textWidth = maxWidth;
                // Example: widest text 300px with 200px available gives 50. Starting at +50 puts
                // the text's left end at the left padding.
                maxScrollOffset = Math.abs((textWidth - availableWidth) / 2f);
                scrollOffset = maxScrollOffset;
                scrollReversed = false;
            }

            if (texts.length > 1) {
                hasMultipleTexts = true;
            }

            animate |= overflowing;
            animate |= hasMultipleTexts;
        }

        // Acting only on a change keeps repeated calls from posting a second chain of the
        // runnable.
        if (animate != this.animating) {
            this.animating = animate;
            if (animate) {
                post(tickRunnable);
            } else {
                removeCallbacks(tickRunnable);
            }
        }
    }


    public void setTextColor(int color) {
        paint.setColor(color);
        postInvalidate();
    }

    public void setText(CharSequence text) {
        if (text == null) {
            this.texts = null;
        } else {
            this.texts = new CharSequence[]{text};
        }
        updateState();
        postInvalidate();
    }

    public void setText(CharSequence... texts) {
        this.texts = texts;
        updateState();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int saveCount = canvas.save();
        // Clips to the padding box so scrolled or sliding text is cut at the edges.
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        if (texts != null && texts.length > 0) {
            float x = scrollOffset + getMeasuredWidth() / 2;
            float y = verticalOffset + baselineOffset + getHeight() / 2;
            CharSequence txt = texts[currentIndex];
            if (txt != null) {
                canvas.drawText(txt, 0, txt.length(), x, y, paint);
            }

            // animation
            if (texts.length > 1) {
                // The following text is drawn one text size below, wrapping to the first after the
                // last, so it is in place when verticalOffset lifts the pair.
                if (currentIndex == texts.length - 1) {
                    txt = texts[0];
                    if (txt != null) {
                        canvas.drawText(txt, 0, txt.length(), x, y + paint.getTextSize(), paint);
                    }
                } else {
                    txt = texts[currentIndex + 1];// index should not over range.
                    if (txt != null) {
                        canvas.drawText(txt, 0, txt.length(), x, y + paint.getTextSize(), paint);
                    }
                }
            }

            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateState();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tickRunnable);
        // Cleared so that updateState in onAttachedToWindow sees a change and posts the runnable
        // again.
        animating = false;
        super.onDetachedFromWindow();
    }
}
