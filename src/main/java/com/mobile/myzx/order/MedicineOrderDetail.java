/*
 * Holds one prescription order's detail as parsed from JSON by Gson. Gson matches each field to
 * the key in its @SerializedName annotation and fills the private fields by reflection, so the
 * class needs no setters and is read only through getters. The nested Order carries payment and
 * delivery-address data, and Logistics carries shipment tracking. Any absent key leaves an object
 * field null and an int field 0. Money amounts and ids stay as strings, so callers format or parse
 * them themselves, as the detail screen does with the fee strings and the service discount.
 */
package com.mobile.myzx.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicineOrderDetail{

	@SerializedName("patient_mobile")
	private String patientMobile;

	@SerializedName("patient_descr")
	private String patientDescr;

	@SerializedName("incr_price")
	private String incrPrice;

	/**
	 * A JSON array of strings, while usage1 and usage2 are single strings; Gson throws a
	 * JsonSyntaxException if this key arrives as a plain string instead of an array.
	 */
	@SerializedName("usage")
	private List<String> usage;

	@SerializedName("discount")
	private String discount;

	/**
	 * Null when the key is absent, not an empty list, so callers must check before iterating.
	 */
	@SerializedName("photos")
	private List<String> photos;

	@SerializedName("icd_ids")
	private String icdIds;

	@SerializedName("doctor_id")
	private String doctorId;

	@SerializedName("drug_type")
	private String drugType;

	/**
	 * The detail screen passes this outer total as the payment price, while its pay bar shows
	 * Order.totalFee; the two values are read separately.
	 */
	@SerializedName("total_fee")
	private String totalFee;

	@SerializedName("usage2")
	private String usage2;

	@SerializedName("usage1")
	private String usage1;

	@SerializedName("doctor_job_title")
	private String doctorJobTitle;

	@SerializedName("id")
	private String id;

	@SerializedName("patient_age")
	private String patientAge;

	@SerializedName("prescript_no")
	private String prescriptNo;

	/**
	 * The detail screen treats 1 as an address already chosen, and any other value, including the
	 * 0 left by a missing key, as still waiting for an address.
	 */
	@SerializedName("is_set_address")
	private int isSetAddress;

	/**
	 * Read without a null check by the detail screen for the pay status, express contact and order
	 * type, so a response without this object cannot be displayed.
	 */
	@SerializedName("order")
	private Order order;

	@SerializedName("process_fee")
	private String processFee;

	@SerializedName("examine_status")
	private String examineStatus;

	@SerializedName("medication_time")
	private String medicationTime;

	@SerializedName("hospital_id")
	private String hospitalId;

	/**
	 * Typed as Object so Gson accepts whatever JSON shape arrives here, such as null, a string or
	 * a number, without failing the whole parse.
	 */
	@SerializedName("deleted_at")
	private Object deletedAt;

	@SerializedName("first_total_fee")
	private String firstTotalFee;

	@SerializedName("user_id")
	private String userId;

	@SerializedName("patient_id")
	private String patientId;

	@SerializedName("order_fee")
	private String orderFee;

	/**
	 * Stays 0 when the key is absent, so 0 can mean either no drugs or no value sent.
	 */
	@SerializedName("drugs_count")
	private int drugsCount;

	@SerializedName("status")
	private String status;

	@SerializedName("dosage_num")
	private String dosageNum;

	@SerializedName("express_fee")
	private String expressFee;

	@SerializedName("medical_fee")
	private String medicalFee;

	@SerializedName("created_at")
	private String createdAt;

	/**
	 * May be null; the detail screen checks it before reading the tracking number.
	 */
	@SerializedName("logistics")
	private Logistics logistics;

	/**
	 * Parsed with BigDecimal by the detail screen, which treats null or empty as "0" and shows the
	 * discount row only for a value above zero.
	 */
	@SerializedName("service_discount")
	private String serviceDiscount;

	@SerializedName("matter")
	private String matter;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("patient_name")
	private String patientName;

	@SerializedName("doctor_name")
	private String doctorName;

	@SerializedName("hospital_name")
	private String hospitalName;

	@SerializedName("consultation_fee")
	private String consultationFee;

	@SerializedName("contraindications")
	private String contraindications;

	/**
	 * Each element is parsed by the same annotation rules into a DrugsItem; null when the key is
	 * absent.
	 */
	@SerializedName("drugs")
	private List<DrugsItem> drugs;

	@SerializedName("dept_name")
	private String deptName;

	/**
	 * Displayed as-is as the drug text on the detail screen, which does not build it from the
	 * drugs list.
	 */
	@SerializedName("drug_str")
	private String drugStr;

	@SerializedName("dosage_form")
	private String dosageForm;

	@SerializedName("address_count")
	private int addressCount;

	/**
	 * The detail screen shows "1" as 男 and any other value as 女.
	 */
	@SerializedName("patient_sex")
	private String patientSex;

	@SerializedName("pharmacy_id")
	private String pharmacyId;

	@SerializedName("dept_id")
	private String deptId;

	public String getPatientMobile(){
		return patientMobile;
	}

	public String getPatientDescr(){
		return patientDescr;
	}

	public String getIncrPrice(){
		return incrPrice;
	}

	public List<String> getUsage(){
		return usage;
	}

	public String getDiscount(){
		return discount;
	}

	public List<String> getPhotos(){
		return photos;
	}

	public String getIcdIds(){
		return icdIds;
	}

	public String getDoctorId(){
		return doctorId;
	}

	public String getDrugType(){
		return drugType;
	}

	public String getTotalFee(){
		return totalFee;
	}

	public String getUsage2(){
		return usage2;
	}

	public String getUsage1(){
		return usage1;
	}

	public String getDoctorJobTitle(){
		return doctorJobTitle;
	}

	public String getId(){
		return id;
	}

	public String getPatientAge(){
		return patientAge;
	}

	public String getPrescriptNo(){
		return prescriptNo;
	}

	public int getIsSetAddress(){
		return isSetAddress;
	}

	public Order getOrder(){
		return order;
	}

	public String getProcessFee(){
		return processFee;
	}

	public String getExamineStatus(){
		return examineStatus;
	}

	public String getMedicationTime(){
		return medicationTime;
	}

	public String getHospitalId(){
		return hospitalId;
	}

	public Object getDeletedAt(){
		return deletedAt;
	}

	public String getFirstTotalFee(){
		return firstTotalFee;
	}

	public String getUserId(){
		return userId;
	}

	public String getPatientId(){
		return patientId;
	}

	public String getOrderFee(){
		return orderFee;
	}

	public int getDrugsCount(){
		return drugsCount;
	}

	public String getStatus(){
		return status;
	}

	public String getDosageNum(){
		return dosageNum;
	}

	public String getExpressFee(){
		return expressFee;
	}

	public String getMedicalFee(){
		return medicalFee;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public Logistics getLogistics(){
		return logistics;
	}

	public String getMatter(){
		return matter;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public String getPatientName(){
		return patientName;
	}

	public String getDoctorName(){
		return doctorName;
	}

	public String getHospitalName(){
		return hospitalName;
	}

	public String getConsultationFee(){
		return consultationFee;
	}

	public String getContraindications(){
		return contraindications;
	}

	public List<DrugsItem> getDrugs(){
		return drugs;
	}

	public String getDeptName(){
		return deptName;
	}

	public String getDrugStr(){
		return drugStr;
	}

	public String getDosageForm(){
		return dosageForm;
	}

	public int getAddressCount(){
		return addressCount;
	}

	public String getPatientSex(){
		return patientSex;
	}

	public String getPharmacyId(){
		return pharmacyId;
	}

	public String getDeptId(){
		return deptId;
	}

	public String getServiceDiscount(){
		return serviceDiscount;
	}

	/**
	 * Payment and delivery part of the order. The detail screen reads payStatus, totalFee,
	 * createdAt, type and the express_* contact fields from it.
	 */
	public static class Order {

		@SerializedName("created_at")
		private String createdAt;

		@SerializedName("deleted_at")
		private String deletedAt;

		@SerializedName("express_address")
		private String expressAddress;

		/**
		 * Province, city and area are shown joined by spaces above the street address held in
		 * expressAddress.
		 */
		@SerializedName("express_area")
		private String expressArea;

		@SerializedName("express_city")
		private String expressCity;

		@SerializedName("express_mobile")
		private String expressMobile;

		@SerializedName("object_id")
		private String objectId;

		@SerializedName("pay_amount")
		private String payAmount;

		@SerializedName("express_name")
		private String expressName;

		@SerializedName("id")
		private String id;

		/**
		 * Sent back unchanged with the address update request, so it must match what the server
		 * returned for this order.
		 */
		@SerializedName("type")
		private String type;

		/**
		 * The detail screen parses createdAt with the pattern "yyyy-MM-dd HH:mm:ss" to get epoch
		 * milliseconds for the payment screen.
		 */
		@SerializedName("pay_time")
		private String payTime;

		@SerializedName("pay_url")
		private String payUrl;

		@SerializedName("reason")
		private String reason;

		/**
		 * Status code driving the screen: "1" shows the pay bar, "2" waiting for receipt, "3" and
		 * "4" cancelled, and "5" completed.
		 */
		@SerializedName("pay_status")
		private String payStatus;

		@SerializedName("total_fee")
		private String totalFee;

		@SerializedName("express_total")
		private String expressTotal;

		@SerializedName("updated_at")
		private String updatedAt;

		@SerializedName("express_province")
		private String expressProvince;

		@SerializedName("order_no")
		private String orderNo;

		public String getOrderNo(){
			return orderNo;
		}

		/**
		 * The return type is Object even though the field is a String, so callers must cast to
		 * read it as text.
		 */
		public Object getReason(){
			return reason;
		}

		public String getExpressMobile(){
			return expressMobile;
		}

		public String getPayAmount(){
			return payAmount;
		}

		public String getExpressName(){
			return expressName;
		}

		public String getCreatedAt(){
			return createdAt;
		}

		public String getType(){
			return type;
		}

		public String getObjectId(){
			return objectId;
		}

		public String getDeletedAt(){
			return deletedAt;
		}

		public String getPayUrl(){
			return payUrl;
		}

		public String getPayTime(){
			return payTime;
		}

		public String getPayStatus(){
			return payStatus;
		}

		public String getExpressArea(){
			return expressArea;
		}

		public String getExpressCity(){
			return expressCity;
		}

		public String getUpdatedAt(){
			return updatedAt;
		}

		public String getExpressTotal(){
			return expressTotal;
		}

		public String getExpressAddress(){
			return expressAddress;
		}

		public String getTotalFee(){
			return totalFee;
		}

		public String getId(){
			return id;
		}

		public String getExpressProvince(){
			return expressProvince;
		}
	}

	/**
	 * Shipment tracking attached to the order, with Gson filling it by the same key rules as the
	 * outer class.
	 */
	public static class Logistics {

		@SerializedName("order_no")
		private String orderNo;

		@SerializedName("logistics_name")
		private String logisticsName;

		@SerializedName("order_id")
		private String orderId;

		@SerializedName("prescript_id")
		private String prescriptId;

		@SerializedName("id")
		private String id;

		/**
		 * The detail screen shows the tracking number only when this is non-empty.
		 */
		@SerializedName("logistics_no")
		private String logisticsNo;

		@SerializedName("logistics_status")
		private String logisticsStatus;

		public String getOrderNo(){
			return orderNo;
		}

		public String getLogisticsName(){
			return logisticsName;
		}

		public String getPrescriptId(){
			return prescriptId;
		}

		public String getLogisticsNo(){
			return logisticsNo;
		}

		public String getId(){
			return id;
		}

		public String getOrderId(){
			return orderId;
		}

		public String getLogisticsStatus(){
			return logisticsStatus;
		}
	}
}
