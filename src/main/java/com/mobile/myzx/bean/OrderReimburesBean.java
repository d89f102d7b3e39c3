package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** Refund of an order and its steps (a step's title may come as "titile"). */
@Data
public class OrderReimburesBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private String type;
        private String order_sn;
        private String price;
        private String pay_name;
        private String audit_status;
        private List<RefundProcessBean> refund_process;

        @Data
        public static class RefundProcessBean {
            private String title;
            private String titile;
            private String val;
            private String time;
        }
    }
}
