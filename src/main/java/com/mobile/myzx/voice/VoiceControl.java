/*
 * Holds one app-wide ExoPlayer for voice clips, reached through getInstance. init must run before
 * any other method, because each of them calls the player, which is null until then. Callers then
 * add listeners, load a path with onPrepare and toggle playback with play. After release, calling
 * init again builds a fresh player.
 */
package com.mobile.myzx.voice;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.mobile.myzx.MyApp;

/**
 * 语音播放的控制类
 */

public class VoiceControl {
    private SimpleExoPlayer mSimpleExoPlayer;

    private VoiceControl(){

    }
    /**
     * The nested holder creates the instance the first time it is accessed, which is the first
     * getInstance call.
     */
    public static class Singleton{
      private static   VoiceControl voiceControl =new VoiceControl();
    }
    public static VoiceControl getInstance(){
        return Singleton.voiceControl;
    }

    public void init(){
        mSimpleExoPlayer = new SimpleExoPlayer.Builder(MyApp.getInstance()).build();
    }

    public void addPlayer(Player.Listener listener){
        mSimpleExoPlayer.addListener(listener);
    }

    public void removePlayer(Player.Listener listener){
        mSimpleExoPlayer.removeListener(listener);
    }


    public void onPrepare(String path){
        MediaItem mediaItem = new MediaItem.Builder().setUri(path).build();
        mSimpleExoPlayer.setMediaItem(mediaItem);
        mSimpleExoPlayer.prepare();
    }
    /**
     * Toggles playback: it pauses when the player is already playing, and otherwise starts or
     * resumes.
     */
    public void play(){
        if (mSimpleExoPlayer.isPlaying()){
            mSimpleExoPlayer.pause();
            mSimpleExoPlayer.getContentDuration();
        }else {
            mSimpleExoPlayer.play();
        }
    }

    public SimpleExoPlayer getSimpleExoPlayer() {
        return mSimpleExoPlayer;
    }

    public void release(){
        mSimpleExoPlayer.release();
    }
}
