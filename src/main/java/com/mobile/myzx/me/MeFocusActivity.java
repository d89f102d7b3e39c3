/*
 * Sets the screen's title and makes the back image close the screen. initData loads nothing, so
 * the screen shows only what its layout defines.
 */
package com.mobile.myzx.me;

import android.view.View;
import android.widget.TextView;

import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;

/**
 * 我关注的医生: the screen with its title and back button.
 */
public class MeFocusActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_focus;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.head_text)).setText("我关注的医生");
        findViewById(R.id.lift_image).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        // Clicks on any other view do nothing.
        if (view.getId() == R.id.lift_image) {
            finish();
        }
    }
}
