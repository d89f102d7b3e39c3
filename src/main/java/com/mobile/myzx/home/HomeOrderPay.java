/*
 * Runs the payment step for an order. The user picks WeChat or Alipay, and the server is asked to
 * create a payment whose returned data goes to the chosen SDK. On success the flow moves to
 * HomeOderPaymentSuccess. Order id, price, group id and inquiry type come from the launching
 * intent in initData, and orderType holds the chosen method for setPay. A CountDownTimer restarted
 * on every resume shows the time left in a 30-minute window, and the exit dialog built in initView
 * follows the same countdown. WatingDilog's progress dialog marks a payment in flight and blocks a
 * second one until it is closed.
 */
package com.mobile.myzx.home;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.fastlib.net.Request;
import com.hjq.toast.ToastUtils;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.HomeOrderPayBean;
import com.mobile.myzx.bean.RequestBean;
import com.mobile.myzx.dialog.WatingDilog;
import com.mobile.myzx.help.AlertDialog;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;
import com.mobile.myzx.help.PayResult;
import com.mobile.myzx.help.PrefUtil;
import com.mobile.myzx.wxapi.WXApi;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Date;
import java.util.Map;

public class HomeOrderPay extends MyActivity {


    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.home_order_pay_rb_wx)
    RadioButton homeOrderPayRbWx;
    @BindView(R.id.home_order_pay_rb_zfb)
    RadioButton homeOrderPayRbZfb;
    @BindView(R.id.home_order_pay_rg)
    RadioGroup homeOrderPayRg;
    @BindView(R.id.home_order_pay_money)
    TextView homeOrderPayMoney;
    @BindView(R.id.home_order_pay_count_down)
    TextView homeOrderPayCountDown;
    @BindView(R.id.home_order_pay_surplus_time)
    TextView homeOrderPaySurplusTime;
    @BindView(R.id.home_order_pay_btn)
    TextView homeOrderPayBtn;

    /**
     * Client-side method code: "1" is WeChat and "2" is Alipay. "0" means none is chosen yet and
     * is replaced as soon as initData clicks a row.
     */
    private String orderType = "0";

    /**
     * Value that mHandler matches to recognise an Alipay result posted from the payment thread.
     */
    private static final int SDK_PAY_FLAG = 1;

    private String orderId;
    private String orderPrice;
    private String groupId;
    private String inquiryType;
    private CountDownTimer timer;
    /**
     * Exit confirmation, built once in initView; the timer updates or dismisses it while it is
     * showing.
     */
    private AlertDialog myDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_order_pay;
    }

    @Override
    protected void initView() {
        myDialog = new AlertDialog(this).builder();
    }

    @Override
    protected void initData() {
        // The stored choice defaults to "1", so a first visit selects WeChat. performClick runs
        // onClick, which sets orderType and writes the choice back.
        String ss=PrefUtil.getSetTTing(getApplicationContext(),"pay_select","1");
        if(ss.toString().equals("1")){
            findViewById(R.id.home_order_pay_ll_wx).performClick();
        }else{
            findViewById(R.id.home_order_pay_ll_zfb).performClick();
        }

        headText.setText("支付");
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        orderPrice = intent.getStringExtra("orderPrice");
        groupId = intent.getStringExtra("groupId");
        inquiryType = intent.getStringExtra("inquiryType");
        homeOrderPayMoney.setText(orderPrice);
        // For inquiry type "3", the Alipay row, its radio button and the divider are hidden.
        findViewById(R.id.home_order_pay_ll_zfb).setVisibility(inquiryType.equals("3") ? View.GONE : View.VISIBLE);
        findViewById(R.id.home_order_pay_rb_zfb).setVisibility(inquiryType.equals("3") ? View.GONE : View.VISIBLE);
        findViewById(R.id.divider).setVisibility(inquiryType.equals("3") ? View.GONE : View.VISIBLE);
        // Such an order pays through WeChat alone, whatever the stored choice.
        if (inquiryType.equals("3")) {
            orderType = "1";
            homeOrderPayRbWx.setChecked(true);
        }


    }

    @Override
    @OnClick({R.id.lift_image, R.id.home_order_pay_ll_wx, R.id.home_order_pay_ll_zfb, R.id.home_order_pay_rb_wx, R.id.home_order_pay_rb_zfb, R.id.home_order_pay_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lift_image:
                returnActivity();
                break;
            // Tapping a row also saves the choice under "pay_select" for the next visit. Tapping a
            // radio button directly only changes orderType.
            case R.id.home_order_pay_ll_wx:
                orderType = "1";
                homeOrderPayRbWx.setChecked(true);
                PrefUtil.setSetTTing(getApplicationContext(),"pay_select","1");


                break;
            case R.id.home_order_pay_ll_zfb:
                orderType = "2";
                homeOrderPayRbZfb.setChecked(true);
                PrefUtil.setSetTTing(getApplicationContext(),"pay_select","2");

                break;
            case R.id.home_order_pay_rb_wx:
                orderType = "1";

                break;
            case R.id.home_order_pay_rb_zfb:
                orderType = "2";
                break;
            case R.id.home_order_pay_btn:
                setPay();
                break;
        }
    }


    public void setPay() {





        // An open progress dialog means a payment request is still in flight, so a second tap is
        // ignored.
        if (WatingDilog.isOpenPragressDialog()) {
            return;
        }
        WatingDilog.openPragressDialog(getActivity());

        Request request = new Request(FastUrl.pay(), this);
        request.put("id", orderId);
        // Inquiry types "1", "2" and "3" are sent unchanged as type. Any other value leaves type
        // out of the request.
        if (inquiryType.equals("1")) {
            request.put("type", "1");
        } else if (inquiryType.equals("2")) {
            request.put("type", "2");
        } else if (inquiryType.equals("3")) {
            request.put("type", "3");
        }
        // The server numbers the methods the other way round from orderType. WeChat (orderType
        // "1") is sent as "2", and Alipay (orderType "2") as "1".
        request.put("pay_type", orderType.equals("1") ? "2" : "1");//pay_type支付方式 1：支付宝 2：微信

        request.put("debug", "1");

        request.
                setListener(new NewSimpleListener<HomeOrderPayBean.DataBean>() {

                    @Override
                    public void onRequestSecuss(Request r, HttpResult<HomeOrderPayBean.DataBean> raw, HomeOrderPayBean.DataBean data) {


                        // Only code 200 moves on to a payment SDK. Other codes show the server
                        // message and close the progress dialog.
                        if (raw.getCode() == 200) {

                            if (orderType.equals("1")) {//微信支付
                                // Without WeChat installed, a toast is shown and the dialog is
                                // closed here, because setWxPay is never reached.
                                if (BaseHelper.isWeixinAvilible(getActivity())) {
                                    setWxPay(data.getPay().getPartnerid(),
                                            data.getPay().getPrepayid(),
                                            data.getPay().getNoncestr(),
                                            data.getPay().getTimestamp() + "",
                                            data.getPay().getSign());
                                } else {
                                    toast("请先安装微信");
                                    WatingDilog.closePragressDialog();
                                }
                            } else if (orderType.equals("2")) {//支付宝支付
                                // The progress dialog stays open here; setAlPay closes it once
                                // Alipay returns.
                                setAlPay(data.getPay().getAlipay());
                            }
                        } else {
                            Log.e("aaa", "onRequestSecuss.getMessage() is " + raw.getMsg());
                            toast(raw.getMsg());
                            WatingDilog.closePragressDialog();
                        }
                    }

                    @Override
                    public void onErrorListener(Request r, Exception error) {
                        super.onErrorListener(r, error);
                        Log.e("aaa", "onErrorListener.getMessage() is " + error.getMessage());
                        toast(error.getMessage());
                        WatingDilog.closePragressDialog();
                    }
                }).start();
    }

    /**
     * Builds the WeChat pay request from the server's signed fields and sends it. packageValue is
     * the fixed "Sign=WXPay" that the WeChat SDK expects for app payments.
     */
    private void setWxPay(String partnerid, String prepayid, String noncestr, String timestamp, String sign) {

        PayReq req = new PayReq();


        req.appId = "YOUR_WECHAT_APP_ID";//APP_ID
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        //发起微信支付
        WXApi.getSharedWXApi(this).sendRequest(req, new WXApi.Callback<PayResp>() {
            @Override
            public void onResponse(PayResp resp) {
                // errCode 0 is success and goes to the success screen with payType 1. -2 is the
                // user cancelling, and anything else is reported as unknown.
                switch (resp.errCode) {
                    case 0:
                        enterChatDes(1);
                        break;
                    case -2:
                        toast("支付失败或取消支付");
                        break;
                    default:
                        toast("未知错误");
                        break;
                }
            }
        });
        // The dialog closes right after the request is handed to WeChat; the callback above
        // handles the response separately.
        WatingDilog.closePragressDialog();
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map
     * is sent to mHandler on the main thread, and the dialog is closed on the UI thread too.
     */
    private void setAlPay(String orderMsg) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(orderMsg, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WatingDilog.closePragressDialog();
                }
            });
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Created on the main thread along with the activity. Messages from the payment thread are
     * therefore handled where views and toasts can be used.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);


                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // payType 0 marks Alipay for the success screen.
                        enterChatDes(0);
                    } else {
                        // 判断resultStatus 为非“9000”则代表支付失败
                        ToastUtils.show( "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
            // Runs for every message, so the dialog is closed whatever the status.
            WatingDilog.closePragressDialog();
        }
    };


    /**
     * time is the order's creation time in seconds. Long.parseLong throws NumberFormatException if
     * it is null or not a whole number.
     */
    public void startTime(String time) {
        long orderTime = Long.parseLong(time);
        long nowTime = new Date().getTime();
        // 下单后 30 分钟内有效
        long over = 1000 * 60 * 30 - (nowTime - ((orderTime) * 1000));
        // onResume calls this every time the screen returns, so the old timer is stopped first.
        // Otherwise two timers would write to the same text.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(over, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //天
                long day = millisUntilFinished / 1000 / 24 / 60 / 60;
                millisUntilFinished = millisUntilFinished - day * 1000 * 24 * 60 * 60;
                //小时
                long hour = millisUntilFinished / 1000 / 60 / 60;
                millisUntilFinished = millisUntilFinished - hour * 1000 * 60 * 60;
                //分钟
                long minute = millisUntilFinished / 1000 / 60;
                millisUntilFinished = millisUntilFinished - minute * 1000 * 60;
                //秒
                long second = millisUntilFinished / 1000;
                // Days and hours are subtracted but not shown, and with under 30 minutes left they
                // are zero. Example: 1,234,000 ms left gives 20 minutes (1,200,000 ms) and 34
                // seconds, shown as 20分34秒.
                homeOrderPaySurplusTime.setText("剩余支付时间" + minute + "分" + second + "秒");
                // While the exit dialog is open, its message follows the same countdown.
                if (myDialog.isShowing()) {
                    myDialog.setMsg("您的订单若在" + minute + "分" + second + "秒内未完成支付\n，将会被取消，请您尽快完成支付。");
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, the pay button is hidden so no payment can start, and an
                // open exit dialog is dismissed.
                homeOrderPaySurplusTime.setText("您的订单已失效");
                homeOrderPayBtn.setVisibility(View.GONE);
                if (myDialog.isShowing()) {
                    myDialog.dismiss();
                }

            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarting from the same orderTime extra recomputes the remaining time from the clock,
        // so time spent away from the screen is counted.
        String time = getIntent().getStringExtra("orderTime");
        startTime(time);
    }

    /**
     * Cancels the order on the server; type is "1" for inquiry type "1" and "2" for any other. The
     * activity finishes whether the call succeeds, is refused or fails. It shows the message in
     * the last two cases.
     */
    public void cancleOrder() {
        Request request = new Request(FastUrl.cancelOrder(), this);
        request.put("id", orderId);
        request.put("type", inquiryType.equals("1") ? "1" : "2");
        request.setListener(new NewSimpleListener<RequestBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<RequestBean.DataBean> raw, RequestBean.DataBean data) {
                if (raw.getCode() == 200) {
                    finish();
                } else {
                    toast(raw.getMsg());
                    finish();
                }
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
                toast(error.getMessage());
                finish();
            }
        }).start();
    }

    private void returnActivity() {
        // The first 6 characters are the label 剩余支付时间 in front of the minutes and seconds, so
        // deleting them leaves text like 20分34秒. delete clamps its end, so text of 6 characters or
        // fewer is simply emptied.
        StringBuilder stringBuilder = new StringBuilder(homeOrderPaySurplusTime.getText().toString());
        stringBuilder.delete(0, 6);
        // Only 确认离开 finishes the activity; 继续支付 passes no listener, so the user stays on the page.
        myDialog.setGone().setTitle("确定要离开支付")
                .setMsg("您的订单若在" + stringBuilder + "内未完成支付\n，将会被取消，请您尽快完成支付。")
                .setNegativeButton("确认离开", R.color.c33333, v12 -> {
                    finish();
                })
                .setPositiveButton("继续支付", R.color.c007cff, null).show();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so leaving always goes through the confirmation dialog.
        returnActivity();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise write to the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * type is passed on as payType: 0 after Alipay, 1 after WeChat.
     */
    public void enterChatDes(int type) {
        // Same trace marker as the success screen, appended to the "aa" preference text before and
        // after the hand-off.
        PrefUtil.setSetTTing(getApplicationContext(),"aa",PrefUtil.getSetTTing(getApplicationContext(),"aa","") + "----HomeOrderPay.enterChatDes_1");

        // Set before leaving, so a caller that started this screen for a result sees RESULT_OK.
        setResult(RESULT_OK);

        // All order extras are passed on, so the success screen can choose its next route by
        // inquiry type.
        Intent intent= new Intent(getActivity(), HomeOderPaymentSuccess.class);
        intent.putExtra("payType", type);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderPrice", orderPrice);
        intent.putExtra("groupId", groupId);
        intent.putExtra("inquiryType", inquiryType);
        startActivityFinish(intent);

        PrefUtil.setSetTTing(getApplicationContext(),"aa",PrefUtil.getSetTTing(getApplicationContext(),"aa","") + "----HomeOrderPay.enterChatDes_2");

    }
}
