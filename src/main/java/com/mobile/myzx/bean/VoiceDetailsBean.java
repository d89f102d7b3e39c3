/*
 * Maps a voice piece detail reply: info holds the piece with its text, counters, audio duration
 * and doctor, and recomd lists related pieces as flat rows. Counts and durations arrive as
 * strings.
 */
package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** Voice piece detail (the reply's data): the piece (url is the audio) and recommended pieces. */
@Data
public class VoiceDetailsBean {
    private InfoBean info;
    private List<RecomdBean> recomd;

    @Data
    public static class InfoBean {
        private String title;
        private String checktime;
        private String content;
        private String click;
        private String url;
        private String duration;
        /**
         * The doctor block reuses ArticleDetailsBean's DoctorInfoBean, so both replies share one
         * shape.
         */
        private ArticleDetailsBean.DoctorInfoBean doctor_info;
    }

    /**
     * A related piece names its doctor and departments as plain strings rather than a nested
     * doctor.
     */
    @Data
    public static class RecomdBean {
        private String id;
        private String title;
        private String description;
        private String doctorname;
        private String tidname;
        private String kid1name;
        private String kid2name;
        private String hidname;
        private String small;
        private String click;
        private String duration;
    }
}
