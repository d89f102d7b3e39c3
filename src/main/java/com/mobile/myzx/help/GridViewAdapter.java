package com.mobile.myzx.help;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;

import java.util.List;

/**
 * Grid of image URLs; a tap on an image is an item-child click on R.id.item_gridview.
 */
public class GridViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GridViewAdapter(List<String> data) {
        super(R.layout.item_gridview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.item_gridview);
        Glide.with(image).load(item).centerCrop().into(image);
        helper.addOnClickListener(R.id.item_gridview);
    }
}
