/*
 * Shows the screen that follows a paid order. It fills the amount and a payment-method label from
 * the launching intent. Its button then routes to the next screen, chosen by the inquiry type.
 * HomeOrderPay starts it from enterChatDes. HomeOderPaymentSuccess_ViewBinding fills the view
 * fields, and that binding's click listeners call onViewClicked.
 */
package com.mobile.myzx.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.help.PrefUtil;
import com.mobile.myzx.home.chat.WaitDoctoRovercharge;
import com.mobile.myzx.order.MedicineOrderDetailActivity;

public class HomeOderPaymentSuccess extends MyActivity {

    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.home_order_pay_success_money)
    TextView homeOrderPaySuccessMoney;
    @BindView(R.id.home_order_pay_success_type)
    TextView homeOrderPaySuccessType;
    @BindView(R.id.home_order_pay_success_btn)
    TextView homeOrderPaySuccessBtn;
    /**
     * Copied from the intent extras in initData and read again when the button is tapped.
     */
    private String orderId;
    private String groupId;
    private String inquiryType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_oder_payment_success;
    }

    @Override
    protected void initView() {
        headText.setText("支付成功");
    }

    @Override
    protected void initData() {
       // Appends a marker to the text kept under the preference key "aa". Each pass adds to the
       // end, so the stored value records the order in which these points were reached.
       PrefUtil.setSetTTing(getApplicationContext(),"aa",PrefUtil.getSetTTing(getApplicationContext(),"aa","") + "----HomeOderPaymentSuccess.initData_1");

        Intent intent = getIntent();

        // payType defaults to 0 when absent, and 0 is shown as Alipay. Any other value is shown as
        // WeChat, such as the 1 that HomeOrderPay passes after a WeChat payment.
        int type = intent.getIntExtra("payType", 0);
        homeOrderPaySuccessType.setText(String.format("支付方式:%s支付", type == 0 ? "支付宝" : "微信"));
        orderId = intent.getStringExtra("orderId");
        String orderPice = intent.getStringExtra("orderPrice");
        groupId = intent.getStringExtra("groupId");
        inquiryType = intent.getStringExtra("inquiryType");
        homeOrderPaySuccessMoney.setText(orderPice);

        PrefUtil.setSetTTing(getApplicationContext(),"aa",PrefUtil.getSetTTing(getApplicationContext(),"aa","") + "----HomeOderPaymentSuccess.initData_2");

    }

    /**
     * Left empty; this screen's clicks arrive through onViewClicked instead.
     */
    @Override
    public void onClick(View v) {

    }


    @OnClick({R.id.lift_image, R.id.home_order_pay_success_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lift_image:
                finish();
                break;
            case R.id.home_order_pay_success_btn:
                // Type "3" orders open their order detail by id. Every other type goes to the
                // waiting screen with both the order id and the inquiry type.
                if (inquiryType.equals("3")) {
                    MedicineOrderDetailActivity.start(this, orderId);
                } else {
                    Intent intent = new Intent(this, WaitDoctoRovercharge.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("inquiryType", inquiryType);
                    startActivity(intent);
                }
                // Finishing after either route keeps the success page out of the back stack.
                finish();
                break;
        }
    }


}
