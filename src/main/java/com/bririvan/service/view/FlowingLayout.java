/*
 * Places children left to right and starts a new row whenever the next child, margins included,
 * would pass the width inside the padding. onMeasure runs this wrapping to size the layout when
 * the spec is not exact. onLayout repeats the split, storing each row's views and tallest height
 * in rows and rowHeights, then positions the children row by row. Because it extends
 * AdapterLinearLayout, the children are the adapter's item views plus headers and footers, so
 * every rebuild reflows them.
 */
package com.bririvan.service.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动换行的layout实现
 */
public class FlowingLayout extends AdapterLinearLayout {
    /**
     * Both lists are rebuilt from scratch in every onLayout, and only onLayout reads them.
     */
    private List<List<View>> rows = new ArrayList<List<View>>();
    private List<Integer> rowHeights = new ArrayList<Integer>();

    public FlowingLayout(final Context context) {
        super(context);
    }

    public FlowingLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        final int height = MeasureSpec.getSize(heightMeasureSpec);

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int allWidth = 0;

        int allHeight = 0;

        int lineWidth = 0;

        int lineHeight = 0;

        final int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View childView = getChildAt(i);
            // measureChild subtracts this layout's padding, so a child can measure up to the full
            // inner width.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            final MarginLayoutParams lp = (MarginLayoutParams)childView.getLayoutParams();
            final int childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin; // 获取该childview的测量宽度 +
                                                                                                  // 左右的外边距
            final int childHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin; // 高度

            // Example: with 300 px inside the padding and children 100, 120 and 90 px wide, the
            // first two make a 220 px row. Since 220 + 90 = 310 exceeds 300, the third opens a
            // second row, and allWidth ends at 220.
            if (lineWidth + childWidth > width - getPaddingLeft() - getPaddingRight()) {
                // 如果一行后 宽度 超出了 父view的宽度，那么换行
                allWidth = Math.max(allWidth, lineWidth); // 总宽度取最宽的一行
                allHeight += lineHeight; // 高度增加该行的高度
                lineWidth = childWidth; // 新的一行从当前child开始
                lineHeight = childHeight;
            } else {
                // 如果一行后，没有超出父view的宽度，则更新lineWidth和lineHeight
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight); // lineHeight是同一行中最大的那个childview的高度
            }

            if (i == childCount - 1) { // 最后一个child，计入最后一行
                allWidth = Math.max(lineWidth, allWidth);
                allHeight += lineHeight;
            }
        }
        // 如果是父view有精确要求时就不变，再者根据内部child的约束来做
        final int finalWidth = widthMode == MeasureSpec.EXACTLY ? width : getPaddingLeft() + allWidth + getPaddingRight();
        final int finalHeight = heightMode == MeasureSpec.EXACTLY ? height : getPaddingTop() + allHeight + getPaddingBottom();
        setMeasuredDimension(finalWidth, finalHeight);
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        rows.clear();
        rowHeights.clear();
        // Rows are split against the final laid-out width rather than against the measure spec.
        final int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        List<View> lineViews = new ArrayList<View>();

        final int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);

            final MarginLayoutParams lp = (MarginLayoutParams)child.getLayoutParams();
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            // 如果截止到目前的view的宽度 大于了 可用宽度 那么应该是换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                // A child wider than the whole row still closes the current row first. For the
                // first child, this stores an empty row of height 0, which places nothing and adds
                // no height.
                rowHeights.add(lineHeight); // lineHeight 是一个行中的 childView中最高的View的高度
                rows.add(lineViews); // 将当前行的views加入到总体中
                lineWidth = 0;// 计算自己行的宽度 和高度 重置为0
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                lineViews = new ArrayList<View>();// 这里用到了new 是因为add到rows了，所以这里面还要新建一个来
            }
            // The child is added after any wrap, so it always lands in the row it opened.
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child); // 将当前的view加入到 lineViews 中去
        }
        // 处理最后一行
        rowHeights.add(lineHeight); // 最后一行的信息
        rows.add(lineViews);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        final int lineNum = rows.size();

        // Rows stack down from the top padding, and each starts at the left padding. Every child
        // sits at its row's top plus its own top margin, with no vertical centring.
        for (int i = 0; i < lineNum; i++) {
            final List<View> lineViews1 = rows.get(i);
            lineHeight = rowHeights.get(i);

            for (int j = 0; j < lineViews1.size(); j++) {
                final View child = lineViews1.get(j);
                // GONE children were still counted when splitting rows, but they are not laid out
                // here and do not advance left.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                final MarginLayoutParams lp = (MarginLayoutParams)child.getLayoutParams();

                final int lc = left + lp.leftMargin;
                final int tc = top + lp.topMargin;
                final int rc = lc + child.getMeasuredWidth();
                final int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc); // 根据每个child的最左上角的点相应的布局

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin; // 下一个child的最左上角点的位置
            }
            // left returns to the padding and top moves down by the row's tallest height, margins
            // included.
            left = getPaddingLeft();
            top += lineHeight; // 当前行最高的高度 加上 paddingtop 可以得到 下面一行的 top
        }
    }

    /**
     * LinearLayout.LayoutParams is a MarginLayoutParams subclass, so the casts in onMeasure and
     * onLayout hold for XML children and layout_margin attributes take effect.
     */
    @Override
    public LinearLayout.LayoutParams generateLayoutParams(final AttributeSet attrs) {
        return new LinearLayout.LayoutParams(getContext(), attrs);
    }

}
