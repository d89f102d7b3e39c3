/*
 * Feeds a banner carousel with PublicHomeBean.BannerListBean items. The library calls
 * onCreateHolder to inflate one healthy_banner_item view, and the BannerViewHolder looks up its
 * image and three text views once. onBindView then fills those cached views for each item: the
 * title, the play count, the episode count and a thumbnail loaded by Glide.
 */
package com.mobile.myzx.weight.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.PublicHomeBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerHealthydapter  extends BannerAdapter<PublicHomeBean.BannerListBean, BannerHealthydapter.BannerViewHolder> {

    /**
     * Used both for inflating item views and as the Glide context, so image loads follow this
     * context's lifecycle.
     */
    private Context mContext;

    public BannerHealthydapter(Context context, List<PublicHomeBean.BannerListBean> mDatas) {
        super(mDatas);
        mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's RecyclerView adds the view itself, while
        // passing parent still lets the layout params resolve.
        View view = LayoutInflater.from(mContext).inflate(R.layout.healthy_banner_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, PublicHomeBean.BannerListBean data, int position, int size) {
        holder.tvTitle.setText(data.getTitle());
        // The count is concatenated between two fixed strings, e.g. play_num 120 gives "播放 120次".
        holder.tvReadNumber.setText("播放 " + data.getPlay_num() + "次");
        holder.tvVideoNumber.setText("已更新" + data.getVideo_num() + "集");
        Glide.with(mContext).load(data.getThumb()).into(holder.imageView);
    }
    /**
     * The four views are looked up once per holder and reused on every rebind, so bind does no
     * findViewById calls.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tvTitle;
        TextView tvVideoNumber;
        TextView tvReadNumber;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_img);
            tvTitle = view.findViewById(R.id.tv_title);
            tvVideoNumber = view.findViewById(R.id.tv_video_number);
            tvReadNumber = view.findViewById(R.id.tv_read_number);
        }
    }
}
