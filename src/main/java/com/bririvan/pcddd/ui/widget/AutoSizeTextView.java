/*
 * Shrinks this single-line TextView's font at draw time so the whole text fits between the
 * paddings. The size is never raised above the size read in the constructor, so shorter text later
 * grows back to that size.
 */
package com.bririvan.pcddd.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自动缩放字体大小的TextView
 */
public class AutoSizeTextView extends TextView {

    /**
     * Pixel text size after the superclass applied its attributes; it is the upper bound for every
     * draw.
     */
    private float originalTextSize;

    public AutoSizeTextView(Context context) {
        this(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
        originalTextSize = getTextSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final Paint paint = getPaint();
        final float currentSize = paint.getTextSize();
        // Measures at the original size, then shrinks the paint so one line fits the width
        // between the paddings.
        paint.setTextSize(originalTextSize);
        float textWidth = paint.measureText(getText().toString());
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float textSize = originalTextSize;
        if (textWidth > availableWidth) {
            // Scales the size by the width ratio; e.g. original 40px, text 500px wide, 250px
            // available gives 20px.
            float expectedSize = availableWidth * originalTextSize / textWidth;
            textSize = expectedSize > originalTextSize ? originalTextSize : expectedSize;
        }
        paint.setTextSize(textSize);
        // The text is set again only when the size changed, so the view lays out for the new size.
        // The next draw then finds equal sizes and does not repeat this.
        if (textSize != currentSize) {
            setText(getText());
        }

        super.onDraw(canvas);
    }

}
