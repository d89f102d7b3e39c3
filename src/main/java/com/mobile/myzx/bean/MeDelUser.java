package com.mobile.myzx.bean;

import lombok.Data;

/** Reply whose data carries nothing the app reads (codes, account changes, feedback). */
@Data
public class MeDelUser {
    private DataBean data;

    @Data
    public static class DataBean {
    }
}
