package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** A doctor's phone schedule: one item per day, each half-day 1 when open and 0 when not. */
@Data
public class CallPhysicianBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ItemsBean> items;

        @Data
        public static class ItemsBean {
            private String day;
            private int week;
            private int AM;
            private int PM;
            private int NM;
        }
    }
}
