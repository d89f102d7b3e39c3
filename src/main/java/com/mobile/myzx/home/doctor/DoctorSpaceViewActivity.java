/*
 * Shows a doctor's space as four swipeable pages under a tab strip, with the header text following
 * the current page. `initData` runs `initTabLayout`, which builds the fragment list and the tab
 * entries from `mTitles` in the same order, so one position indexes all three. Tapping a tab moves
 * the pager. Swiping the pager fires `pageChangeCallback`, which moves the tab. Both paths set the
 * header to the matching title. The callback is registered in `initTabLayout` and removed again in
 * `onDestroy`.
 */
package com.mobile.myzx.home.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.home.doctor.fragment.DoctorArticleSpaceFragment;
import com.mobile.myzx.home.doctor.fragment.DoctorQuestionsSpaceFragment;
import com.mobile.myzx.home.doctor.fragment.DoctorVideoSpaceFragment;
import com.mobile.myzx.home.doctor.fragment.DoctorVoiceSpaceFragment;
import com.mobile.myzx.weight.TabEntity;
import com.mobile.myzx.weight.ViewPageAdapter;

import java.util.ArrayList;

public class DoctorSpaceViewActivity extends MyActivity{
    @BindView(R.id.lift_image)
    ImageView liftImage;

    @BindView(R.id.head_text)
    TextView headText;


    @BindView(R.id.doctor_space_tp)
    CommonTabLayout doctorSpaceTp;

    @BindView(R.id.doctor_space_vp)
    ViewPager2 doctorSpaceVp;

    /**
     * The order here must match the fragment order in `initTabLayout`, because a tab or page
     * position is used directly as an index into this array.
     */
    private String[] mTitles = {"名医视频", "语音解答", "名医问答", "医生文章"};


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initTabLayout();
    }


    private void initTabLayout(){
        headText.setText(mTitles[0]);

        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(DoctorVideoSpaceFragment.getInstance());
        mFragments.add(DoctorVoiceSpaceFragment.getInstance());
        mFragments.add(DoctorQuestionsSpaceFragment.getInstance());
        mFragments.add(DoctorArticleSpaceFragment.getInstance());
        ViewPageAdapter mViewPageAdapter = new ViewPageAdapter(this, mFragments);
        doctorSpaceVp.setAdapter(mViewPageAdapter);
        // The limit equals the page count (4), so every page stays created once built and is not
        // recreated when swiped far away.
        doctorSpaceVp.setOffscreenPageLimit(mTitles.length);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            tabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        // The tab entries are built from the same titles, so there are exactly as many tabs as
        // pages.
        doctorSpaceTp.setTabData(tabEntities);
        //设置tab和viewpage的联动
        doctorSpaceTp.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                headText.setText(mTitles[position]);
                // Changing the page also fires `pageChangeCallback`, which sets the same title and
                // tab again; the repeat is harmless.
                doctorSpaceVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        //文字加粗显示
        doctorSpaceTp.setTextBold(2);
        //viewpage滑动事件
        doctorSpaceVp.registerOnPageChangeCallback(pageChangeCallback);
        //设置默认要显示的Fragment
        doctorSpaceVp.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The field may already be null at this point, so the callback is removed only while the
        // pager is still referenced.
        if (doctorSpaceVp != null)
            doctorSpaceVp.unregisterOnPageChangeCallback(pageChangeCallback); // 释放
    }


    /**
     * The same instance is used for registering and unregistering, so it must stay in a field
     * rather than being created inline.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            headText.setText(mTitles[position]);
            doctorSpaceTp.setCurrentTab(position);
        }
    };

    /**
     * Left empty; the back image is handled by the annotated `onClick()` below.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * The back image closes this screen.
     */
    @OnClick({R.id.lift_image})
    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_space_view;
    }
}
