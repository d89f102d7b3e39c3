/*
 * Maps a video detail reply: the video itself with its doctor, then two lists that each link on to
 * another video by vid. The recommended entries also carry a click count and a creation time,
 * while the doctor's own list has only vid, title and picture.
 */
package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** Video detail by vid (the reply's data): the video, recommended videos and the doctor's other videos. */
@Data
public class VideoDetailsBean {
    private VideoBean video;
    private List<RecommendListBean> recommend_list;
    private List<DoctorVideoListBean> doctor_video_list;

    @Data
    public static class VideoBean {
        private String did;
        private String title;
        private String description;
        private String pic;
        private String url;
        private String click;
        private String share_url;
        private DoctorBean doctor;
    }

    /**
     * Shared doctor shape: VideoDetailsCBean's channel entries reuse this type for their doctor,
     * so a field change here affects both replies.
     */
    @Data
    public static class DoctorBean {
        private String name;
        private String avatar;
        private String job_title;
        private String kid1name;
        private String kid2name;
        private String hname;
    }

    @Data
    public static class RecommendListBean {
        /**
         * vid is the key for opening this video's own detail.
         */
        private String vid;
        private String title;
        private String pic;
        private String click;
        private String create_time;
    }

    @Data
    public static class DoctorVideoListBean {
        private String vid;
        private String title;
        private String pic;
    }
}
