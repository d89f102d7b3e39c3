/*
 * Holds a paged doctor-list response mapped from JSON by Gson: data carries the page marker, row
 * count and a list of doctor items. Most item fields take their JSON keys from their own
 * snake-case names, while the three camel-case fields are pinned to lowercase keys by
 * @SerializedName. Loosely typed fields are declared Object, and prices, counts and scores are
 * strings, so readers convert them. Accessors pass values through unchanged.
 */
package com.mobile.myzx.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeDoctorBean {

    /**
     * Null when the response has no data key, so check it before calling getData().getItems().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of results; page and rows keep their wire types, a string and an int.
     */
    public static class DataBean {

        /**
         * Kept as text, so page arithmetic needs parsing: "2" + 1 would concatenate to "21" rather
         * than give 3.
         */
        private String page;
        /**
         * An int defaults to 0 when absent, so a missing count and an empty result look the same.
         */
        private int rows;
        /**
         * Null when absent rather than empty; iterate only after a null check.
         */
        private List<ItemsBean> items;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Gson fills these fields by reflection, not through the setters, so logic added to a
         * setter would not run during parsing.
         */
        public static class ItemsBean {

            private String doctor_id;
            private String kid2;
            private String province_code;
            private String open_call_status;
            //视频问诊费
            @SerializedName("vcprice")
            private String vcPrice;
            /**
             * Declared Object, so Gson stores whatever the JSON holds: a String, a Double for
             * numbers, a LinkedTreeMap for objects, a List for arrays, or null. Cast only after an
             * instanceof check.
             */
            private Object doctor_adept;
            private String doctor_title;
            private Object doctor_desc;
            private String dtid;
            /**
             * Prices are strings; a value like "12.50" must be parsed before arithmetic, and
             * parsing fails on empty or non-numeric text.
             */
            private String callprice;
            //视频咨询量
            @SerializedName("vctotal")
            private String vcTotal;
            private String hospital_name;
            private String cpdid;
            /**
             * Object like the other loosely typed fields; see doctor_adept for the types it may
             * hold.
             */
            private Object doctor_gender;
            private String textprice;
            private String open_spec_gc_status;
            //图文咨询量
            @SerializedName("qatotal")
            private String qaTotal;
            private String city_code;
            private Object doctor_type;
            private String province_name;
            private String open_spec_call_status;
            /**
             * Object-typed, so check its runtime type before treating it as a string.
             */
            private Object avatar;
            private String small;
            private String dept_name;
            private String doctor_name;
            private String hid;
            private String city_name;
            //综合评分
            private String zhpf;
            private String cc;
            private String disease;
            /**
             * Status flags are strings; compare them with equals, not ==, because Gson creates new
             * String instances.
             */
            private String open_gc_status;
            private String hospital_level;
            private Object origghdid;
            private String kid1;

            /**
             * The accessors below are plain pass-throughs; none trims, converts or defaults a
             * value.
             */
            public String getCpdid() {
                return cpdid;
            }

            public void setCpdid(String cpdid) {
                this.cpdid = cpdid;
            }

            public String getDoctor_id() {
                return doctor_id;
            }

            public void setDoctor_id(String doctor_id) {
                this.doctor_id = doctor_id;
            }

            public String getKid1() {
                return kid1;
            }

            public void setKid1(String kid1) {
                this.kid1 = kid1;
            }

            public String getKid2() {
                return kid2;
            }

            public void setKid2(String kid2) {
                this.kid2 = kid2;
            }

            public String getHid() {
                return hid;
            }

            public void setHid(String hid) {
                this.hid = hid;
            }

            public String getDtid() {
                return dtid;
            }

            public void setDtid(String dtid) {
                this.dtid = dtid;
            }

            /**
             * Returns the raw Object that Gson stored; the caller owns any cast.
             */
            public Object getOrigghdid() {
                return origghdid;
            }

            public void setOrigghdid(Object origghdid) {
                this.origghdid = origghdid;
            }

            public String getHospital_name() {
                return hospital_name;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }

            public String getHospital_level() {
                return hospital_level;
            }

            public void setHospital_level(String hospital_level) {
                this.hospital_level = hospital_level;
            }

            public String getDept_name() {
                return dept_name;
            }

            public void setDept_name(String dept_name) {
                this.dept_name = dept_name;
            }

            public String getDoctor_name() {
                return doctor_name;
            }

            public void setDoctor_name(String doctor_name) {
                this.doctor_name = doctor_name;
            }

            public String getDoctor_title() {
                return doctor_title;
            }

            public void setDoctor_title(String doctor_title) {
                this.doctor_title = doctor_title;
            }

            /**
             * Returns the raw Object that Gson stored; the caller owns any cast.
             */
            public Object getDoctor_type() {
                return doctor_type;
            }

            public void setDoctor_type(Object doctor_type) {
                this.doctor_type = doctor_type;
            }

            public Object getDoctor_gender() {
                return doctor_gender;
            }

            public void setDoctor_gender(Object doctor_gender) {
                this.doctor_gender = doctor_gender;
            }

            public Object getAvatar() {
                return avatar;
            }

            public void setAvatar(Object avatar) {
                this.avatar = avatar;
            }

            public Object getDoctor_desc() {
                return doctor_desc;
            }

            public void setDoctor_desc(Object doctor_desc) {
                this.doctor_desc = doctor_desc;
            }

            public Object getDoctor_adept() {
                return doctor_adept;
            }

            public void setDoctor_adept(Object doctor_adept) {
                this.doctor_adept = doctor_adept;
            }

            public String getProvince_code() {
                return province_code;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public String getProvince_name() {
                return province_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public String getCity_code() {
                return city_code;
            }

            public void setCity_code(String city_code) {
                this.city_code = city_code;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getCc() {
                return cc;
            }

            public void setCc(String cc) {
                this.cc = cc;
            }

            public String getDisease() {
                return disease;
            }

            public void setDisease(String disease) {
                this.disease = disease;
            }

            /**
             * Returns the price text unchanged, or null if the key was missing.
             */
            public String getCallprice() {
                return callprice;
            }

            public void setCallprice(String callprice) {
                this.callprice = callprice;
            }

            public String getTextprice() {
                return textprice;
            }

            public void setTextprice(String textprice) {
                this.textprice = textprice;
            }

            public String getSmall() {
                return small;
            }

            public void setSmall(String small) {
                this.small = small;
            }

            /**
             * Held as text, so parse before comparing, since string order ranks "9.0" above
             * "10.0".
             */
            public String getZhpf() {
                return zhpf;
            }

            public void setZhpf(String zhpf) {
                this.zhpf = zhpf;
            }

            /**
             * Returns the raw status text; no mapping to a boolean happens here.
             */
            public String getOpen_gc_status() {
                return open_gc_status;
            }

            public void setOpen_gc_status(String open_gc_status) {
                this.open_gc_status = open_gc_status;
            }

            public String getOpen_spec_gc_status() {
                return open_spec_gc_status;
            }

            public void setOpen_spec_gc_status(String open_spec_gc_status) {
                this.open_spec_gc_status = open_spec_gc_status;
            }

            public String getOpen_call_status() {
                return open_call_status;
            }

            public void setOpen_call_status(String open_call_status) {
                this.open_call_status = open_call_status;
            }

            public String getOpen_spec_call_status() {
                return open_spec_call_status;
            }

            public void setOpen_spec_call_status(String open_spec_call_status) {
                this.open_spec_call_status = open_spec_call_status;
            }


            /**
             * Read from the vctotal key through the annotation; the count is text, so sorting it
             * as a string puts "9" after "10".
             */
            public String getVcTotal() {
                return vcTotal;
            }

            public void setVcTotal(String vcTotal) {
                this.vcTotal = vcTotal;
            }

            /**
             * The annotation keeps the JSON key vcprice, so this Java name can change without
             * breaking parsing, unlike the unannotated fields whose names are their keys.
             */
            public String getVcPrice() {
                return vcPrice;
            }

            /**
             * Setting this does not change the JSON key Gson uses when serializing; that stays
             * vcprice.
             */
            public void setVcPrice(String vcPrice) {
                this.vcPrice = vcPrice;
            }

            /**
             * Read from the qatotal key; null when the response omits it.
             */
            public String getQaTotal() {
                return qaTotal;
            }

            public void setQaTotal(String qaTotal) {
                this.qaTotal = qaTotal;
            }
        }
    }
}
