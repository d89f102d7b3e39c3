/*
 * Shows the refund progress of one order. initView titles the page and installs a vertical list
 * with an empty adapter; initData then asks the server for refund details using the "orderId" and
 * "type" extras of the launching intent. On a response with code 200 the refund steps fill the
 * list, the latest step is marked, and the text views show the type, order number, price, payment
 * account and audit status. Any other code, or a network error, is shown as a toast.
 */
package com.mobile.myzx.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fastlib.net.Request;
import com.mobile.myzx.R;
import com.mobile.myzx.adapter.OrderReimburesAdapter;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.OrderReimburesBean;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;

/**
 * 订单退款 详情
 */

public class HomeOrderReimburse extends MyActivity {

    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.home_order_reimburse_type)
    TextView homeOrderReimburseType;
    @BindView(R.id.home_order_reimburse_ordernumb)
    TextView homeOrderReimburseOrdernumb;
    @BindView(R.id.home_order_reimburse_money)
    TextView homeOrderReimburseMoney;
    @BindView(R.id.home_order_reimburse_zhanghu)
    TextView homeOrderReimburseZhanghu;
    @BindView(R.id.home_order_reimburse_status)
    TextView homeOrderReimburseStatus;
    @BindView(R.id.home_order_reimburser_rv)
    RecyclerView homeOrderReimburserRv;

    private OrderReimburesAdapter orderReimburesAdapter;


    @Override
    protected void initView() {
        headText.setText("退款进度");
        homeOrderReimburserRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the response handler later supplies the steps through setNewData,
        // so it depends on this adapter already existing.
        orderReimburesAdapter = new OrderReimburesAdapter(null);
        homeOrderReimburserRv.setAdapter(orderReimburesAdapter);
        // With nested scrolling off, the list does not pass its scrolling to a nested-scrolling
        // parent.
        homeOrderReimburserRv.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        getIntent();
        getOrderReimburesDes();
    }


    @Override
    @OnClick(R.id.lift_image)
    public void onClick(View v) {
        // Closes the screen; bound to the back image, the only click binding here.
        finish();
    }


    public void getOrderReimburesDes(){
        Intent intent=getIntent();
        String type=intent.getStringExtra("type");
        Request request = new Request(FastUrl.phone_refundprocess(),this);
        request.put("ocid",intent.getStringExtra("orderId"));
        // Types "1" and "2" are sent as "1", and "3" and "4" as "2". For example, type "4" sends
        // type=2, and any other value sends no type parameter.
        switch (type) {
            case "1":
            case "2":
                request.put("type","1");
                break;
            case "3":
            case "4":
                request.put("type","2");
                break;
            default:
                break;
        }
        request.setListener(new NewSimpleListener<OrderReimburesBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<OrderReimburesBean.DataBean> data, OrderReimburesBean.DataBean result) {
                if (data.getCode()==200){
                    orderReimburesAdapter.setNewData(result.getRefund_process(),request.getUrl().equals(FastUrl.phone_refundprocess()));
                    // Marks the last step: with three steps the index is 2, and an empty list
                    // passes -1.
                    orderReimburesAdapter.setCheck(result.getRefund_process().size()-1);
                    orderReimburesAdapter.notifyDataSetChanged();
                    homeOrderReimburseType.setText(result.getType());
                    // String concatenation turns the order number into text whatever its type,
                    // writing "null" if it is missing.
                    homeOrderReimburseOrdernumb.setText(""+result.getOrder_sn());
                    homeOrderReimburseMoney.setText("¥"+result.getPrice());
                    homeOrderReimburseZhanghu.setText(result.getPay_name());
                    homeOrderReimburseStatus.setText(result.getAudit_status());
                }else {
                    toast(data.getMsg());
                }
            }

            @Override
            public void onErrorListener(Request request, Exception e) {
                // Runs the base listener's error handling before showing the exception message.
                super.onErrorListener(request, e);
                toast(e.getMessage());
            }
        }).start();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_order_reimburse;
    }
}
