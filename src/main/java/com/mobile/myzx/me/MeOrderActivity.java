/*
 * Hosts a ConsultationFragment, created with newInstance(false), under the "我的问诊" title and closes
 * when the back arrow is tapped.
 */
package com.mobile.myzx.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.consultation.ConsultationFragment;

public class MeOrderActivity extends MyActivity {
    @BindView(R.id.head_text)
    TextView headText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_order_actvity;
    }

    @Override
    protected void initView() {
        headText.setText("我的问诊");
        // commitNow attaches the fragment synchronously inside initView, so it is present before
        // the activity continues.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, ConsultationFragment.newInstance(false)).commitNow();
    }

    @OnClick(R.id.lift_image)
    @Override
    public void onClick(View view) {
        // Only lift_image is bound to this method, so every click that reaches it finishes the
        // activity.
        finish();
    }

    @Override
    protected void initData() {

    }
}
