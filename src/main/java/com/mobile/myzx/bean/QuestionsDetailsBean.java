/*
 * Maps a question detail reply into nested Lombok @Data holders. info holds the question text and
 * counters, with the answering doctor two levels down. recomd lists related questions in a flat
 * shape that names the doctor, title and departments as plain strings.
 */
package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** Question detail (the reply's data): the question with its answering doctor, and related questions. */
@Data
public class QuestionsDetailsBean {
    private InfoBean info;
    private List<RecomdBean> recomd;

    @Data
    public static class InfoBean {
        private String title;
        private String input_time;
        private String medical_history;
        private String content;
        private String click;
        /**
         * The doctor is reached as info.docinfo.doctor, so a reader checks docinfo before touching
         * doctor.
         */
        private DocinfoBean docinfo;

        @Data
        public static class DocinfoBean {
            private DoctorBean doctor;

            @Data
            public static class DoctorBean {
                private String headurl;
                private String name;
                private String tidname;
                private String hidname;
                private String kid2name;
            }
        }
    }

    /**
     * A related question carries the doctor's name and departments directly rather than a nested
     * doctor object.
     */
    @Data
    public static class RecomdBean {
        private String id;
        private String title;
        private String content;
        private String doctorname;
        private String tidname;
        private String kid1name;
        private String kid2name;
        private String hidname;
        private String small;
    }
}
