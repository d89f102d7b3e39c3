/*
 * Maps one page of a doctor's video list; paging is done by the caller, and each reply holds only
 * the items of that page.
 */
package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** One page of a doctor's videos. */
@Data
public class VolistBean {
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * Click counts and durations come as strings.
         */
        private List<ItemsBean> items;

        @Data
        public static class ItemsBean {
            private String id;
            private String title;
            private String big;
            private String video_long;
            private String createdate;
            private String click;
        }
    }
}
