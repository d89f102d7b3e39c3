/*
 * Holds a doctor comment response: data wraps an aggregate score block and a list of individual
 * comments. Every accessor passes values straight through, with no checks or defaults.
 */
package com.mobile.myzx.bean;

import java.util.List;

public class HomeDoctorAllCommentBean {

    /**
     * Null until set, so check it before reading score or list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs one summary score block with the per-comment entries.
     */
    public static class DataBean {

        /**
         * Aggregate scores are floats, so an unset value reads 0 and looks the same as a real
         * zero.
         */
        private ScoreBean score;
        /**
         * Null until set; readers must handle both a null list and an empty one.
         */
        private List<ListBean> list;

        public ScoreBean getScore() {
            return score;
        }

        public void setScore(ScoreBean score) {
            this.score = score;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Setters are plain assignments with no range clamping, so a value like 7.5 is stored as
         * 7.5.
         */
        public static class ScoreBean {

            private float evaluation;
            private float cure_star;
            private float opinion_star;

            public float getEvaluation() {
                return evaluation;
            }

            public void setEvaluation(float evaluation) {
                this.evaluation = evaluation;
            }

            public float getCure_star() {
                return cure_star;
            }

            public void setCure_star(float cure_star) {
                this.cure_star = cure_star;
            }

            public float getOpinion_star() {
                return opinion_star;
            }

            public void setOpinion_star(float opinion_star) {
                this.opinion_star = opinion_star;
            }
        }

        /**
         * One comment entry. Unlike ScoreBean, its star values are strings, so numeric use needs
         * parsing, which can fail on non-numeric text.
         */
        public static class ListBean {

            /**
             * scid stays a string, so ids such as "07" and "7" differ when compared.
             */
            private String scid;
            private String user_cure_star;
            private String doctor_service_star;
            /**
             * Comment time is kept as raw text; no date parsing happens here.
             */
            private String comment_time;
            private String user_opinion_star;
            /**
             * Null until set; nothing here substitutes a placeholder name.
             */
            private String nickname;

            public String getScid() {
                return scid;
            }

            public void setScid(String scid) {
                this.scid = scid;
            }

            public String getUser_cure_star() {
                return user_cure_star;
            }

            public void setUser_cure_star(String user_cure_star) {
                this.user_cure_star = user_cure_star;
            }

            public String getDoctor_service_star() {
                return doctor_service_star;
            }

            public void setDoctor_service_star(String doctor_service_star) {
                this.doctor_service_star = doctor_service_star;
            }

            public String getComment_time() {
                return comment_time;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
            }

            public String getUser_opinion_star() {
                return user_opinion_star;
            }

            public void setUser_opinion_star(String user_opinion_star) {
                this.user_opinion_star = user_opinion_star;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
