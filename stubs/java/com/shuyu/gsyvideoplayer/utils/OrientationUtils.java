/* Stand-in for GSYVideoPlayer's OrientationUtils, which no registry here serves; written from the app's calls.
   While enabled, turning the device switches the activity between portrait and landscape. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final OrientationEventListener listener;
    private boolean land;

    /**
     * The player is ignored, and turning follows the sensor even with system auto-rotate off,
     * whereas the library checks the player's isRotateWithSystem and that setting.
     */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (land && (degrees <= 30 || degrees >= 330)) {
                    setLand(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (!land && degrees >= 240 && degrees <= 300) {
                    setLand(true, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (!land && degrees >= 60 && degrees <= 120) {
                    setLand(true, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
    }

    private void setLand(boolean land, int orientation) {
        this.land = land;
        activity.setRequestedOrientation(orientation);
    }

    public void setEnable(boolean enable) {
        if (enable) {
            listener.enable();
        } else {
            listener.disable();
        }
    }

    public void resolveByClick() {
        setLand(!land, land ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void backToProtVideo() {
        if (land) {
            setLand(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void releaseListener() {
        listener.disable();
    }
}
