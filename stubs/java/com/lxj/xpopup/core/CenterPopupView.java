/* Stand-in for XPopup's CenterPopupView, which no registry here serves; written from the app's calls.
   At most 80% of the screen wide, as XPopup's centre popups are. */
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(size == 0 ? max : Math.min(size, max), MeasureSpec.AT_MOST), heightMeasureSpec);
    }
}
