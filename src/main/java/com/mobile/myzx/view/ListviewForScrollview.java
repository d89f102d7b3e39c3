/*
 * A ListView that measures its height with an AT_MOST limit of Integer.MAX_VALUE >> 2, so it
 * reports the full height of all its rows and can sit at full length inside a scrolling parent.
 */
package com.mobile.myzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Description：自适应高度listview
 */
public class ListviewForScrollview extends ListView {


    public ListviewForScrollview(Context context) {
        super(context);
    }

    public ListviewForScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the size within the 30 bits MeasureSpec leaves below its two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
