/*
 * Opens the chat for one inquiry order. initData reads orderId and inquiryType from the Intent,
 * logs in through RongImHelper, and places a ByInquiringFragment in chat_fram. The fragment is
 * pointed at a group conversation whose id is built from the order. The header's right text reads
 * "取消问诊". The back arrow asks the activity stack to finish HomeDoctorDetailsActivity and then
 * closes this screen.
 */
package com.mobile.myzx.home.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.myzx.R;
import com.mobile.myzx.base.ActivityStackManager;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.help.AlertDialog;
import com.mobile.myzx.home.doctor.HomeDoctorDetailsActivity;
import com.mobile.myzx.rongim.RongImHelper;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

/**
 * 问诊
 */

public class WaitDoctoRovercharge extends MyActivity {


    @BindView(R.id.head_right_image)
    ImageView headRightImage;
    @BindView(R.id.head_right_text)
    TextView headRightText;
    /**
     * The order that the conversation group id and the fragment's arguments are derived from.
     */
    private String orderId;

    private AlertDialog myDialog;

    /**
     * "1" selects the "call" group prefix. Any other value selects "view".
     */
    private String inquiryType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_docto_rovercharge;
    }

    @Override
    protected void initView() {
        headRightText.setText("取消问诊");
        // Sets the color at runtime through ContextCompat, which resolves the color resource for
        // this context.
        headRightText.setTextColor(ContextCompat.getColor(this, R.color.c33333));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");

        inquiryType = intent.getStringExtra("inquiryType");
        initByInquiring();

    }

    @Override
    @OnClick({R.id.lift_image})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lift_image:
                // Closes the doctor details screen too, so leaving the chat does not return to it.
                ActivityStackManager.getInstance().finishActivity(HomeDoctorDetailsActivity.class);
                finish();
                break;
        }
    }

    /**
     * 问诊界面
     */
    private void initByInquiring() {
        //融云登录
        RongImHelper.userLogin();

        // For example, type "1" with order "57" gives "call57", and type "2" with the same order
        // gives "view57".
        String groupId = inquiryType.equals("1") ? "call" + orderId : "view" + orderId;
        ConversationFragment mConversation = new ByInquiringFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the same order and type through its arguments, as well as through
        // the URI.
        bundle.putString("orderId", orderId);
        bundle.putString("inquiryType", inquiryType);
        mConversation.setArguments(bundle);

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.GROUP.getName())
                .appendQueryParameter("targetId", groupId) //目标 Id
                .build();
        mConversation.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in chat_fram, so running this again swaps the chat
        // rather than stacking a second one.
        transaction.replace(R.id.chat_fram, mConversation);
        transaction.commit();

    }


}
