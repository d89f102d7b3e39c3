/*
 * Two-level list for the doctor filter: data.items are departments, and each one's subclass list
 * holds its sub-departments.
 */
package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** Departments with their sub-departments, for the doctor filter. */
@Data
public class SearchDepartmentBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ItemsBean> items;

        @Data
        public static class ItemsBean {
            /**
             * kid is a string id at both levels, unlike the int ids of the city filter.
             */
            private String kid;
            private String name;
            private List<SubclassBean> subclass;

            @Data
            public static class SubclassBean {
                private String kid;
                private String name;
            }
        }
    }
}
