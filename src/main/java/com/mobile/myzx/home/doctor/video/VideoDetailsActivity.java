/*
 * Plays one doctor video and lists related ones. initData reads the vid, cid and space extras,
 * sets up a vertical recommended list and a horizontal doctor-video strip, and then calls
 * getVideoDetails. That method fetches by vid, or by cid when vid is empty. Each success path
 * calls init, which fills the header and passes the picture, URL and title to video, where the
 * player and its orientation helper are set up and playback starts. Tapping a list item replaces
 * vid and fetches again. isPlay and isPause, set by player callbacks and lifecycle methods,
 * control whether a rotation switches fullscreen.
 */
package com.mobile.myzx.home.doctor.video;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.SeekParameters;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.VideoDetailsBean;
import com.mobile.myzx.bean.VideoDetailsCBean;
import com.mobile.myzx.home.doctor.HomeDoctorDetailsActivity;
import com.mobile.myzx.home.doctor.popwindow.IntroductionPopWindow;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestBaseCallBack;
import com.mobile.myzx.share.SharedBottomPopupView;
import com.mobile.myzx.util.DensityUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 视频详情
 */

public class VideoDetailsActivity extends MyActivity {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.lin_video)
    LinearLayout linVideo;
    @BindView(R.id.doctor_recyclerview)
    RecyclerView doctorRecyclerview;
    @BindView(R.id.iv_more)
    TextView ivMore;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.tv_read_number)
    TextView tvReadNumber;
    @BindView(R.id.tv_doctor_video)
    TextView tvDoctorVideo;

    /**
     * Becomes true once the player reports it is prepared; with isPause it decides whether a
     * configuration change reaches the player.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume, so rotations while paused are ignored.
     */
    private boolean isPause;
    private VideoDetailsAdapter mVideoDetailsAdapter;
    private DoctorVideoDetailsAdapter mDoctorVideoDetailsAdapter;

    private String vid;//接口视频 id
    private String cid;//频道视频 id
    private boolean space;//为 true 时点击头像不跳转医生主页
    private IntroductionPopWindow mIntroductionPopWindow;
    /**
     * Set by the vid path; every click handler checks it before mChannelListBean, so it wins when
     * both are set.
     */
    private VideoDetailsBean.VideoBean mVideoBean;
    /**
     * Set by the cid path to the first channel entry.
     */
    private VideoDetailsCBean.ChannelListBean mChannelListBean;


    @Override
    protected void initData() {
        // If both vid and cid are missing, getVideoDetails sends no request and the screen stays
        // empty.
        vid = getIntent().getStringExtra("vid");
        cid = getIntent().getStringExtra("cid");
        space = getIntent().getBooleanExtra("space", false);
        mVideoDetailsAdapter = new VideoDetailsAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Adds 15 dp above every row except the one at adapter position 0, so the list starts
        // flush and later rows are spaced apart.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition != 0) {
                    outRect.top = DensityUtils.dp2px(getApplicationContext(), 15);
                }
            }
        });
        recyclerview.setAdapter(mVideoDetailsAdapter);
        // Picking a recommended video replaces vid and reloads this screen in place. From then on
        // the vid path is used, even if the screen was opened with a cid.
        mVideoDetailsAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            vid = mVideoDetailsAdapter.getItem(i).getVid();
            getVideoDetails();
        });

        mDoctorVideoDetailsAdapter = new DoctorVideoDetailsAdapter();
        doctorRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Every item in the horizontal strip, the first one included, gets 15 dp on its left.
        doctorRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = DensityUtils.dp2px(getApplicationContext(), 15);
            }
        });
        doctorRecyclerview.setAdapter(mDoctorVideoDetailsAdapter);
        mDoctorVideoDetailsAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            vid = mDoctorVideoDetailsAdapter.getItem(i).getVid();
            getVideoDetails();
        });

        getVideoDetails();
    }

    /**
     * vid takes priority, and cid is used only when vid is null or empty. When both are empty
     * nothing is requested. The map always carries debug=1 next to the chosen id.
     */
    public void getVideoDetails() {
        HashMap<String, Object> map = new HashMap<>();

        map.put("debug", 1);
        if (!TextUtils.isEmpty(vid)) {
            map.put("vid", String.valueOf(vid));
            HttpRequest.addNormal(HttpRequest.getApiService().getVideoDetail(map), this, new RequestBaseCallBack<VideoDetailsBean>() {
                @Override
                public void onSuccess(VideoDetailsBean videoDetailsBean) {
                    // The vid response drives the header and the player, and it also refills both
                    // lists. The list sections are made visible only here, so the cid path leaves
                    // them as they were.
                    init(videoDetailsBean.getVideo());
                    mVideoDetailsAdapter.setNewData(videoDetailsBean.getRecommend_list());
                    mDoctorVideoDetailsAdapter.setNewData(videoDetailsBean.getDoctor_video_list());
                    linVideo.setVisibility(View.VISIBLE);
                    doctorRecyclerview.setVisibility(View.VISIBLE);
                    tvDoctorVideo.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(String msg, int code) {
                    // A failure is only logged, and whatever is on screen stays.
                    Log.e("onFailure", "msg is " + msg);
                }
            });
        } else if (!TextUtils.isEmpty(cid)) {
            map.put("cid", String.valueOf(cid));
            HttpRequest.addNormal(HttpRequest.getApiService().getVideoDetailC(map), this, new RequestBaseCallBack<VideoDetailsCBean>() {
                @Override
                public void onSuccess(VideoDetailsCBean videoDetailsBean) {
                    // Only the first channel entry is shown; a null or empty list leaves the
                    // screen unchanged.
                    if (videoDetailsBean.getChannel_list() != null && videoDetailsBean.getChannel_list().size() > 0) {
                        init(videoDetailsBean.getChannel_list().get(0));
                    }
                }

                @Override
                public void onFailure(String msg, int code) {
                    Log.e("onFailure", "msg is " + msg);
                }
            });
        }


    }

    /**
     * A null video returns before any view or mVideoBean changes. The job line joins the job title
     * and the two kid names with single spaces, so "A", "B", "C" gives "A B C".
     */
    private void init(VideoDetailsBean.VideoBean videoBean) {
        if (videoBean == null) {
            return;
        }
        mVideoBean = videoBean;
        tvVideoTitle.setText(videoBean.getTitle());
        Glide.with(this).load(videoBean.getDoctor().getAvatar()).error(R.mipmap.me_icon).into(ivHead);
        tvName.setText(videoBean.getDoctor().getName());
        tvJob.setText(videoBean.getDoctor().getJob_title() + " " + videoBean.getDoctor().getKid1name() + " " + videoBean.getDoctor().getKid2name());
        tvOffice.setText(videoBean.getDoctor().getHname());
        tvReadNumber.setText("浏览量 " + videoBean.getClick());
        video(videoBean.getPic(), videoBean.getUrl(), videoBean.getTitle());
    }

    /**
     * The caller passes only the first element of a non-empty channel list. This overload sets
     * mChannelListBean but leaves mVideoBean as it was.
     */
    private void init(VideoDetailsCBean.ChannelListBean channelListBean) {
        mChannelListBean = channelListBean;
        tvVideoTitle.setText(channelListBean.getTitle());
        Glide.with(this).load(channelListBean.getDoctor().getAvatar()).error(R.mipmap.me_icon).into(ivHead);
        tvName.setText(channelListBean.getDoctor().getName());
        tvJob.setText(channelListBean.getDoctor().getJob_title() + " " + channelListBean.getDoctor().getKid1name() + " " + channelListBean.getDoctor().getKid2name());
        tvOffice.setText(channelListBean.getDoctor().getHname());
        tvReadNumber.setText("浏览量 " + channelListBean.getClick());
        video(channelListBean.getPic(), channelListBean.getUrl(), channelListBean.getTitle());
    }

    /**
     * Replaced on each load in video and shared with the player callbacks, the fullscreen button
     * and the lifecycle methods. It is null until the first video loads, which is why most uses
     * check it first.
     */
    OrientationUtils orientationUtils;

    private void video(String thumb, String url, String title) {
        videoPlayer.setUp(url, true, title);

        // A new cover image view is made for each load and passed to the builder as the picture
        // shown before playback.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(thumb).into(imageView);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);

        // A reload replaces the helper, so the previous one stops listening first.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, videoPlayer);

        // Rotation stays off until onPrepared, so turning the device before the video is ready
        // does nothing.
        orientationUtils.setEnable(false);
        // build applies these options to the same player that setUp configured. The callbacks
        // below read the orientationUtils field, so they act on whichever helper is current.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setThumbImageView(imageView)
                .setCacheWithPlay(false)
                .setVideoTitle(title)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(videoPlayer.isRotateWithSystem());
                        // isPlay is set only here, so rotation handling waits until a video has
                        // been prepared.
                        isPlay = true;

                        // The seek setting applies only when the engine in use is the ExoPlayer
                        // manager; NEXT_SYNC makes each seek land on the next sync frame.
                        if (videoPlayer.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                            ((Exo2PlayerManager) videoPlayer.getGSYVideoManager().getPlayer()).setSeekParameter(SeekParameters.NEXT_SYNC);
                            Debuger.printfError("***** setSeekParameter **** ");
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);

                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player

                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player

                        if (orientationUtils != null) {
                            // Leaving fullscreen turns the screen back to portrait.
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // Locking the player turns automatic rotation off, and unlocking turns it
                        // back on.
                        if (orientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        // Progress is only logged.
                        Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
                    }
                })
                .build(videoPlayer);

        // The fullscreen button first forces landscape through the helper and then opens the
        // player's fullscreen window. The helper is already assigned earlier in this method when
        // the listener is attached.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个参数是否隐藏actionbar，第二个参数是否隐藏statusbar
                videoPlayer.startWindowFullscreen(VideoDetailsActivity.this, false, true);
            }
        });

        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player's own back button follows the same path as the system back key.
                onBackPressed();
            }
        });


        // Starts playback at once, so each load, a list tap included, plays without a tap on the
        // cover.
        videoPlayer.startPlayLogic();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // A rotation reaches the player only after a video has been prepared and while the
            // activity is not paused.
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Player pause and resume follow the activity lifecycle, and isPause records which state
        // applies for onConfigurationChanged.
        videoPlayer.onVideoPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by the shared GSY manager, then stops the orientation
        // listener and closes the intro popup if it is open.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        if (mIntroductionPopWindow != null && mIntroductionPopWindow.isShowing()) {
            mIntroductionPopWindow.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first returns the screen to portrait. If the player was in fullscreen,
        // backFromWindowFull leaves it and returns true, so that press does not close the
        // activity.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * All view setup happens in initData, so nothing is done here.
     */
    @Override
    protected void initView() {

    }

    @Override
    @OnClick({R.id.iv_head,  R.id.iv_more, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // When space is true a head tap does nothing. Otherwise it opens the doctor page
                // with the did under the vodid key, taken from the video bean first and the
                // channel bean second.
                if (!space) {
                    if (mVideoBean != null) {
                        Intent intent = new Intent(getActivity(), HomeDoctorDetailsActivity.class);
                        intent.putExtra("vodid", mVideoBean.getDid());
                        startActivity(intent);
                    } else if (mChannelListBean != null) {
                        Intent intent = new Intent(getActivity(), HomeDoctorDetailsActivity.class);
                        intent.putExtra("vodid", mChannelListBean.getDid());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_more:
                // Ignored until some details have loaded, since the popup needs a description.
                if (mVideoBean == null && mChannelListBean == null) {
                    return;
                }
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int y = location[1];

                if (mIntroductionPopWindow == null) {
                    // The height is the screen height minus the anchor's top plus half the
                    // anchor's height. For example, a 1920 px screen, an anchor top at y=600 and a
                    // 40 px tall anchor give 1920 - 600 + 20 = 1340. The popup is built only once,
                    // so later taps reuse this first height.
                    mIntroductionPopWindow = new IntroductionPopWindow(this, getResources().getDisplayMetrics().heightPixels - y + view.getMeasuredHeight() / 2);
                }

                if (mVideoBean != null) {
                    mIntroductionPopWindow.showAsDropDown(view, mVideoBean.getDescription());
                } else if (mChannelListBean != null) {
                    mIntroductionPopWindow.showAsDropDown(view, mChannelListBean.getDescription());
                }

                break;
            case R.id.iv_share:
                // Shares the loaded item's title, description, share URL and picture, with the vid
                // result taking precedence.
                if (mVideoBean != null) {
                    SharedBottomPopupView.showPageShared(this, mVideoBean.getTitle(), mVideoBean.getDescription(), mVideoBean.getShare_url(), mVideoBean.getPic());
                } else if (mChannelListBean != null) {
                    SharedBottomPopupView.showPageShared(this, mChannelListBean.getTitle(), mChannelListBean.getDescription(), mChannelListBean.getShare_url(), mChannelListBean.getPic());
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_details;
    }

}
