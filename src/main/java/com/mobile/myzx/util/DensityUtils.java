package com.mobile.myzx.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    /** dp to whole pixels, rounded; negative values round away from zero. */
    public static int dp2px(Context context, float dp) {
        float px = dp * context.getResources().getDisplayMetrics().density;
        return (int) (px >= 0 ? px + 0.5f : px - 0.5f);
    }
}
