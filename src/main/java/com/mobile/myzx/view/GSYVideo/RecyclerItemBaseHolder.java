/*
 * A RecyclerView view holder that keeps the adapter that bound it, for later retrieval.
 */
package com.mobile.myzx.view.GSYVideo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gsy video Holder
 */

public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {

    /**
     * Null until setAdapter runs; RecyclerNormalAdapter sets it on every bind.
     */
    RecyclerView.Adapter adapter;

    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
