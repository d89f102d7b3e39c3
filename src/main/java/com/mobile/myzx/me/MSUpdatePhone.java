/*
 * Changes the stored phone number in two steps. First a code is sent to the current number, and
 * typing its fourth digit sends it for checking. On success layout1 is swapped for layout2, where
 * a new number is entered, a code is requested for it and msUpdateBtn submits both. A successful
 * final request saves the new number, posts an "updatePhone" event and closes the screen. Each
 * code request that succeeds starts a one-second Timer whose ticks go to a main-thread Handler,
 * which counts total_Time down on the button that the type field selects.
 */
package com.mobile.myzx.me;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.fastlib.net.Request;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.base.WorksSizeCheckUtil;
import com.mobile.myzx.bean.EventBusBean;
import com.mobile.myzx.bean.MeDelUser;
import com.mobile.myzx.help.AccountTxtView;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;
import com.mobile.myzx.help.SharedPreferencesUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: MSUpdatePhone
 * @Description: 修改手机号
 */
public class MSUpdatePhone extends MyActivity {
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.ms_udpate_phone)
    TextView msUdpatePhone;
    @BindView(R.id.ms_udpate_code)
    EditText msUdpateCode;
    @BindView(R.id.ms_udpate_btn)
    TextView msUdpateBtn;
    @BindView(R.id.ms_update_phone)
    AccountTxtView msUpdatePhone;
    @BindView(R.id.ms_update_phone_view)
    View msUpdatePhoneView;
    @BindView(R.id.ms_update_code)
    EditText msUpdateCode;
    @BindView(R.id.ms_update_code_view)
    View msUpdateCodeView;
    @BindView(R.id.ms_update_code_btn)
    TextView msUpdateCodeBtn;
    @BindView(R.id.ms_update_btn)
    TextView msUpdateBtn;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;

    private String phone;
    private String doctorId;
    private Timer timer;
    private TimerTask task;

    /**
     * Seconds left in the resend countdown. It goes back to 60 when it reaches zero and again
     * after the first step succeeds.
     */
    private int total_Time = 60;
    private boolean isSendMessage = true;
    /**
     * startTimer, endTimer and the handler read this field; any value other than 1 makes them act
     * on the second-step button.
     */
    private int type = 0; //0 开始获取验证码， 1 修改手机绑定时 ,2 修改手机号
    private SharedPreferencesUtils sp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msupdate_phone;
    }

    @Override
    protected void initView() {
        headText.setText("身份验证");
    }

    @Override
    protected void initData() {
        // The stored phone and doctorId are read once here and reused by every request on this
        // screen.
        sp = BaseHelper.getSp(this);
        phone = (String) sp.getParam("phone", "");
        doctorId = (String) sp.getParam("doctorId", "");
        msUdpatePhone.setText(phone);
        msUdpateCode.addTextChangedListener(currentPhoneCodeWatcher);

        // msUpdateBtn is tied to both second-step inputs, and the callback switches its background
        // depending on whether they report content.
        new WorksSizeCheckUtil.textChangeListener(msUpdateBtn).addAllEditText(msUpdatePhone, msUpdateCode);
        WorksSizeCheckUtil.setChangeListener(isHasContent -> {
            if (isHasContent) {
                msUpdateBtn.setBackground(getResources().getDrawable(R.mipmap.login_btn_t));
            } else {
                msUpdateBtn.setTextColor(getResources().getColor(R.color.white));
                msUpdateBtn.setBackground(getResources().getDrawable(R.mipmap.login_btn_f));
                msUpdateBtn.setPadding(0, 0, 0, 10);
            }
        });

    }

    /**
     * ms_udpate_btn asks for a code for the current number, ms_update_code_btn asks for one for
     * the new number, and ms_update_btn submits the second step.
     */
    @OnClick({R.id.lift_image, R.id.ms_udpate_btn,R.id.ms_update_code_btn,R.id.ms_update_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lift_image:
                finish();
                break;
            case R.id.ms_udpate_btn:
                //获取验证码
                sendCode("1");
                type = 1;
                break;
            case R.id.ms_update_code_btn:
                //获取验证码
                sendCode("2");
                type = 2;
                break;
            case R.id.ms_update_btn:
                updatePhone("2");
                break;
        }
    }

    /**
     * Locks the selected code button, then replaces any running timer so that two tasks never
     * decrement total_Time at the same time.
     */
    private void startTimer() {
        if (type == 1) {
            msUdpateBtn.setClickable(false);
            msUdpateBtn.setTextColor(getResources().getColor(R.color.c999999));
            msUdpateBtn.setBackground(getResources().getDrawable(R.drawable.ms_update_code_bg2));
        }else {
            msUpdateCodeBtn.setClickable(false);
            msUpdateCodeBtn.setTextColor(getResources().getColor(R.color.c999999));
            msUpdateCodeBtn.setBackground(getResources().getDrawable(R.drawable.ms_update_code_bg2));
        }
        isSendMessage = false;
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }

        timer = new Timer();
        task = new TimerTask() {

            @Override
            public void run() {//计时单位为ms
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        };
        // The first tick fires at once and then one fires every 1000 ms on the Timer's own thread,
        // which is why the task only posts a message.
        timer.schedule(task, 0, 1000);
    }

    /**
     * Stops the ticks and makes the selected button clickable again, showing the resend text.
     */
    private void endTimer() {
        destroyTimer();
        isSendMessage = true;
        if (type == 1) {
            msUdpateBtn.setEnabled(true);
            msUdpateBtn.setClickable(true);
            msUdpateBtn.setText(R.string.resend);
            msUdpateBtn.setTextColor(getResources().getColor(R.color.c007cff));
            msUdpateBtn.setBackground(getResources().getDrawable(R.drawable.ms_update_code_bg));
        }else {
            msUpdateCodeBtn.setEnabled(true);
            msUpdateCodeBtn.setClickable(true);
            msUpdateCodeBtn.setText(R.string.resend);
            msUpdateCodeBtn.setTextColor(getResources().getColor(R.color.c007cff));
            msUpdateCodeBtn.setBackground(getResources().getDrawable(R.drawable.ms_update_code_bg));
        }
    }

    /**
     * Both fields are nulled after cancelling, so startTimer and onDestroy can call this
     * repeatedly without harm.
     */
    private void destroyTimer() {
        if (timer != null) {
            timer.purge();
            timer.cancel();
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
        // Stops the Timer so that no ticks keep posting to the handler after the activity is
        // destroyed.
        destroyTimer();
    }

    /**
     * Created while the activity is being built, so handleMessage runs on the main thread and can
     * update the views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    total_Time--;
                    if(type == 1){
                        // If the field is null, the button is looked up again by ID before its
                        // text is changed.
                        if(msUdpateBtn==null){
                            msUdpateBtn = findViewById(R.id.ms_udpate_btn);
                        }
                        msUdpateBtn.setText(String.format(getResources().getString(R.string.remainTime), total_Time));
                        msUdpateBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.c999999));
                    }else{
                        if(msUpdateCodeBtn==null){
                            msUpdateCodeBtn = findViewById(R.id.ms_update_code_btn);
                        }
                        msUpdateCodeBtn.setText(String.format(getResources().getString(R.string.remainTime), total_Time));
                        msUpdateCodeBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.c999999));
                    }
                    // Example: starting from 60, the first tick shows 59 and the sixtieth tick,
                    // about 59 s later, shows 0; the counter then resets to 60 and endTimer runs.
                    if (total_Time == 0) {
                        total_Time = 60;
                        endTimer();
                    }
                    break;
            }
        }
    };

    public void sendCode(String type){
        Request request = new Request(FastUrl.sendMsg(), this);
        // Step one sends the number shown in msUdpatePhone, and step two sends the new number
        // taken from the AccountTxtView.
        request.put("mobile", type.equals("1")?msUdpatePhone.getText().toString():msUpdatePhone.getPhone());
        request.put("type", type.equals("1")?"7":"7");
        request.setListener(new NewSimpleListener<MeDelUser.DataBean>() {
            @Override
            public void onRequestSecuss(Request request, HttpResult<MeDelUser.DataBean> raw, MeDelUser.DataBean data) {
                // The countdown starts only when the server returns 200; any other code shows the
                // server's message.
                if (raw.getCode() == 200) {
                    startTimer();
                }else {
                    toast(raw.getMsg());
                }
            }

            @Override
            public void onErrorListener(Request request, Exception error) {
                super.onErrorListener(request, error);
                toast(error.getMessage());
            }
        }).start();
    }

    TextWatcher currentPhoneCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // Each edit turns the first-step code bold with wider letter spacing.
            msUdpateCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            msUdpateCode.getPaint().setFakeBoldText(true);
            msUdpateCode.setLetterSpacing(0.1f);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // One to three characters set the text colour. Reaching exactly four characters
            // submits step one, and this happens again each time the length returns to four.
            // Clearing the field restores normal weight.
            if (editable.length() > 0) {
                if (editable.length() < 4) {
                    msUdpateCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.c007cff));
                } else if (editable.length() == 4) {
                    updatePhone("1");
                }
            } else {
                msUdpateCode.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                msUdpateCode.getPaint().setFakeBoldText(false);
            }
        }
    };

    public void updatePhone(String type){
        Request request = new Request(FastUrl.savePhone(), this);
        request.put("type",type);
        // Type "1" checks the current stored number against msUdpateCode, and type "2" sends the
        // new number with msUpdateCode, both under the stored doctorId.
        request.put("phone", type.equals("1")?phone:msUpdatePhone.getPhone());
        request.put("code", (type.equals("1") ? msUdpateCode : msUpdateCode).getText().toString());
        request.put("user_id", doctorId);
        request.setListener(new NewSimpleListener<MeDelUser.DataBean>() {
            @Override
            public void onRequestSecuss(Request request, HttpResult<MeDelUser.DataBean> raw, MeDelUser.DataBean data) {
                if (raw.getCode() == 200) {
                   if(type.equals("1")){
                       layout1.setVisibility(View.GONE);
                       layout2.setVisibility(View.VISIBLE);
                       headText.setText("修改绑定手机号");
                       // The counter is reset before endTimer so that any countdown in progress
                       // ends and the code button can be used again.
                       total_Time = 60 ;
                       endTimer();
                   }else{
                       finish();
                       toast(raw.getMsg());
                       // The new number is saved so that later reads of "phone" return it, and
                       // subscribers are notified through the "updatePhone" event.
                       sp.setParam("phone", msUpdatePhone.getPhone());
                       EventBus.getDefault().post(new EventBusBean("updatePhone"));
                   }
                }else {
                    toast(raw.getMsg());
                }
            }

            @Override
            public void onErrorListener(Request request, Exception error) {
                super.onErrorListener(request, error);
                toast(error.getMessage());
            }
        }).start();
    }

}
