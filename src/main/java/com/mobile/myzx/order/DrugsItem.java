/*
 * Gson model of one drug line in a prescription, filled from JSON whose snake_case keys are mapped
 * to fields through SerializedName. Every value, including prices, quantities and days, is kept as
 * a String, so any arithmetic needs parsing first. There are no setters; the fields are set only
 * during deserialization and read through getters.
 */
package com.mobile.myzx.order;

import com.google.gson.annotations.SerializedName;

public class DrugsItem {

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("day_times")
	private String dayTimes;

	@SerializedName("deleted_at")
	private String deletedAt;

	@SerializedName("drug_id")
	private String drugId;

	@SerializedName("drug_name")
	private String drugName;

	@SerializedName("drug_type")
	private String drugType;

	@SerializedName("id")
	private String id;

	@SerializedName("matter")
	private String matter;

	@SerializedName("medication_days")
	private String medicationDays;

	@SerializedName("number")
	private String number;

	@SerializedName("prescript_id")
	private String prescriptId;

	/**
	 * Kept as text exactly as the server sends it; it is not checked against number or unit.
	 */
	@SerializedName("quantity")
	private String quantity;

	@SerializedName("specs")
	private String specs;

	/**
	 * The line total is a String like the unit price; nothing here works it out from unitPrice and
	 * quantity.
	 */
	@SerializedName("total_price")
	private String totalPrice;

	@SerializedName("unit")
	private String unit;

	@SerializedName("unit_price")
	private String unitPrice;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("usage")
	private String usage;

	public String getDrugName() {
		return drugName;
	}

	public String getDrugId() {
		return drugId;
	}

	public String getPrescriptId() {
		return prescriptId;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getUsage() {
		return usage;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getMedicationDays() {
		return medicationDays;
	}

	public String getDayTimes() {
		return dayTimes;
	}

	public String getMatter() {
		return matter;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public String getDeletedAt() {
		return deletedAt;
	}

	public String getNumber() {
		return number;
	}

	public String getSpecs() {
		return specs;
	}

	public String getUnit() {
		return unit;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public String getDrugType() {
		return drugType;
	}

	public String getId() {
		return id;
	}

}
