/*
 * Binds one row of a video list: a doctor and video info overlay, tag chips, a thumbnail and an
 * embedded GSY video player. The adapter creates the holder once per inflated row; ButterKnife
 * binds only the player, and the other views are looked up by id. bind is then called again each
 * time the row is reused, so it resets every view it touches. Starting playback hides the overlay
 * and posts the row position on EventBus. Tapping the thumbnail opens the detail screen, and the
 * player's full-screen button goes through enterFullscreen.
 */
package com.mobile.myzx.view.GSYVideo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.myzx.R;
import com.mobile.myzx.enity.frghome.evens_home_video_play_item;
import com.mobile.myzx.enity.frghome.frag_home_kepu;
import com.mobile.myzx.ui.home.playVideoDetailMvpAct.playVideoDetailActivity;
import com.mobile.myzx.view.MaskImageAll;
import com.mobile.myzx.view.XCRoundImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import de.greenrobot.event.EventBus;

import unnamed.AppExitHelper;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 非ListRecyclerAdapter
 * 一个ItemView对应单个控件的事例
 */

public class RecyclerItemNormalHolder extends RecyclerItemBaseHolder {

    @BindView(R.id.video_item_player)
    StandardGSYVideoPlayer gsyVideoPlayer;
    public static final String PLAY_TAG = "RecyclerView2List";
    protected Context context = null;
    private MaskImageAll maskImage;
    private GSYVideoOptionBuilder videoOptionBuilder;//视频播放选项配置
    private XCRoundImageView doctorHead;
    private TextView doctorName;//医生名字
    private TextView doctorType;//医生职位
    private TextView doctorHospital;//医生所属医院
    private LinearLayout videoDataLayout;
    private TextView videoTitle;//视频名字
    private TextView videoLongTime;//视频长度
    private LinearLayout sectionLayout;//视频标签

    /**
     * ButterKnife.bind must run before bind is called, or gsyVideoPlayer is still null when the
     * option builder is built into it.
     */
    public RecyclerItemNormalHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        // One thumbnail view and one option builder are made per holder and reused across rebinds
        // rather than per item.
        maskImage = new MaskImageAll(context);
        videoOptionBuilder = new GSYVideoOptionBuilder();
        doctorHead = (XCRoundImageView) itemView.findViewById(R.id.iv_show_doctor_head);
        doctorName = (TextView) itemView.findViewById(R.id.tv_doctor_name);
        doctorType = (TextView) itemView.findViewById(R.id.tv_doctor_type);
        doctorHospital = (TextView) itemView.findViewById(R.id.tv_doctor_hospital);
        videoDataLayout = (LinearLayout) itemView.findViewById(R.id.ll_show_video_data);
        videoTitle = (TextView) itemView.findViewById(R.id.tv_video_title);
        videoLongTime = (TextView) itemView.findViewById(R.id.tv_video_longTime);
        sectionLayout = (LinearLayout) itemView.findViewById(R.id.ll_add_Section);
    }

    /**
     * The position is the adapter position; it is passed to the player as its play position and
     * sent on EventBus when playback starts.
     */
    public void bind(final int position, final frag_home_kepu item) {
        maskImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(item.getPic().getMax()).apply(new RequestOptions().placeholder(R.mipmap.loading_bj)).into(maskImage);
        // The thumbnail may still be attached to this player from a previous bind, and a view that
        // has a parent cannot be handed to setThumbImageView again, so it is detached first.
        if (maskImage.getParent() != null) {
            ((ViewGroup) maskImage.getParent()).removeView(maskImage);
        }
        maskImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVideoDetail(item.getVid(),item.getType());
            }
        });

        String url = item.getUrl();
        String name = item.getTitle();
        videoTitle.setText(item.getTitle());
        //把医生信息显示在播放视频上面
        doctorName.setText(item.getDoctor().getName());
        // Made visible again on every bind because onStartPlay hides it, and a recycled holder
        // would otherwise keep the overlay hidden for the new item.
        videoDataLayout.setVisibility(View.VISIBLE);
        videoLongTime.setText(item.getVideo_long());
        doctorType.setText(item.getDoctor().getKid1name());
        doctorHospital.setText(item.getDoctor().getHidname());
        //视频播放前加载的头像
        Glide.with(context).load(item.getDoctor().getAvatar().getSmall()).apply(new RequestOptions().placeholder(R.mipmap.loading_bj)).into(doctorHead);
        //视频播放前的标签
        sectionLayout.removeAllViews();
        // The tag row was cleared just above, so a recycled holder shows only this item's tags,
        // one inflated chip per entry; an empty tag list leaves the row empty.
        for (int i = 0; i < item.getTags().size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_hot_video_section, null);
            ((TextView) view.findViewById(R.id.tv_text)).setText(item.getTags().get(i));
            if (view.getParent() != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeAllViews();
            }
            sectionLayout.addView(view);
        }
        // Lazy setup defers preparing the player until play is pressed. The play tag and position
        // let GSY tell which list row owns the current playback, so only one row plays at a time.
        videoOptionBuilder
                .setIsTouchWiget(false)
                .setThumbImageView(maskImage)
                .setUrl(url)
                .setSetUpLazy(true)
                .setVideoTitle(name)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(PLAY_TAG)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        super.onClickStartIcon(url, objects);
                    }

                    @Override//开始播放的时候
                    public void onStartPlay(String url, Object... objects) {
                        super.onStartPlay(url, objects);
                        // Subscribers receive the position of the row that just started, e.g. 3
                        // for the fourth item.
                        EventBus.getDefault().post(new evens_home_video_play_item(position));
                        videoDataLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        AppExitHelper.getInstance().setMuted(false);
                        // The first callback argument is cast to String and used as the
                        // full-screen title, so the callback must supply at least one String
                        // argument here.
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                }).build(gsyVideoPlayer);
        //隐藏title
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

        //设置全屏按键功能
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overrides the player's default full-screen handling, so full screen always goes
                // through enterFullscreen.
                enterFullscreen(gsyVideoPlayer);
            }
        });
    }

    private void openVideoDetail(String vid,String type){
        Intent intent =new Intent(context,playVideoDetailActivity.class);
        // If the detail activity is already in the task, the activities above it are cleared
        // instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("vid",vid);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }


    private void enterFullscreen(StandardGSYVideoPlayer player) {
        // The two true flags ask GSY to hide the action bar and the status bar while in full
        // screen.
        player.startWindowFullscreen(context, true, true);
    }
}
