package com.mobile.myzx.bean;

import lombok.Data;

/** Update check: verCode tells the state, items the offered version. */
@Data
public class newUpdateBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private int verCode;
        private ItemsBean items;

        @Data
        public static class ItemsBean {
            private String force_update;
            private String download_url;
            private String new_version;
            private String desc;
        }
    }
}
