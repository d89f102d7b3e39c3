/*
 * Holds one doctor record and a list of comment records as nested string data: HomeDoctorDesBean
 * wraps a DataBean, which carries a DoctorBean and a list of CommentBean. Callers reach values
 * through getData().getDoctor() or getData().getComment(). Each step can be null until its setter
 * has run, since nothing here creates the nested objects. Every field is a String with a plain
 * getter and setter. Only getCc and getZhpf change what they return, mapping a null, empty or
 * literal "null" value to "0".
 */
package com.mobile.myzx.bean;

import android.text.TextUtils;

import java.util.List;

public class HomeDoctorDesBean {

    /**
     * Starts null and getData returns it as stored, so callers must check it before going deeper.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the doctor record with its comments; both fields start null.
     */
    public static class DataBean {
        private DoctorBean doctor;
        /**
         * setComment keeps the given list itself, not a copy, so later changes to that list are
         * seen through getComment.
         */
        private List<CommentBean> comment;

        public DoctorBean getDoctor() {
            return doctor;
        }

        public void setDoctor(DoctorBean doctor) {
            this.doctor = doctor;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        /**
         * One comment entry: a nickname, three star values and a time, all kept as text with no
         * parsing or validation.
         */
        public static class CommentBean {

            private String nickname;
            /**
             * Star values stay strings; turning them into numbers, and handling empty or malformed
             * text, is left to the reader.
             */
            private String user_cure_star;
            private String user_opinion_star;
            private String doctor_service_star;
            /**
             * Stored as given; no format is assumed or checked here.
             */
            private String comment_time;

            public String getComment_time() {
                return comment_time;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getUser_opinion_star() {
                return user_opinion_star;
            }

            public void setUser_opinion_star(String user_opinion_star) {
                this.user_opinion_star = user_opinion_star;
            }

            public String getUser_cure_star() {
                return user_cure_star;
            }

            public void setUser_cure_star(String user_cure_star) {
                this.user_cure_star = user_cure_star;
            }

            public String getDoctor_service_star() {
                return doctor_service_star;
            }

            public void setDoctor_service_star(String doctor_service_star) {
                this.doctor_service_star = doctor_service_star;
            }
        }

        /**
         * Profile fields, all strings. Most getters return the raw field, including null; getCc
         * and getZhpf are the exceptions.
         */
        public static class DoctorBean {

            /**
             * Prices are kept as text and never parsed here.
             */
            private String callprice;
            private String cc;
            private String cpdid;
            private String desc;
            private String disease;
            private String dept_name;
            private String doctor_id;
            private String doctor_name;
            private String doctor_title;
            private String hospital_level;
            private String hospital_name;
            /**
             * These status fields are stored as raw strings; no code here interprets their values.
             */
            private String open_call_status;
            private String open_gc_status;
            private String open_spec_call_status;
            private String open_spec_gc_status;
            private String open_vc_status;
            private String origdid;
            private String small;
            private String tags;
            private String textprice;
            /**
             * Starts as "0", but setZhpf can still store null or "null"; getZhpf covers both on
             * read.
             */
            private String zhpf = "0";
            /**
             * Starts as "0", yet getFwpf has no fallback, so after setFwpf(null) it returns null.
             */
            private String fwpf = "0";
            /**
             * Starts as an empty string rather than "0", and getZlpf returns it unchanged.
             */
            private String zlpf = "";

            public String getOrigdid() {
                return origdid;
            }

            public void setOrigdid(String origdid) {
                this.origdid = origdid;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getHospital_level() {
                return hospital_level;
            }

            public void setHospital_level(String hospital_level) {
                this.hospital_level = hospital_level;
            }

            public String getOpen_call_status() {
                return open_call_status;
            }

            public void setOpen_call_status(String open_call_status) {
                this.open_call_status = open_call_status;
            }

            public String getOpen_gc_status() {
                return open_gc_status;
            }

            public void setOpen_gc_status(String open_gc_status) {
                this.open_gc_status = open_gc_status;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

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

            public String getHospital_name() {
                return hospital_name;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }

            public String getDept_name() {
                return dept_name;
            }

            public void setDept_name(String dept_name) {
                this.dept_name = dept_name;
            }

            public String getDisease() {
                return disease;
            }

            public void setDisease(String disease) {
                this.disease = disease;
            }

            public String getCc() {
                // Falls back to "0" when cc is null, empty or the text "null": cc = "null" gives
                // "0", cc = "" gives "0", cc = "12" gives "12". Whitespace such as " " is not
                // empty and passes through.
                return !TextUtils.isEmpty(cc) && !"null".equals(cc) ? cc : "0";
            }

            public void setCc(String cc) {
                // Stores the value as given; the "0" fallback is applied only by getCc, so the
                // field itself may hold null.
                this.cc = cc;
            }

            public String getZhpf() {
                // Same rule as getCc: zhpf = null gives "0", zhpf = "4.5" gives "4.5".
                return !TextUtils.isEmpty(zhpf) && !"null".equals(zhpf) ? zhpf : "0";
            }

            public void setZhpf(String zhpf) {
                this.zhpf = zhpf;
            }

            public String getFwpf() {
                // Returns the field as stored, with no "0" fallback.
                return fwpf;
            }

            public void setFwpf(String fwpf) {
                this.fwpf = fwpf;
            }

            public String getZlpf() {
                return zlpf;
            }

            public void setZlpf(String zlpf) {
                this.zlpf = zlpf;
            }

            public String getTextprice() {
                return textprice;
            }

            public void setTextprice(String textprice) {
                this.textprice = textprice;
            }

            public String getCallprice() {
                return callprice;
            }

            public void setCallprice(String callprice) {
                this.callprice = callprice;
            }

            public String getOpen_spec_call_status() {
                return open_spec_call_status;
            }

            public void setOpen_spec_call_status(String open_spec_call_status) {
                this.open_spec_call_status = open_spec_call_status;
            }

            public String getOpen_spec_gc_status() {
                return open_spec_gc_status;
            }

            public void setOpen_spec_gc_status(String open_spec_gc_status) {
                this.open_spec_gc_status = open_spec_gc_status;
            }

            public String getOpen_vc_status() {
                return open_vc_status;
            }

            public void setOpen_vc_status(String open_vc_status) {
                this.open_vc_status = open_vc_status;
            }

            public String getSmall() {
                return small;
            }

            public void setSmall(String small) {
                this.small = small;
            }
        }
    }
}
