/*
 * Holds the remaining doctor filter choices in one reply: consultation types, price bands and
 * titles.
 */
package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** More doctor filters: consultation types, price bands and titles. */
@Data
public class SearchDoctorScreeningBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private List<TypeBean> type;
        private List<PriceBean> price;
        private List<TitleBean> title;

        @Data
        public static class TypeBean {
            /**
             * Types come as k/v string pairs, while price bands and titles use an int id with a
             * name.
             */
            private String k;
            private String v;
        }

        @Data
        public static class PriceBean {
            private int id;
            private String name;
        }

        @Data
        public static class TitleBean {
            private int id;
            private String name;
        }
    }
}
