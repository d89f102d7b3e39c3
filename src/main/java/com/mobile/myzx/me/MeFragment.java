/*
 * Shows the "me" tab: an avatar and a name line that depend on login state, plus buttons leading
 * to profile, settings, orders, addresses, inquiry records, followed doctors and patients.
 * onCreate loads the preferences helper that onResume and the event handler read, and onResume
 * refreshes the header each time the fragment comes back. The fragment listens on EventBus between
 * initView and onDestroy and rewrites the shown phone when an "updatePhone" event arrives. Six of
 * the ten buttons pass through PublicMethods.setLogin and open their screen only when it returns
 * true.
 */
package com.mobile.myzx.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mobile.myzx.MainActivity;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyLazyFragment;
import com.mobile.myzx.bean.EventBusBean;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.PublicMethods;
import com.mobile.myzx.help.SharedPreferencesUtils;
import com.mobile.myzx.help.TextHelper;
import com.mobile.myzx.order.MedicineOrderActivity;
import com.mobile.myzx.order.ReceivingAddressActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends MyLazyFragment<MainActivity> {
    @BindView(R.id.imageUserAvatar)
    CircleImageView imageUserAvatar;
    @BindView(R.id.textUserName)
    TextView textUserName;
    /**
     * Set in onCreate, before onResume and the EventBus handler use it.
     */
    private SharedPreferencesUtils sp;

    public static MeFragment newInstance() {
        return new MeFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_fragment;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so onGetMessage receives events only in
        // between.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once here, so the same helper serves every resume and every event.
        sp = BaseHelper.getSp(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PublicMethods.isLogin(getActivity(), false)) {
            // When logged in, the avatar URL comes from the "icon" preference, falling back to the
            // default drawable if loading fails. The stored phone, formatted by TextHelper, is
            // shown as the name.
            Glide.with(this).load(sp.getParam("icon", "")).error(R.drawable.ic_avatar_default).into(imageUserAvatar);
            String phone = (String) sp.getParam("phone", "");
            textUserName.setText(TextHelper.formatPhone(phone));
        } else {
            // When logged out, the default avatar and a login prompt replace the stored values.
            Glide.with(this).load(R.drawable.ic_avatar_default).into(imageUserAvatar);
            textUserName.setText("点击登录/注册");
        }
    }

    @OnClick({R.id.buttonMeProfile, R.id.buttonMeSettings,
            R.id.buttonMeWatchHistory, R.id.buttonMeFavorites, R.id.buttonMeOrders,
            R.id.buttonMeAddress, R.id.buttonMeInquiryRecords, R.id.buttonMeFollowingDoctors,
            R.id.buttonMeVisitedDoctors, R.id.buttonMePatients})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonMeProfile: //我的资料
                // setLogin returns true when the screen may open; on false nothing is opened here.
                if (PublicMethods.setLogin(getActivity(), 2)) {
                    startActivity(MeUserMsg.class);
                }
                break;
            case R.id.buttonMeSettings: //设置
                // Settings opens without a login check.
                startActivity(MeSettingActivity.class);
                break;
            case R.id.buttonMeWatchHistory: //浏览历史
                PublicMethods.setLogin(getActivity(), 2);
                break;
            case R.id.buttonMeFavorites: //我的收藏
                PublicMethods.setLogin(getActivity(), 2);
                break;
            case R.id.buttonMeOrders: //我的订单
                if (PublicMethods.setLogin(getActivity(), 2)) {
                    MedicineOrderActivity.start(requireActivity());
                }
                break;
            case R.id.buttonMeAddress: //收货地址
                if (PublicMethods.setLogin(getActivity(), 2)) {
                    ReceivingAddressActivity.start(requireActivity());
                }
                break;
            case R.id.buttonMeInquiryRecords: //问诊记录
                if (PublicMethods.setLogin(getActivity(), 2)) {
                    startActivity(MeOrderActivity.class);
                }
                break;
            case R.id.buttonMeFollowingDoctors: //我关注的医生
                if (PublicMethods.setLogin(getActivity(), 2)) {
                    startActivity(MeFocusActivity.class);
                }
                break;
            case R.id.buttonMeVisitedDoctors: //就诊医生
                PublicMethods.setLogin(getActivity(), 2);
                break;
            case R.id.buttonMePatients: //我的就诊人
                if (PublicMethods.setLogin(getActivity(), 2)) {
                    // Uses an explicit Intent rather than startActivity(Class) so the activityType
                    // extra can be attached.
                    Intent intent = new Intent(getContext(), MeHealthRecordsActivity.class);
                    intent.putExtra("activityType", "2");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the TextView can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusBean eventBusBean) {
        // Only the "updatePhone" message is handled; the name is reread from preferences rather
        // than taken from the event.
        if (eventBusBean.getEventMessage().equals("updatePhone")) {
            String phone = (String) sp.getParam("phone", "");
            textUserName.setText(TextHelper.formatPhone(phone));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep delivering
        // events to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
