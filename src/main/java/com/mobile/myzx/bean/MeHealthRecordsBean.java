/*
 * Lists the user's patient records under data.lists. check is a plain boolean, so it starts false
 * until the app marks a record as selected.
 */
package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** The user's patients; check is local selection state. */
@Data
public class MeHealthRecordsBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ListsBean> lists;

        @Data
        public static class ListsBean {
            private String id;
            private String uname;
            private String sex;
            private String birthdate;
            private String relation_type;
            private boolean check;
        }
    }
}
