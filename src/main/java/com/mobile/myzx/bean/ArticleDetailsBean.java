/*
 * Holds an article page: info carries the article's title, check time, content, click count and
 * author doctor, and recomd lists related articles with their doctor and department names. Lombok
 * @Data generates the getters, setters, equals, hashCode and toString for each class.
 */
package com.mobile.myzx.bean;

import java.util.List;

import lombok.Data;

/** Article detail (the reply's data): the article and recommended articles. */
@Data
public class ArticleDetailsBean {
    private InfoBean info;
    private List<RecomdBean> recomd;

    @Data
    public static class InfoBean {
        private String title;
        private String checktime;
        private String content;
        private String click;
        private DoctorInfoBean doctor_info;
    }

    @Data
    public static class DoctorInfoBean {
        private String small;
        private String name;
        private String tidname;
        private String hidname;
        private String kid1name;
        private String kid2name;
    }

    @Data
    public static class RecomdBean {
        private String id;
        private String title;
        private String description;
        private String doctorname;
        private String tidname;
        private String keshiname1;
        private String keshiname2;
        private String hidname;
        private String origin;
        private String small;
    }
}
