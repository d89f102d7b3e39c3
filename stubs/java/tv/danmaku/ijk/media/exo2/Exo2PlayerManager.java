/* Stand-in for GSYVideoPlayer's Exo2PlayerManager, which no registry here serves; written from the app's calls.
   Plays one url through the served ExoPlayer. */
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.view.TextureView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class Exo2PlayerManager {
    private SimpleExoPlayer player;
    private Player.Listener listener;

    /**
     * Takes a url and a listener. GSYVideoPlayer's own initVideoPlayer takes a Message, a list of
     * player options and a cache manager instead, and plays through its IjkExo2MediaPlayer.
     */
    public void initVideoPlayer(Context context, String url, Player.Listener listener) {
        release();
        player = new SimpleExoPlayer.Builder(context).build();
        setListener(listener);
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void setListener(Player.Listener listener) {
        if (player != null) {
            if (this.listener != null) {
                player.removeListener(this.listener);
            }
            player.addListener(listener);
        }
        this.listener = listener;
    }

    public void setDisplay(TextureView textureView) {
        if (player != null) {
            player.setVideoTextureView(textureView);
        }
    }

    public void setSeekParameter(SeekParameters seekParameters) {
        if (player != null) {
            player.setSeekParameters(seekParameters);
        }
    }

    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void seekTo(long positionMs) {
        if (player != null) {
            player.seekTo(positionMs);
        }
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public long getDuration() {
        long duration = player == null ? C.TIME_UNSET : player.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    public int getBufferedPercentage() {
        return player == null ? 0 : player.getBufferedPercentage();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
