/*
 * Shows a paged list of medicine orders filtered by a status string, with pull-to-refresh and
 * load-more. newInstance stores the status in the arguments, and initView reads it back and wires
 * the adapter and refresh listener. initData then starts an auto refresh, whose callback resets
 * the page and calls getOrder. All of these share one page counter: refresh sets it to 1,
 * load-more raises it before the request, and a failed load steps it back. Tapping a row or its
 * payment button opens the order detail screen for that order id.
 */
package com.mobile.myzx.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mobile.myzx.MainActivity;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyLazyFragment;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestBaseCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

@SuppressWarnings("ConstantConditions")
public class MedicineOrderFragment extends MyLazyFragment<MainActivity>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    private MedicineOrderAdapter adapter;
    private int page = 1;
    private String status;
    private int prePosition = -1;

    /**
     * The status goes into the arguments bundle so it survives fragment recreation; initView reads
     * it back and falls back to "" if it is absent.
     */
    public static MedicineOrderFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        MedicineOrderFragment fragment = new MedicineOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        status = getArguments().getString("status", "");
        // Glide.with(this) ties image loading to this fragment's lifecycle.
        adapter = new MedicineOrderAdapter(Glide.with(this));
        adapter.setEmptyView(R.layout.null_layout_data_list, refreshLayout);
        list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so once page 2 has loaded, the next
                // load-more asks for page 3.
                page++;
                getOrder();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getOrder();
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh shows the header and fires onRefresh, so the first load always goes through
        // page = 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medicine_order;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MedicineOrder.Item item = ((MedicineOrderAdapter) adapter).getItem(position);
        // Only the payment button is handled as a child click; any other child id is ignored.
        if (view.getId() == R.id.buttonOrderPayment) {
            MedicineOrderDetailActivity.start(requireActivity(), item.getId());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MedicineOrder.Item item = ((MedicineOrderAdapter) adapter).getItem(position);
        MedicineOrderDetailActivity.start(requireActivity(), item.getId());
    }

    private void getOrder() {
        HttpRequest.addNormal(HttpRequest.getApiService().getMedicineOrderList(status, page), this, new RequestBaseCallBack<MedicineOrder>() {
            @Override
            public void onSuccess(MedicineOrder medicineOrder) {
                // The layout's state decides between replacing and appending: a running refresh
                // replaces the list, and anything else is treated as load-more and appended.
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    adapter.setNewData(medicineOrder.getItems());
                    adapter.setEmptyView(R.layout.null_layout_data_list, refreshLayout);
                    refreshLayout.finishRefresh();
                } else {
                    adapter.addData(medicineOrder.getItems());
                    refreshLayout.finishLoadMore();
                }
                // The footer is marked as having no more data when the response reports a page
                // size of 0.
                refreshLayout.setNoMoreData(medicineOrder.getPageSize() == 0);
            }

            @Override
            public void onFailure(String msg, int code) {
                toast(msg);
                // A failed load-more steps back, so the next one asks for the same page.
                if (page > 1) page--;
                // closeHeaderOrFooter ends whichever of refresh or load-more is running, so the
                // spinner stops on failure as well.
                refreshLayout.closeHeaderOrFooter();
            }
        });
    }
}
