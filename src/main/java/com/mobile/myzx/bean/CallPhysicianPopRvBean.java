package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** Time slots of one half-day; status "1" means the slot can be booked. */
@Data
public class CallPhysicianPopRvBean {
    private DataListBean data;

    @Data
    public static class DataListBean {
        private List<DataBean> list;

        @Data
        public static class DataBean {
            private String time;
            private String status;
        }
    }
}
