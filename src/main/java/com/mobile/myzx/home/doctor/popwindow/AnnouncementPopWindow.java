/*
 * Builds a doctor notice popup. The constructor inflates the layout, sets the width to 270 dp and
 * the height to fit the content, and makes the popup focusable and closable by outside taps. It
 * then fills the text view with fixed, styled text, so callers only need to show it.
 */
package com.mobile.myzx.home.doctor.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mobile.myzx.R;
import com.mobile.myzx.util.DensityUtils;

/**
 * 医生公告
 */
public class AnnouncementPopWindow extends PopupWindow {

    public AnnouncementPopWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popwindow_announcement, null));
        setWidth(DensityUtils.dp2px(context, 270));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // An empty background drawable is set alongside setOutsideTouchable so that a tap outside
        // the popup actually closes it.
        setBackgroundDrawable(new BitmapDrawable());

        TextView tvContent = getContentView().findViewById(R.id.tv_content);
        // Html.fromHtml turns the font tags into styled spans: a bold dark label followed by
        // lighter grey body text.
        tvContent.setText(Html.fromHtml("<font color=\"#333333\"><b>医生公告：</b></font>" +
                "<font color=\"#666666\">各位患者朋友，由于工作繁忙可能导致回复不及时，还望大家耐心等候，祝您身体健康。</font>"));

    }
}
