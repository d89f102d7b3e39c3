/* Stand-in for GSYVideoPlayer's GSYVideoProgressListener, which no registry here serves; written from the app's calls. */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
