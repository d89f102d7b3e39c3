/* Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer, which no registry here serves; written from the app's calls.
   Plays through the served ExoPlayer (tv.danmaku...Exo2PlayerManager). A subclass may return its own layout from
   getLayoutId(); its views are found by the ids surface_container, thumb, layout_top, layout_bottom, back, title,
   start, current, progress, total, fullscreen and lock_screen (all optional). Fullscreen is a copy of the player laid
   over the activity's content that takes over the picture. */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.Locale;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected boolean mIfCurrentIsFullscreen;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected View mStartButton;
    private TextView titleView;
    private TextView currentView;
    private TextView totalView;
    private ImageView backButton;
    private ImageView fullscreenButton;
    private ImageView lockButton;
    private SeekBar seekBar;
    private ViewGroup thumbContainer;
    private View topBar;
    private View bottomBar;
    private final TextureView textureView;
    private String url = "";
    private String title = "";
    private boolean touchWiget = true;
    private boolean needLockFull;
    private boolean locked;
    private boolean hideActionBar;
    private boolean hideStatusBar;
    private float downX;
    private long downPosition;
    private boolean seeking;
    private GSYSampleCallBack callBack;
    private LockClickListener lockClickListener;
    private GSYVideoProgressListener progressListener;
    private StandardGSYVideoPlayer smallPlayer;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            // Buffering after the start is not tracked, so the state stays PLAYING through a
            // stall, whereas the library has a buffering state and shows a loading view.
            if (state == Player.STATE_READY && mCurrentState == CURRENT_STATE_PREPAREING) {
                setStateAndUi(CURRENT_STATE_PLAYING);
                if (callBack != null) {
                    callBack.onPrepared(url, title, StandardGSYVideoPlayer.this);
                }
            } else if (state == Player.STATE_ENDED) {
                setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
                if (callBack != null) {
                    callBack.onAutoComplete(url, title, StandardGSYVideoPlayer.this);
                }
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // The callback hears nothing of the error here, whereas the library's callback gets
            // onPlayError.
            Debuger.printfError("play error " + error);
            setStateAndUi(CURRENT_STATE_ERROR);
        }
    };

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            Exo2PlayerManager player = GSYVideoManager.instance().getPlayer();
            long duration = player.getDuration();
            long position = player.getCurrentPosition();
            int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
            int secProgress = player.getBufferedPercentage();
            if (seekBar != null) {
                seekBar.setProgress(progress);
                seekBar.setSecondaryProgress(secProgress);
            }
            if (currentView != null) {
                currentView.setText(time(position));
            }
            if (totalView != null) {
                totalView.setText(time(duration));
            }
            if (progressListener != null) {
                progressListener.onProgress(progress, secProgress, (int) position, (int) duration);
            }
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                postDelayed(this, 500);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, Boolean.FALSE);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        textureView = new TextureView(context);
        init();
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        init();
    }

    /**
     * Returns 0 here so the controls are built in code by buildLayout, whereas the library returns
     * its standard layout.
     */
    public int getLayoutId() {
        return 0;
    }

    private void init() {
        Context c = getContext();
        if (getLayoutId() != 0) {
            inflate(c, getLayoutId(), this);
            ViewGroup surface = find("surface_container", this);
            surface.addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            thumbContainer = find("thumb", null);
            topBar = find("layout_top", null);
            bottomBar = find("layout_bottom", null);
            backButton = find("back", new ImageView(c));
            titleView = find("title", new TextView(c));
            mStartButton = find("start", new ImageView(c));
            currentView = find("current", null);
            seekBar = find("progress", null);
            totalView = find("total", null);
            fullscreenButton = find("fullscreen", new ImageView(c));
            lockButton = find("lock_screen", null);
        } else {
            buildLayout(c);
        }
        mStartButton.setOnClickListener(v -> clickStart());
        backButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                quitFullscreen();
            }
        });
        fullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                quitFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        if (lockButton != null) {
            lockButton.setVisibility(GONE);
            lockButton.setOnClickListener(v -> toggleLock());
        }
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                    Exo2PlayerManager player = GSYVideoManager.instance().getPlayer();
                    player.seekTo(player.getDuration() * bar.getProgress() / 100);
                }
            });
        }
        textureView.setOnTouchListener((v, e) -> onSurfaceTouch(e));
        updateStartImage();
    }

    private void buildLayout(Context c) {
        setBackgroundColor(Color.BLACK);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbContainer = new FrameLayout(c);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(c);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(c);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        titleView = new TextView(c);
        titleView.setTextColor(Color.WHITE);
        top.addView(backButton);
        top.addView(titleView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        topBar = top;
        mStartButton = new ImageView(c);
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout bottom = new LinearLayout(c);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        currentView = new TextView(c);
        currentView.setTextColor(Color.WHITE);
        seekBar = new SeekBar(c);
        totalView = new TextView(c);
        totalView.setTextColor(Color.WHITE);
        fullscreenButton = new ImageView(c);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        bottom.addView(currentView);
        bottom.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(totalView);
        bottom.addView(fullscreenButton);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bottomBar = bottom;
        lockButton = new ImageView(c);
        addView(lockButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name, T fallback) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        return view != null ? (T) view : fallback;
    }

    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? drawable("video_click_pause_selector", android.R.drawable.ic_media_pause)
                    : drawable("video_click_play_selector", android.R.drawable.ic_media_play));
        }
    }

    /** The library's own drawable of that name where the app provides one (GSYVideoPlayer's are overridable), else the fallback. */
    private int drawable(String name, int fallback) {
        int id = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        return id == 0 ? fallback : id;
    }

    private void setStateAndUi(int state) {
        mCurrentState = state;
        updateStartImage();
        if (thumbContainer != null) {
            thumbContainer.setVisibility(state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPAREING
                    || state == CURRENT_STATE_AUTO_COMPLETE ? VISIBLE : GONE);
        }
        removeCallbacks(progressTask);
        if (state == CURRENT_STATE_PLAYING) {
            post(progressTask);
        }
    }

    /**
     * cacheWithPlay is ignored here, whereas the library can cache the file as it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url == null ? "" : url;
        this.title = title == null ? "" : title;
        titleView.setText(this.title);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        Exo2PlayerManager player = GSYVideoManager.instance().getPlayer();
        player.initVideoPlayer(getContext(), url, playerListener);
        player.setDisplay(textureView);
    }

    private void clickStart() {
        if (TextUtils.isEmpty(url)) {
            if (callBack != null) {
                callBack.onClickStartError(url, title, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            if (mCurrentState == CURRENT_STATE_ERROR && callBack != null) {
                callBack.onClickStartError(url, title, this);
            }
            startPlayLogic();
        }
    }

    public void onVideoPause() {
        StandardGSYVideoPlayer current = getCurrentPlayer();
        if (current != this) {
            current.onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            GSYVideoManager.instance().getPlayer().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        StandardGSYVideoPlayer current = getCurrentPlayer();
        if (current != this) {
            current.onVideoResume();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager.instance().getPlayer().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /**
     * Only a horizontal drag to seek is handled, with no progress dialog, whereas the library also
     * changes brightness and volume by vertical drags and shows the seek target while dragging.
     */
    private boolean onSurfaceTouch(MotionEvent e) {
        Exo2PlayerManager player = GSYVideoManager.instance().getPlayer();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downPosition = player.getCurrentPosition();
                seeking = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                seeking |= touchWiget && !locked && Math.abs(e.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE);
                return true;
            case MotionEvent.ACTION_UP:
                if (seeking) {
                    long duration = player.getDuration();
                    long target = downPosition + (long) ((e.getX() - downX) / getWidth() * duration);
                    player.seekTo(Math.max(0, Math.min(duration, target)));
                } else if (!locked) {
                    // Controls shown by a tap stay until the next tap, whereas the library hides
                    // them again after a short delay.
                    int visibility = mStartButton.getVisibility() == VISIBLE ? GONE : VISIBLE;
                    setControlsVisibility(visibility);
                }
                return true;
            default:
                return false;
        }
    }

    private void setControlsVisibility(int visibility) {
        mStartButton.setVisibility(visibility);
        if (topBar != null) {
            topBar.setVisibility(visibility);
        }
        if (bottomBar != null) {
            bottomBar.setVisibility(visibility);
        }
    }

    private void toggleLock() {
        locked = !locked;
        if (getLayoutId() != 0) {
            // a layout's lock image shows the state as its selected state
            lockButton.setSelected(locked);
        } else {
            lockButton.setImageResource(locked ? android.R.drawable.ic_lock_idle_lock : android.R.drawable.ic_partial_secure);
        }
        setControlsVisibility(locked ? GONE : VISIBLE);
        if (lockClickListener != null) {
            lockClickListener.onClick(lockButton, locked);
        }
    }

    public void setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        if (lockButton != null) {
            if (getLayoutId() == 0) {
                lockButton.setImageResource(android.R.drawable.ic_partial_secure);
            }
            lockButton.setVisibility(mIfCurrentIsFullscreen && needLockFull ? VISIBLE : GONE);
        }
    }

    public void setThumbImageView(View view) {
        if (thumbContainer != null) {
            thumbContainer.removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        StandardGSYVideoPlayer full = GSYVideoManager.instance().getFullPlayer();
        return full != null && !mIfCurrentIsFullscreen ? full : this;
    }

    /**
     * Fixed true here; the library returns a flag that can be set and is true by default.
     */
    public boolean isRotateWithSystem() {
        return true;
    }

    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activity(context);
        StandardGSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, Boolean.TRUE);
        } catch (ReflectiveOperationException e) {
            full = new StandardGSYVideoPlayer(activity, Boolean.TRUE);
        }
        full.smallPlayer = this;
        full.setUp(url, false, title);
        full.callBack = callBack;
        full.lockClickListener = lockClickListener;
        full.progressListener = progressListener;
        full.touchWiget = touchWiget;
        full.setNeedLockFull(needLockFull);
        full.hideActionBar = actionBar;
        full.hideStatusBar = statusBar;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showSystemBars(activity, actionBar, statusBar, false);
        GSYVideoManager.instance().setFullPlayer(full);
        handOver(full);
        if (callBack != null) {
            callBack.onEnterFullscreen(url, title, full);
        }
        return full;
    }

    public void quitFullscreen() {
        Activity activity = activity(getContext());
        ((ViewGroup) getParent()).removeView(this);
        showSystemBars(activity, hideActionBar, hideStatusBar, true);
        GSYVideoManager.instance().setFullPlayer(null);
        handOver(smallPlayer);
        if (callBack != null) {
            callBack.onQuitFullscreen(url, title, smallPlayer);
        }
    }

    private void handOver(StandardGSYVideoPlayer to) {
        removeCallbacks(progressTask);
        Exo2PlayerManager player = GSYVideoManager.instance().getPlayer();
        player.setListener(to.playerListener);
        player.setDisplay(to.textureView);
        to.setStateAndUi(mCurrentState);
    }

    private static void showSystemBars(Activity activity, boolean actionBar, boolean statusBar, boolean show) {
        if (statusBar) {
            if (show) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        ActionBar bar = actionBar && activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (bar != null) {
            if (show) {
                bar.show();
            } else {
                bar.hide();
            }
        }
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        boolean full = GSYVideoManager.instance().getFullPlayer() != null;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!full) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (full) {
            GSYVideoManager.backFromWindowFull(activity);
        }
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private static String time(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
