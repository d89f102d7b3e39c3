/*
 * Holds the reply to an image upload; data.id is the new server id.
 */
package com.mobile.myzx.bean;

import lombok.Data;

/** An uploaded image's id. */
@Data
public class UploadImgBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private String id;
    }
}
