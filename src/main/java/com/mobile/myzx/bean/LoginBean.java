/*
 * Holds the login reply's data: the session token, plus the user's id, nickname, avatar, phone and
 * status, all as strings.
 */
package com.mobile.myzx.bean;

import lombok.Data;

/** Login reply: the session token and the user. */
@Data
public class LoginBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private String token;
        private UserBean user;

        @Data
        public static class UserBean {
            private String uid;
            private String nickname;
            private String avatar;
            private String phone;
            private String status;
        }
    }
}
