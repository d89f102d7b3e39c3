package com.mobile.myzx.bean;

import lombok.Data;

/** Number of unread system messages. */
@Data
public class HomeSystemSumBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private int num;
    }
}
