/*
 * A tab label that, when tapped or clicked from code, scrolls its enclosing horizontal strip so
 * that the label's centre lines up with the screen's centre. The strip must be handed in through
 * setHorizontalScrollView before any touch or click, since the scroll calls it directly. The
 * screen width is read once, in the constructor.
 */
package com.mobile.myzx.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class HealthyTabTextView extends AppCompatTextView {

    private HorizontalScrollView mHorizontalScrollView;

    private int screenWidth;

    public HealthyTabTextView(@NonNull Context context) {
        this(context, null);
    }

    public HealthyTabTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthyTabTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    public HorizontalScrollView getHorizontalScrollView() {
        return mHorizontalScrollView;
    }

    public void setHorizontalScrollView(HorizontalScrollView horizontalScrollView) {
        mHorizontalScrollView = horizontalScrollView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every finger lift scrolls the tab towards the centre; the event is then passed on to the
        // normal TextView handling, which performs the click.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            smoothScroll();
        }

        return super.onTouchEvent(event);

    }

    private void smoothScrollBy(float x) {
        //将本view的中心滚动到屏幕中央
        float scrollWidth = x + getMeasuredWidth() / 2 - screenWidth / 2;
        mHorizontalScrollView.smoothScrollBy((int) scrollWidth, 0);
    }

    public void click() {
        final int[] location = new int[2];
        //1.得到child的左上角坐标x,y
        getLocationOnScreen(location);
        // The position is read before performClick, so it reflects the layout before any click
        // handler runs.
        float x = location[0];
        //2.走Click单击事件
        performClick();
        //3.以左上角坐标x为依据至子view中央，再至屏幕中央，以此移动
        smoothScrollBy(x);
    }

    /**
     * Same as click but without performClick; the touch-release path uses it because the TextView
     * handles the click itself.
     */
    public void smoothScroll() {
        final int[] location = new int[2];
        //1.得到child的左上角坐标x,y
        getLocationOnScreen(location);
        float x = location[0];
        //3.以左上角坐标x为依据至子view中央，再至屏幕中央，以此移动
        smoothScrollBy(x);
    }

}
