/*
 * Binds the video details screen's views into the activity's fields and sends clicks on three of
 * them to the activity's single onClick handler, in the Butter Knife binding pattern. The
 * constructor looks up each view by id under a source view, which is the window's decor view by
 * default. It casts each view and stores it in the target, and a lookup that finds nothing throws
 * instead of leaving a null field. The three clickable views are also kept here so that unbind can
 * detach their listeners. unbind clears every field the constructor set and throws if it is called
 * a second time.
 */
package com.mobile.myzx.home.doctor.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.myzx.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
    private VideoDetailsActivity target;
    /**
     * Kept only so unbind can remove the listeners set in the constructor; the other bound views
     * need no such reference here.
     */
    private View ivMoreView;
    private View ivHeadView;
    private View ivShareView;

    public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
        // Binding against the decor view searches the activity's whole window, so every id used
        // below must exist somewhere in its content.
        this(target, target.getWindow().getDecorView());
    }

    public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
        this.target = target;

        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
        target.doctorRecyclerview = Utils.findRequiredViewAsType(source, R.id.doctor_recyclerview, "field 'doctorRecyclerview'", RecyclerView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        // The lookup and the cast are separate so that the raw View can also receive a click
        // listener; the description names both the field and the method for error messages.
        View view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", TextView.class);
        ivMoreView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself,
        // so a fast double tap reaches onClick once. All three listeners share target.onClick,
        // which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvReadNumber = Utils.findRequiredViewAsType(source, R.id.tv_read_number, "field 'tvReadNumber'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
        target.ivHead = Utils.castView(view1, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        ivHeadView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view2, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linVideo = Utils.findRequiredViewAsType(source, R.id.lin_video, "field 'linVideo'", LinearLayout.class);
        target.tvDoctorVideo = Utils.findRequiredViewAsType(source, R.id.tv_doctor_video, "field 'tvDoctorVideo'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoDetailsActivity target = this.target;
        // Nulling target before the other fields makes this guard trip on a second call, so unbind
        // may run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoPlayer = null;
        target.doctorRecyclerview = null;
        target.recyclerview = null;
        target.tvVideoTitle = null;
        target.ivMore = null;
        target.tvReadNumber = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvJob = null;
        target.tvOffice = null;
        target.ivShare = null;
        target.linVideo = null;
        target.tvDoctorVideo = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable through their click handlers.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
