package com.mobile.myzx.bean;

import lombok.Data;

/** Reply to ending, cancelling or refunding a consultation; its data is not read. */
@Data
public class RefundOrderBean {
    private DataBean data;

    @Data
    public static class DataBean {
    }
}
