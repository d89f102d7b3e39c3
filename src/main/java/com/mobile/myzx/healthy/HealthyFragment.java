/*
 * Builds the health screen from one home request: a banner at the top, a row of channel tabs, and
 * under it a row of tag tabs with a ViewPager2 of list pages. Clicking a channel tab clears and
 * rebuilds the tag row and the page list together, so tag tab j and page j always come from the
 * same tag. Tapping a tag tab moves the pager, and the pager's page callback then highlights the
 * tag tab at the same index and scrolls it into view. The selected-tab fields and
 * mHealthyTabFragments are the state shared between these click handlers and the callback. The
 * banner adapter built in initView is used by the request's success callback, so initView has to
 * run first.
 */
package com.mobile.myzx.healthy;

import android.content.Intent;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.mobile.myzx.MainActivity;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyLazyFragment;
import com.mobile.myzx.bean.PublicHomeBean;
import com.mobile.myzx.home.doctor.video.VideoDetailsActivity;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestBaseCallBack;
import com.mobile.myzx.util.DensityUtils;
import com.mobile.myzx.weight.HealthyTabTextView;
import com.mobile.myzx.weight.banner.BannerHealthydapter;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康
 */
public class HealthyFragment extends MyLazyFragment<MainActivity> {
    /**
     * These bound fields are filled and cleared by HealthyFragment_ViewBinding; they are null
     * before binding and after unbind.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lin_type)
    LinearLayout linType;
    @BindView(R.id.hsv_type)
    HorizontalScrollView hsvType;
    @BindView(R.id.lin_disease)
    LinearLayout linDisease;
    /**
     * The channel tab currently selected, compared by identity in the click handler to ignore a
     * second click on the same tab. Not bound from the layout.
     */
    TextView chooseTvType;
   /**
    * The tag tab currently highlighted, set only by the page-change callback.
    */
   TextView chooseTvDisease;
    @BindView(R.id.hsv_disease)
    HorizontalScrollView hsvDisease;
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;

    /**
     * The banner list is handed to this adapter and later refilled in place on success before
     * notifyDataSetChanged is called.
     */
    private BannerHealthydapter mBannerdapter;
    private List<PublicHomeBean.BannerListBean> mBannerBeans = new ArrayList<>();
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * One page per tag of the selected channel; index j here equals the index of its tag tab in
     * linDisease and its pager position.
     */
    private List<HealthyTabFragment> mHealthyTabFragments = new ArrayList<>();


    public static HealthyFragment getInstance() {
        return new HealthyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_healthy;

    }

    @Override
    protected void initView() {
        mBannerdapter = new BannerHealthydapter(getContext(), mBannerBeans);
        banner.setAdapter(mBannerdapter);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setIndicatorSelectedColorRes(R.color.color_5DADFA);
        banner.setIndicatorNormalColorRes(R.color.cccccc);
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        // Dot spacing of 8 dp and margins of 15 dp, converted to pixels for the current screen
        // density.
        banner.setIndicatorSpace((int) BannerUtils.dp2px(8));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(15)));
        banner.setIndicatorWidth((int) BannerUtils.dp2px(8), (int) BannerUtils.dp2px(10));
        banner.setOnBannerListener(new OnBannerListener<PublicHomeBean.BannerListBean>() {
            @Override
            public void OnBannerClick(PublicHomeBean.BannerListBean data, int position) {
                // Banner items open the video screen by "cid", while list rows in
                // HealthyTabFragment pass "vid" instead.
                startActivity(new Intent(getContext(), VideoDetailsActivity.class)
                        .putExtra("cid", data.getCid()));
            }
        });
        // Keeps one page on each side of the current one alive while swiping.
        viewpager.setOffscreenPageLimit(1);
        viewpager.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * Maps the selected page position straight to the child at the same index in linDisease, which
     * holds because tag tabs and pages are added in the same loop.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            HealthyTabTextView textView = (HealthyTabTextView) linDisease.getChildAt(position);
            // The previous tag tab is cleared before the new one is set, so only one stays
            // highlighted; it is null before the first page is selected.
            if (chooseTvDisease != null) {
                chooseTvDisease.setSelected(false);
            }
            chooseTvDisease = textView;
            chooseTvDisease.setSelected(true);
            textView.smoothScroll();
        }
    };

    /**
     * The callback is a field of this fragment, so it is unregistered before the rest of teardown
     * runs.
     */
    @Override
    public void onDestroy() {
        viewpager.unregisterOnPageChangeCallback(pageChangeCallback);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        getTabData();
    }


    /**
     * Sends one home request; success fills the banner and builds the channel tabs, failure leaves
     * the screen as it was.
     */
    private void getTabData() {
        HttpRequest.addNormal(HttpRequest.getApiService().publicHome(), this,
                new RequestBaseCallBack<PublicHomeBean>() {
                    @Override
                    public void onSuccess(PublicHomeBean publicHomeBean) {
                        // Clearing before adding makes a repeated success replace the banner items
                        // instead of appending to them.
                        mBannerBeans.clear();
                        mBannerBeans.addAll(publicHomeBean.getBanner_list());
                        mBannerdapter.notifyDataSetChanged();
                        // Each channel gets one tab, padded 15 dp left and right and 8 dp top and
                        // bottom.
                        for (int i = 0; i < publicHomeBean.getChannel_list().size(); i++) {
                            PublicHomeBean.ChannelListBean bean = publicHomeBean.getChannel_list().get(i);
                            HealthyTabTextView healthyTabTextView = new HealthyTabTextView(getContext());
                            healthyTabTextView.setText(bean.getName());
                            healthyTabTextView.setPadding(DensityUtils.dp2px(getContext(), 15)
                                    , DensityUtils.dp2px(getContext(), 8)
                                    , DensityUtils.dp2px(getContext(), 15)
                                    , DensityUtils.dp2px(getContext(), 8));
                            healthyTabTextView.setGravity(Gravity.CENTER);
                            healthyTabTextView.setSelected(false);
                            healthyTabTextView.setBackgroundResource(R.drawable.choose_healthy_type);
                            healthyTabTextView.setTextColor(getResources().getColorStateList(R.color.healthy_type_textcolor));
                            healthyTabTextView.setHorizontalScrollView(hsvType);
                            linType.addView(healthyTabTextView);
                            // The listener captures this iteration's bean, so each channel tab
                            // rebuilds the tags of its own channel.
                            healthyTabTextView.setOnClickListener(view -> {
                                // A second click on the selected channel returns here and keeps
                                // its current pages.
                                if (chooseTvType == healthyTabTextView) {
                                    return;
                                }
                                if (chooseTvType != null) {
                                    chooseTvType.setSelected(false);
                                }
                                healthyTabTextView.setSelected(true);
                                chooseTvType = healthyTabTextView;
                                // Both the tag row and the page list are emptied before the loop
                                // refills them, keeping their indices in step.
                                linDisease.removeAllViews();
                                mHealthyTabFragments.clear();

                                // For each tag, for example three tags give pages 0 to 2: a page
                                // for this channel id and tag id, and a tag tab at the same index
                                // padded 15 dp by 5 dp.
                                for (int j = 0; j < bean.getTags().size(); j++) {
                                    PublicHomeBean.ChannelListBean.TagsBean tagsBean =
                                            bean.getTags().get(j);
                                    mHealthyTabFragments.add(HealthyTabFragment.getInstance(bean.getId(), tagsBean.getId()));
                                    HealthyTabTextView healthyTabDisease = new HealthyTabTextView(getContext());
                                    healthyTabDisease.setText(tagsBean.getName());
                                    healthyTabDisease.setSelected(false);
                                    healthyTabDisease.setGravity(Gravity.CENTER);
                                    healthyTabDisease.setBackgroundResource(R.drawable.choose_healthy_disease);
                                    healthyTabDisease.setTextColor(getResources().getColorStateList(R.color.healthy_disease_textcolor));
                                    healthyTabDisease.setPadding(DensityUtils.dp2px(getContext(), 15)
                                            , DensityUtils.dp2px(getContext(), 5)
                                            , DensityUtils.dp2px(getContext(), 15)
                                            , DensityUtils.dp2px(getContext(), 5));
                                    healthyTabDisease.setHorizontalScrollView(hsvDisease);
                                    linDisease.addView(healthyTabDisease);
                                    // A copy of j is taken because the lambda needs an effectively
                                    // final value; tapping tag tab 2 sets the pager to item 2.
                                    int finalJ = j;
                                    healthyTabDisease.setOnClickListener(view1 -> viewpager.setCurrentItem(finalJ));
                                }

                                // A new adapter is built each time, so pages from the previous
                                // channel are not reused by position. Afterwards the first disease
                                // tab, if the channel has tags, is clicked to show page 0.
                                mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getLifecycle());
                                viewpager.setAdapter(mViewPagerAdapter);
                                // This removes the old pages from the child fragment manager, then
                                // hands over the new list; the pager shows them after the
                                // adapter's notifyDataSetChanged.
                                mViewPagerAdapter.setHealthyTabFragments(mHealthyTabFragments);
                                // With no tags, both the tag row and the pager stay empty and no
                                // page is selected.
                                if (linDisease.getChildCount() > 0) {
                                    ((HealthyTabTextView) linDisease.getChildAt(0)).click();
                                }

                            });
                            // The first channel tab is clicked only after its listener is set, so
                            // the first channel's tags and pages are built from this response.
                            if (i == 0) {
                                healthyTabTextView.click();
                            }
                        }
                    }

                    // Failure is ignored: no message is shown, and banner and tabs keep their
                    // earlier content.
                    @Override
                    public void onFailure(String msg, int code) {
                    }
                });
    }


}
