/* Stand-in for XPopup's LoadingPopupView, which no registry here serves; written from the app's calls. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public LoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(pad / 2f);
        setBackground(bg);
        setPadding(pad, pad, pad, pad);
        addView(new ProgressBar(getContext()));
    }
}
