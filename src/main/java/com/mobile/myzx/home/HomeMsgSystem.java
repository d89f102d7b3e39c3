/*
 * Paged list of system messages. The pull-to-refresh layout drives getMessageList, which requests
 * page number page with size entries and then replaces or appends the adapter data. Tapping an
 * item marks it read on the server when its read flag is "0", then opens an order screen chosen by
 * its type and consult type. The page field is shared by the refresh callbacks and the request
 * callbacks, which roll it back when a load-more fails.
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

import com.fastlib.app.LoadingDialog;
import com.fastlib.net.Request;
import com.mobile.myzx.R;
import com.mobile.myzx.adapter.HomeMsgSystemAdapter;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.HomeMsgSystemBean;
import com.mobile.myzx.bean.RequestBean;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;
import com.mobile.myzx.home.chat.WaitDoctoRovercharge;
import com.mobile.myzx.util.AppShortCutUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class HomeMsgSystem extends MyActivity {


    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.home_msg_system_rv)
    RecyclerView homeMsgSystemRv;
    @BindView(R.id.home_msg_system_rf)
    SmartRefreshLayout homeMsgSystemRf;

    /**
     * Created with null data; items arrive only through setNewData and addData in getMessageList.
     */
    private HomeMsgSystemAdapter homeMsgSystemAdapter;

    /**
     * Page index that starts at 1. onRefresh resets it to 1, and onLoadMore advances it before
     * requesting.
     */
    private int page = 1;
    /**
     * Page size sent to the server, and also the threshold used to detect the last page.
     */
    private int size = 20;
    private String doctorId;
    private String consult_type;

    private LoadingDialog loadingDialog;

    @Override
    protected void initView() {
        headText.setText("系统消息");
        //清单
        homeMsgSystemRv.setLayoutManager(new LinearLayoutManager(this));
        homeMsgSystemAdapter = new HomeMsgSystemAdapter(null);
        homeMsgSystemRv.setAdapter(homeMsgSystemAdapter);
        // The read request runs asynchronously, so navigation starts without waiting for the
        // server to confirm the read.
        homeMsgSystemAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeMsgSystemBean.DataBean.ItemsBean item = homeMsgSystemAdapter.getItem(position);

            consult_type = item.getConsult_type();

            if (item.getRead().equals("0")) {
                readSystemMsg(item);
            }

            enetrOrderDes(item);

        });
        homeMsgSystemRf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getMessageList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMessageList();
            }
        });
        // autoRefresh triggers onRefresh, which makes the first request with page 1.
        homeMsgSystemRf.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_msg_system;
    }

    @Override
    protected void initData() {
        doctorId = (String) BaseHelper.getSp(this).getParam("doctorId", "");
    }


    @Override
    @OnClick(R.id.lift_image)
    public void onClick(View view) {
        finish();
    }

    /**
     * Sends the item id with status "1". On 200 the item is flagged "1" and the whole list is
     * redrawn, so a later tap on it sends no further read request.
     */
    private void readSystemMsg(HomeMsgSystemBean.DataBean.ItemsBean item) {
        Request request = new Request(FastUrl.readSystemMsg(), this);
        request.put("id", item.getId());
        request.put("status", "1");
        request.setListener(new NewSimpleListener<RequestBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<RequestBean.DataBean> raw, RequestBean.DataBean data) {
                if (raw.getCode() == 200) {
                    // The badge drops once per message, when the server has marked it read.
                    if (item.getRead().equals("0")) AppShortCutUtil.removeOne();
                    item.setRead("1");
                    homeMsgSystemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
            }
        }).start();
    }

    /**
     * Items with consult type "0" open nothing. Type "7" opens the refund screen, passing "3" when
     * consult type is "2" and "1" for any other; for example, consult type "1" passes "1". Every
     * other type opens WaitDoctoRovercharge with the consult type as inquiryType.
     */
    private void enetrOrderDes(HomeMsgSystemBean.DataBean.ItemsBean item) {
        if (item.getConsult_type().equals("0")) {
            return;
        }
        switch (item.getType()) {
            case "7"://订单退款
                Intent intent = new Intent(getActivity(), HomeOrderReimburse.class);
                intent.putExtra("orderId", item.getOcid());
                intent.putExtra("type", item.getConsult_type().equals("2") ? "3" : "1");
                startActivity(intent);
                break;
            default:
                intent = new Intent(getActivity(), WaitDoctoRovercharge.class);
                intent.putExtra("orderId", item.getOcid());
                intent.putExtra("inquiryType", item.getConsult_type());
                startActivity(intent);
                break;
        }

    }


    /**
     * The layout's state when the reply arrives decides what happens: Refreshing replaces the list
     * and sets the empty view, and any other state appends.
     */
    public void getMessageList() {
        Request request = new Request(FastUrl.messageList(), this);
        request.put("user_id", doctorId);
        request.put("page", page);
        request.put("size", size);
        request.setListener(new NewSimpleListener<HomeMsgSystemBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<HomeMsgSystemBean.DataBean> raw, HomeMsgSystemBean.DataBean data) {
                if (raw.getCode() == 200) {
                    if (homeMsgSystemRf.getState() == RefreshState.Refreshing) {
                        homeMsgSystemAdapter.setNewData(data.getItems());
                        homeMsgSystemAdapter.setEmptyView(R.layout.null_layout_me_consulting, homeMsgSystemRf);
                    } else {
                        homeMsgSystemAdapter.addData(data.getItems());
                    }
                    // Fewer items than size marks the end. With size 20, a page of 15 turns
                    // load-more off, while exactly 20 leaves it on even if the next page turns out
                    // empty.
                    homeMsgSystemRf.setNoMoreData(data.getItems().size() < size);//不足20条
                } else {
                    toast(raw.getMsg());
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again; page 1 is never lowered.
                    if (page > 1) page--;
                }
                // Closes whichever header or footer animation is running, whether the code was 200
                // or not.
                homeMsgSystemRf.closeHeaderOrFooter();
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
                toast(error.getMessage());
                if (page > 1) page--;
                homeMsgSystemRf.closeHeaderOrFooter();
            }
        }).start();
    }
}
