package com.mobile.myzx.bean;

import lombok.Data;

/** A created order: phone orders fill orderid, timestamp and money; text orders id, time, price and group_id. */
@Data
public class HomeAddOrderBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private String orderid;
        private String timestamp;
        private String money;
        private String id;
        private String time;
        private String price;
        private String group_id;
    }
}
