/*
 * Holds one page of system messages under data.items. Each item has its text, add time, type,
 * consult_type and ocid, and every value, including the read flag, is a string.
 */
package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** One page of system messages; read is "0" for unread. */
@Data
public class HomeMsgSystemBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ItemsBean> items;

        @Data
        public static class ItemsBean {
            private String id;
            private String title;
            private String content;
            private String add_time;
            private String read;
            private String type;
            private String consult_type;
            private String ocid;
        }
    }
}
