/*
 * Wraps the list of recommended doctors under data.doctor_list. Each entry has display fields plus
 * a text price and a call price, and every value is kept as a string.
 */
package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** Doctors recommended for a phone consultation. */
@Data
public class CallOrderBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private List<DoctorListBean> doctor_list;

        @Data
        public static class DoctorListBean {
            private String small;
            private String doctor_name;
            private String doctor_title;
            private String hospital_name;
            private String dept_name;
            private String disease;
            private String zhpf;
            private String cc;
            private String textprice;
            private String callprice;
        }
    }
}
