package com.mobile.myzx;

/**
 * 通过BuildConfig类，使java代码中的常见适配不同的渠道
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.mobile.myzx";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.0.2";
  public static final int VERSION_CODE = 10202;
  public static final String RONG_CLOUD_APP_KEY = "YOUR_RONG_CLOUD_APP_KEY";

    /*
     * 正式
     */
    public static final String BASE_URL = System.getProperty("myzx.base_url", "https://m.app.example/apps/");
    public static final String NEW_BASE_URL = System.getProperty("myzx.new_base_url", "https://m.app.example/");
    public static final String IMG_URL = System.getProperty("myzx.img_url", "https://img.example/video/");
    public static final String IMG_CDN_URL = System.getProperty("myzx.img_cdn_url", "https://img.cdn.example/video/");

    public static final boolean DEBUG_TYPE=false;
}
