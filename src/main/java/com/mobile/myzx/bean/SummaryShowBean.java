package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** The user's rating of a consultation: two stars and their two texts. */
@Data
public class SummaryShowBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private String user_cure_star;
        private String doctor_service_star;
        private List<String> default_desc;
    }
}
