/*
 * Hosts the app's four main tabs in a pager and keeps that pager in step with a bottom navigation
 * bar. initData builds the fragment adapter once, opens the tab and optional chat named by the
 * intent, and queues an idle task that shows the privacy popup and then checks for updates. The
 * update response feeds showUpdateVersion, which opens an optional or a forced download dialog.
 * Back presses need a double click before every activity is finished and the process exits.
 */
package com.mobile.myzx;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.fastlib.net.Request;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseFragmentAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.widget.NoScrollViewPager;
import com.mobile.myzx.base.ActivityStackManager;
import com.mobile.myzx.base.DoubleClickHelper;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.newUpdateBean;
import com.mobile.myzx.consultation.ConsultationFragment;
import com.mobile.myzx.healthy.HealthyFragment;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.FunUtils;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;
import com.mobile.myzx.help.PrefUtil;
import com.mobile.myzx.home.HomeFragmentNew;
import com.mobile.myzx.me.MeFragment;
import com.mobile.myzx.me.PrivacyPopupView;

import java.util.List;

/**
 *    desc   : 首页界面
 */
public class MainActivity extends MyActivity
        implements ViewPager.OnPageChangeListener, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds pages 0 to 3, which map in order to the navigation items i_home, i_heath, i_work and
     * i_me.
     */
    @BindView(R.id.vp_home_pager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.bv_home_navigation)
    public BottomNavigationView mBottomNavigationView;

    /**
     * Holds the index last passed to onPageSelected, whether it came from the pager or from the
     * intent extra in initData.
     */
    public int position;

    private BaseFragmentAdapter<Fragment> mPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mViewPager.addOnPageChangeListener(this);
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
    }

    @Override
    protected void initData() {
        // The adapter is built only once, so a rerun from onNewIntent adds no duplicate fragments.
        // With the offscreen limit equal to the count (4), every page stays alive while switching
        // tabs.
        if (mPagerAdapter == null) {
            mPagerAdapter = new BaseFragmentAdapter<>(this);
            mPagerAdapter.addFragment(HomeFragmentNew.newInstance());
            mPagerAdapter.addFragment(HealthyFragment.getInstance());
            mPagerAdapter.addFragment(ConsultationFragment.newInstance(true));
            mPagerAdapter.addFragment(MeFragment.newInstance());
            mViewPager.setAdapter(mPagerAdapter);
            mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        }

        // The tab is chosen by selecting its navigation item, and onNavigationItemSelected then
        // moves the pager. A missing extra gives 0, the home tab.
        onPageSelected(getIntent().getIntExtra("maim_home_action_tag", 0));

        // 判断当前 Intent 是否包含了需要跳转的 targetId
        if (getIntent().hasExtra("push_home_targetid")) {
            // A push target in the intent opens that chat on top of the chosen tab.
            FunUtils.startToChat(this, getIntent().getStringExtra("push_home_targetid"));
        }

        // Appends a marker to the "aa" preference on every call, so the stored string grows with
        // each initData. onBackPressed logs it.
        String unCloseActivity = PrefUtil.getSetTTing(getActivity(), "aa", "");
        PrefUtil.setSetTTing(getActivity(),"aa",unCloseActivity+"----MainActivity.initData-------------------------");

        //隐私协议
        Looper.myQueue().addIdleHandler(() -> {
            PrivacyPopupView.show(this);
            updateVersion();
            return false;
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initData reads getIntent(), so it must see this intent's tab and push target.
        setIntent(intent);
        // Rerunning initData keeps the existing adapter but reapplies the tab, the push target and
        // the idle tasks for the new intent.
        initData();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        switch (position) {
            case 0:
                mBottomNavigationView.setSelectedItemId(R.id.i_home);
                break;
            case 1:
                mBottomNavigationView.setSelectedItemId(R.id.i_heath);
                break;
            case 2:
                mBottomNavigationView.setSelectedItemId(R.id.i_work);
                break;
            case 3:
                mBottomNavigationView.setSelectedItemId(R.id.i_me);
                break;
            default:
                break;
        }
        // Tab 1 fits system windows and every other tab does not. reset clears the previous tab's
        // bar settings first, so none of them carry over.
        if (position == 1) {
            ImmersionBar.with(this).reset();
            ImmersionBar.with(this).statusBarColor(R.color.F7F97FA).statusBarDarkFont(true).fitsSystemWindows(true).init();
        }else{
            ImmersionBar.with(this).reset();
            ImmersionBar.with(this).statusBarColor(R.color.F7F97FA).statusBarDarkFont(true).fitsSystemWindows(false).init();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.i_home:
                // The pager animates only between neighbouring pages, for example 1 to 0. A jump
                // such as 3 to 0 switches without animation.
                mViewPager.setCurrentItem(0, mViewPager.getCurrentItem() == 1);
                break;
            case R.id.i_heath:
                mViewPager.setCurrentItem(1, mViewPager.getCurrentItem() == 0 || mViewPager.getCurrentItem() == 2);
                break;
            case R.id.i_work:
                mViewPager.setCurrentItem(2, mViewPager.getCurrentItem() == 1 || mViewPager.getCurrentItem() == 3);
                break;
            case R.id.i_me:
                mViewPager.setCurrentItem(3, mViewPager.getCurrentItem() == 2);
                break;
            default:
                break;
        }
        // Returning true lets the navigation bar show the tapped item as selected.
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 检查应用更新
     */
    private void updateVersion() {

        // Sends the installed version code and a fixed application id. A failure reaches
        // onErrorListener, which shows the exception message as a toast.
        Request request = new Request(FastUrl.getUpdateVerson(), this);
        request.put("versionCode", String.valueOf(BaseHelper.getVersionCode(getActivity())));
        request.put("appid", "com.mobile.myzx");
        request.setListener(new NewSimpleListener<newUpdateBean.DataBean>() {
                    @Override
                    public void onRequestSecuss(Request r, HttpResult<newUpdateBean.DataBean> raw, newUpdateBean.DataBean dataBeans) {

                        // A dialog opens only when the response's verCode equals 200520. Any other
                        // value ends the check silently.
                        if (dataBeans.getVerCode() == 200520) {
                            showUpdateVersion(dataBeans);

                        }
                    }

                    @Override
                    public void onErrorListener(Request r, Exception error) {
                        super.onErrorListener(r, error);
                        toast(error.getMessage());
                    }
                }
        ).start();
    }

    private void showUpdateVersion(newUpdateBean.DataBean dataBeans) {
        // A force_update value of "0" offers an optional download. A value of "1" forces the
        // update and appends the description. Any other value shows nothing.
        if (dataBeans.getItems().getForce_update().equals("0")) {
            AllenVersionChecker
                    .getInstance()
                    .downloadOnly(
                            UIData.create()
                                    .setDownloadUrl(dataBeans.getItems().getDownload_url())
                                    .setTitle(getString(R.string.detection_new_version))
                                    .setContent(getString(R.string.new_version) + dataBeans.getItems().getNew_version())
                    )
                    .setForceRedownload(true)
                    .executeMission(getActivity());

        } else if (dataBeans.getItems().getForce_update().equals("1")) {
            AllenVersionChecker
                    .getInstance()
                    .downloadOnly(
                            UIData.create()
                                    .setDownloadUrl(dataBeans.getItems().getDownload_url())
                                    .setTitle(getString(R.string.detection_new_version))
                                    .setContent(getString(R.string.new_version) + dataBeans.getItems().getNew_version()+"\n更新内容:"+dataBeans.getItems().getDesc())
                    )
                    .setForceUpdateListener(new ForceUpdateListener() {
                        // When the forced update is dismissed, this activity closes.
                        public void onShouldForceUpdate() {
                            finish();
                        }

                    })
                    .setForceRedownload(true)
                    .executeMission(getActivity());
        }
    }


    /**
     * Asks for the install-packages permission and shows a dialog only after a full grant. Here
     * "2" gives the optional dialog and "1" the forced one, unlike the "0" in showUpdateVersion.
     */
    public void isPermissionsUpdate(newUpdateBean.DataBean dataBeans){
        XXPermissions.with(getActivity())
                // 申请安装包权限
                .constantRequest()
                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            if (dataBeans.getItems().getForce_update().equals("2")) {
                                AllenVersionChecker
                                        .getInstance()
                                        .downloadOnly(
                                                UIData.create()
                                                        .setDownloadUrl(dataBeans.getItems().getDownload_url())
                                                        .setTitle(getString(R.string.detection_new_version))
                                                        .setContent(getString(R.string.new_version) + dataBeans.getItems().getNew_version())
                                        )
                                        .setForceRedownload(true)
                                        .executeMission(getActivity());

                            } else if (dataBeans.getItems().getForce_update().equals("1")) {
                                AllenVersionChecker
                                        .getInstance()
                                        .downloadOnly(
                                                UIData.create()
                                                        .setDownloadUrl(dataBeans.getItems().getDownload_url())
                                                        .setTitle(getString(R.string.detection_new_version))
                                                        .setContent(getString(R.string.new_version) + dataBeans.getItems().getNew_version()+"\n更新内容:"+dataBeans.getItems().getDesc())
                                        )
                                        .setForceUpdateListener(new ForceUpdateListener() {
                                            public void onShouldForceUpdate() {
                                                finish();
                                            }

                                        })
                                        .setForceRedownload(true)
                                        .executeMission(getActivity());
                            }

                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // A toast appears only when the callback's quick flag is set, and
                        // otherwise the denial is silent.
                        if (quick) {
                            toast(getString(R.string.the_function_cannot_be_used_if_it_has_been_rejected));
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The first press only shows the exit hint. A second press that DoubleClickHelper counts
        // as a double click sends the task to the back. After 300 ms it then finishes all tracked
        // activities and ends the process.
        if (DoubleClickHelper.isOnDoubleClick()) {
            // 移动到上一个任务栈
            moveTaskToBack(false);
            postDelayed(() -> {
                // 销毁掉所有的界面
                ActivityStackManager.getInstance().finishAllActivities();
                // 销毁进程（注意：调用此 API 可能导致当前 Activity onDestroy 方法无法正常回调）
                System.exit(0);
            }, 300);
        } else {
            // Logs the marker string that initData keeps appending to the "aa" preference.
            Log.d("TAG", "onBackPressed: "+PrefUtil.getSetTTing(getApplicationContext(),"aa",""));
            toast(getString(R.string.home_exit_hint));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener and the adapter stops the pager and the navigation bar from
        // calling back into this destroyed activity. The null checks skip views that were never
        // bound.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.setAdapter(null);
        }
        if (mBottomNavigationView != null) {
            mBottomNavigationView.setOnNavigationItemSelectedListener(null);
        }
    }
}
