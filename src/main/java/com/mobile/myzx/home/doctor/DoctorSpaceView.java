/*
 * A tabbed area for a doctor's content: four tabs over a ViewPager2, whose pages are fragments for
 * videos, voice answers, questions and articles, all built for the same did. A tab tap moves the
 * pager and a page change moves the tab, which keeps the two in step. setFragments must run before
 * the pager is used. setDoctorDetails must run before the more link is tapped, since onClick reads
 * the stored bean. The page callback is removed on detach.
 */
package com.mobile.myzx.home.doctor;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mobile.myzx.R;
import com.mobile.myzx.bean.HomeDoctorDesBean;
import com.mobile.myzx.home.doctor.fragment.DoctorHomeArticleSpaceFragment;
import com.mobile.myzx.home.doctor.fragment.DoctorHomeQuestionsSpaceFragment;
import com.mobile.myzx.home.doctor.fragment.DoctorHomeVideoSpaceFragment;
import com.mobile.myzx.home.doctor.fragment.DoctorHomeVoiceSpaceFragment;
import com.mobile.myzx.weight.TabEntity;
import com.mobile.myzx.weight.ViewPageAdapter;

import java.util.ArrayList;

/**
 * 医生名师空间
 */
public class DoctorSpaceView extends FrameLayout {
    @BindView(R.id.doctor_space_tp)
    CommonTabLayout doctorSpaceTp;
    @BindView(R.id.doctor_space_vp)
    ViewPager2 doctorSpaceVp;
    @BindView(R.id.lin_service)
    LinearLayout linService;
    @BindView(R.id.tv_more)
    TextView tvMore;

    /**
     * Used only by the more link; it stays null until setDoctorDetails runs.
     */
    private HomeDoctorDesBean.DataBean mDoctorBean;

    /**
     * Kept in a field so the same instance can be unregistered in onDetachedFromWindow.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            doctorSpaceTp.setCurrentTab(position);
        }
    };

    public DoctorSpaceView(Context context) {
        this(context, null);
    }

    public DoctorSpaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoctorSpaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(getResources().getColor(R.color.F7F97FA));
        inflate(context, R.layout.view_doctor_space, this);
        ButterKnife.bind(this);
    }

    public void setFragments(String did) {

        // The titles must stay in the same order as the fragments below, because tab index i
        // selects pager page i.
        String[] tabName = {"名医视频", "语音解答", "名医问答", "医生文章"};
        //视频  语音  问答  文章
        ArrayList<Fragment> fragmentArrayLists = new ArrayList<>();
        fragmentArrayLists.add(DoctorHomeVideoSpaceFragment.getInstance(did));
        fragmentArrayLists.add(DoctorHomeVoiceSpaceFragment.getInstance(did));
        fragmentArrayLists.add(DoctorHomeQuestionsSpaceFragment.getInstance(did));
        fragmentArrayLists.add(DoctorHomeArticleSpaceFragment.getInstance(did));

        // The host context must be a FragmentActivity, because the adapter is built from it.
        ViewPageAdapter adapter = new ViewPageAdapter((FragmentActivity) getContext(), fragmentArrayLists);
        doctorSpaceVp.setAdapter(adapter);
        //Tab
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // One tab entity per title, four in all, matching the four fragments.
        for (int i = 0; i < 4; i++) {
            tabEntities.add(new TabEntity(tabName[i], 0, 0));
        }
        doctorSpaceTp.setTabData(tabEntities);
        doctorSpaceTp.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                doctorSpaceVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        doctorSpaceTp.setTextBold(2);
        // Registered only after the tab data is set, since the callback changes the current tab.
        doctorSpaceVp.registerOnPageChangeCallback(pageChangeCallback);
        // Opens on the first page, the video fragment.
        doctorSpaceVp.setCurrentItem(0);
    }

    public void setDoctorDetails(HomeDoctorDesBean.DataBean doctorBean) {
        mDoctorBean = doctorBean;
    }

    @OnClick(R.id.tv_more)
    public void onClick() {
        // Sends origdid, not the did that was given to setFragments.
        getContext().startActivity(new Intent(getContext(), DoctorSpaceViewActivity.class)
                .putExtra("did", mDoctorBean.getDoctor().getOrigdid()));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the callback registered in setFragments so it stops updating the tab once the
        // view leaves the window.
        if (doctorSpaceVp != null) {
            doctorSpaceVp.unregisterOnPageChangeCallback(pageChangeCallback);
        }
    }
}
