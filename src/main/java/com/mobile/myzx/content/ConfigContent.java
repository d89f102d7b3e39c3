/*
 * String constants for an app key, secret and ID, grouped under two prefixes.
 */
package com.mobile.myzx.content;

/**
 * @Description: 配置常量
 */
public interface ConfigContent {


    String OPPO_APPKEY="YOUR_OPPO_APPKEY";
    String OPPO_APPSECRET="YOUR_OPPO_APPSECRET";

    String MI_APPID = "YOUR_MI_APPID";
    String MI_APPKEY = "YOUR_MI_APPKEY";
}
