/*
 * Message-center screen that shows a red dot on the system-message row when the server reports
 * unread system messages. From here the user can mark all messages read, open the system-message
 * list, or dial a service line. The doctor id is read from shared preferences in initData and sent
 * as user_id by both requests. The unread count is refreshed each time the screen resumes, but
 * only when a non-empty token is stored.
 */
package com.mobile.myzx.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fastlib.net.Request;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.HomeSystemSumBean;
import com.mobile.myzx.bean.RequestBean;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;

public class HomeMessage extends MyActivity {

    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.head_right_text)
    TextView headRightText;
    /**
     * Unread indicator; it is shown or hidden only by the two request callbacks below.
     */
    @BindView(R.id.home_msg_system_redview)
    View homeMsgSystemRedview;
    @BindView(R.id.home_msg_system)
    RelativeLayout homeMsgSystem;
    @BindView(R.id.home_msg_service)
    RelativeLayout homeMsgService;

    /**
     * Holds the empty string when no doctorId is stored, and requests then go out with an empty
     * user_id.
     */
    private String doctorId;

    @Override
    protected void initView() {
        headText.setText("消息中心");
        headRightText.setText("标记已读");
        headRightText.setTextColor(getResources().getColor(R.color.c3d3d3d));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_message;
    }

    @Override
    protected void initData() {
        doctorId = (String) BaseHelper.getSp(this).getParam("doctorId", "");
    }


    @Override
    @OnClick({R.id.lift_image, R.id.head_right_text, R.id.home_msg_system, R.id.home_msg_service})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.lift_image:
                finish();
                break;
            case R.id.head_right_text://标记已读
                readAllMsg();
                break;
            case R.id.home_msg_system:
                startActivity(HomeMsgSystem.class);
                break;
            case R.id.home_msg_service:
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // places the call and no call permission is needed.
                intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:4000000000");
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the dot reflects messages read in the
        // system-message list.
        super.onResume();
        String token = (String) BaseHelper.getSp(this).getParam("token", "");
        // Skips the request when no token is stored, because the default empty string fails this
        // check.
        if (token != null && !token.equals("")) {
            getSystemMsg();
        }
    }

    /**
     * Only a 200 code changes the dot: a count above zero shows it and zero hides it. Any other
     * code leaves it as it was.
     */
    public void getSystemMsg() {
        Request request = new Request(FastUrl.getSystemSum(), this);
        request.put("user_id", doctorId);
        request.setListener(new NewSimpleListener<HomeSystemSumBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<HomeSystemSumBean.DataBean> raw, HomeSystemSumBean.DataBean data) {
                if (raw.getCode() == 200) {
                    if (data.getNum() > 0) {
                        homeMsgSystemRedview.setVisibility(View.VISIBLE);
                    } else {
                        homeMsgSystemRedview.setVisibility(View.GONE);
                    }

                }
            }
        }).start();
    }

    /**
     * Asks the server to mark all of this user's messages read. On 200 the dot is hidden without
     * querying the count again; otherwise the server message or the exception message is shown as
     * a toast.
     */
    public void readAllMsg() {
        Request request = new Request(FastUrl.allRead(), this);
        request.put("user_id", doctorId);
        request.setListener(new NewSimpleListener<RequestBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<RequestBean.DataBean> raw, RequestBean.DataBean data) {
                if (raw.getCode() == 200){
                    homeMsgSystemRedview.setVisibility(View.GONE);
                }else {
                    toast(raw.getMsg());
                }
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
                toast(error.getMessage());
            }
        }).start();
    }

}
