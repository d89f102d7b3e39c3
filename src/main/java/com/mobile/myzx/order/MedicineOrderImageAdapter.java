/*
 * Shows a list of image URLs, each loaded into R.id.image through the RequestManager it is given.
 * A tap on an image opens ShowBigImg with the whole URL list and the tapped position. convert
 * registers the image as a clickable child on every bind, which is what lets the listener set in
 * the constructor receive those taps.
 */
package com.mobile.myzx.order;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;
import com.mobile.myzx.help.ShowBigImg;

import java.io.Serializable;
import java.util.List;

class MedicineOrderImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final RequestManager requestManager;

    public MedicineOrderImageAdapter(RequestManager requestManager, List<String> data) {
        super(R.layout.item_medicine_order_image, data);
        this.requestManager = requestManager;
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(view.getContext(),
                        ShowBigImg.class);
                // The cast succeeds only if the adapter's data list implements Serializable, as
                // ArrayList does; otherwise it throws ClassCastException.
                intent.putExtra("imgList", (Serializable) getData());
                intent.putExtra("position", position);
                intent.putExtra("activityType", "HomeDataDes");
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Child clicks reach the listener only for views registered here, so each bound row must
        // register its image.
        helper.addOnClickListener(R.id.image);
        requestManager.load(item).into((ImageView) helper.getView(R.id.image));
    }
}
