/*
 * Shows a terms page with a title and a WebView, and closes when the back image is tapped; this
 * class loads nothing into the WebView.
 */
package com.mobile.myzx.me;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;

public class MSConditions extends MyActivity {
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.lift_image)
    ImageView liftImage;

    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msconditions;
    }

    @Override
    protected void initView() {

        headText.setText("XX条款");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.lift_image})
    @Override
    public void onClick(View v) {
        // The binding attaches this method only to lift_image, so any click it receives closes the
        // screen without checking the ID.
        finish();
    }

}
