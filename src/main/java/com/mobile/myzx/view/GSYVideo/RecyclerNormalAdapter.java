/*
 * Adapter that shows a list of frag_home_kepu videos, one RecyclerItemNormalHolder per row. Each
 * bind attaches the adapter to the holder and passes it the position and item. setVideos replaces
 * the list and redraws every row.
 */
package com.mobile.myzx.view.GSYVideo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.myzx.R;
import com.mobile.myzx.enity.frghome.frag_home_kepu;

import java.util.List;

public class RecyclerNormalAdapter extends RecyclerView.Adapter {
    /**
     * The list is held by reference, so changes made outside are only seen after a notify call.
     */
    private List<frag_home_kepu> videos;
    private Context context;
    private static final String LOG_TAG = "RecyclerBaseAdapter";

    public RecyclerNormalAdapter(Context context, List<frag_home_kepu> videos) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View normal = LayoutInflater.from(context).inflate(R.layout.list_video_item_normal, parent, false);
        return new RecyclerItemNormalHolder(context, normal);
    }


    /**
     * The cast assumes every holder came from onCreateViewHolder, which only ever creates
     * RecyclerItemNormalHolder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((RecyclerItemNormalHolder) holder).setAdapter(this);
        ((RecyclerItemNormalHolder) holder).bind(position, videos.get(position));
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }

    public void setVideos(List<frag_home_kepu> videos) {
        this.videos = videos;
        // Rebinds all visible rows, so each one resets its overlay, tags and player options.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so any recycled holder can be reused for any position.
        return 1;
    }
}
