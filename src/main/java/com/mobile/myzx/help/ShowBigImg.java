/*
 * Shows a swipeable full-screen gallery of the image addresses passed in the launching Intent.
 * onCreate reads the list under "imgList" and the start index under "position", builds one
 * zoomable page per entry loaded through Glide, and keeps those pages in list_view, which the
 * inner adapter serves to the ViewPager. A row of dots in llShowPoint follows the pager: initPoint
 * builds it first, then the page change listener calls choosePoint on each selection. Tapping a
 * photo or pressing back closes the screen.
 */
package com.mobile.myzx.help;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.githang.statusbar.StatusBarCompat;
import com.mobile.myzx.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowBigImg extends Activity {
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.ll_showPoint)
    LinearLayout llShowPoint;

    /**
     * Prebuilt page views in the same order as list; the adapter hands these exact objects to the
     * pager instead of creating new ones.
     */
    ArrayList<View> list_view = new ArrayList<>();
    private String[] NeedShowPic;
    ArrayList<String> list;
    /**
     * One dot per image, indexed like the pages, so choosePoint can reach a dot by page position.
     */
    ImageView[] img_dian;
    /**
     * Dot count from the last initPoint call; choosePoint loops up to it.
     */
    private int bannerCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_image_view);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#333333"), true);
        ButterKnife.bind(this);
        Window window =getWindow();
        StatusBarCompat.setTranslucent(window,false);
        Intent intent = getIntent();
        list = (ArrayList<String>) intent.getSerializableExtra("imgList");

        // Dots are built before the pages and with the same count as the list, so dot i and page i
        // match.
        initPoint(list.size());
        int position = intent.getIntExtra("position", 0);
        if (list != null && list.size() > 0) {
            NeedShowPic = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                NeedShowPic[i] = list.get(i);
                View inflate = LayoutInflater.from(this).inflate(R.layout.imageforviewpager_photeview, null);
                ImageView view = inflate.findViewById(R.id.iv_show);
                ((PhotoView) view).setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        // A single tap anywhere on the photo closes the viewer.
                        finish();
                    }
                });
                Glide.with(this).load(NeedShowPic[i]).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher)).into(view);

                // The ImageView was found inside the inflated layout root, so that root is already
                // its parent. Android refuses to add a view that has a parent, so it is detached
                // here before the pager adds it.
                if (view.getParent() != null) {
                    ViewGroup vp = (ViewGroup) view.getParent();
                    vp.removeAllViews();
                }
                list_view.add(view);
            }
            ViewpagerAdapter adapter = new ViewpagerAdapter();
            viewpage.setAdapter(adapter);
            viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    choosePoint(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The listener is registered before this jump, so a start page other than 0 also moves
            // the dot highlight.
            viewpage.setCurrentItem(position);
        }
    }

    /**
     * In this class point_no_select marks the current page and point_select the others. A count of
     * 3 yields no_select, select, select, which matches page 0 as the default.
     */
    public void initPoint(int count) {
        bannerCount = count;
       llShowPoint.removeAllViews();
        img_dian = new ImageView[count];

        for (int i = 0; i < count; i++) {
            img_dian[i] = (ImageView) LayoutInflater.from(this).inflate(R.layout.viewpage_img, llShowPoint, false);
            if(i==0){
                img_dian[i].setImageResource(R.drawable.point_no_select);
            }else {
                img_dian[i].setImageResource(R.drawable.point_select);
            }
           llShowPoint.addView(img_dian[i]);
        }

    }

    /**
     * Resets every dot to point_select, then marks choosePosition; for position 2 of 3 the result
     * is select, select, no_select.
     */
    public void choosePoint(int choosePosition) {
        for (int i = 0; i < bannerCount; i++) {
            img_dian[i].setImageResource(R.drawable.point_select);
        }
        if (img_dian != null && img_dian.length > 0)
            img_dian[choosePosition].setImageResource(R.drawable.point_no_select);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    private class ViewpagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            if (list_view == null) return 0;
            return list_view.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // The view is only removed from the pager; it stays in list_view so instantiateItem
            // can add it again when the user swipes back.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = list_view.get(position);
            container.addView(view, 0);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
