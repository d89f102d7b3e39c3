/*
 * Keeps a view square by returning one measure spec for width and one for height. Each method
 * keeps its own axis if that axis is exact, otherwise borrows the other axis's exact spec. If
 * neither axis is exact, both get the larger size as an exact spec, so the two results always
 * agree.
 */
package com.hjq.widget.square;

import android.view.View;
import android.view.View.MeasureSpec;

/**
 *    desc   : 实现界面宽或者高一致
 */
public final class SquareDelegate {

    /**
     * If only the height is exact, the width copies it. With neither exact, for example width
     * AT_MOST 300 and height AT_MOST 500, the result is EXACTLY 500.
     */
    public static int measureWidth(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthSpecMode == MeasureSpec.EXACTLY) {
            return widthMeasureSpec;
        } else if (heightSpecMode == MeasureSpec.EXACTLY) {
            return heightMeasureSpec;
        } else {
            int size = Math.max(widthSpecSize, heightSpecSize);
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
    }

    /**
     * This mirrors measureWidth with height checked first, so the pair yields equal sizes.
     */
    public static int measureHeight(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            return heightMeasureSpec;
        } else if (widthSpecMode == MeasureSpec.EXACTLY) {
            return widthMeasureSpec;
        } else {
            int size = Math.max(widthSpecSize, heightSpecSize);
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
    }
}
