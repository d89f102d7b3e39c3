/*
 * Shows one prescription order and lets the user pay it or set its delivery address. The order id
 * arrives as the "orderId" intent extra. initData starts the refresh layout's auto refresh, whose
 * listener calls getOrderDetail; the response goes through setOrderDetail, which stores it and
 * fills the views, and then through setStatus, which picks panels and click actions from the pay
 * status and the address flag. Choosing an address comes back through onActivityResult with
 * request code 1. It fetches that address, posts it as the order's delivery address, and reloads
 * the page. The stored medicineOrderDetail is the state shared between the display and the update.
 */
package com.mobile.myzx.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.home.HomeOrderPay;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestBaseCallBack;
import com.mobile.myzx.http.RequestCallBack;
import com.mobile.myzx.util.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 处方订单详情
 */
public class MedicineOrderDetailActivity extends MyActivity {
    /**
     * Title bar text, set to a fixed string in initView.
     */
    @BindView(R.id.head_text)
    TextView headText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medicine_order_detail;
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.layoutStatus)
    View layoutStatus;
    @BindView(R.id.layoutAddressConfirm)
    View layoutAddressConfirm;
    @BindView(R.id.layoutAddress)
    View layoutAddress;
    @BindView(R.id.imageStatusLeft)
    ImageView imageStatusLeft;
    @BindView(R.id.imageStatusRight)
    ImageView imageStatusRight;
    @BindView(R.id.textUserNameConfirm)
    TextView textUserNameConfirm;
    @BindView(R.id.textPhoneConfirm)
    TextView textPhoneConfirm;
    @BindView(R.id.textAddressConfirm)
    TextView textAddressConfirm;
    @BindView(R.id.textDetailAddressConfirm)
    TextView textDetailAddressConfirm;
    @BindView(R.id.buttonEditReceivingAddress)
    View buttonEditReceivingAddress;
    @BindView(R.id.textExpressNo)
    TextView textExpressNo;
    @BindView(R.id.textUserName)
    TextView textUserName;
    @BindView(R.id.textPhone)
    TextView textPhone;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.textMedicineNo)
    TextView textMedicineNo;
    @BindView(R.id.textDateTime)
    TextView textDateTime;
    @BindView(R.id.textPatientInfo)
    TextView textPatientInfo;
    @BindView(R.id.textDrug)
    TextView textDrug;
    @BindView(R.id.textMedicalFee)
    TextView textMedicalFee;
    @BindView(R.id.textConsultationFee)
    TextView textConsultationFee;
    @BindView(R.id.textProcessFee)
    TextView textProcessFee;
    @BindView(R.id.textExpressFee)
    TextView textExpressFee;
    @BindView(R.id.textOrderAmount)
    TextView textOrderAmount;
    @BindView(R.id.textOrderTotal)
    TextView textOrderTotal;
    @BindView(R.id.layoutBottom)
    View layoutBottom;
    @BindView(R.id.textOrderActualAmount)
    TextView textOrderActualAmount;
    @BindView(R.id.buttonOrderPayment)
    View buttonOrderPayment;
    @BindView(R.id.textOrderDiscount)
    TextView textOrderDiscount;
    @BindView(R.id.layoutOrderDiscount)
    View layoutOrderDiscount;

    /**
     * Read from the intent in initView and used by every detail request; null when the extra is
     * missing.
     */
    private String orderId;

    /**
     * Reads the order id and hooks pull-to-refresh to the loader. It is called again from
     * onNewIntent, so it must stay safe to repeat.
     */
    @Override
    protected void initView() {
        headText.setText("订单详情");

        orderId = getIntent().getStringExtra("orderId");

        // Both the user's pull and autoRefresh in initData end up here, so there is a single load
        // path.
        refreshLayout.setOnRefreshListener(refreshLayout -> getOrderDetail());
    }

    /**
     * Reuses this instance when the activity is started again for another order.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in initView would still return the old intent and the old
        // order id would be reloaded.
        setIntent(intent);
        initView();
        initData();
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    private void getOrderDetail(){
        // Every outcome calls finishRefresh so the refresh spinner never stays on.
        HttpRequest.addNormal(HttpRequest.getApiService().getMedicineOrderDetail(orderId), this, new RequestBaseCallBack<MedicineOrderDetail>() {
            @Override
            public void onSuccess(MedicineOrderDetail medicineOrderDetail) {
                setOrderDetail(medicineOrderDetail);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String msg, int code) {
                toast(msg);
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Kept so getAddressDetail can read the order id and type. It is assigned before setStatus
     * wires any button that leads there, so it is set whenever that flow runs.
     */
    private MedicineOrderDetail medicineOrderDetail;

    /**
     * Stores the response, then fills every field of the page from it.
     */
    private void setOrderDetail(MedicineOrderDetail data){
        medicineOrderDetail = data;

        setStatus(data);
        textMedicineNo.setText(data.getId());
        textDateTime.setText(data.getCreatedAt());
        // Joins name, sex and age with spaces; a sex code of "1" becomes 男 and any other becomes
        // 女.
        textPatientInfo.setText(StringUtil.joinToString(" ", data.getPatientName(), data.getPatientSex().equals("1") ? "男" : "女", data.getPatientAge()));
        textDrug.setText(data.getDrugStr());
        // Fee strings are shown as the server sent them, with only a ￥ prefix and no rounding or
        // parsing.
        textMedicalFee.setText("￥" + data.getMedicalFee());
        textConsultationFee.setText("￥" + data.getConsultationFee());
        textProcessFee.setText("￥" + data.getProcessFee());
        textExpressFee.setText("￥" + data.getExpressFee());
        textOrderAmount.setText("￥" + data.getOrderFee());
        textOrderTotal.setText("￥" + data.getTotalFee());

        // Null or empty becomes "0" so the parse does not fail. For example, "5.00" shows the row
        // as "-￥5.00", while "0.00" or an empty value hides it. A string BigDecimal cannot parse
        // throws NumberFormatException here.
        BigDecimal bigDecimal = new BigDecimal(TextUtils.isEmpty(data.getServiceDiscount()) ? "0" : data.getServiceDiscount());
        layoutOrderDiscount.setVisibility(bigDecimal.compareTo(BigDecimal.ZERO) <= 0 ? View.GONE : View.VISIBLE);
        textOrderDiscount.setText("-￥" + data.getServiceDiscount());
    }

    /**
     * Picks the bottom pay bar and one of three address layouts from the order's pay status and
     * the isSetAddress flag, and resets every click listener it sets so a reload never keeps stale
     * actions.
     */
    private void setStatus(MedicineOrderDetail data){
        String status = data.getOrder().getPayStatus();
        // Status "1" shows the pay bar with the order's own total and wires the payment button.
        if(status.equals("1")){
            layoutBottom.setVisibility(View.VISIBLE);
            textOrderActualAmount.setText("￥" + data.getOrder().getTotalFee());
            buttonOrderPayment.setOnClickListener(v -> {
                long orderLongTime = 0;
                try {
                    // Converts the order creation time to epoch milliseconds. If parsing fails,
                    // the value stays 0 and is passed as the string "0".
                    orderLongTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(data.getOrder().getCreatedAt()).getTime();
                } catch (ParseException e) {
                }
                startActivityForResult(new Intent(getActivity(), HomeOrderPay.class)
                        .putExtra("orderId",data.getId())
                        .putExtra("orderTime", "" + orderLongTime)
                        .putExtra("orderPrice", data.getTotalFee())
                        .putExtra("inquiryType", "3"), 257);
            });
        }else{
            // Hides the bar and clears the listener left by an earlier load in which the order was
            // still unpaid.
            layoutBottom.setVisibility(View.GONE);
            buttonOrderPayment.setOnClickListener(null);
        }

        // With an address set, statuses "2" to "5" get a status banner and a read-only address,
        // and any other status gets the editable confirm panel. Without one, only the
        // waiting-for-address banner shows.
        if(data.getIsSetAddress() == 1){
            if(status.equals("2") || status.equals("3") || status.equals("4") || status.equals("5")){
                layoutStatus.setVisibility(View.VISIBLE);
                layoutAddressConfirm.setVisibility(View.GONE);
                layoutAddress.setVisibility(View.VISIBLE);

                // Chooses the banner's two images; a status outside the cases leaves whatever
                // images were already there.
                switch(data.getOrder().getPayStatus()){
                    case "2":{
                        imageStatusLeft.setImageResource(R.drawable.ic_order_status_wait_for_receiving_1);
                        imageStatusRight.setImageResource(R.drawable.ic_order_status_wait_for_receiving_2);
                    }
                    break;
                    case "3":
                    case "4":{
                        imageStatusLeft.setImageResource(R.drawable.ic_order_status_cancelled_1);
                        imageStatusRight.setImageResource(R.drawable.ic_order_status_cancelled_2);
                    }
                    break;
                    case "5":{
                        imageStatusLeft.setImageResource(R.drawable.ic_order_status_completed_1);
                        imageStatusRight.setImageResource(R.drawable.ic_order_status_completed_2);
                    }
                    break;
                }

                // The tracking line shows only when logistics exists and has a non-empty number.
                if(data.getLogistics() != null && !TextUtils.isEmpty(data.getLogistics().getLogisticsNo())){
                    textExpressNo.setText(String.format("快递单号：%s", data.getLogistics().getLogisticsNo()));
                    textExpressNo.setVisibility(View.VISIBLE);
                }else{
                    textExpressNo.setVisibility(View.GONE);
                }

                textUserName.setText(data.getOrder().getExpressName());
                textPhone.setText(data.getOrder().getExpressMobile());
                textAddress.setText(data.getOrder().getExpressAddress());
            }else{
                layoutStatus.setVisibility(View.GONE);
                layoutAddressConfirm.setVisibility(View.VISIBLE);
                layoutAddress.setVisibility(View.GONE);

                textUserNameConfirm.setText(data.getOrder().getExpressName());
                textPhoneConfirm.setText(data.getOrder().getExpressMobile());
                // Joins province, city and area with spaces, so a null part appears as the text
                // "null".
                textAddressConfirm.setText(String.format("%s %s %s", data.getOrder().getExpressProvince(), data.getOrder().getExpressCity(), data.getOrder().getExpressArea()));
                textDetailAddressConfirm.setText(data.getOrder().getExpressAddress());

                buttonEditReceivingAddress.setOnClickListener(v -> {
                    // Opens the address list in selection mode; the result returns with request
                    // code 1.
                    startActivityForResult(new Intent(this, ReceivingAddressActivity.class).setAction("selectionMode"), 1);
                });
            }
            // Clears the banner click that the no-address branch may have set on an earlier load.
            layoutStatus.setOnClickListener(null);
        }else{
            layoutStatus.setVisibility(View.VISIBLE);
            layoutAddressConfirm.setVisibility(View.GONE);
            layoutAddress.setVisibility(View.GONE);

            imageStatusLeft.setImageResource(R.drawable.ic_order_status_wait_for_address_1);
            imageStatusRight.setImageResource(R.drawable.ic_order_status_wait_for_address_2);
            // Tapping the waiting banner starts the same address selection as the edit button.
            layoutStatus.setOnClickListener(v -> {
                startActivityForResult(new Intent(this, ReceivingAddressActivity.class).setAction("selectionMode"), 1);
            });
        }
    }

    /**
     * Reacts only to a successful address selection carrying an "addressId" extra; any other
     * result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1 && resultCode == RESULT_OK){
            if(data != null && data.hasExtra("addressId"))
                getAddressDetail(data.getStringExtra("addressId"));
        }
    }

    /**
     * Chains two requests with flatMap: it fetches the chosen address, then sends its fields with
     * the order id and type as the new delivery address. A response with no data becomes
     * Flowable.empty, so no update is sent. On success, initData reloads the page so the new
     * address and status show.
     */
    private void getAddressDetail(String id){
        HttpRequest.addProgress(HttpRequest.getApiService().getShippingAddress(id).flatMap(res -> {
            if(res.getData() != null){
                ReceivingAddress receivingAddress = res.getData();
                return HttpRequest.getApiService().updateMedicineOrderAddress(
                        medicineOrderDetail.getId(),
                        medicineOrderDetail.getOrder().getType(),
                        receivingAddress.getId(),
                        receivingAddress.getName(),
                        receivingAddress.getMobile(),
                        receivingAddress.getProvince(),
                        receivingAddress.getCity(),
                        receivingAddress.getArea(),
                        receivingAddress.getAddress());
            }else return Flowable.empty();
        }),this,this, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                initData();
            }

            @Override
            public void onFailure(String msg, int code) {
                toast(msg);
            }
        });
    }

    /**
     * Only the back image is bound, and it closes the screen.
     */
    @Override
    @OnClick({R.id.lift_image})
    public void onClick(View v) {
        if (v.getId() == R.id.lift_image) {
            finish();
        }
    }

    /**
     * Starts the screen for one order, passing the id under the "orderId" extra that initView
     * reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MedicineOrderDetailActivity.class);
        intent.putExtra("orderId", id);
        context.startActivity(intent);
    }
}
