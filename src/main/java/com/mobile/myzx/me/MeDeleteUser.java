/*
 * Shows an account-cancellation screen whose button asks the server to cancel the account of the
 * stored doctor id. ButterKnife binds the back image, header text and button, and routes clicks on
 * the image and the button to onClick. The button calls delUser, which sends user_id and status to
 * the cancellation URL. On code 200 the screen moves to MainActivity and clears shared
 * preferences; any other code or a request error is shown as a toast.
 */
package com.mobile.myzx.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fastlib.net.Request;
import com.mobile.myzx.MainActivity;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.MeDelUser;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;

public class MeDeleteUser extends MyActivity {
    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.me_delect_btn)
    TextView meDelectBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_delete_user;
    }

    @Override
    protected void initView() {
    // The header title is set in code rather than in the layout.
    headText.setText("注销账户");
    }

    @Override
    protected void initData() {

    }
    @OnClick({R.id.lift_image, R.id.me_delect_btn})
    @Override
    public void onClick(View v) {
        // Only the two ids listed in @OnClick reach this switch, so there is no default branch.
        switch (v.getId()) {
            //返回
            case R.id.lift_image:
                finish();
                break;
            //提交
            case R.id.me_delect_btn:
                delUser();
                break;
        }
    }

    public void delUser(){
        // If no doctorId is stored, the default empty string is sent as user_id.
        String id = (String) BaseHelper.getSp(this).getParam("doctorId", "");
        Request request=new Request(FastUrl.cancellation(),this);
        request.put("user_id",id);
        // The status field is always sent as the string "1".
        request.put("status","1");
        request.setListener(new NewSimpleListener<MeDelUser.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<MeDelUser.DataBean> raw, MeDelUser.DataBean data) {
                // Only code 200 counts as success; any other code shows the server's message and
                // keeps the stored preferences.
                if (raw.getCode()==200){
                    startActivityFinish(new Intent(MeDeleteUser.this.getActivity(),MainActivity.class));
                    toast("账户已注销！");
                    // Preferences are cleared only after the successful response, so a failed
                    // cancellation leaves the login data in place.
                    BaseHelper.SharedPreferencesClear(MeDeleteUser.this.getActivity());
                }else {
                    toast(raw.getMsg());
                }
            }
            @Override
            public void onErrorListener(Request r, Exception error) {
                // The parent handler runs first, then the exception message is shown to the user.
                super.onErrorListener(r, error);
                toast(error.getMessage());
            }
        }).start();

    }
}
