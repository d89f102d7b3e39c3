package com.mobile.myzx.http;

/**
 * 功能：  对话框消失回调
 *         主要用来取消注册
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
