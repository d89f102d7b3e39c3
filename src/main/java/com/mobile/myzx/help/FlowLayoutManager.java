/*
 * Places every adapter item in rows from left to right, starting a new row when the next item
 * would pass the right padding, and scrolls the whole block vertically. onLayoutChildren measures
 * and positions all items on each layout pass and records the total content height. It then
 * replays the saved scroll offset through scrollVerticallyBy, which clamps the offset to that
 * height and shifts the attached children.
 */
package com.mobile.myzx.help;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right, wrapping to a new line when a line is full; scrolls vertically.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Current vertical scroll in px, kept between 0 and mContentHeight minus the view height.
     */
    private int mScrollOffset;
    private int mContentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The x > left check keeps an item wider than the row on an empty row instead of
            // leaving a blank row above it. For example, with a 300 px row, items of 120, 120 and
            // 120 px give x = 240 before the third, and 360 > 300 moves the third to the start of
            // the second row.
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last row's height is added here, because rows are only summed into y when a wrap
        // happens.
        mContentHeight = y + lineHeight + getPaddingBottom();
        // Children were just placed as if unscrolled, so the offset is reset to 0 and applied
        // again. scrollVerticallyBy then clamps it to the new content height, for example after
        // items were removed.
        int offset = mScrollOffset;
        mScrollOffset = 0;
        scrollVerticallyBy(offset, recycler, state);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, mContentHeight - getHeight());
        int target = Math.max(0, Math.min(max, mScrollOffset + dy));
        int moved = target - mScrollOffset;
        mScrollOffset = target;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
