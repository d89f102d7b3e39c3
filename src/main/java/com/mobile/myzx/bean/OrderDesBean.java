/*
 * Describes one consultation in full: its status codes and times, the order with its call details,
 * the doctor, the patient with images, the comment and a list of other doctors. user_comment and
 * the patient's images are declared Object so that more than one JSON shape can be held.
 */
package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/**
 * A consultation with its order, doctor, patient and comment. user_comment comes as an object or
 * as an empty list; the app turns it into user_comment_bean.
 */
@Data
public class OrderDesBean {
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * The three status fields here are ints, while summary_status is a string, so each must be
         * compared in its own way.
         */
        private int order_status;
        private int graphic_status;
        private int user_comment_status;
        private String summary_status;
        private String create_time;
        private String create_time_format;
        private String accepts_time;
        private String cons_time;
        private OrderBean order;
        private DoctorBean doctor;
        private UserBean user;
        /**
         * Declared Object so that both reply shapes parse without a type error; the typed comment
         * belongs in user_comment_bean, which starts null until the app fills it.
         */
        private Object user_comment;
        private UserCommentBean user_comment_bean;
        private List<DoctorListBean> doctor_list;

        @Data
        public static class OrderBean {
            private String id;
            private String ocid;
            private int status;
            private String accepts_time;
            private String answer_phone;
            private String dial_time;
            private String audiourl;
            private List<String> list;
        }

        @Data
        public static class DoctorBean {
            private String doctor_id;
            private String name;
            private String avatar;
            private String doctor_title;
            private String ks2name;
            private List<String> tag;
            private String time;
        }

        @Data
        public static class UserBean {
            private String patient_id;
            private String username;
            private String sex;
            private String age;
            private String desc;
            /**
             * imags is a typed list of strings, while images is an untyped Object; the two fields
             * are kept separately.
             */
            private List<String> imags;
            private Object images;
        }

        @Data
        public static class UserCommentBean {
            private String user_cure_star;
            private String doctor_service_star;
        }

        @Data
        public static class DoctorListBean {
            private String doctor_id;
            private String doctor_name;
            private String avatar;
            private String small;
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
