/*
 * Shows the current user's consultation orders in a paged, pull-to-refresh list and handles taps
 * on rows and their buttons. Refresh and load-more both call getMeOrder, which replaces the list
 * while the layout is refreshing and appends otherwise, using the shared page counter. Row buttons
 * open doctor details, cancel an order over the network, open payment, or open refund details; a
 * whole-row tap opens the consultation screen unless the order is still at status 1 to 3. After a
 * successful cancel or payment the affected item's status is changed locally and only that row is
 * redrawn, rather than reloading the list.
 */
package com.mobile.myzx.consultation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fastlib.net.Request;
import com.mobile.myzx.MainActivity;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyLazyFragment;
import com.mobile.myzx.bean.MeOrderBean;
import com.mobile.myzx.bean.RequestBean;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;
import com.mobile.myzx.home.HomeOrderPay;
import com.mobile.myzx.home.HomeOrderReimburse;
import com.mobile.myzx.home.chat.WaitDoctoRovercharge;
import com.mobile.myzx.home.doctor.HomeDoctorDetailsActivity;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Objects;

/**
 * Registers itself as both child-click and item-click listener of the adapter, so row taps and
 * button taps arrive here.
 */
public class ConsultationFragment extends MyLazyFragment<MainActivity> implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Holds the loaded orders; cancel and payment results modify its items in place.
     */
    private ConsultationAdapter adapter;

    /**
     * One-based page index sent to the list request; reset to 1 on refresh and incremented on
     * load-more.
     */
    private int page = 1;
    /**
     * Expected page size: a response with fewer items than this marks the end of data.
     */
    private int size = 10;
    /**
     * Position of the row whose payment screen was opened, read back in onActivityResult; -1 until
     * a payment is started.
     */
    private int prePosition = -1;

    /**
     * Read from shared preferences in initView and sent with every list request; defaults to an
     * empty string.
     */
    private String doctorId;

    /**
     * Stores the title flag in arguments so it survives fragment re-creation.
     */
    public static ConsultationFragment newInstance(boolean showTitle) {
        Bundle args = new Bundle();
        args.putBoolean("showTitle", showTitle);
        ConsultationFragment fragment = new ConsultationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // The title stays visible when there are no arguments or the flag is true, so only an
        // explicit false hides it.
        view.findViewById(R.id.titleView).setVisibility((getArguments() == null || getArguments().getBoolean("showTitle", true)) ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultation_fragment;
    }

    @Override
    protected void initView() {
        // Loaded before any request is made, since getMeOrder reads this field.
        doctorId = (String) BaseHelper.getSp(getActivity()).getParam("doctorId", "");

        // Glide bound to this fragment ties avatar loads to the fragment lifecycle.
        adapter = new ConsultationAdapter(Glide.with(this));
        // Empty-state layout is attached with the refresh layout as parent for shown when the
        // adapter has no data.
        adapter.setEmptyView(R.layout.null_layout_data_list, refreshLayout);
        list.setAdapter(adapter);

        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);

        // Refresh and load-more share getMeOrder; only the page counter differs.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page advances before the request; onFailure steps it back so a retry asks for
                // the same page.
                page++;
                getMeOrder();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 while the layout is in the refreshing state makes onSuccess
                // replace the list instead of appending.
                page = 1;
                getMeOrder();
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in is this fragment's ConsultationAdapter, so the cast gives the
        // tapped item.
        MeOrderBean.DataBean.ItemsBean item = ((ConsultationAdapter) adapter).getItem(position);
        if (view.getId() == R.id.imageUserAvatar) {
            HomeDoctorDetailsActivity.start(requireContext(), item.getDoctor_info().getDoctor_id());
        } else if (view.getId() == R.id.buttonOrderCancel) {
            // The position is kept so the success callback can update that row without a reload.
            cancelOrder(position, item.getOcid(), item.getType());
        } else if (view.getId() == R.id.buttonOrderPayment) {
            // Remembered for onActivityResult, which marks this row as awaiting consultation on a
            // successful payment.
            prePosition = position;
            // Request code 0x101 must match the check in onActivityResult; inquiryType is "1" for
            // types "1" and "2" and "2" for everything else.
            startActivityForResult(new Intent(getActivity(), HomeOrderPay.class)
                    .putExtra("orderId", item.getOcid())
                    .putExtra("orderTime", "" + item.getCreated_timestmp())
                    .putExtra("orderPrice", item.getOrder_money())
                    .putExtra("inquiryType", item.getType().equals("1") || item.getType().equals("2") ? "1" : "2"), 0x101);
        } else if (view.getId() == R.id.buttonOrderDetails) {
            Intent intent = new Intent(getActivity(), HomeOrderReimburse.class);
            intent.putExtra("orderId", item.getOcid());
            intent.putExtra("type", item.getType());
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A whole-row tap opens the consultation screen only for orders past status 3.
        MeOrderBean.DataBean.ItemsBean item = ((ConsultationAdapter) adapter).getItem(position);
        // Both type families skip statuses 1, 2 and 3, so paid-but-unstarted, pending-payment and
        // payment-cancelled rows do nothing.
        if (item.getType().equals("1") || item.getType().equals("2")) {
            if (item.getOrder_status() == 1 || item.getOrder_status() == 2 || item.getOrder_status() == 3)
                return;
        } else if (item.getType().equals("3") || item.getType().equals("4")) {
            if (item.getOrder_status() == 1 || item.getOrder_status() == 2 || item.getOrder_status() == 3)
                return;
        }
        // Types outside "1" to "4" reach here without an inquiryType extra, since neither branch
        // below matches them.
        Intent intent = new Intent(getActivity(), WaitDoctoRovercharge.class);
        intent.putExtra("orderId", item.getOcid());
        if (item.getType().equals("1") || item.getType().equals("2")) {
            intent.putExtra("inquiryType", "1");
        } else if (item.getType().equals("3") || item.getType().equals("4")) {
            intent.putExtra("inquiryType", "2");
        }
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // Triggers the refresh listener, so the first load runs through onRefresh with page 1.
        refreshLayout.autoRefresh();
    }

    /**
     * 取消预约
     */
    public void cancelOrder(int position, String ocid, String type) {
        // The fragment is passed as the request's host alongside the cancel endpoint and order id.
        Request request = new Request(FastUrl.cancelOrder(), this);
        request.put("id", ocid);
        // Type mapping is reversed relative to the order codes: phone types "1" and "2" send "2",
        // text types "3" and "4" send "1".
        if (type.equals("1") || type.equals("2")) {
            request.put("type", "2");
        } else if (type.equals("3") || type.equals("4")) {
            request.put("type", "1");
        }
        request.setListener(new NewSimpleListener<RequestBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request request, HttpResult<RequestBean.DataBean> res, RequestBean.DataBean dataBean) {
                // Only response code 200 counts as a successful cancel; any other code shows the
                // server message.
                if (res.getCode() == 200) {
                    //刷新item
                    if (position < adapter.getData().size() && adapter.getItem(position) != null) {
                        // Setting status 3 makes the row show the payment-cancelled label and
                        // disables its labels through isEnabled; the bounds check above guards
                        // against the list having changed since the tap.
                        Objects.requireNonNull(adapter.getItem(position)).setOrder_status(3);//取消
                        adapter.notifyItemChanged(position);
                    }
                } else {
                    toast(res.getMsg());
                }
            }

            @Override
            public void onErrorListener(Request request, Exception e) {
                super.onErrorListener(request, e);
                toast(e.getMessage());
            }
        }).start();
    }

    /**
     * 获取问诊列表
     */
    public void getMeOrder() {
        // Sends the doctor id and current page; the same callback serves both refresh and
        // load-more.
        HttpRequest.addNormal(HttpRequest.getApiService().getConsultationList(doctorId, page), this,
                new RequestCallBack<MeOrderBean.DataBean>() {
                    @Override
                    public void onSuccess(MeOrderBean.DataBean data) {
                        // The refresh layout's state tells the two cases apart: refreshing
                        // replaces the data, anything else appends the new page.
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            adapter.setNewData(data.getItems());
                        } else {
                            adapter.addData(data.getItems());
                        }
                        // With 10 as page size, a page of 7 items sets no-more-data to true, while
                        // 10 items leaves load-more enabled; a null item list leaves the flag
                        // unchanged.
                        if (data.getItems() != null)
                            refreshLayout.setNoMoreData(data.getItems().size() < size);
                        refreshLayout.closeHeaderOrFooter();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        toast(message);
                        // A failed load-more steps page back, so the next load-more asks for the
                        // same page again.
                        if (page > 1) page--;
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    /**
     * Handles the result of the payment screen started from onItemChildClick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付后刷新item
        if (resultCode == Activity.RESULT_OK && requestCode == 0x101) {
            // On RESULT_OK for request 0x101 the remembered row is switched to status 4 and
            // redrawn, which enables its labels and shows the waiting label.
            if (adapter.getItem(prePosition) != null && prePosition < adapter.getData().size()) {
                adapter.getItem(prePosition).setOrder_status(4);//待接诊
                adapter.notifyItemChanged(prePosition);
            }
        }
    }
}
