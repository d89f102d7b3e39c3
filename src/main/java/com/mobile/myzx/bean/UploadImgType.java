package com.mobile.myzx.bean;

import java.io.File;

import lombok.Data;

/** A local image to upload and, once uploaded, its server id. */
@Data
public class UploadImgType {
    private final File file;
    private String id;
}
