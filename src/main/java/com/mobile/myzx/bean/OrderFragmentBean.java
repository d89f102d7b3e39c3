/*
 * Holds the order tab's page of consultations under data.items, with doctor and patient summaries.
 * It mirrors MeOrderBean but keeps order_status as a string, so code that checks it must use
 * string equality, for example "1".equals(status), not ==.
 */
package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** One page of the user's consultations for the order tab (order_status read as text). */
@Data
public class OrderFragmentBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ItemsBean> items;

        @Data
        public static class ItemsBean {
            private String ocid;
            private String type;
            private String order_status;
            private String created_time;
            private String dial_time;
            private String desc;
            private DoctorInfoBean doctor_info;
            private PatientInfoBean patient_info;
        }

        @Data
        public static class DoctorInfoBean {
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
