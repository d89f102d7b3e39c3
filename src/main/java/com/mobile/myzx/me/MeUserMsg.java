/*
 * Shows the stored user's avatar, name and formatted phone number, and offers a header action that
 * opens MeDeleteUser. initView sets the header label and its colour. initData reads icon, userName
 * and phone from shared preferences, each defaulting to an empty string, and fills the views.
 * Clicks reach onClick through the generated binding and are dispatched by view id.
 */
package com.mobile.myzx.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.SharedPreferencesUtils;
import com.mobile.myzx.help.TextHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeUserMsg extends MyActivity {

    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.head_right_text)
    TextView headRightText;
    @BindView(R.id.me_user_des_icon)
    CircleImageView meUserDesIcon;
    @BindView(R.id.me_user_des_name)
    TextView meUserDesName;
    @BindView(R.id.me_user_des_phone)
    TextView meUserDesPhone;

    @OnClick({R.id.head_right_text, R.id.lift_image, R.id.me_user_des_icon, R.id.me_user_des_name})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_right_text:
                //注销账号
                startActivity(MeDeleteUser.class);
                break;
            case R.id.lift_image:
                //返回
                finish();
                break;
            case R.id.me_user_des_icon:
                //用户头像
                break;
            case R.id.me_user_des_name:
                //用户昵称
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_user_msg;
    }

    @Override
    protected void initView() {
        // Reuses the shared header's right-hand text view as the account-deletion entry.
        headRightText.setText("注销账户");
        headRightText.setTextColor(getResources().getColor(R.color.c33333));
    }

    @Override
    protected void initData() {
        SharedPreferencesUtils sp = BaseHelper.getSp(this);
        String icon = (String) sp.getParam("icon", "");
        String userName = (String) sp.getParam("userName", "");
        String phone = (String) sp.getParam("phone", "");

        // Glide shows R.mipmap.me_icon when loading the stored icon fails.
        Glide.with(this)
                .load(icon)
                .error(R.mipmap.me_icon)
                .into(meUserDesIcon);
        // The user name fills both the header title and the name row.
        headText.setText(userName);
        meUserDesName.setText(userName);
        // How the phone number is displayed is decided by TextHelper.formatPhone.
        meUserDesPhone.setText(TextHelper.formatPhone(phone));
    }

}
