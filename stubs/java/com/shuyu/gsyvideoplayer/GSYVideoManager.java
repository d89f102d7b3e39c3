/* Stand-in for GSYVideoPlayer's GSYVideoManager, which no registry here serves; written from the app's calls.
   Holds the one playing player and the fullscreen view, if any. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public final class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private final Exo2PlayerManager player = new Exo2PlayerManager();
    private StandardGSYVideoPlayer fullPlayer;

    private GSYVideoManager() {
    }

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public Exo2PlayerManager getPlayer() {
        return player;
    }

    public StandardGSYVideoPlayer getFullPlayer() {
        return fullPlayer;
    }

    public void setFullPlayer(StandardGSYVideoPlayer fullPlayer) {
        this.fullPlayer = fullPlayer;
    }

    public static void releaseAllVideos() {
        INSTANCE.player.release();
    }

    public static boolean backFromWindowFull(Context context) {
        if (INSTANCE.fullPlayer == null) {
            return false;
        }
        INSTANCE.fullPlayer.quitFullscreen();
        return true;
    }
}
