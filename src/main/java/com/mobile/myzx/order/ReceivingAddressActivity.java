/*
 * Shows the user's shipping addresses in a pull-to-refresh list, where a row can be marked
 * default, edited, deleted or added, and in selection mode a tapped row's id is returned to the
 * caller. Every reload goes through refreshLayout: initData calls autoRefresh, which fires the
 * refresh listener set in initView, which runs getAddress. Edit and create open
 * ReceivingAddressCreateOrUpdateActivity with request code 0x01, and an OK result from it triggers
 * the same reload.
 */
package com.mobile.myzx.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestBaseCallBack;
import com.mobile.myzx.http.RequestCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Objects;

public class ReceivingAddressActivity extends MyActivity {
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    private final ReceivingAddressAdapter adapter = new ReceivingAddressAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receiving_address;
    }

    @Override
    protected void initView() {
        headText.setText("收货地址管理");
        list.setAdapter(adapter);
        // Uses refreshLayout as the parent for the empty-state layout, which is shown while the
        // adapter holds no rows.
        adapter.setEmptyView(R.layout.null_layout_data_list, refreshLayout);

        // Fires only for the three child ids the adapter registers in convert; position indexes
        // the adapter's current data.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ReceivingAddress address = ((ReceivingAddressAdapter) adapter).getItem(position);

            switch (view.getId()) {
                case R.id.checkedDefault:
                    toggleDefaultAddress(position, address);
                    break;
                case R.id.buttonEditReceivingAddress:
                    // Passing the address as an extra puts the editor into edit mode; 0x01 is the
                    // request code that onActivityResult reloads on.
                    startActivityForResult(new Intent(this, ReceivingAddressCreateOrUpdateActivity.class)
                            .putExtra("address", address), 0x01);
                    break;
                case R.id.buttonDelete:
                    deleteAddress(position, address);
                    break;
            }
        });

        // In selection mode a tapped address is returned to the caller
        if (Objects.equals(getIntent().getAction(), "selectionMode"))
            adapter.setOnItemClickListener((adapter, view, position) -> {
                setResult(RESULT_OK, new Intent()
                        .putExtra("addressId", ((ReceivingAddressAdapter) adapter).getItem(position).getId()));
                finish();
            });

        refreshLayout.setOnRefreshListener(refreshLayout -> getAddress());
    }

    /**
     * Sends the whole address back unchanged except the default flag, which is inverted: a stored
     * "1" is sent as 0 and anything else as 1. On success the list is refetched rather than
     * patched locally, so every row's check mark shows what the server returns.
     */
    private void toggleDefaultAddress(int position, ReceivingAddress address) {
        HttpRequest.addProgress(HttpRequest.getApiService().saveShippingAddress(
                address.getId(),
                address.getProvince(),
                address.getCity(),
                address.getArea(),
                address.getAddress(),
                address.getName(),
                address.getMobile(),
                address.getIsDefault().equals("1") ? 0 : 1), this, this, new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                toast("设置成功");
                initData();
            }

            @Override
            public void onFailure(String msg, int code) {
                toast(msg);
            }
        });
    }

    /**
     * Removes the row locally at the position captured when it was tapped, without refetching; on
     * failure the list is left as it was.
     */
    private void deleteAddress(int position, ReceivingAddress address) {
        HttpRequest.addProgress(HttpRequest.getApiService().delShippingAddress(address.getId()), this, this,
                new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                toast("删除成功");
                adapter.remove(position);
            }

            @Override
            public void onFailure(String msg, int code) {
                toast(msg);
            }
        });
    }


    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    /**
     * On success the fetched list replaces the adapter's data, and an empty result marks the
     * layout as having no more data. On failure the previous rows are kept and the flag follows
     * how many remain. Both paths call finishRefresh so the indicator stops.
     */
    private void getAddress() {
        HttpRequest.addNormal(HttpRequest.getApiService().getShippingAddressList()
                , this, new RequestBaseCallBack<List<ReceivingAddress>>() {
                    @Override
                    public void onSuccess(List<ReceivingAddress> addressList) {
                        adapter.setNewData(addressList);
                        refreshLayout.setNoMoreData(addressList.size() == 0);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        toast(msg);
                        refreshLayout.setNoMoreData(adapter.getItemCount() == 0);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @OnClick({R.id.lift_image, R.id.buttonCreateReceivingAddress})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lift_image:
                finish();
                break;
            case R.id.buttonCreateReceivingAddress:
                startActivityForResult(new Intent(this, ReceivingAddressCreateOrUpdateActivity.class), 0x01);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 0x01 reloads; a cancelled edit leaves the list untouched.
        if (requestCode == 0x01 && resultCode == RESULT_OK) initData();
    }

    /**
     * Starts the list without the selectionMode action, so tapping a row returns nothing.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ReceivingAddressActivity.class));
    }
}
