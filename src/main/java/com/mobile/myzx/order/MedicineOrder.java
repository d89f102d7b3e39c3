/*
 * Gson model of one page of medicine orders: paging counts through Lombok getters and the order
 * items. Each Item holds one prescription order with patient details, a summary string, photos and
 * its DrugsItem lines. MedicineOrderAdapter reads Item values to fill its rows.
 */
package com.mobile.myzx.order;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

public class MedicineOrder {

	@Getter
	private int total;

	@Getter
	private int pageCount;

	@Getter
	private int pageSize;

	@Getter
	private int pageNum;

	private List<Item> items;

	/**
	 * Returns a new empty list when the JSON had no items, so callers can loop without a null
	 * check; anything added to that empty list is not kept.
	 */
	public List<Item> getItems() {
		return items == null ? new ArrayList<>() : items;
	}

	public static class Item {
		@SerializedName("id")
		@Getter
		private String id;

		@SerializedName("prescript_no")
		@Getter
		private String prescriptNo;

		@SerializedName("pay_status")
		private String payStatus;

		@SerializedName("status")
		@Getter
		private String status;

		@SerializedName("drug_type")
		@Getter
		private String drugType;

		@SerializedName("patient_name")
		@Getter
		private String patientName;

		@SerializedName("patient_sex")
		@Getter
		private String patientSex;

		@SerializedName("patient_age")
		@Getter
		private String patientAge;

		@SerializedName("created_at")
		@Getter
		private String createdAt;

		@SerializedName("drugs_str")
		@Getter
		private String drugsStr;

		@SerializedName("total_fee")
		@Getter
		private String totalFee;

		@SerializedName("photos")
		@Getter
		private List<String> photos;

		@SerializedName("drugs")
		@Getter
		private List<DrugsItem> drugs;

		/**
		 * Null or empty becomes "", so the String switch in MedicineOrderAdapter never receives
		 * null, which would throw.
		 */
		public String getPayStatus() {
			return TextUtils.isEmpty(payStatus) ? "" : payStatus;
		}
	}

}
