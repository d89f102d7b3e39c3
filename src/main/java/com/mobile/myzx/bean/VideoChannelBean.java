package com.mobile.myzx.bean;

import lombok.Data;

/** A video in a channel list (the reply's data is a list of these). */
@Data
public class VideoChannelBean {
    private String vid;
    private String title;
    private String description;
    private String pic;
    private String video_long;
    private String share_url;
    private DoctorBean doctor;

    @Data
    public static class DoctorBean {
        private String name;
        private String job_title;
        private String hname;
        private String avatar;
    }
}
