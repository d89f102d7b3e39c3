package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** Clause reply: data is a list of clauses, each with its page URL. */
@Data
public class AgreementBean {
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private String clause_url;
    }
}
