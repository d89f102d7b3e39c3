/*
 * Runs the settings screen: ButterKnife fills the view fields and sends each listed click to
 * onClick, which switches on the view id. Depending on the id, it opens the phone or terms
 * screens, clears the cache, logs out, closes, or checks for an update. initView and initData fill
 * the title, the version label, the cache size and the logout visibility from stored state. logout
 * and updateVersion each send one network request and act in its listener callback, so their
 * results arrive after onClick has returned. The stored "token" preference decides both whether
 * the phone screen opens and what logout sends.
 */
package com.mobile.myzx.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.fastlib.net.Request;
import com.mobile.myzx.MainActivity;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.RequestBean;
import com.mobile.myzx.bean.newUpdateBean;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.DataCleanManager;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.FunUtils;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;
import com.mobile.myzx.help.PublicMethods;
import com.mobile.myzx.help.UserHelper;

public class MeSettingActivity extends MyActivity {

    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.me_setting_update_phone)
    RelativeLayout meSettingUpdatePhone;
    @BindView(R.id.me_setting_privacy_policy)
    RelativeLayout meSettingPrivacyPolicy;
    @BindView(R.id.me_setting_service)
    RelativeLayout meSettingService;
    @BindView(R.id.me_setting_version_text)
    TextView meSettingVersionText;
    @BindView(R.id.me_setting_clean)
    RelativeLayout meSettingClean;
    /**
     * Hidden by initView when no login is found, so the logout row cannot be clicked in that
     * state.
     */
    @BindView(R.id.me_setting_logout)
    TextView meSettingLogout;
    /**
     * Filled with the cache size by initData, and passed with the activity to
     * DataCleanManager.clearAllCache when the clean row is clicked.
     */
    @BindView(R.id.me_setting_clear_text)
    TextView meSettingClearText;

    @OnClick({R.id.me_setting_clean, R.id.me_setting_update_phone, R.id.me_setting_privacy_policy,
            R.id.me_setting_service,R.id.rl_setting_updata, R.id.lift_image, R.id.me_setting_logout})
    @Override
    public void onClick(View view) {
        // Declared once before the switch so the two terms cases can share it; the other cases
        // never assign it.
        Intent intent;
        switch (view.getId()) {
            case R.id.me_setting_update_phone:
                //修改绑定手机号
                if (isLogin(getActivity())) {
                    startActivity(MSUpdatePhone.class);
                }
                break;
            case R.id.me_setting_privacy_policy:
                //隐私条款
                intent = new Intent(getApplication(), WebInfoActivity.class);
                // Both terms entries open WebInfoActivity and differ only in the title and the
                // webinfo_data_info value they pass.
                intent.putExtra("webinfo_data_title", "隐私条款");
                intent.putExtra("webinfo_data_info", "1");
                startActivity(intent);
                break;
            case R.id.me_setting_service:
                //用户服务条款
                intent = new Intent(getApplication(), WebInfoActivity.class);
                intent.putExtra("webinfo_data_title", "服务条款");
                intent.putExtra("webinfo_data_info", "4");
                startActivity(intent);
                break;
            case R.id.me_setting_clean:
                //清空缓存
                DataCleanManager.clearAllCache(getActivity(), meSettingClearText);
                break;
            case R.id.me_setting_logout:
                //退出登录
                logout();
                break;
            case R.id.lift_image:
                finish();
                break;
            case R.id.rl_setting_updata:
                // 更新新版本
                updateVersion();
                break;
        }
    }

    /**
     * Returns true when a non-empty token is stored. Otherwise it starts LoginActivity with
     * settingLogin set to true and returns false, so callers can simply skip their action.
     */
    public static boolean isLogin(Activity activity) {
        boolean flag = false;
        String token = (String) BaseHelper.getSp(activity).getParam("token", "");
        // A null or empty token counts as logged out. For example, with no stored token, getParam
        // returns the default "", so this branch opens the login screen.
        if (token == null || token.equals("")) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("settingLogin", true);
            activity.startActivity(intent);
        } else {
            //登录
            flag = true;
        }
        return flag;
    }

    /**
     * Posts the stored token to the logout URL. The stored user is cleared only after the server
     * answers, inside onRequestSecuss.
     */
    public void logout() {
        String token = (String) BaseHelper.getSp(this).getParam("token", "");
        final Request request = new Request(FastUrl.logout(), this);
        request.put("token", token);
        request.setListener(new NewSimpleListener<RequestBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request request, HttpResult<RequestBean.DataBean> raw, RequestBean.DataBean data) {
                // Only a body code of 200 counts as success; any other code leaves the stored user
                // intact and shows the server message.
                if (raw.getCode() == 200) {
                    toast("退出成功");
                    // User data is cleared before MainActivity is started, so the home screen
                    // opens after the logged-out state is in place.
                    UserHelper.userClear();
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    // Passes maim_home_action_tag as 0; MainActivity decides what that value
                    // selects.
                    intent.putExtra("maim_home_action_tag", 0);
                    startActivity(intent);
                } else {
                    toast(raw.getMsg());
                }
            }

            @Override
            public void onErrorListener(Request request, Exception error) {
                // Runs the base handler first, then shows the exception message as a toast.
                super.onErrorListener(request, error);
                toast(error.getMessage());
            }
        }).start();
    }

    /**
     * 更新版本
     */
    private void updateVersion() {
        // 表单
        final Request request = new Request(FastUrl.getUpdateVerson(), this);
        // Sends the installed version code as a string, together with a fixed appid.
        request.put("versionCode", String.valueOf(BaseHelper.getVersionCode(getActivity())));
        request.put("appid","com.mobile.myzx");
        request.setListener(new NewSimpleListener<newUpdateBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request request, HttpResult<newUpdateBean.DataBean> raw, newUpdateBean.DataBean dataBeans) {
                // 判断返回码
                int verCode = dataBeans.getVerCode();
                // A returned verCode of 200000 only shows the latest-version toast. Any other
                // value reads getItems() for the download URL and the new version text and hands
                // them to the version checker.
                if (verCode == 200000) {
                    toast(R.string.latest_version);
                } else {
                    // downloadOnly builds the dialog from the UIData. setForceRedownload(true)
                    // asks the library to download again even if a file already exists, and
                    // executeMission runs it with the application context.
                    AllenVersionChecker
                            .getInstance()
                            .downloadOnly(
                                    UIData.create()
                                            .setDownloadUrl(dataBeans.getItems().getDownload_url())
                                            .setTitle(getString(R.string.detection_new_version))
                                            .setContent(getString(R.string.new_version) + dataBeans.getItems().getNew_version()))
                            .setForceRedownload(true)
                            .executeMission(getApplicationContext());
                }
            }
            @Override
            public void onErrorListener(Request request, Exception error) {
                super.onErrorListener(request, error);
                toast(error.getMessage());
            }
        }).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_setting;
    }

    @Override
    protected void initView() {
        headText.setText("设置");
        // Puts a "v" in front of the version name; for example, 1.2.0 is shown as 当前版本v1.2.0.
        meSettingVersionText.setText("当前版本v"+FunUtils.getAppVersion(this));
        // Unlike the static isLogin here, which starts LoginActivity when no token is found, this
        // check goes through PublicMethods with a false argument.
        if (!PublicMethods.isLogin(getActivity(), false)) {
            meSettingLogout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Computing the cache size can throw; the exception is only printed, and the label keeps
        // its layout text.
        try {
            meSettingClearText.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
