/*
 * Draws an ImageSpan bitmap so that its vertical center sits at the center of the text line
 * instead of on the baseline.
 */
package com.bririvan.pcddd.ui.widget.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan
{
    public CenteredImageSpan(Context context, final Bitmap bitmap)
    {
        super(context, bitmap, ImageSpan.ALIGN_BASELINE);
    }

    @Override
    public void draw(final Canvas canvas, final CharSequence text,
                     final int start, final int end, final float x,
                     final int top, final int y, final int bottom, final Paint paint)
    {
        Drawable b = getDrawable();
        float textHeight = paint.getTextSize();
        paint.setTextSize(textHeight * 1.2F);
        final Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // This is the line midpoint, measured at 1.2 times the text size to match the bitmap scale
        // in EmojiUtils.buildEmojiText. Ascent is negative, so y=100, ascent=-40 and descent=10
        // give (110+60)/2=85, and a 48-pixel-tall drawable is then placed at 85-24=61.
        int transY = y + fontMetricsInt.descent + y + fontMetricsInt.ascent;
        transY /= 2;
        transY -= b.getBounds().bottom / 2;
        // The paint is shared with the surrounding text, so its size is put back before drawing.
        paint.setTextSize(textHeight);
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
