/*
 * A vertical picker that draws text items, scrolls them by drag and fling, and snaps so one item
 * sits between two centre lines. addItem stages items, and clearItems copies the staged list into
 * items and then empties it. Drawing, selection and lookups read only pendingItems, while items is
 * read only by addItem's duplicate check. onDraw recomputes geometry in updateLayout when dirty,
 * draws the visible rows plus two extras from the float offset, fades the rows outside the centre
 * band with a gradient, draws the lines and reports the centre item. Drags change offset directly;
 * on release settle starts an OverScroller animation that computeScroll copies back into offset.
 */
package com.bririvan.pcddd.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.bririvan.pcddd.util.ScreenUtil;

import java.util.ArrayList;

public class WheelView extends View {
    private int viewWidth;
    private int viewHeight;
    private int centerX;//中心x坐标
    private int itemHeight;//每项高度

    private int visibleCount = 3;//可见项，奇数个，至少3个
    private float textSize = 16;//dp
    private boolean circular = false;//是否循环显示
    private int scrollRate = 120;//越大滑动越容易
    private int textColor = Color.BLACK;
    private int lineColor = Color.GRAY;
    private float lineWidth = 1;
    private int shaderColor = Color.WHITE;
    /**
     * A pending jump, which onDraw turns into an offset once before resetting it to -1.
     */
    private int centerIndex = -1;//选中的项，-1未选择

    private Paint textPaint;//文字画笔
    private Paint shaderPaint;//阴影画笔
    private Shader fadeShader;//阴影
    private float itemSize;//行高
    /**
     * Within this class only refreshItems sets this again after the first layout, so size changes
     * alone do not recompute the geometry.
     */
    public boolean dirty = true;//标记是否需要重新布局
    private float topLineY;//上线y坐标
    private float bottomLineY;//下线y坐标
    private int contentHeight;//内容高
    /**
     * Limits for non-circular flings: minOffset centres the last item, and maxOffset centres the
     * first.
     */
    private int minOffset;
    private int maxOffset;

    private ArrayList<WheelItem> items;//数据源
    private ArrayList<WheelItem> pendingItems;//待添加数据源
    private OnSelectListener listener;
    /**
     * Row i's top is at i * itemHeight + offset, so more negative values bring later items into
     * view.
     */
    private float offset = 0;
    private float downY;
    private float lastY;
    /**
     * The time of the touch-down, used to judge a fling on release.
     */
    private long downTime;
    private OverScroller scroller;

    public interface OnSelectListener {
        void onSelect(int position, Object data);
    }

    private class WheelItem {
        public String text;
        public Object data;

        public WheelItem(String text, Object data) {
            this.text = text;
            this.data = data;
        }
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        scroller = new OverScroller(getContext());
        items = new ArrayList<>();
        pendingItems = new ArrayList<>();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ScreenUtil.dpToPx(textSize));
        textPaint.setTextAlign(Paint.Align.CENTER);
        shaderPaint = new Paint();

        if (visibleCount % 2 == 0)//最少奇数个
            visibleCount += 1;
    }

    /**
     * An item equal in text and data to one already in items reuses that object. Either way it is
     * appended to pendingItems, so repeats within pendingItems are kept.
     */
    public void addItem(String text, Object data) {
        for (WheelItem item : items) {
            if (item.text.equals(text) && item.data.equals(data)) {//是否已添加
                pendingItems.add(item);
                return;
            }
        }
        pendingItems.add(new WheelItem(text, data));
    }

    public void clearItems() {
        items.clear();
        items.addAll(pendingItems);
        pendingItems.clear();
    }

    public void setCircle(boolean isCircle) {
        this.circular = isCircle;
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    public void setLineColor(int color) {
        this.lineColor = color;
        invalidate();
    }

    public void setLineSize(float lineSize) {
        this.lineWidth = lineSize;
        invalidate();
    }

    /**
     * The constructor's default size is converted from dp, but this value goes to the paint as raw
     * pixels.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        this.textPaint.setTextSize(textSize);
        invalidate();
    }

    public void setShaderColor(int color) {
        this.shaderColor = color;
        invalidate();
    }

    /**
     * Multiplies the release speed when settle computes a fling target.
     */
    public void setRate(int rate) {
        scrollRate = rate;
    }

    public void refreshItems() {
        dirty = true;
        invalidate();
    }

    private void updateLayout() {
        if (dirty) {
            viewWidth = getWidth();
            centerX = viewWidth / 2;
            viewHeight = getHeight();
            // Height 300, no padding and 3 visible rows give itemHeight 100. With 10 items,
            // contentHeight is 1000, minOffset is -(1000 - 200) = -800 and maxOffset is 100.
            itemHeight = (viewHeight - getPaddingTop() - getPaddingBottom()) / visibleCount;
            contentHeight = pendingItems.size() * itemHeight;
            minOffset = -(getRealHeight() - ((visibleCount + 1) / 2) * itemHeight);
            maxOffset = ((visibleCount - 1) / 2) * itemHeight;
            itemSize = itemHeight;
            // The lines enclose the middle row: a padded height of 300 puts them at 100 and 200.
            topLineY = (viewHeight - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop() - itemSize / 2f;
            bottomLineY = (viewHeight - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop() + itemSize / 2f;

            int r = Color.red(shaderColor), g = Color.green(shaderColor), b = Color.blue(shaderColor);//创建渐变阴影
            // Opaque at the edges and 170/255 just outside the lines, then fully transparent
            // between them. The repeated stops make a hard step at each line.
            fadeShader = new LinearGradient(0, 0, 0, viewHeight,
                    new int[]{Color.argb(255, r, g, b), Color.argb(170, r, g, b), Color.argb(0, r, g, b),
                            Color.argb(0, r, g, b), Color.argb(170, r, g, b), Color.argb(255, r, g, b)},
                    new float[]{0, topLineY / viewHeight, topLineY / viewHeight,
                            bottomLineY / viewHeight, bottomLineY / viewHeight, 1}, Shader.TileMode.REPEAT);
            shaderPaint.setShader(fadeShader);
            dirty = false;
        }
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame copies its integer y into offset and redraws.
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
        }
        super.computeScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateLayout();

        if (centerIndex >= 0) {
            // With 3 visible rows and itemHeight 100, index 5 gives offset -(5 - 1) * 100 = -400.
            offset = -(centerIndex - (visibleCount - 1) / 2) * itemHeight;
            centerIndex = -1;
        }
        // The first row that can be on screen: offset -250 with itemHeight 100 gives row 2, whose
        // top is at -50.
        final int newStartIndex = (int) -offset / itemHeight;
        textPaint.setColor(textColor);
        for (int i = newStartIndex, j = 0; i < visibleCount + newStartIndex + 2; i++, j++) {//实现数据的拖动，多绘制2个数据
            final float baseline = j * itemHeight + offset % itemHeight;
            if (i >= 0 && i < pendingItems.size())
                canvas.drawText(pendingItems.get(i).text, centerX, baselineOf(textPaint, baseline, itemHeight), textPaint);
            else if (circular && !pendingItems.isEmpty()) {//循环显示
                // Wraps with a non-negative modulo, so with 5 items row -1 shows item 4.
                int index = i % pendingItems.size();
                index = index < 0 ? index + pendingItems.size() : index;
                canvas.drawText(pendingItems.get(index).text, centerX, baselineOf(textPaint, baseline, itemHeight), textPaint);
            }
        }
        shaderPaint.setShader(fadeShader);
        canvas.drawRect(0, 0, viewWidth, viewHeight, shaderPaint);

        textPaint.setColor(lineColor);//上下两条线
        textPaint.setStrokeWidth(lineWidth);
        canvas.drawLine(getPaddingLeft(), topLineY, viewWidth - getPaddingRight(), topLineY, textPaint);
        canvas.drawLine(getPaddingLeft(), bottomLineY, viewWidth - getPaddingRight(), bottomLineY, textPaint);

        // onSelect runs on every draw while the centre position is valid, including each animation
        // frame.
        if (listener != null) {
            int index = getCurrentPosition();
            if (index > -1) {
                Object data = pendingItems.get(index).data;
                listener.onSelect(index, data);
            }
        }
    }

    /**
     * Treats the row one itemHeight below the top as the centre and rounds to the nearer row. With
     * itemHeight 100, offset -430 gives 530, which is index 5 with remainder 30 and stays 5.
     * Offset -460 gives index 5 with remainder 60, which rounds up to 6.
     */
    private int getCurrentPosition() {//中间选中
        float offset = -(this.offset - itemHeight);
        int index = (int) (offset / itemHeight);
        if (offset % itemHeight > itemHeight / 2)
            index = index + 1;
        if (index <= -1 || index >= pendingItems.size())
            return -1;//滑动到上下边际
        return index;
    }

    public int getDataSize() {
        return pendingItems.size();
    }

    /**
     * An out-of-range index leaves the jump unchanged but still redraws.
     */
    public void setCenterItem(int index) {
        if (index >= 0 && index < pendingItems.size())
            centerIndex = index;
        invalidate();
    }

    /**
     * Picks the first item with equal text; no match leaves the position unchanged.
     */
    public void setCenterItem(String s) {
        final int size = pendingItems.size();
        for (int i = 0; i < size; i++) {
            if (s.equals(pendingItems.get(i).text)) {
                centerIndex = i;
                invalidate();
                break;
            }
        }
    }

    public Object getCenterItem() {
        int index = getCurrentPosition();
        return index > -1 ? pendingItems.get(index).data : null;
    }

    /**
     * Always consumes the event, so the whole gesture arrives here. Moves shift offset pixel for
     * pixel in raw y.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downY = event.getRawY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                float move = event.getRawY();
                moveBy(move - lastY);
                lastY = move;
                break;
            case MotionEvent.ACTION_UP:
                settle();
                invalidate();
                break;
        }
        return true;
    }

    /**
     * A contentHeight of 0 is recomputed from pendingItems on each call.
     */
    private int getRealHeight() {
        if (contentHeight == 0)
            contentHeight = pendingItems.size() * itemHeight;
        return contentHeight;
    }

    private void settle() {
        // For a non-circular wheel dragged past the last item, this animates back to minOffset
        // over 400 ms; the next branch returns to maxOffset when dragged past the first.
        if (!circular && offset < -(getRealHeight() - ((visibleCount + 1) / 2) * itemHeight))
            scroller.startScroll(0, (int) offset, 0, ((visibleCount + 1) / 2) * itemHeight - getRealHeight() - (int) offset, 400);
        else if (!circular && offset > ((visibleCount - 1) / 2) * itemHeight)
            scroller.startScroll(0, (int) offset, 0, ((visibleCount - 1) / 2) * itemHeight - (int) offset, 400);
        else {//卷轴效果
            long time = System.currentTimeMillis();
            long during = time - downTime;

            // A fling is a release within 250 ms after a drag of at least half an item.
            if (during <= 250 && !(Math.abs(lastY - downY) < itemHeight / 2)) {//快速滑动
                // Adds scrollRate times the speed in px/ms, then truncates toward zero to a whole
                // row. Offset -200 and a drag of -300 in 150 ms at rate 120 give -440, which snaps
                // to -400.
                int distance = (int) (offset + scrollRate * (lastY - downY) / during);
                distance = distance / itemHeight * itemHeight;
                if (!circular) {
                    if (distance < minOffset)
                        distance = minOffset;
                    else if (distance > maxOffset)
                        distance = maxOffset;
                }
                scroller.startScroll(0, (int) offset, 0, (int) (distance - offset), 400);
            } else {
                // Snaps to the nearest row: offset -260 leaves -60, past half, so it moves -40 to
                // -300. A remainder of -30 moves +30 instead.
                int distance = (int) offset % itemHeight;
                if (Math.abs(distance) > itemHeight / 2) {
                    if (offset < 0)
                        scroller.startScroll(0, (int) offset, 0, -itemHeight - distance);
                    else
                        scroller.startScroll(0, (int) offset, 0, itemHeight - distance);
                } else
                    scroller.startScroll(0, (int) offset, 0, -distance);
            }
        }
    }

    private void moveBy(float move) {
        offset += move;
        invalidate();
    }

    /**
     * Centres the font's top-to-bottom box in a row: height 100, top -40 and bottom 10 give top +
     * 100 - 25 - 10 = top + 65.
     */
    private float baselineOf(Paint paint, float top, float height) {
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        return top + height - (height - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.bottom;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        listener = onSelectListener;
    }
}
