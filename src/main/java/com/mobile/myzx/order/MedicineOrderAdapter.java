/*
 * Fills each row of the medicine order list from a MedicineOrder.Item: patient summary, status
 * label, date, drug text and amount. Visibility of the remark and bottom sections depends on the
 * item's status, and clicks on the payment button are reported through the adapter's child-click
 * listener. Glide's RequestManager is kept for the rows.
 */
package com.mobile.myzx.order;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.order.MedicineOrder.Item;
import com.mobile.myzx.util.StringUtil;

import java.util.ArrayList;

class MedicineOrderAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {
	private final RequestManager requestManager;

	public MedicineOrderAdapter(RequestManager requestManager) {
		super(R.layout.item_medicine_order, new ArrayList<>());
		this.requestManager = requestManager;
	}

	@Override
	protected void convert(BaseViewHolder helper, Item item) {
		// The remark is shown only when status is "1" and the bottom bar only when status is "2";
		// both are gone otherwise.
		helper.setText(R.id.textPatientInfo, getPatientInfo(item))
				.setText(R.id.textMedicineStatus, getStatusString(item))
				.setText(R.id.textDateTime, item.getCreatedAt())
				.setText(R.id.textContent, item.getDrugsStr())
				.setText(R.id.textOrderAmount, String.format("¥ %s", item.getTotalFee()))
				.setGone(R.id.textRemark, item.getStatus().equals("1"))
				.setGone(R.id.layoutBottom, item.getStatus().equals("2"))
				.addOnClickListener(R.id.buttonOrderPayment);
	}

	private String getStatusString(Item item) {
		// The label comes from payStatus, not status: "3" and "4" both read as cancelled, and any
		// other value gives an empty label.
		switch (item.getPayStatus()) {
		case "1":
			return "待付款";
		case "2":
			return "待收货";
		case "5":
			return "已完成";
		case "3":
		case "4":
			return "已取消";
		default:
			return "";
		}
	}

	private String getPatientInfo(Item item) {
		// Sex "1" shows as male and any other value as female; name, sex and age are joined with a
		// space.
		return StringUtil.joinToString(" ", item.getPatientName(), item.getPatientSex().equals("1") ? "男" : "女", item.getPatientAge());
	}
}
