/*
 * Static checks for whether a view sits at the top or bottom of its content, covering AbsListView,
 * RecyclerView with linear or staggered managers, WebView and plain views. canScrollUp returns
 * true when the view is already at its top. canScrollDown returns true when it is already at its
 * bottom. A view with no children or no items counts as being at its end.
 */
package com.bririvan.pcddd.ui.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListAdapter;

public class ScrollHelper {
    /**
     * 判断View是否滚动到头部
     *
     * @param view 要判断的View
     * @return true表示到顶部，不可再上滑
     */
    public static boolean canScrollUp(View view) {
        if (view instanceof AbsListView) {
            // With no children there is nothing to scroll, so this counts as top.
            if (((AbsListView) view).getChildCount() == 0) {
                return true;
            } else if (((AbsListView) view).getFirstVisiblePosition() == 0
                    && ((AbsListView) view).getChildAt(0).getTop() >= 0) {
                return true;
            }
        } else if (view instanceof RecyclerView) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) view).getLayoutManager();
            if (layoutManager == null)
                return true;
            if (layoutManager.getItemCount() == 0)
                return true;

            if (layoutManager instanceof LinearLayoutManager) {
                // getChildAt(0) is the first attached child, which is item 0 when position 0 is
                // the first visible one.
                if (((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0 && layoutManager.getChildAt(0).getTop() >= 0) {
                    return true;
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // Passing null lets the manager allocate one entry per span.
                int[] ids = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions((int[]) null);
                // At top if any span shows item 0 and the first attached child's top is at or
                // below 0.
                for (int id : ids) {
                    if (id == 0) {
                        if (layoutManager.getChildAt(0).getTop() >= 0)
                            return true;
                    }
                }
            }
        } else if (view.getScrollY() == 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断View是否滚动到底部
     *
     * @param view 要判断的View
     * @return true表示到底部，不可再下滑
     */
    public static boolean canScrollDown(View view) {
        if (view instanceof ViewGroup) {
            // endOffset is the bottom of the visible area in content coordinates.
            int endOffset = view.getMeasuredHeight() + view.getScrollY();
            int childCount = ((ViewGroup) view).getChildCount();
            if (childCount == 0)
                return true;
            if (view instanceof AbsListView) {
                ListAdapter adapter = ((AbsListView) view).getAdapter();
                if (adapter != null) {
                    int itemCount = adapter.getCount();
                    // Not at bottom while the last adapter item is off screen; otherwise this
                    // falls through to the last-child check.
                    if (((AbsListView) view).getLastVisiblePosition() < itemCount - 1)
                        return false;
                }
            } else if (view instanceof RecyclerView) {
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) view).getLayoutManager();
                if (layoutManager == null)
                    return true;
                int itemCount = layoutManager.getItemCount();
                if (layoutManager instanceof LinearLayoutManager) {
                    // Orientation 1 is LinearLayoutManager.VERTICAL; a horizontal manager goes
                    // straight to the last-child check.
                    if (((LinearLayoutManager) layoutManager).getOrientation() == 1
                            && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() < itemCount - 1)
                        return false;
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // At bottom unless some span's last visible item ends below endOffset. This
                    // branch returns without the last-child check.
                    int[] ids = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions((int[]) null);
                    for (int id : ids) {
                        View lastChild = layoutManager.findViewByPosition(id);
                        if (lastChild != null && lastChild.getBottom() > endOffset)
                            return false;
                    }
                    return true;
                }
            } else if (view instanceof WebView) {
                float scrollY = view.getScrollY();
                float contentHeight = ((WebView) view).getContentHeight();
                // Scaled content height minus the view height is the largest scrollY, and reaching
                // it means bottom.
                float minusHeight = ((WebView) view).getScale() * contentHeight - view.getMeasuredHeight();
                if (scrollY >= minusHeight)
                    return true;
            }

            // With height 800, scrollY 0 and the last child's bottom at 790, 790 <= 800 so this
            // returns true.
            if (childCount > 0) {
                View lastChild = ((ViewGroup) view).getChildAt(childCount - 1);
                if (lastChild != null && lastChild.getBottom() <= endOffset)
                    return true;
            }
        } else return true;
        return false;
    }
}
