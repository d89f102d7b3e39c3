package com.mobile.myzx.bean;

import lombok.Data;

/** The IM token for the signed-in user. */
@Data
public class RongTokenBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private String token;
    }
}
