/*
 * Shows a full-width text popup under an anchor view. The caller chooses the popup's height when
 * it builds the popup. Each call to the content overload of showAsDropDown both opens the window
 * and replaces its text.
 */
package com.mobile.myzx.home.doctor.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mobile.myzx.R;

/**
 * 简介弹窗
 */
public class IntroductionPopWindow extends PopupWindow {

    private TextView mTextView;

    public IntroductionPopWindow(Context context, int height) {
        super(LayoutInflater.from(context).inflate(R.layout.popwindow_introduction, null));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is fixed at construction, so a caller that reuses one instance keeps the
        // first height it passed.
        setHeight(height);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());

        mTextView = getContentView().findViewById(R.id.tv_content);
    }


    /**
     * The text is set after showing, so a reused popup always displays the content from the latest
     * call.
     */
    public void showAsDropDown(View anchor,String content) {
        super.showAsDropDown(anchor);
        mTextView.setText(content);
    }
}
