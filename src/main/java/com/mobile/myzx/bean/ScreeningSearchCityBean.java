/*
 * Two-level list for the doctor filter: data.items are provinces, and each province's subclass
 * list holds its cities. Ids here are ints, unlike the string kid ids in SearchDepartmentBean.
 */
package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** Provinces with their cities, for the doctor filter. */
@Data
public class ScreeningSearchCityBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ItemsBean> items;

        @Data
        public static class ItemsBean {
            private int id;
            private String name;
            private List<SubclassBean> subclass;

            @Data
            public static class SubclassBean {
                private int id;
                private String name;
            }
        }
    }
}
