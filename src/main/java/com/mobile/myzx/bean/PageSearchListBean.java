package com.mobile.myzx.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/** Search over a doctor's articles, answers and voice pieces: data is the list of hits. */
@Data
public class PageSearchListBean {
    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String description;
        private String content;
        private String doctorname;
        private String tidname;
        private String ksname;
        private String hidname;
        private String small;
        private String big;
        private String click;
        private String duration;
    }
}
