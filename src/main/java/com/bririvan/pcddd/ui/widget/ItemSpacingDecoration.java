/*
 * Draws a chain of circles over a RecyclerView, joined by lines, with a white label in each
 * circle. Only children whose tag holds a TextView take part, and the first such TextView sets the
 * text size, circle size and radius for all of them. Each circle is centred on its TextView's
 * horizontal middle and its row's vertical middle. Consecutive circles are linked in child order.
 */
package com.bririvan.pcddd.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private int lineColor;
    private Paint paint;

    public ItemSpacingDecoration(int width, int color) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        lineColor = color;
    }

    /**
     * Subtracting the bounds' centerY from y moves the baseline so the middle of the glyph box
     * lands on y. The call also leaves the paint aligned to centre.
     */
    private void drawCenteredText(Canvas canvas, Paint paint, String text, int x, int y) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y - bounds.centerY(), paint);
    }

    private void drawLinks(Canvas c, ViewGroup parent) {
        int count = parent.getChildCount();
        // -1 marks that no tagged child has been measured yet.
        float textSize = -1;
        Point pPos = null, cPos;
        String pText = null, cText;
        int radius = -1;
        int width = 0, height = 0;

        for (int i = 0; i < count; i++) {
            View vChild = parent.getChildAt(i);
            if (vChild == null || vChild.getTag() == null || !(vChild.getTag() instanceof TextView))
                continue;
            TextView child = (TextView) vChild.getTag();

            if (textSize == -1) {
                textSize = child.getTextSize();
                paint.setTextSize(textSize);
                width = child.getWidth();
                height = child.getHeight();
                radius = Math.min(width, height) / 2;
            }

            // Combines the TextView's getLeft with the row view's getTop. Width and height always
            // come from the first tagged TextView.
            cPos = new Point(child.getLeft() + width / 2, vChild.getTop() + height / 2);
            cText = child.getText().toString();

            paint.setColor(lineColor);
            if (pPos != null)
                c.drawLine(pPos.x, pPos.y, cPos.x, cPos.y, paint);
            c.drawCircle(cPos.x, cPos.y, radius, paint);
            paint.setColor(Color.WHITE);
            // Each label is drawn one step late, after the line to the next circle, so no line
            // covers it. The last tagged child's label has no successor and is drawn after the
            // loop.
            if (pText != null)
                drawCenteredText(c, paint, pText, pPos.x, pPos.y);

            pPos = cPos;
            pText = cText;
        }
        // Draws the last tagged child's label, which has no successor line.
        if (pText != null)
            drawCenteredText(c, paint, pText, pPos.x, pPos.y);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        drawLinks(c, (ViewGroup) parent);
    }
}
