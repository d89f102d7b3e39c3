/*
 * A ViewPager that, once setNestedpParent has been given a parent, asks that parent on every
 * dispatch, intercept and touch call not to intercept. Swipes inside the pager then stay with it
 * instead of going to a scrolling ancestor. With no parent set, it behaves as a plain ViewPager.
 */
package com.mobile.myzx.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * The Class 装饰ViewPager
 */
public class DecoratorViewPager extends ViewPager {

    /** NestedParent */
    private ViewGroup nestedParent;

    public DecoratorViewPager(Context context) {
        super(context);
    }

    public DecoratorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Description：在需要解决滑动事件冲突的地方调用
     * @param nestedParent
     */
    public void setNestedpParent(ViewGroup nestedParent) {
        this.nestedParent = nestedParent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (nestedParent != null) {
            // Repeated on every event because a ViewGroup clears the disallow flag when a new
            // gesture starts with ACTION_DOWN.
            nestedParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (nestedParent != null) {
            nestedParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (nestedParent != null) {
            nestedParent.requestDisallowInterceptTouchEvent(true);
        }

        return super.onTouchEvent(event);
    }
}
