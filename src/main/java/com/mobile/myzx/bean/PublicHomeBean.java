/*
 * Maps the health tab reply into plain Lombok @Data fields: the banners, and the channels with
 * each channel's tag list. Play and video counts arrive as strings, not numbers.
 */
package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** Health tab (the reply's data): banners and video channels with their tags. */
@Data
public class PublicHomeBean {
    private List<BannerListBean> banner_list;
    private List<ChannelListBean> channel_list;

    @Data
    public static class BannerListBean {
        private String cid;
        private String title;
        private String thumb;
        private String play_num;
        private String video_num;
    }

    @Data
    public static class ChannelListBean {
        private String id;
        private String name;
        /**
         * Each channel carries its own tag list of id and name pairs.
         */
        private List<TagsBean> tags;

        @Data
        public static class TagsBean {
            private String id;
            private String name;
        }
    }
}
