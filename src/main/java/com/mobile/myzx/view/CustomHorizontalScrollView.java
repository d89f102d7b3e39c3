/*
 * A HorizontalScrollView that takes over a touch stream only when the movement is more horizontal
 * than vertical, so vertical drags and taps stay with its children. Every constructor builds the
 * same GestureDetector on a ScrollDirectionListener and turns off the fading edges.
 */
package com.mobile.myzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Description：
 * 自定义横向滑动控件
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    public CustomHorizontalScrollView(Context context) {
        super(context);

        gestureDetector = new GestureDetector(context, new ScrollDirectionListener());
        setFadingEdgeLength(0);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        gestureDetector = new GestureDetector(context, new ScrollDirectionListener());
        setFadingEdgeLength(0);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);

        gestureDetector = new GestureDetector(context, new ScrollDirectionListener());
        setFadingEdgeLength(0);
    }

    float startX;
    float startY;
    View.OnTouchListener touchListener;

    private GestureDetector gestureDetector;

    /**
     * 仅在横向滑动时拦截触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only when the scroll view would intercept and the detector reports a mostly
        // horizontal scroll. Otherwise children keep the touch. Both see every event.
        return super.onInterceptTouchEvent(ev) & gestureDetector.onTouchEvent(ev);
    }

    class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // distanceX and distanceY are the change since the previous scroll callback. Example:
            // distanceX -12 and distanceY 5 give 5 < 12, so this returns true and the drag counts
            // as horizontal; a tie returns false.
            return Math.abs(distanceY) < Math.abs(distanceX);
        }
    }
}
