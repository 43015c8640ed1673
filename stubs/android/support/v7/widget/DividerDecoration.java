// Stands in for the app's divider decoration that ProGuard renamed android.support.v7.widget.h (no
// support class has its constructor): a line of the given height and colour between the rows of
// a RecyclerView (orientation 0, horizontal lines) or between its columns (1, vertical lines),
// with margins around the line set by setMargins(left, top, right, bottom).
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int left, top, right, bottom;

    public DividerDecoration(Context context, int orientation, int height, int color) {
        this.orientation = orientation;
        this.height = height;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Sets the margins around the line and returns this decoration. */
    public DividerDecoration setMargins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        return this;
    }

    private boolean hasLineAfter(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasLineAfter(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == 0) {
            outRect.set(0, 0, 0, top + height + bottom);
        } else {
            outRect.set(0, 0, left + height + right, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLineAfter(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == 0) {
                int y = child.getBottom() + params.bottomMargin + top;
                canvas.drawRect(parent.getPaddingLeft() + left, y,
                        parent.getWidth() - parent.getPaddingRight() - right, y + height, paint);
            } else {
                int x = child.getRight() + params.rightMargin + left;
                canvas.drawRect(x, parent.getPaddingTop() + top,
                        x + height, parent.getHeight() - parent.getPaddingBottom() - bottom, paint);
            }
        }
    }
}
