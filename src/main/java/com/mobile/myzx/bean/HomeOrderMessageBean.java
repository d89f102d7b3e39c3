package com.mobile.myzx.bean;

import lombok.Data;

/** Data for a new consultation: the default patient and prices (a list of PricesBean or one price string). */
@Data
public class HomeOrderMessageBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private PatientBean patient;
        private Object prices;

        @Data
        public static class PatientBean {
            private String id;
            private String uname;
        }

        @Data
        public static class PricesBean {
            private String id;
            private String name;
            private String value;
        }
    }
}
