/*
 * Shows the signed-in user's consultation list, ten items per page from FastUrl.meAdvice, with
 * pull-to-refresh and load-more. Loading is gated on login: a refresh while logged out shows a
 * login prompt instead, and onResume either reloads or clears the list depending on login state.
 * page is shared by all load paths and is stepped back when a load fails. The isRefresh flag of
 * getOrderData lets onResume replace the list without showing the refresh header. Tapping a row
 * opens WaitDoctoRovercharge with the order id and an inquiry type.
 */
package com.mobile.myzx.order;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fastlib.net.Request;
import com.mobile.myzx.MainActivity;
import com.mobile.myzx.R;
import com.mobile.myzx.adapter.OrderFragmentAdapter;
import com.mobile.myzx.base.MyLazyFragment;
import com.mobile.myzx.bean.OrderFragmentBean;
import com.mobile.myzx.help.AlertDialog;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;
import com.mobile.myzx.help.PublicMethods;
import com.mobile.myzx.home.chat.WaitDoctoRovercharge;
import com.mobile.myzx.me.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class OrderFragment extends MyLazyFragment<MainActivity> implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.order_rv)
    RecyclerView orderRv;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout orderRefresh;
    private OrderFragmentAdapter orderFragmentAdapter;
    private int page = 1;
    /**
     * Sent as the page size and also used as the last-page test: fewer than 10 items in a response
     * means no more data.
     */
    private int size = 10;
    @BindView(R.id.lift_image)
    ImageView liftImage;

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_fragment;
    }

    @Override
    protected void initView() {
        liftImage.setVisibility(View.GONE);
        headText.setText("我的咨询");
        initViewRv();
    }

    @Override
    protected void initData() {

    }

    private void initViewRv() {
        orderRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; the empty view set below shows until a load fills the list.
        orderFragmentAdapter = new OrderFragmentAdapter(null);
        orderRv.setAdapter(orderFragmentAdapter);
        orderFragmentAdapter.setOnItemClickListener(this);
        orderFragmentAdapter.setEmptyView(BaseHelper.setBaseEmptyView(getActivity(), R.layout.emptyview_order, null));
        orderRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getOrderData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // When logged out, refresh is refused: the prompt is shown and the header is
                // closed at once so it does not keep spinning.
                if (!PublicMethods.isLogin(getActivity(), false)) {
                    showLoginDialog();
                    orderRefresh.closeHeaderOrFooter();
                    return;
                }

                page = 1;
                getOrderData(false);
            }

        });
        // The first load runs only when logged in; otherwise the list stays empty until a refresh
        // or onResume.
        if (PublicMethods.isLogin(getActivity(), false)) {
            orderRefresh.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PublicMethods.isLogin(getActivity(), false)) {
            // Three cases: an empty list with no refresh running gets a full auto refresh; a list
            // still on page 1 is reloaded quietly through getOrderData(true); after load-more, for
            // example with page == 2, nothing reloads, so the extra pages are kept.
            if (orderFragmentAdapter != null && orderFragmentAdapter.getData().size() == 0 && orderRefresh.getState() != RefreshState.Refreshing) {
                orderRefresh.autoRefresh();
            } else if (orderFragmentAdapter != null && page == 1 && orderRefresh.getState() != RefreshState.Refreshing) {
                getOrderData(true);
            }
        } else {
            // When logged out, the page is reset and the list is cleared, so a later login starts
            // from page 1.
            page = 1;
            if (orderFragmentAdapter != null) {
                orderFragmentAdapter.setNewData(null);
            }
        }
    }

    private void showLoginDialog() {
        final AlertDialog alertDialog = new AlertDialog(getActivity());
        alertDialog.builder().setTitle("提示").setMsg("请登录，查看我的咨询").setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("maim_home_action_tag", 1);
                startActivity(intent);
            }
        }).show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        orderFragmentAdapter = (OrderFragmentAdapter) adapter;
        OrderFragmentBean.DataBean.ItemsBean itemsBean = orderFragmentAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), WaitDoctoRovercharge.class);
        intent.putExtra("orderId", itemsBean.getOcid());
        // Order types "1" and "2" map to inquiry type "1", and any other type maps to "2".
        intent.putExtra("inquiryType", itemsBean.getType().equals("1") || itemsBean.getType().equals("2") ? "1" : "2");

        startActivity(intent);

    }

    public void getOrderData(final boolean isRefresh) {

        // The user id is read from shared preferences under the key "doctorId", with "" when it is
        // absent.
        String userId = (String) BaseHelper.getSp(getActivity()).getParam("doctorId", "");
        Request request = new Request(FastUrl.meAdvice(), this);
        request.put("user_id", userId);
        request.put("page", page + "");
        request.put("size", size);
        request.setListener(new NewSimpleListener<OrderFragmentBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<OrderFragmentBean.DataBean> raw, OrderFragmentBean.DataBean data) {
                if (raw.getCode() == 200) {
                    // isRefresh forces a replace even when the header is not refreshing, which the
                    // quiet reload from onResume relies on; otherwise the results are appended as
                    // load-more.
                    if (isRefresh || orderRefresh.getState() == RefreshState.Refreshing) {
                        orderFragmentAdapter.setNewData(data.getItems());
                        orderFragmentAdapter.setEmptyView(R.layout.null_layout_me_order, orderRefresh);
                    } else {
                        orderFragmentAdapter.addData(data.getItems());
                    }
                    if (data.getItems() != null) {
                        // For example, 7 items come back, 7 < 10, so the footer stops offering
                        // more; when items is null, the flag is left as it was.
                        orderRefresh.setNoMoreData(data.getItems().size() < size);
                    }
                } else {
                    toast(raw.getMsg());
                    // A failed load-more steps back, so the next one asks for the same page.
                    if (page > 1) page--;
                }
                // Runs after both a successful response and a non-200 code, so neither the header
                // nor the footer is left open.
                orderRefresh.closeHeaderOrFooter();
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
                toast(error.getMessage());
                if (page > 1) page--;
                orderRefresh.closeHeaderOrFooter();
            }
        }).start();
    }
}
