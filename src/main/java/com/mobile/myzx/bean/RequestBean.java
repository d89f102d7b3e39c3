package com.mobile.myzx.bean;

import lombok.Data;

/** Reply whose data is not read (logout, cancel, mark read, delete, comment). */
@Data
public class RequestBean {
    private DataBean data;

    @Data
    public static class DataBean {
    }
}
