/*
 * Drives a two-stage phone login. Once the phone number is valid and the agreement box is ticked,
 * getCode requests an SMS code (mobile, type 1). On a 200 code it swaps the phone form for the
 * code input and starts a 60-second resend countdown. Completing the code input calls userLogion,
 * which posts account, code and type 2, stores the token and profile, then fetches a WX token
 * through the Retrofit service before leaving the screen. The countdown runs on a java.util.Timer
 * whose task only posts messages, and the Handler updates the button on the main thread from
 * total_Time.
 */
package com.mobile.myzx.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fastlib.net.Request;
import com.fastlib.utils.Utils;
import com.mobile.myzx.MainActivity;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.base.WorksSizeCheckUtil;
import com.mobile.myzx.bean.LoginBean;
import com.mobile.myzx.bean.MeDelUser;
import com.mobile.myzx.dialog.WatingDilog;
import com.mobile.myzx.help.AccountTxtView;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;
import com.mobile.myzx.help.SharedPreferencesUtils;
import com.mobile.myzx.help.VerifyCodeView;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestBaseCallBack;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends MyActivity {
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.buttonShadow)
    View buttonShadow;
    @BindView(R.id.buttonBackground)
    TextView buttonBackground;
    @BindView(R.id.lift_image) // 左归回退
            ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.edit_layout_view)
    View editLayoutView;
    @BindView(R.id.login_text)
    TextView loginText;
    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.ed_username)
    AccountTxtView edUsername;
    @BindView(R.id.login_check)
    CheckBox loginCheck;
    @BindView(R.id.login_fuwu)
    TextView loginFuwu;
    @BindView(R.id.login_yinsi)
    TextView loginYinsi;
    @BindView(R.id.login_code_errorLayout)
    View loginCodeErrorLayout;
    @BindView(R.id.login_code)
    TextView loginCode;
    @BindView(R.id.login_btn_layout)
    View loginBtnLayout;
    @BindView(R.id.login_loading_img)
    ImageView loginLoadingImg;
    /**
     * Seconds left in the resend countdown. Each Handler tick decrements it, and it is reset to 60
     * only when it reaches 0, so restarting mid-countdown continues from the current value.
     */
    private int total_Time = 60;
    /**
     * Set false while a countdown runs and back to true when endTimer finishes it.
     */
    private boolean isSendMessage = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        headText.setText("登录/注册");
    }

    @Override
    protected void initData() {
        new WorksSizeCheckUtil.textChangeListener(loginBtn).addAllEditText(edUsername);
        // true enables the button (setButtonState(1)); false disables it.
        WorksSizeCheckUtil.setChangeListener(isHasContent -> {
            if (isHasContent) {
                setButtonState(1);
            } else {
                setButtonState(2);
            }
        });
        // Entering the full code triggers userLogion directly, with no extra button press;
        // clearing the input to empty hides the code-error layout.
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                userLogion();
            }

            @Override
            public void invalidContent() {
                if (verifyCodeView.getEditContent().length() == 0) {
                    loginCodeErrorLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private TimerTask task;
    private Timer timer;

    //开始倒计时
    private void startTimer() {
        loginLoadingImg.setVisibility(View.GONE);
        loginBtnLayout.setClickable(false);
        isSendMessage = false;
        loginBtn.setTextColor(getResources().getColor(R.color.cA3C4FF));
        // Cancels any earlier timer and task before making new ones; without this, a second call
        // would leave two timers posting ticks and total_Time would drop twice a second.
        if (timer != null) {
            timer.purge();
            timer.cancel();// 退出计时器
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The first tick fires at once and then every 1000 ms, so the label shows 59 immediately.
        // Starting from 60, the 60th tick brings total_Time to 0 about 59 seconds in, which resets
        // it and calls endTimer.
        timer.schedule(task, 0, 1000);
    }

    //发送结束 结束UI控制
    private void endTimer() {
        // Stops the timer before restoring the button, so no further ticks are scheduled.
        destroyTimer();
        loginBtn.setText(R.string.resend);
        isSendMessage = true;
        // Only touches the layout when it is bound; re-enables it and makes it clickable so a new
        // code can be requested.
        if (loginBtnLayout != null) {
            setButtonState(1);
            loginBtnLayout.setEnabled(true);
            loginBtnLayout.setClickable(true);
        }
        loginBtn.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Same cancel steps as the start of startTimer. It is shared by endTimer and onDestroy, so no
     * timer thread keeps posting to the Handler after the countdown or the activity ends.
     */
    private void destroyTimer() {
        if (timer != null) {
            timer.purge();
            timer.cancel();// 退出计时器
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyTimer();
    }

    /**
     * A Handler created with the no-argument constructor binds to the looper of the thread
     * constructing the activity, the main thread. View updates therefore happen there, not on the
     * Timer's own thread, which only posts what=1 messages.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                total_Time--;
                // Looks the button up again if the bound field is null before writing the
                // remaining time.
                if (loginBtn == null) {
                    loginBtn = findViewById(R.id.login_btn);
                }
                // Formats the remainTime string resource with the current count, e.g. 42 after 18
                // ticks.
                loginBtn.setText(String.format(getResources().getString(R.string.remainTime), total_Time));
                loginBtn.setTextColor(getResources().getColor(R.color.cA3C4FF));
                if (total_Time == 0) {
                    total_Time = 60;
                    endTimer();
                }
            }
        }
    };

    @Override
    @OnClick({R.id.lift_image, R.id.login_btn_layout, R.id.login_fuwu, R.id.login_yinsi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lift_image:
                finish();
                break;
            case R.id.login_btn_layout:
                // Checks run in order (empty phone, invalid number, unchecked agreement); the
                // first failure shows its toast and leaves the switch without requesting a code.
                if (TextUtils.isEmpty(edUsername.getPhone())) {
                    toast(getString(R.string.input_phone));
                    break;
                } else if (!Utils.isPhoneNumber(edUsername.getPhone())) {
                    toast("请填写正确的手机号");
                    break;
                } else if (!loginCheck.isChecked()) {
                    toast("请勾选我已阅读并同意");
                    break;
                }
                getCode();
                break;
            case R.id.login_fuwu:
                // Both terms links open WebInfoActivity with a title and an info value: "4" here
                // and "1" for the privacy link.
                Intent fuwuIntent = new Intent(getApplication(), WebInfoActivity.class);
                fuwuIntent.putExtra("webinfo_data_title", "服务条款");
                fuwuIntent.putExtra("webinfo_data_info", "4");
                startActivity(fuwuIntent);
                break;
            case R.id.login_yinsi:
                Intent yinsiIntent = new Intent(getApplication(), WebInfoActivity.class);
                yinsiIntent.putExtra("webinfo_data_title", "隐私条款");
                yinsiIntent.putExtra("webinfo_data_info", "1");
                startActivity(yinsiIntent);
                break;
            default:
                break;
        }
    }

    /**
     * 1 enables the background and shows the shadow; every other value, 2 in this class, disables
     * it and hides the shadow.
     */
    public void setButtonState(int state) {
        if (state == 1) {
            buttonBackground.setEnabled(true);
            buttonShadow.setVisibility(View.VISIBLE);
        } else {
            buttonBackground.setEnabled(false);
            buttonShadow.setVisibility(View.GONE);
        }

    }

    public void getCode() {
        // The progress dialog opened here is closed on every outcome: after the success handler's
        // branch and in onErrorListener.
        WatingDilog.openPragressDialog(this);
        Request request = new Request(FastUrl.sendMsg(), this);
        request.put("mobile", edUsername.getPhone());  /*发送手机号*/
        request.put("type", "1");
        request.setListener(new NewSimpleListener<MeDelUser.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<MeDelUser.DataBean> raw, MeDelUser.DataBean data) {
                // Only a 200 code switches to the code-entry stage; any other code just shows the
                // server message, and the phone form stays.
                if (raw.getCode() == 200) {
                    headText.setText("输入验证码");
                    loginText.setVisibility(View.INVISIBLE);
                    ((View) loginCheck.getParent().getParent()).setVisibility(View.INVISIBLE);
                    editLayout.setVisibility(View.GONE);
                    editLayoutView.setVisibility(View.GONE);
                    verifyCodeView.setVisibility(View.VISIBLE);
                    // Disables the button while the countdown runs; endTimer re-enables it.
                    setButtonState(2);
                    verifyCodeView.setFocusable(true);
                    verifyCodeView.setFocusableInTouchMode(true);
                    // Gives the code view focus and fires its click handling.
                    verifyCodeView.requestFocus();
                    verifyCodeView.performClick();
                    loginLoadingImg.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotaterepeat); //加载动画资源
                    loginLoadingImg.startAnimation(animation); //给组件播放动画效果
                    animation.setInterpolator(new LinearInterpolator());
                    loginBtn.setText("正在获取验证码");
                    startTimer();
                } else {
                    toast(raw.getMsg());
                }
                WatingDilog.closePragressDialog();
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
                toast(error.getMessage());
                WatingDilog.closePragressDialog();
            }
        }).start();
    }


    public void userLogion() {
        // The dialog stays open across both requests and is closed in each terminal path: WX-token
        // success or failure, a non-200 login, or a login error.
        WatingDilog.openPragressDialog(this);
        Request request = new Request(FastUrl.userLogin(), this);
        request.put("account", edUsername.getPhone()); /*手机号*/
        request.put("code", verifyCodeView.getEditContent());  /*验证码*/
        request.put("type", "2");
        request.setListener(new NewSimpleListener<LoginBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<LoginBean.DataBean> raw, LoginBean.DataBean data) {
                if (raw.getCode() == 200) {
                    // Stores the session in the "login" preferences before the WX-token request;
                    // sp is captured by the inner callback, so wxToken lands in the same file.
                    SharedPreferencesUtils sp = new SharedPreferencesUtils(getActivity(), "login");
                    sp.setParam("token", data.getToken());
                    sp.setParam("icon", data.getUser().getAvatar());
                    sp.setParam("userName", data.getUser().getNickname());
                    sp.setParam("phone", data.getUser().getPhone());
                    sp.setParam("doctorId", data.getUser().getUid());
                    sp.setParam("status", data.getUser().getStatus());
                    // The WX-token request goes through the Retrofit service with the uid and
                    // phone from this login response.
                    HttpRequest.addNormal(HttpRequest.getApiService().getWXToken(data.getUser().getUid(), data.getUser().getPhone()), LoginActivity.this, new RequestBaseCallBack<WXToken>() {
                        @Override
                        public void onSuccess(WXToken wxToken) {
                            sp.setParam("wxToken", wxToken.getToken());
                            // settingLogin defaults to false, so a normal launch opens
                            // MainActivity with tag 0; when it is true the activity just finishes,
                            // returning to whichever screen started it.
                            if (!getIntent().getBooleanExtra("settingLogin", false)) {
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                intent.putExtra("maim_home_action_tag", 0);
                                startActivity(intent);
                            }
                            finish();
                            WatingDilog.closePragressDialog();
                        }

                        @Override
                        public void onFailure(String msg, int code) {
                            toast(msg);
                            WatingDilog.closePragressDialog();
                        }
                    });
                } else {
                    toast(raw.getMsg());
                    WatingDilog.closePragressDialog();
                }
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
                toast(error.getMessage());
                WatingDilog.closePragressDialog();
            }
        }).start();
    }
}
