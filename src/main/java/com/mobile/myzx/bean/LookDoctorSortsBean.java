package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** Doctor sort orders: k is sent back as "sort", v is shown. */
@Data
public class LookDoctorSortsBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ItemsBean> items;

        @Data
        public static class ItemsBean {
            private String k;
            private String v;
        }
    }
}
