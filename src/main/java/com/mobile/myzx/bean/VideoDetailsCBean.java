package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** Video detail by channel id (the reply's data): the channel's videos, the first one shown. */
@Data
public class VideoDetailsCBean {
    private List<ChannelListBean> channel_list;

    @Data
    public static class ChannelListBean {
        private String did;
        private String title;
        private String description;
        private String pic;
        private String url;
        private String click;
        private String share_url;
        private VideoDetailsBean.DoctorBean doctor;
    }
}
