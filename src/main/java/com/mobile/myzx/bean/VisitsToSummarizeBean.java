package com.mobile.myzx.bean;

import lombok.Data;

/** The doctor's summary of a consultation: text ones fill the summary_* keys, phone ones the plain keys. */
@Data
public class VisitsToSummarizeBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private String summary_time;
        private String ks1name;
        private String summary_disease;
        private String summary_cure_opinion;
        private String summary_opinion_desc;
        private String time;
        private String keshi;
        private String disease;
        private String opinion;
        private String desc;
    }
}
