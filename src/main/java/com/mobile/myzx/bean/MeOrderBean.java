/*
 * Holds one page of consultations under data.items, each with a doctor summary and a patient
 * summary. Unlike OrderFragmentBean, order_status is an int here, so it is compared as a number.
 * created_timestmp is kept as it is spelled, next to created_time.
 */
package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** One page of the user's consultations. */
@Data
public class MeOrderBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ItemsBean> items;

        @Data
        public static class ItemsBean {
            private String ocid;
            private String type;
            private int order_status;
            private String order_money;
            private String created_time;
            private String created_timestmp;
            private String dial_time;
            private String desc;
            private DoctorInfoBean doctor_info;
            private PatientInfoBean patient_info;
        }

        @Data
        public static class DoctorInfoBean {
            private String doctor_id;
            private String doctor_name;
            private String avatar;
            private String ks2name;
        }

        @Data
        public static class PatientInfoBean {
            private String username;
            private String sex;
            private String age;
        }
    }
}
