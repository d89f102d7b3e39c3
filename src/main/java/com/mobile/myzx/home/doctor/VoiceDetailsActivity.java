/*
 * Shows one voice answer, with its text, doctor, play controls and a list of recommended voices,
 * for the id taken from the "data" extra. getVoiceData fetches the record for vid and hands it to
 * init. init stops any playing audio, fills the views and keeps the audio URL for later. Playback
 * starts lazily: the first play tap builds a MediaPlayer and prepares it asynchronously. While the
 * audio plays, progressTask moves the seekbar every 500 ms, and the seekbar is measured in
 * milliseconds of audio. Choosing a recommended voice swaps vid and reloads the screen in place.
 * onPause pauses playback and onDestroy stops polling and frees the player.
 */
package com.mobile.myzx.home.doctor;

import android.graphics.Rect;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.PageSearchListBean;
import com.mobile.myzx.bean.VoiceDetailsBean;
import com.mobile.myzx.home.doctor.adapter.DoctorVoiceDetailsAdapter;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestBaseCallBack;
import com.mobile.myzx.util.DensityUtils;

import java.util.HashMap;

/**
 * 语音详情: one voice answer (text, doctor, player) and recommended ones; tapping a recommended one
 * reloads this screen with it.
 */
public class VoiceDetailsActivity extends MyActivity {
    private AppBarLayout appbarlayout;
    private TextView headText;
    private TextView tvTitle;
    private TextView tvTime;
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvJob;
    private TextView tvOffice;
    private TextView tvContent;
    private ImageView ivMore;
    private TextView tvReadNumber;
    private ImageView ivPlay;
    private SeekBar seekbar;
    private TextView tvVoiceTime;
    private RecyclerView recyclerview;

    /**
     * The id of the voice currently shown. initData sets it from the intent, and every tap on a
     * recommended item replaces it.
     */
    private String vid;
    /**
     * Set by init for each loaded voice. togglePlay reads it only when it has to build a new
     * player.
     */
    private String voiceUrl;
    /**
     * Stays null until the first play tap after each init. It is set back to null on release, so
     * the next play tap builds a fresh player.
     */
    private MediaPlayer mediaPlayer;
    private DoctorVoiceDetailsAdapter mDoctorVoiceDetailsAdapter;

    /**
     * Reschedules itself only while the player is playing. Once playback pauses, completes or the
     * player is released, the polling chain ends, and startProgress must be called again to resume
     * it.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                seekbar.setProgress(mediaPlayer.getCurrentPosition());
                seekbar.postDelayed(this, 500);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_details;
    }

    @Override
    protected void initView() {
        appbarlayout = findViewById(R.id.appbarlayout);
        headText = findViewById(R.id.head_text);
        tvTitle = findViewById(R.id.tv_title);
        tvTime = findViewById(R.id.tv_time);
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvJob = findViewById(R.id.tv_job);
        tvOffice = findViewById(R.id.tv_office);
        tvContent = findViewById(R.id.tv_content);
        ivMore = findViewById(R.id.iv_more);
        tvReadNumber = findViewById(R.id.tv_read_number);
        ivPlay = findViewById(R.id.iv_play);
        seekbar = findViewById(R.id.seekbar);
        tvVoiceTime = findViewById(R.id.tv_voice_time);
        recyclerview = findViewById(R.id.recyclerview);
        findViewById(R.id.lift_image).setOnClickListener(this);
        ivMore.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek. The setProgress calls from progressTask and init
                // also fire this callback, and seeking on them would move playback back and forth.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected void initData() {
        headText.setText("语音详情");
        // The "data" extra is required. Only its id is used, and the rest of the screen comes from
        // the server.
        PageSearchListBean.DataBean itemsBean = (PageSearchListBean.DataBean) getIntent().getSerializableExtra("data");
        vid = itemsBean.getId();
        mDoctorVoiceDetailsAdapter = new DoctorVoiceDetailsAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Puts a 10 dp gap, converted to pixels, above every recommended item.
                outRect.top = DensityUtils.dp2px(getApplicationContext(), 10);
            }
        });
        recyclerview.setAdapter(mDoctorVoiceDetailsAdapter);
        mDoctorVoiceDetailsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reloads this same screen with the tapped voice. init then releases the player of the
            // previous voice.
            vid = mDoctorVoiceDetailsAdapter.getItem(position).getId();
            getVoiceData();
        });
        getVoiceData();
    }

    public void init(VoiceDetailsBean.InfoBean info) {
        // Stops and frees the previous voice's player first, so the old audio does not keep
        // playing under the new text and the next play tap builds a player for the new URL.
        releasePlayer();
        voiceUrl = info.getUrl();
        tvTitle.setText(info.getTitle());
        tvTime.setText(ArticleDetailsActivity.stampToDate(info.getChecktime()));
        if (info.getDoctor_info() != null) {
            Glide.with(this).load(info.getDoctor_info().getSmall()).into(ivHead);
            tvName.setText(info.getDoctor_info().getName());
            tvJob.setText(info.getDoctor_info().getTidname());
            tvOffice.setText(info.getDoctor_info().getHidname() + " " + info.getDoctor_info().getKid1name() + " " + info.getDoctor_info().getKid2name());
        }
        tvContent.setText(info.getContent());
        // The line limit is lifted first so the full line count can be measured. The posted check
        // runs after layout, when getLineCount is valid. For example, 8 lines are cut to 5 and the
        // more button is shown, while 3 lines stay as they are and the button is hidden.
        tvContent.setMaxLines(1000);
        tvContent.post(() -> {
            if (tvContent.getLineCount() <= 5) {
                ivMore.setVisibility(View.GONE);
            } else {
                tvContent.setMaxLines(5);
                ivMore.setVisibility(View.VISIBLE);
            }
        });
        tvReadNumber.setText("浏览量 " + info.getClick());
        tvVoiceTime.setText(info.getDuration());
        // Resets the bar for the new voice. Its max is set only once a new player is prepared.
        seekbar.setProgress(0);
        findViewById(R.id.lin_voice).setVisibility(View.VISIBLE);
        // Scrolls the app bar back open so a newly loaded voice starts at its top.
        appbarlayout.setExpanded(true, true);
    }

    private void getVoiceData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", vid);
        // On success, both the main voice and the recommended list are replaced. On failure
        // nothing changes, and the screen keeps the previous voice.
        HttpRequest.addNormal(HttpRequest.getApiService().getVoiceInfo(map), this, new RequestBaseCallBack<VoiceDetailsBean>() {
            @Override
            public void onSuccess(VoiceDetailsBean voiceDetailsBean) {
                init(voiceDetailsBean.getInfo());
                mDoctorVoiceDetailsAdapter.setNewData(voiceDetailsBean.getRecomd());
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    /**
     * Handles three states: no player yet, so it creates one and prepares it; playing, so it
     * pauses; paused or finished, so it resumes and restarts progress polling.
     */
    private void togglePlay() {
        if (mediaPlayer == null) {
            // With no URL loaded, a tap does nothing and no player is created.
            if (voiceUrl == null || voiceUrl.isEmpty()) {
                return;
            }
            MediaPlayer player = new MediaPlayer();
            try {
                player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
                player.setDataSource(voiceUrl);
                // The duration is only known once preparation is done, so the seekbar max and
                // playback start are set here rather than right after prepareAsync.
                player.setOnPreparedListener(mp -> {
                    seekbar.setMax(mp.getDuration());
                    mp.start();
                    ivPlay.setImageResource(R.drawable.chat_puse);
                    startProgress();
                });
                // The player is kept after completion, so the next tap goes to the resume branch.
                // The bar and icon are reset here to show the stopped state.
                player.setOnCompletionListener(mp -> {
                    ivPlay.setImageResource(R.drawable.chat_start);
                    seekbar.setProgress(0);
                });
                player.prepareAsync();
                // Assigned only after setup succeeded. If any step throws, the field stays null,
                // so a later tap tries again.
                mediaPlayer = player;
            } catch (Exception e) {
                // The half-built player is freed, and the user is told with a toast that the voice
                // cannot be played.
                player.release();
                toast("语音无法播放");
            }
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            ivPlay.setImageResource(R.drawable.chat_start);
        } else {
            mediaPlayer.start();
            ivPlay.setImageResource(R.drawable.chat_puse);
            startProgress();
        }
    }

    private void startProgress() {
        // Any pending tick is removed before posting a new one, so repeated play taps never run
        // two polling chains at once.
        seekbar.removeCallbacks(progressTask);
        seekbar.postDelayed(progressTask, 500);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The icon is reset even when there was no player, so a freshly loaded voice always shows
        // the play state.
        ivPlay.setImageResource(R.drawable.chat_start);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lift_image:
                finish();
                break;
            case R.id.iv_more:
                // Shows the full text. Once expanded, it stays so until init loads another voice.
                tvContent.setMaxLines(1000);
                ivMore.setVisibility(View.GONE);
                break;
            case R.id.iv_play:
                togglePlay();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused when the screen leaves the foreground, and it is not resumed
        // automatically. The user taps play to continue.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            ivPlay.setImageResource(R.drawable.chat_start);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed first, so a queued progressTask cannot run against a released
        // player.
        seekbar.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
