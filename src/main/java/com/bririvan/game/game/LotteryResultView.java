/*
 * Draws a lottery result banner in a fixed 1080×267 design space that onDraw scales to the view.
 * The top band is a gradient with three labels, and the navy band below holds three champion-sum
 * boxes, five dragon-tiger boxes, ten colored number boxes, the last period and the next draw's
 * period and time. The helpers share one Paint and several movable box rectangles: each row's box
 * is restored, then shifted after every cell, and the next-draw text starts where the number row
 * ended, so the helpers must run in the order onDraw calls them. onOrder and the setters store new
 * values and request a redraw with postInvalidate.
 */
package com.bririvan.game.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.bririvan.game.callback.OrderCallBack;
import com.bririvan.game.game.geometry.ResettableRect;

import nuosuhardwrite.running_game.R;

/**
 * 开奖结果界面
 */
public class LotteryResultView extends View implements OrderCallBack {

    /*------------------------ 常量 ------------------------*/
    /** 金色 */
    private final int colorGold = 0xFFFFF600;
    /** 淡红色 */
    private final int colorRed = 0xFFFF6F6F;
    /** 橙色 */
    private final int colorCrimson = 0xFFFF8400;
    /** 灰色 */
    private final int colorGray = 0xFFefefef;
    /** 渐变色 */
    private final int[] gradientColors = {0xFFC0C0C0, 0xFF3D3D3D};
    /** 深灰色 */
    private final int colorNavy = 0xFF535353;
    /** 数字背景色 */
    private final int[] colors = getResources().getIntArray(R.array.num_colors);
    /** 期号标签 */
    private final String periodLabel = "期号";
    /** 冠亚军和标签 */
    private final String sumLabel = "冠亚军和";
    /** 1~5龙虎标签 */
    private final String dragonTigerLabel = "1~5龙虎";
    /** 上期期号标签 */
    private final String lastPeriodFormat = "上期%s期";
    /** 下期开奖标签 */
    private final String nextDrawLabel = "下期开奖:";
    /** 开奖时间标签 */
    private final String openTimeLabel = "开奖时间:";
    /** DisplayMetrics实例 */
    DisplayMetrics displayMetrics;

    /*------------------------ 变量 ----------------------------*/
    /** 期号 */
    private String period = "获取中...";
    /** 冠亚军 */
    private String[] champions = {"?", "?", "?"};
    /** 龙虎 */
    private char[] dragonChars = {'?', '?', '?', '?', '?'};
    /** 号码 */
    private short[] numbers = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    /** 下期期号 */
    private String nextPeriod = "获取中...";
    /** 开奖时间 */
    private String openTime = "获取中...";

    /*--------------------- 实例 --------------------------*/
    /** Paint实例 */
    private Paint paint;
    /** 线性渐变色实例 */
    private LinearGradient gradient;
    /** 顶部背景矩形 */
    private ResettableRect topBand;
    /** 下部背景矩形 */
    private ResettableRect bottomBand;
    /** 冠亚军背景矩形 */
    private ResettableRect championBox;
    /** 龙虎背景矩形 */
    private ResettableRect dragonBox;
    /** 数字背景矩形 */
    private ResettableRect numberBox;

    /**
     * Only the inflation constructor exists; field initializers such as the colors array run after
     * super returns, which is why getResources() already works there.
     */
    public LotteryResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    /**
     * 初始化布局
     */
    private void initLayout() {
        // One Paint serves every helper and its state carries over between them, e.g. the LEFT
        // alignment set by drawNextDraw stays until onDraw sets CENTER again on the next frame.
        paint = new Paint();
        paint.setAntiAlias(true);
        //顶部背景矩形
        topBand = new ResettableRect(0, 0, 1080, 87);
        //下部背景矩形
        bottomBand = new ResettableRect(0, 87, 1080, 267);
        //冠亚军背景矩形
        championBox = new ResettableRect(356, 105, 460, 162);
        //龙虎背景矩形
        dragonBox = new ResettableRect(736, 105, 794, 162);
        //数字背景矩形
        numberBox = new ResettableRect(12, 180, 72, 255);
        //顶部线性渐变
        gradient = new LinearGradient(0, 0, 0, topBand.height(), gradientColors, null, Shader.TileMode.MIRROR);
    }

    /**
     * 获取显示测量
     */
    public DisplayMetrics getDisplayMetrics() {
        // Built once on first use and then cached; the metrics come from the default display, not
        // from the parent's layout.
        if (displayMetrics == null) {
            displayMetrics = new DisplayMetrics();
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics;
    }

    /**
     * 大小测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: width is always the display's full pixel width and height
        // keeps the 1080:267 ratio, multiplying before the integer division, e.g. 720 px wide
        // gives 720*267/1080 = 178.
        int screenWidth = getDisplayMetrics().widthPixels;
        setMeasuredDimension(screenWidth, screenWidth * 267 / 1080);
    }

    /**
     * 绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //保存画布并按设计尺寸缩放
        int save = canvas.save();
        // Maps the design coordinates used by every helper onto the real size; a 720×178 view
        // gives both factors of about 0.667.
        canvas.scale(getWidth() / 1080f, getHeight() / 267f);
        // Reset every frame because drawNextDraw leaves the shared Paint left-aligned.
        paint.setTextAlign(Paint.Align.CENTER);
        //绘制背景
        drawBackground(canvas);
        //绘制标签
        drawLabels(canvas);
        //绘制结果框
        drawResults(canvas);
        //绘制期号
        drawPeriod(canvas);
        //绘制下期期号和开奖时间
        drawNextDraw(canvas);
        //恢复画布
        canvas.restoreToCount(save);
        super.onDraw(canvas);
    }

    /**
     * 绘制背景
     */
    private void drawBackground(Canvas canvas) {
        //顶部渐变色设置
        paint.setShader(gradient);
        //顶部背景绘制
        canvas.drawRect(topBand, paint);
        // The shader has to be cleared, or the gradient would still paint the navy band instead of
        // the solid color.
        paint.setShader(null);
        //下部背景色设置
        paint.setColor(colorNavy);
        //下部背景绘制
        canvas.drawRect(bottomBand, paint);
    }

    /**
     * 绘制标签
     */
    private void drawLabels(Canvas canvas) {
        //期号字体大小
        paint.setTextSize(42);
        //绘制文字的高度
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Offset from the middle of a text line to its baseline: with top -40 and bottom 10 it is
        // 50/2-10 = 15, so adding it to a center y centers the glyphs vertically.
        int textHeight = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
        //白色
        paint.setColor(Color.WHITE);
        //期号标签绘制
        canvas.drawText(periodLabel, 180, topBand.height() / 2 + textHeight, paint);
        //冠亚军和标签绘制
        canvas.drawText(sumLabel, 540, topBand.height() / 2 + textHeight, paint);
        //1~5龙虎标签绘制
        canvas.drawText(dragonTigerLabel, 900, topBand.height() / 2 + textHeight, paint);
    }

    /**
     * 绘制结果
     */
    private void drawResults(Canvas canvas) {
        //字体大小
        paint.setTextSize(42);
        //绘制文字的高度
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int textHeight = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
        //矩形重置，以便再用
        championBox.restore();
        //冠亚军和结果框绘制
        for (String value : champions) {
            //灰色
            paint.setColor(colorGray);
            //冠亚军和背景绘制
            canvas.drawRect(championBox, paint);
            //橙色
            paint.setColor(colorCrimson);
            //冠亚军和文字绘制
            canvas.drawText(value, championBox.centerX(), championBox.centerY() + textHeight, paint);
            // Steps one box width plus a 12 px gap; champion boxes are 104 wide, so the three
            // start at x 356, 472 and 588.
            championBox.translate(12 + championBox.width(), 0);
        }

        //矩形重置
        dragonBox.restore();
        //1~5龙虎结果框绘制
        for (char dragonChar : dragonChars) {
            //灰色
            paint.setColor(colorGray);
            //1~5龙虎背景绘制
            canvas.drawRect(dragonBox, paint);
            //橙色
            paint.setColor(colorCrimson);
            //1~5龙虎文字绘制
            canvas.drawText(String.valueOf(dragonChar), dragonBox.centerX(), dragonBox.centerY() + textHeight, paint);
            // Dragon boxes are 58 wide, so the five start 70 apart at 736 through 1016 and the
            // last ends at 1074, inside the 1080 width.
            dragonBox.translate(12 + dragonBox.width(), 0);
        }

        // Each number must lie between 1 and the length of colors, since its background color is
        // taken at index value-1. This row is not restored afterwards: ten steps of 72 leave
        // numberBox at left 12+720 = 732, the position drawNextDraw builds on.
        numberBox.restore();
        //1-10号码框绘制
        for (int i = 0; i < 10; i++) {
            //颜色
            paint.setColor(colors[numbers[i] - 1]);
            //号码背景绘制
            canvas.drawRect(numberBox, paint);
            //白色
            paint.setColor(Color.WHITE);
            //号码文字绘制
            canvas.drawText(String.valueOf(numbers[i]), numberBox.centerX(), numberBox.centerY() + textHeight, paint);
            numberBox.translate(12 + numberBox.width(), 0);
        }
    }

    /**
     * 判断字符是否为空白
     */
    private boolean isBlank(String val) {
        // Whitespace-only text also counts as blank, so drawPeriod skips it just like null.
        return val == null || TextUtils.getTrimmedLength(val) == 0;
    }

    /**
     * 绘制期号
     */
    private void drawPeriod(Canvas canvas) {
        //判断字符是否为空白
        if (!isBlank(period)) {
            //矩形重置
            championBox.restore();
            //回退12px的距离
            championBox.translate(-12, 0);
            //左边距
            float leftPadding = championBox.left;
            // The period fills the 344 px left of the champion boxes (restored left 356 minus the
            // 12 px gap). The first guess gives each character an equal share, e.g. 344/8 = 43 for
            // eight characters. The next step rescales by the measured width so the whole string
            // spans 344 px, then caps the size at 42, and the text is centered at x 172.
            float textSize = leftPadding / period.length();
            //设置字体大小
            paint.setTextSize(textSize);
            //设置最佳的字体大小
            textSize *= leftPadding / paint.measureText(period);
            //设置字体大小
            paint.setTextSize(Math.min(textSize, 42));
            //文字高度
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int textHeight = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
            //金色
            paint.setColor(colorGold);
            //期号绘制文字
            canvas.drawText(period, leftPadding / 2, championBox.centerY() + textHeight, paint);
        }
    }

    /**
     * 绘制下期期号和开奖时间
     */
    private void drawNextDraw(Canvas canvas) {
        //右移10px的距离
        numberBox.translate(10, 0);
        //左边距
        float leftMargin = numberBox.left;
        //文字大小
        float textSize = numberBox.height() / 2;
        //设置文字左对齐
        paint.setTextAlign(Paint.Align.LEFT);
        //文字大小
        paint.setTextSize(textSize);
        //保证绘制文字的宽度不会超过屏幕
        textSize = Math.min(textSize * (1080 - leftMargin) / Math.max(paint.measureText(nextDrawLabel + nextPeriod), paint.measureText(openTimeLabel + openTime)), textSize);
        //设置最佳的文字大小
        paint.setTextSize(textSize);
        //绘制文字的高度
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The text size starts at half the box height, then shrinks by the free width (1080 minus
        // the 742 px start, 338 px) over the wider full line, so neither line runs past the right
        // edge. The two lines sit a quarter box height above and below the box center. Both values
        // start after the width of nextDrawLabel, which fits both because the two labels are four
        // characters and a colon each.
        int textHeight = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
        //白色
        paint.setColor(Color.WHITE);
        //下期开奖标签文字
        canvas.drawText(nextDrawLabel, leftMargin, numberBox.centerY() - numberBox.height() / 4 + textHeight, paint);
        //开奖时间标签文字
        canvas.drawText(openTimeLabel, leftMargin, numberBox.centerY() + numberBox.height() / 4 + textHeight, paint);
        //下期开奖标签文字宽度
        float width = paint.measureText(nextDrawLabel);
        //淡红色
        paint.setColor(colorRed);
        //下期期号文字绘制
        canvas.drawText(nextPeriod, leftMargin + width, numberBox.centerY() - numberBox.height() / 4 + textHeight, paint);
        //金色
        paint.setColor(colorGold);
        //开奖时间文字绘制
        canvas.drawText(openTime, leftMargin + width, numberBox.centerY() + numberBox.height() / 4 + textHeight, paint);
    }

    /**
     * 订单回调
     * @param order 订单
     */
    @Override
    public void onOrder(short[] order) {
        // Copies at most as many entries as numbers holds (ten): a shorter order leaves the
        // remaining old numbers in place, and extra entries are ignored.
        for (int i = 0; i < numbers.length; i++) {
            if (order.length > i) {
                numbers[i] = order[i];
            }
        }
        // postInvalidate lets this callback arrive from a non-UI thread.
        postInvalidate();
    }

    /**
     * 设置冠亚军
     * @param champions 冠亚军
     */
    public void setChampions(String[] champions) {
        // Slots beyond the input, or all three when the input is null, become "?", so the draw
        // loop always finds three entries.
        for (int i = 0; i < this.champions.length; i++) {
            if (champions != null && champions.length > i) {
                this.champions[i] = champions[i];
            } else {
                this.champions[i] = "?";
            }
        }
        postInvalidate();
    }

    /**
     * 设置龙虎
     * @param dragonChars 龙虎
     */
    public void setDragonChars(char[] dragonChars) {
        // Same rule for the five dragon-tiger slots: absent characters become '?'.
        for (int i = 0; i < this.dragonChars.length; i++) {
            if (dragonChars != null && dragonChars.length > i) {
                this.dragonChars[i] = dragonChars[i];
            } else {
                this.dragonChars[i] = '?';
            }
        }
        postInvalidate();
    }

    /**
     * 设置期号
     * @param period 期号
     */
    public void setPeriod(String period) {
        // Stored already wrapped in lastPeriodFormat, so drawPeriod fits the whole label, not just
        // the bare number.
        this.period = String.format(lastPeriodFormat, period);
        postInvalidate();
    }

    /**
     * 设置下期期号
     * @param nextPeriod 下期期号
     */
    public void setNextPeriod(String nextPeriod) {
        // Its length enters the width fit in drawNextDraw, so a longer value shrinks both
        // next-draw lines.
        this.nextPeriod = nextPeriod;
        postInvalidate();
    }

    /**
     * 设置开奖时间
     * @param openTime 开奖时间
     */
    public void setOpenTime(String openTime) {
        this.openTime = openTime;
        postInvalidate();
    }

}
