/*
 * Draws a row of ten cells, each a colored rectangle with its number centered on it. onMeasure
 * derives the cell width and text size from the available height and makes the view wide enough
 * for all ten cells. onDraw then lays the cells out from left to right using those values.
 * setOrder copies new values into the fixed ten-element array and redraws.
 */
package com.bririvan.game.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import nuosuhardwrite.running_game.R;

public class OrderPreView extends View {
    /**
     * Indexed by value minus one, so every order entry must lie between 1 and the length of this
     * array.
     */
    private final int[] colors = getResources().getIntArray(R.array.num_colors);
    //初始数据
    private short[] order=new short[]{1,2,3,4,5,6,7,8,9,10};
    private int textColor = Color.WHITE;
    private boolean drawBackground=true;

    DisplayMetrics metrics;
    float density;
    private float spacing;
    private float contentHeight;
    private float cellWidth;
    private float textBaseline;
    private Paint paint;
    private DrawFilter drawFilter;

    public OrderPreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawFilter=new PaintFlagsDrawFilter(0,Paint.FILTER_BITMAP_FLAG|Paint.ANTI_ALIAS_FLAG);
        paint=new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        if (isInEditMode()) {
            return;
        }
    }

    public OrderPreView(Context context) {
        this(context,null);
    }

    //基本单位换算
    public DisplayMetrics getDisplayMetrics() {
        if (metrics == null) {
            metrics = new DisplayMetrics();
            ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().
                    getMetrics(metrics);
        }
        return metrics;
    }
    public float toPixels(float dp) {
        // Density is cached after the first call, and the metrics are loaded on demand.
        if (density <= 0) {
            if (metrics == null) {
                getDisplayMetrics();
            }
            density = metrics.density;
        }
        // The +0.5 stays in the float result, e.g. density 2 and 4 dp give 8.5 px.
        return density * dp + 0.5f;
    }
    /**
     * 设置条间隔
     */
    public void setEachDiffDP(float dp){
        spacing = toPixels(dp);
        // Spacing changes the measured width, so it needs a relayout and not just a redraw.
        requestLayout();
    }
    public void setTextColor(int color) {
        this.textColor = color;
        postInvalidate();
    }
    public void setDrawBackground(boolean drawBackground){
        this.drawBackground=drawBackground;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        contentHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        // Example: a 60 px content height with 4 px spacing gives a 56 px cell step and a width of
        // 10*56-4 = 556 px, because the last cell has no trailing gap.
        cellWidth = contentHeight * 52 / 60 +spacing;
        int measuredWidth = (int) (getPaddingLeft() + 10 * cellWidth + getPaddingRight()-spacing);
        // For a 60 px content height the text size is 36 px.
        paint.setTextSize(contentHeight * 36 / 60);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Offset from the vertical center to the baseline that centers the glyphs; top is
        // negative, so this is usually positive.
        textBaseline = -(fm.bottom + fm.top) / 2;// 坐标系翻转过来的
        super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (contentHeight + getPaddingTop() + getPaddingBottom()), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        canvas.translate(getPaddingLeft(), getPaddingTop());//将位置移动画纸的坐标点:
        for(int i=0;i<order.length;i++){
            float start = cellWidth * i;
            // end leaves out the spacing, which gives the gap between neighbouring cells.
            float end = cellWidth * (i + 1)-spacing;

            if(drawBackground){
                paint.setColor(colors[order[i]-1]);
                canvas.drawRect(start,0, end, this.contentHeight, paint);
            }
            paint.setColor(textColor);
            canvas.drawText(String.valueOf(order[i]), (end - start) / 2 + start,
                    this.contentHeight / 2 + textBaseline, paint);
        }
        super.onDraw(canvas);
    }

    public void setOrder(short[] order){
        if(order!=null){
            // Only the first ten entries are used; a shorter array leaves the remaining cells at
            // their previous values.
            for(int i=0;i<this.order.length;i++){
                if(order.length>i){
                    this.order[i]=order[i];
                }
            }
            postInvalidate();
        }
        else{
            // A null order keeps the current values and only redraws.
            postInvalidate();
        }
    }

}
