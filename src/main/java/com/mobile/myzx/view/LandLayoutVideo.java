/*
 * A StandardGSYVideoPlayer that picks its layout by fullscreen state: sample_video_land in
 * fullscreen, sample_video_normal otherwise. In fullscreen it also sets its own start-button icon:
 * the pause image while playing, and the play image in every other state, error included. Outside
 * fullscreen the base class sets the icon.
 */
package com.mobile.myzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mobile.myzx.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class LandLayoutVideo extends StandardGSYVideoPlayer {

    public LandLayoutVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return mIfCurrentIsFullscreen ? R.layout.sample_video_land : R.layout.sample_video_normal;
    }

    @Override
    protected void updateStartImage() {
        if (mIfCurrentIsFullscreen) {
            // The icon is set only when the start button is an ImageView; otherwise nothing
            // changes in fullscreen.
            if (mStartButton instanceof ImageView) {
                ImageView imageView = (ImageView) mStartButton;
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    imageView.setImageResource(R.drawable.video_click_pause_selector);
                } else if (mCurrentState == CURRENT_STATE_ERROR) {
                    imageView.setImageResource(R.drawable.video_click_play_selector);
                } else {
                    imageView.setImageResource(R.drawable.video_click_play_selector);
                }
            }
        } else {
            super.updateStartImage();
        }
    }
}
