/*
 * Draws its text one character at a time, each centred in an equal-width cell across the measured
 * width, with a height of text size plus vertical padding. The baseline offset comes from font
 * metrics and is recomputed whenever the text size changes.
 */
package com.bririvan.pcddd.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.bririvan.pcddd.util.ScreenUtil;

public class UniformityTextView extends View {
    private Paint paint;
    private CharSequence text;
    private float baseline;

    public UniformityTextView(Context context) {
        this(context, null);
    }

    public UniformityTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(ScreenUtil.spToPx(14));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centres glyphs vertically: with top -40 and bottom 10 the offset is 15, added to half
        // the height.
        baseline = -(fontMetrics.bottom + fontMetrics.top) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (getPaddingBottom() + getPaddingTop() +
                paint.getTextSize()), MeasureSpec.EXACTLY));
    }

    public void setTypeface(Typeface tf) {
        paint.setTypeface(tf);
    }

    /**
     * Only a real change re-measures, since the fixed height depends on the text size.
     */
    public void setTextSize(float textSize) {
        if (paint.getTextSize() != textSize) {
            paint.setTextSize(textSize);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            baseline = -(fontMetrics.bottom + fontMetrics.top) / 2;
            requestLayout();
        }
    }

    /**
     * postInvalidate lets callers outside the UI thread update the view.
     */
    public void setTextColor(int color) {
        paint.setColor(color);
        postInvalidate();
    }

    public void setText(CharSequence text) {
        this.text = text;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text != null) {
            int length = text.length();
            // Example: 300 px and text ABC give cells of 100 with centres 50, 150 and 250, shifted
            // by the left padding. Empty text draws nothing.
            float width = (float) getMeasuredWidth() / length;
            for (int i = 0; i < length; i++) {
                canvas.drawText(String.valueOf(text.charAt(i)), width / 2 + i * width + getPaddingLeft(),
                        getMeasuredHeight() / 2 + baseline, paint);
            }
        }
    }
}
