/*
 * A chat fragment for one consultation order that loads the order from the server, then draws the
 * screen from it, and redraws whenever the order's status changes. getOrderData picks a phone
 * ("1") or text ("2") endpoint and stores the reply in mOrderData. On a full load it rebuilds the
 * patient header. It always refreshes the doctor card and calls initFooterView, which switches
 * countdowns, input bars and the footer by status. EventBus chat messages for this order trigger a
 * quiet reload, and the cancel, end, refund, edit and evaluate actions update the local status and
 * redraw the footer. Timers, the audio player, handler callbacks and the EventBus registration are
 * released in onDestroy.
 */
package com.mobile.myzx.home.chat;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fastlib.app.LoadingDialog;
import com.fastlib.net.Request;
import com.fastlib.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.mobile.myzx.MyApp;
import com.mobile.myzx.R;
import com.mobile.myzx.adapter.ByInquiringRecomDoctorAdapter;
import com.mobile.myzx.adapter.ByInquiringRefusedAdapter;
import com.mobile.myzx.adapter.DoctorTagsAdpter;
import com.mobile.myzx.bean.ChatMessageBean;
import com.mobile.myzx.bean.EventBusBean;
import com.mobile.myzx.bean.OrderDesBean;
import com.mobile.myzx.bean.OrderLocalMedia;
import com.mobile.myzx.bean.RefundOrderBean;
import com.mobile.myzx.bean.RequestBean;
import com.mobile.myzx.dialog.WatingDilog;
import com.mobile.myzx.help.AlertDialog;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.FunUtils;
import com.mobile.myzx.help.GridViewAdapter;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.MyGridLayoutManager;
import com.mobile.myzx.help.NewSimpleListener;
import com.mobile.myzx.help.OrderDownTimeUtil;
import com.mobile.myzx.help.ShowBigImg;
import com.mobile.myzx.home.HomeInquiryAct;
import com.mobile.myzx.home.HomeOrderReimburse;
import com.mobile.myzx.home.doctor.HomeDoctorDetailsActivity;
import com.mobile.myzx.rongim.RongImHelper;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问诊中 fragment
 */
public class ByInquiringFragment extends ConversationFragment implements View.OnClickListener {
    /**
     * The conversation's message list from the parent layout; the patient header and the status
     * footer are added to it as list header and footer views.
     */
    private ListView listView;
    /**
     * Group id for this conversation, built in initData from the inquiry type and order id and
     * used when registering group user info with Rong.
     */
    private String targetId;
    /**
     * Either "1" (phone) or "2" (text), going by the code's own comments. The fetch, end and
     * refund methods build no request for any other value, so they do nothing.
     */
    private String inquiryType;
    private String orderId;
    /**
     * The latest order fetched by getOrderData. Nearly every view and click method reads it, so
     * none of them can run before the first successful fetch.
     */
    private OrderDesBean.DataBean mOrderData;
    /**
     * The single active countdown. initFooterView cancels and clears it before each redraw, so two
     * timers never update the title at once.
     */
    private CountDownTimer timer;
    /**
     * headerViewLayout is replaced on each full fetch and footerViewLayout is inflated anew for
     * every finished status; both are removed from the list before they are replaced.
     */
    private View waiting_layout, accepts_layout,refuse_layout, headerViewLayout, footerViewLayout;
    private TextView waitDoctorTitleText;
    private TextView headRightText;
    private AlertDialog myDialog;
    private RongExtension rc_extension;
    private TextView head_text;
    private ByInquiringRecomDoctorAdapter byInquiringRecomDoctorAdapter;
    private ByInquiringRefusedAdapter byInquiringRefusedAdapter;
    private GridViewAdapter gridViewAdapter;
    /**
     * The full image list of the patient's description; the viewer opened from the grid always
     * receives this list.
     */
    private List<String> imagesBeanList = new ArrayList<>();
    /**
     * The first three images when there are more than three, otherwise all of them; this is the
     * grid's collapsed data.
     */
    private List<String> collapsedImages = new ArrayList<>();
    /**
     * True while the grid is collapsed, so the next tap on the toggle expands it.
     */
    private Boolean isShow = true;
    private SeekBar chat_seekbar;
    private MediaPlayer mMediaPlayer;
    private ImageView chat_start;
    /**
     * Reads inverted: true means the button shows the play icon and the next tap starts playback;
     * it becomes false once playback starts.
     */
    private boolean isPlaying = true;
    private TextView chat_voiceTime;
    private LoadingDialog loadingDialog;

    /**
     * No messages are handled here; the handler exists only to schedule the progress runnable and
     * to drop it in onDestroy.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    //每秒更新一次播放进度
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The next run is posted before any work is done, so the loop continues every second
            // until onDestroy clears the handler's callbacks.
            mHandler.postDelayed(this, 1000);//每一秒重复执行一次run方法
            // The integer division truncates before rounding, so 75,900 ms becomes 75 s and is
            // shown as 01:15.
            int time = Math.round(mMediaPlayer.getCurrentPosition() / 1000);
            String timeString = String.format("%s%02d:%02d", "", time / 60, time % 60);
            chat_voiceTime.setText(timeString);
            // Progress is in milliseconds, matching the seek bar maximum, which is set to
            // getDuration when playback starts.
            chat_seekbar.setProgress(mMediaPlayer.getCurrentPosition());
        }
    };

    /**
     * super must run first so the conversation views exist before rc_list and rc_extension are
     * looked up; the EventBus registration here is matched by the unregister in onDestroy.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        listView = findViewById(view, R.id.rc_list);
        rc_extension = findViewById(view, R.id.rc_extension);
        waiting_layout = findViewById(view, R.id.waiting_layout);
        accepts_layout = findViewById(view, R.id.accepts_layout);
        refuse_layout = findViewById(view, R.id.refuse_layout);
        // The input bar stays hidden until initFooterView finds a text inquiry in progress with
        // time left.
        rc_extension.setVisibility(View.GONE);
        // One dialog builder serves every confirmation; each use sets the title, message and
        // buttons again before show.
        myDialog = new AlertDialog(Objects.requireNonNull(getContext())).builder();
        initData();
    }

    private void initData() {
        // The arguments must hold non-null "inquiryType" and "orderId" strings. For example, type
        // "1" with order "123" gives targetId "call123", and any other type gives "view123".
        Bundle bundle = getArguments();
        inquiryType = (String) bundle.get("inquiryType");
        orderId = (String) bundle.get("orderId");
        targetId = ((inquiryType.equals("1") ? "call" : "view") + orderId);

        // Both adapters start with no data; isVisBilityDoctor and initRefused replace them with
        // filled ones when a footer needs them.
        byInquiringRecomDoctorAdapter = new ByInquiringRecomDoctorAdapter(null);
        byInquiringRefusedAdapter = new ByInquiringRefusedAdapter(null);

        // The title, header button and wait title belong to the host activity, so a detached
        // fragment returns here and never fetches.
        if (getActivity() == null) return;
        head_text = getActivity().findViewById(R.id.head_text);
        headRightText = getActivity().findViewById(R.id.head_right_text);
        headRightText.setOnClickListener(this);
        waitDoctorTitleText = getActivity().findViewById(R.id.wait_doctor_title_text);
        head_text.setText("问诊详情");
        // The first load rebuilds everything and shows the loading dialog; later reloads from chat
        // events pass the opposite flags.
        getOrderData(false,true);
    }

    @Override
    public void onClick(View v) {
        // Handles the host's header button, footer buttons, refuse-layout buttons and the audio
        // play button; each click handler is attached only when its view is shown.
        switch (v.getId()) {
            case R.id.head_right_text://取消问诊
                // The action follows the label text. initFooterView sets the end-consultation
                // label for status 1, and any label other than the two checked here does nothing.
                if (headRightText.getText().toString().equals("取消问诊")) {
                    // In each of these dialogs the negative button runs the action and the
                    // positive button only closes the dialog.
                    myDialog.setGone().setTitle("取消问诊").setMsg("结束可退款")
                            .setNegativeButton("确定", R.color.c33333, view -> cleanOrder())
                            .setPositiveButton("取消", R.color.c007cff, null)
                            .show();
                } else if (headRightText.getText().toString().equals("结束问诊")) {//结束问诊
                    myDialog.setGone().setTitle("结束问诊")
                            .setMsg("问诊仍在进行中,是否要结束问诊？\n结束问诊后,将无法接受到医生消息!")
                            .setNegativeButton("确定", R.color.c33333, view -> setEndInterrogation())
                            .setPositiveButton("取消", R.color.c007cff, null)
                            .show();
                }
                break;
            case R.id.evaluate://评价
                // The label set by initFooterView or onActivityResult decides whether this opens
                // the existing review or the form to post one.
                if (((TextView) v).getText().equals("查看评价")) {//查看评价
                    Intent intent = new Intent(getActivity(), SeeTheEvaluation.class);
                    // Text inquiries pass the order's id and phone inquiries pass its ocid; the
                    // summary, edit and refund pages follow the same rule.
                    intent.putExtra("id", inquiryType.equals("2") ? mOrderData.getOrder().getId() : mOrderData.getOrder().getOcid());
                    intent.putExtra("inquiryType", inquiryType);
                    startActivity(intent);
                } else {//发表评价
                    Intent intent = new Intent(getActivity(), MedicalEvaluation.class);//评价
                    intent.putExtra("id", inquiryType.equals("2") ? mOrderData.getOrder().getId() : mOrderData.getOrder().getOcid());
                    intent.putExtra("inquiryType", inquiryType);
                    intent.putExtra("icon", mOrderData.getDoctor().getAvatar());
                    intent.putExtra("name", mOrderData.getDoctor().getName());
                    intent.putExtra("title", mOrderData.getDoctor().getDoctor_title());
                    // A successful result with request code 4097 is handled in onActivityResult,
                    // which switches the footer to the rated state without a refetch.
                    startActivityForResult(intent, 4097);
                }
                break;
            case R.id.conclusion://问诊总结
                Intent intent = new Intent(getActivity(), VisitsToSummarize.class);
                intent.putExtra("id", inquiryType.equals("2") ? mOrderData.getOrder().getId() : mOrderData.getOrder().getOcid());
                intent.putExtra("inquiryType", inquiryType);
                startActivity(intent);
                break;
            case R.id.tv_refuse_modify://修改订单
                // This reuses the intent variable declared in the previous case, which is legal
                // because all cases share one switch scope.
                intent = new Intent(getActivity(), HomeInquiryAct.class);
                intent.putExtra("type", "1");
                intent.putExtra("inquiryType", inquiryType);
                intent.putExtra("order_create_orderid_str",inquiryType.equals("2")?mOrderData.getOrder().getId():mOrderData.getOrder().getOcid());
                intent.putExtra("order_create_patient_id_str", mOrderData.getUser().getPatient_id());//患者id
                intent.putExtra("order_create_patient_name_str", mOrderData.getUser().getUsername());//患者姓名
                intent.putExtra("order_create_desc_str", mOrderData.getUser().getDesc());//患者说明
                intent.putExtra("order_create_phone",mOrderData.getOrder().getAnswer_phone()==null?"":mOrderData.getOrder().getAnswer_phone());
                ArrayList<OrderLocalMedia> picList = new ArrayList<>();
                // Images are copied only when Gson parsed the field as a JSON object. Each key
                // becomes the path and each value the image id, so {"a.jpg":"17"} gives one item
                // with path "a.jpg" and id "17".
                if (mOrderData.getUser().getImages()!=null&&mOrderData.getUser().getImages() instanceof LinkedTreeMap) {
                    Set<Map.Entry<String, String>> entries = ((LinkedTreeMap<String, String>) mOrderData.getUser().getImages()).entrySet();
                    for (Map.Entry<String, String> entry : entries) {
                        OrderLocalMedia thisBean = new OrderLocalMedia();
                        thisBean.setPath(entry.getKey());
                        thisBean.setImgId(entry.getValue());
                        picList.add(thisBean);
                    }
                }
                intent.putParcelableArrayListExtra("order_create_imgs_plist", picList);
                // A successful result with request code 4098 makes onActivityResult refetch and
                // rebuild the whole screen.
                startActivityForResult(intent, 4098);
                break;
            // The footer's refund button and the refuse layout's refund button share one
            // confirmation dialog, which leads to refundOrder.
            case R.id.chat_list_footer_refund://申请退款
            case R.id.tv_refuse_refused:
                myDialog.setGone().setTitle("退款提示")
                        .setMsg("确定要发起退款吗？")
                        .setNegativeButton("确定", R.color.c33333, view -> refundOrder())
                        .setPositiveButton("取消", R.color.c007cff, null)
                        .show();
                break;
            case R.id.chat_start://播放
                // The player was prepared asynchronously in initFoot_SoundView. On the first start
                // the seek bar maximum is set to the duration and the per-second progress loop
                // begins.
                if (isPlaying) {
                    isPlaying = false;
                    chat_start.setImageResource(R.drawable.chat_puse);
                    if (!mMediaPlayer.isPlaying()) {
                        //开始播放音频
                        mMediaPlayer.start();
                        chat_seekbar.setMax(mMediaPlayer.getDuration());
                        mHandler.postDelayed(runnable, 1000);
                    } else {
                        mMediaPlayer.start();
                    }
                } else {
                    isPlaying = true;
                    chat_start.setImageResource(R.drawable.chat_start);
                    if (mMediaPlayer.isPlaying()) {
                        //暂停
                        mMediaPlayer.pause();
                    } else {
                        // reset drops the data source, so it is set and prepared again for the
                        // next tap.
                        mMediaPlayer.reset();
                        try {
                            mMediaPlayer.setDataSource(footerViewLayout.getContext(), Uri.parse(mOrderData.getOrder().getAudiourl()));
                            mMediaPlayer.prepareAsync();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }


    /**
     * 获取订单信息
     *
     * @param isFooter  是否只需要flushFooter
     * @param isDialog  是否显示加载框
     */
    public void getOrderData(boolean isFooter,boolean isDialog) {
        // Phone orders are fetched by "oid" and text orders by "id". With isFooter true the header
        // rebuild and template registration are skipped, but the doctor card and footer are always
        // redrawn. The loading dialog is closed on both the success and the error path.
        Request request = null;
        if (inquiryType.equals("1")) {//电话
            request = new Request(FastUrl.phone_inquiryinfo());
            request.put("oid", orderId);
        } else if (inquiryType.equals("2")) {//图文
            request = new Request(FastUrl.visitdetail());
            request.put("id", orderId);
        }
        // An unknown type returns before the dialog opens, so there is nothing to close.
        if (request == null)
            return;
        if(isDialog){
            WatingDilog.openPragressDialog(getActivity());
        }

        request.setListener(new NewSimpleListener<OrderDesBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<OrderDesBean.DataBean> raw, OrderDesBean.DataBean data) {
                // On a non-200 code only the message is shown, and mOrderData keeps its earlier
                // value.
                if (raw.getCode() == 200) {
                    mOrderData = data;
                    Gson gson = new Gson();
                    // user_comment arrives either as an object or as a list. A JSON round trip
                    // turns it into the typed bean, and the list case takes its first element if
                    // there is one.
                    if (mOrderData.getUser_comment() instanceof Map) {//服务器返回值不规范，没返回评论时返回一个空的list
                        mOrderData.setUser_comment_bean(gson.fromJson(gson.toJson(mOrderData.getUser_comment()), new TypeToken<OrderDesBean.DataBean.UserCommentBean>() {
                        }.getType()));
                    } else {
                        List<OrderDesBean.DataBean.UserCommentBean> userCommentBeans = gson.fromJson(gson.toJson(mOrderData.getUser_comment()), new TypeToken<List<OrderDesBean.DataBean.UserCommentBean>>() {
                        }.getType());
                        if (userCommentBeans.size() > 0)
                            mOrderData.setUser_comment_bean(userCommentBeans.get(0));
                        // Only in the list branch: an order with status 0 whose inner order has
                        // status 2 is shown as status 3 with graphic status 2. initFooterView then
                        // draws this as the refuse layout.
                        if(mOrderData.getOrder_status()==0&&mOrderData.getOrder().getStatus()==2){
                            mOrderData.setOrder_status(3);
                            mOrderData.setGraphic_status(mOrderData.getOrder().getStatus());
                        }
                    }
                    // The accept time is copied to the top level, where initDoctorView checks it
                    // to decide the title.
                    mOrderData.setAccepts_time(mOrderData.getOrder().getAccepts_time());
                    mOrderData.getDoctor().setTime(mOrderData.getCons_time());
                    if (!isFooter) {
                        initHeaderView();
                        RongImHelper.registerMessageTemplate();
                    }
                    // This needs a Rong login and a real doctor id (not null and not "0"). The
                    // doctor is cached as "d_" plus the id, for example "d_15", and the current
                    // user's name and icon are read from the shared-preference keys userName and
                    // icon.
                    if (RongImHelper.isRongImLogin() && mOrderData.getDoctor().getDoctor_id() != null && !mOrderData.getDoctor().getDoctor_id().equals("0")) {
                        UserInfo userInfo = new UserInfo("d_" + mOrderData.getDoctor().getDoctor_id(), mOrderData.getDoctor().getName(), Uri.parse(mOrderData.getDoctor().getAvatar()));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);

                        UserInfo cuttomInfo = new UserInfo(RongIM.getInstance().getCurrentUserId(), ((String) BaseHelper.getSp(MyApp.getInstance()).getAll().get("userName")), Uri.parse((String) BaseHelper.getSp(MyApp.getInstance()).getAll().get("icon")));
                        RongIM.getInstance().refreshUserInfoCache(cuttomInfo);
                        RongUserInfoManager.getInstance().setUserInfo(cuttomInfo);
                        // Both people are registered as members of the targetId group so the chat
                        // can show their names; the group itself is then registered under the same
                        // id.
                        GroupUserInfo groupUserInfo = new GroupUserInfo(targetId, cuttomInfo.getUserId(), cuttomInfo.getName());
                        RongUserInfoManager.getInstance().setGroupUserInfo(groupUserInfo);
                        GroupUserInfo groupUserInfo2 = new GroupUserInfo(targetId, userInfo.getUserId(), userInfo.getName());
                        RongUserInfoManager.getInstance().setGroupUserInfo(groupUserInfo2);
                        Group groupInfo = new Group(targetId, "你有一条新消息", Uri.parse("efafa"));
                        RongUserInfoManager.getInstance().setGroupInfo(groupInfo);
                    }
                    // These run on every successful fetch, so a chat event alone can move the
                    // screen to a new status.
                    initDoctorView();
                    initFooterView(mOrderData.getOrder_status());
                } else {
                    ToastUtils.show(raw.getMsg());
                }
                WatingDilog.closePragressDialog();
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
                ToastUtils.show(error.getMessage());
                WatingDilog.closePragressDialog();
            }
        }).start();
    }

    /**
     * 聊天消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ChatMessageBean messageBean) {
        // Delivered on the main thread. Only events for this order reload, and they reload without
        // the dialog and without rebuilding the header.
        Log.d("TAG", "onGetMessage: ");
        if (messageBean.getOrder_id().equals(orderId)) {
            getOrderData(true,false);
        }
    }

    /**
     * @param status {@link OrderDesBean.DataBean#getOrder_status()}
     */
    public void initFooterView(int status) {
        // Each call first cancels the old timer, drops the old footer and hides the input bar.
        // Status 0 counts down to 3 and status 1 counts down to 2, and both call this method again
        // when they finish. Every other status inflates a fresh footer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (footerViewLayout != null)
            listView.removeFooterView(footerViewLayout);
        rc_extension.setVisibility(View.GONE);
        switch (status) {
            case 0: {
                if (footerViewLayout != null)
                    listView.removeFooterView(footerViewLayout);
                headRightText.setVisibility(View.VISIBLE);
                waiting_layout.setVisibility(View.VISIBLE);
                refuse_layout.setVisibility(View.GONE);
                // Remaining time comes from OrderDownTimeUtil. If it is zero or less, onFinish is
                // called at once, so with downTime 0 the status becomes 3 and the timeout footer
                // appears within this same call.
                long downTime = OrderDownTimeUtil.getOrderDownTime(mOrderData,inquiryType);
                timer = new CountDownTimer(downTime, 1000) {
                    @Override
                    public void onTick(long l) {
                        // The tick passes milliseconds, so 125,000 becomes 125 seconds before
                        // formatting.
                        waitDoctorTitleText.setText("剩余等待时间 " + Utils.formatData(l / 1000));
                    }

                    @Override
                    public void onFinish() {
                        mOrderData.setOrder_status(3);
                        initFooterView(mOrderData.getOrder_status());
                    }
                };
                if (downTime <= 0) {
                    timer.onFinish();
                } else {
                    timer.start();
                }
                break;
            }
            case 1: {
                //进行中
                listView.setSelection(listView.getCount() - 1);
                headRightText.setText("结束问诊");
                headRightText.setVisibility(View.VISIBLE);
                // Phone consultations cannot be ended from the header, so the button is hidden for
                // type "1".
                if (inquiryType.equals("1")) {
                    headRightText.setVisibility(View.GONE);
                }
                waiting_layout.setVisibility(View.GONE);
                long downTime = OrderDownTimeUtil.getOrderDownTime(mOrderData,inquiryType);
                timer = new CountDownTimer(downTime, 1000) {
                    @Override
                    public void onTick(long l) {
                        waitDoctorTitleText.setText("问诊将在" + Utils.formatData(l / 1000) + "后关闭");
                    }

                    @Override
                    public void onFinish() {
                        mOrderData.setOrder_status(2);
                        initFooterView(mOrderData.getOrder_status());
                    }
                };
                if (downTime <= 0) {
                    timer.onFinish();
                } else {
                    timer.start();
                    // The input controls appear only while time remains: text inquiries get the
                    // chat input bar and phone inquiries get the accept layout.
                    if (inquiryType.equals("2")) {
                        rc_extension.setVisibility(View.VISIBLE);
                    } else {
                        if (inquiryType.equals("1"))
                            accepts_layout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            default: {
                listView.getTop();
                headRightText.setVisibility(View.GONE);
                // A new footer is inflated for each finished-status draw; the previous one was
                // removed at the top of this method.
                footerViewLayout = View.inflate(getActivity(), R.layout.chat_byinquiring_footer_layout, null);
                listView.addFooterView(footerViewLayout);
                rc_extension.setVisibility(View.GONE);
                accepts_layout.setVisibility(View.GONE);
                waiting_layout.setVisibility(View.GONE);
                // Status 6 keeps the default footer text, and statuses not listed here keep it
                // too, changing only the title.
                String footerStatus = "问诊已完成";
                String titleStatus = "问诊已失效";
                switch (status) {
                    case 2: {//图文完成------》完成
                        // The audio player is built only when the order has a non-empty audio URL.
                        if (mOrderData.getOrder().getAudiourl() != null && !mOrderData.getOrder().getAudiourl().equals("")) {
                            initFoot_SoundView();
                        }
                        // The summary button appears only when summary_status is "1".
                        if (mOrderData.getSummary_status().equals("1")) {
                            footerViewLayout.findViewById(R.id.conclusion).setVisibility(View.VISIBLE);
                            footerViewLayout.findViewById(R.id.conclusion).setOnClickListener(this);
                        }
                        footerViewLayout.findViewById(R.id.wancheng_comments_layout).setVisibility(View.VISIBLE);//完成评论
                        // With no comment the button invites a review. Otherwise both ratings are
                        // parsed from the comment bean's strings (for example "4.5" becomes 4.5f),
                        // so a rated order needs that bean with numeric stars, and FunUtils turns
                        // the two into a satisfaction label.
                        if (mOrderData.getUser_comment_status() == 0) {//未评论
                            ((TextView) footerViewLayout.findViewById(R.id.evaluate)).setText("点击评价");
                            footerViewLayout.findViewById(R.id.evaluate).setOnClickListener(this);
                        } else {
                            ((TextView) footerViewLayout.findViewById(R.id.evaluate)).setText("查看评价");
                            ((TextView) footerViewLayout.findViewById(R.id.evaluate)).setVisibility(View.INVISIBLE);//评价不能再更改
                            ((RatingBar) footerViewLayout.findViewById(R.id.myRating_lx)).setRating(Float.parseFloat(mOrderData.getUser_comment_bean().getUser_cure_star()));//疗效
                            ((RatingBar) footerViewLayout.findViewById(R.id.myRating_fw)).setRating(Float.parseFloat(mOrderData.getUser_comment_bean().getDoctor_service_star()));//服务
                            ((TextView) footerViewLayout.findViewById(R.id.wancheng_comments_myd)).setText(FunUtils.starSatisfaction(Float.parseFloat(mOrderData.getUser_comment_bean().getUser_cure_star()), Float.parseFloat(mOrderData.getUser_comment_bean().getDoctor_service_star())));//根据疗效和服务判断：满意非满意
                        }
                        footerStatus = "问诊已结束";
                        titleStatus = "问诊已完成";
                        listView.getBottom();
                        break;
                    }
                    case 3: {//等待医生接单超时
                        // refuse_layout is the fragment-level view, not part of the footer. Its
                        // refund and edit buttons are wired here, and the header button is hidden.
                        if (mOrderData.getGraphic_status() == 2) {//表示分诊台建议修改订单
                            refuse_layout.setVisibility(View.VISIBLE);
                            refuse_layout.findViewById(R.id.tv_refuse_refused).setOnClickListener(this);
                            refuse_layout.findViewById(R.id.tv_refuse_modify).setOnClickListener(this);
                            headRightText.setVisibility(View.GONE);
                            footerStatus = "分诊台拒绝";
                        } else {
                            footerStatus = "无医生接诊";
                            // The wording changes only when a real doctor id exists, meaning
                            // non-null, non-empty and not "0".
                            if (mOrderData.getDoctor() != null && mOrderData.getDoctor().getDoctor_id() != null && !mOrderData.getDoctor().getDoctor_id().equals("") && !mOrderData.getDoctor().getDoctor_id().equals("0")) {
                                footerStatus = "医生未接诊";
                            }
                            isVisBilityDoctor();
                        }
                        break;
                    }
                    case 4: {//医生已拒绝
                        // initRefused uses the footer's own refuse_layout and list, which are
                        // separate from the fragment-level view with the same id.
                        initRefused(mOrderData.getOrder());
                        isVisBilityDoctor();
                        footerStatus = "医生已拒绝";
                        break;
                    }
                    case 5: {//超时未回复
                        footerStatus = "无医生接诊";
                        if (mOrderData.getDoctor() != null && mOrderData.getDoctor().getDoctor_id() != null && !mOrderData.getDoctor().getDoctor_id().equals("") && !mOrderData.getDoctor().getDoctor_id().equals("0")) {
                            footerStatus = "医生未在规定时间内回复您";
                        }
                        isVisBilityDoctor();
                        listView.getBottom();
                        break;
                    }
                    case 6: {//已取消
                        footerStatus = "问诊已取消";
                        break;
                    }
                    default: {
                        titleStatus = "问诊已结束";
                        break;
                    }
                }

                ((TextView) footerViewLayout.findViewById(R.id.chat_list_footer_status)).setText(footerStatus);
                waitDoctorTitleText.setText(titleStatus);
                break;
            }
        }
    }

    /**
     * The doctor card in the host activity is filled only when a doctor with a non-empty id and
     * name exists. The title shows the doctor's name only while the order has no accept time.
     */
    private void initDoctorView() {
        if (getActivity() == null) return;
        // A null doctor id means no doctor is assigned. The name is compared with equals, so it must
        // be non-null once an id is set.
        if (mOrderData.getDoctor() != null && mOrderData.getDoctor().getDoctor_id() != null && !mOrderData.getDoctor().getDoctor_id().equals("") && !mOrderData.getDoctor().getName().equals("")) {
            if (mOrderData.getAccepts_time() == null || mOrderData.getAccepts_time().equals("")) {//没有接单时间，医生未接诊
                head_text.setText(mOrderData.getDoctor().getName());
            }
            getActivity().findViewById(R.id.doctor_msg).setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(mOrderData.getDoctor().getAvatar()).error(R.mipmap.me_icon).into(((ImageView) getActivity().findViewById(R.id.doctor_icon)));
            ((TextView) getActivity().findViewById(R.id.doctor_name)).setText(mOrderData.getDoctor().getName());
            ((TextView) getActivity().findViewById(R.id.doctor_keshi)).setText(mOrderData.getDoctor().getKs2name());//二级科室
            ((TextView) getActivity().findViewById(R.id.doctor_zhicheng)).setText(mOrderData.getDoctor().getDoctor_title());//职称
            ((RecyclerView) getActivity().findViewById(R.id.doctor_tags)).setLayoutManager(new LinearLayoutManager(getActivity()) {{
                setOrientation(LinearLayoutManager.HORIZONTAL);
            }});
            ((RecyclerView) getActivity().findViewById(R.id.doctor_tags)).setAdapter(new DoctorTagsAdpter(mOrderData.getDoctor().getTag()));
        }
    }

    /**
     * The old header is removed before the new one is added, so a refetch does not stack duplicate
     * headers. The image grid has three columns and scrolling disabled because it sits inside the
     * list.
     */
    private void initHeaderView() {
        if (headerViewLayout != null)
            listView.removeHeaderView(headerViewLayout);
        headerViewLayout = View.inflate(getActivity(), R.layout.chat_byinquiring_header_layout, null);
        listView.addHeaderView(headerViewLayout);
        TextView wait_doctor_content = headerViewLayout.findViewById(R.id.wait_doctor_content);
        RecyclerView imgRV = headerViewLayout.findViewById(R.id.wait_doctor_img_rv);
        TextView onAllText = headerViewLayout.findViewById(R.id.onAll_text);
        ImageView onAllImg = headerViewLayout.findViewById(R.id.onAll_img);
        ((TextView) headerViewLayout.findViewById(R.id.wait_doctor_create_time)).setText(mOrderData.getCreate_time_format());//创建时间
        ((TextView) headerViewLayout.findViewById(R.id.wait_doctor_name)).setText(mOrderData.getUser().getUsername());//姓名
        ((TextView) headerViewLayout.findViewById(R.id.wait_doctor_sex)).setText(mOrderData.getUser().getSex().equals("1") ? "男" : "女");//性别
        ((TextView) headerViewLayout.findViewById(R.id.wait_doctor_age)).setText(mOrderData.getUser().getAge() + "岁");//年龄
        wait_doctor_content.setText(mOrderData.getUser().getDesc());//内容
        //图片
        imagesBeanList.clear();
        collapsedImages.clear();
        // Both lists were cleared just above, so a rebuild does not append to the images of the
        // previous fetch.
        imagesBeanList.addAll(mOrderData.getUser().getImags());//图片
        if (mOrderData.getOrder().getDial_time() != null && !mOrderData.getOrder().getDial_time().equals("")) {
            ((TextView) headerViewLayout.findViewById(R.id.tv_chat_dialTime)).setVisibility(View.VISIBLE);
            ((TextView) headerViewLayout.findViewById(R.id.tv_chat_dialTime)).setText(String.format("预约时间： %s", mOrderData.getOrder().getDial_time()));
        }
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 3);
        layoutManager.setScrollEnabled(false);
        imgRV.setLayoutManager(layoutManager);
        gridViewAdapter = new GridViewAdapter(null);
        // The tapped position indexes the full list. The collapsed list holds the first three
        // images in order, so the index matches in either state.
        gridViewAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            gridViewAdapter = (GridViewAdapter) adapter;
            switch ((view.getId())) {
                case R.id.item_gridview:
                    Intent intent = new Intent(getActivity(), ShowBigImg.class);
                    intent.putExtra("imgList", (Serializable) imagesBeanList);
                    intent.putExtra("position", position);
                    intent.putExtra("activityType", "HomeDataDes");
                    startActivity(intent);
                    break;
            }
        });
        imgRV.setAdapter(gridViewAdapter);
        // With 5 images the grid shows 3 and the toggle is visible with isShow true; with 2 images
        // all are shown, the toggle is hidden and isShow is false.
        if (imagesBeanList.size() > 3) {//大于三张显示展开
            headerViewLayout.findViewById(R.id.onAll_layout).setVisibility(View.VISIBLE);
            for (int i = 0; i < 3; i++) {
                collapsedImages.add(imagesBeanList.get(i));
            }
            gridViewAdapter.addData(collapsedImages);
            isShow = true;
        } else {
            headerViewLayout.findViewById(R.id.onAll_layout).setVisibility(View.GONE);
            collapsedImages.addAll(imagesBeanList);
            gridViewAdapter.addData(collapsedImages);
            isShow = false;
        }

        // The toggle swaps the adapter between the full and collapsed lists and flips the label,
        // arrow and isShow together.
        headerViewLayout.findViewById(R.id.onAll_layout).setOnClickListener((View v) -> {
            if (isShow) {
                onAllText.setText("收起");
                onAllImg.setImageResource(R.mipmap.qqadp_top);
                isShow = false;
                gridViewAdapter.setNewData(imagesBeanList);
                gridViewAdapter.notifyDataSetChanged();
            } else {
                onAllText.setText("展开");
                onAllImg.setImageResource(R.mipmap.qqadp_bottom);
                isShow = true;
                gridViewAdapter.setNewData(collapsedImages);
                gridViewAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Binds the footer's play button, seek bar and time label and prepares a new player for the
     * order's audio URL; playback itself starts only from onClick.
     */
    private void initFoot_SoundView() {
        footerViewLayout.findViewById(R.id.Voicelayout).setVisibility(View.VISIBLE);
        chat_start = footerViewLayout.findViewById(R.id.chat_start);
        chat_seekbar = footerViewLayout.findViewById(R.id.chat_seekbar);
        chat_voiceTime = footerViewLayout.findViewById(R.id.chat_voiceTime);
        chat_start.setOnClickListener(this);
        // A redrawn footer sets the sound view up again, so the previous player is released first.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(footerViewLayout.getContext(), Uri.parse(mOrderData.getOrder().getAudiourl()));
            // prepareAsync returns at once, and the player is ready only later; a bad URL is
            // caught here and leaves the player unprepared.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //拖拽进度条监听
        chat_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //在进度条处理变化时获取当前进度
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. The runnable's setProgress calls report
                // fromUser as false, so they do not cause a seek back.
                if (fromUser) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.seekTo(seekBar.getProgress());//进度跟着滑块改变
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //播放完毕监听事件
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion resets the flag and icon so the next tap goes through the start
                // branch, and the seek bar maximum is set to 0.
                isPlaying = true;
                chat_start.setImageResource(R.drawable.chat_start);//按钮播放图片
                chat_seekbar.setMax(0);
            }
        });
        //缓冲监听
        mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                Log.d(ConversationFragment.class.getSimpleName(), "onBufferingUpdate: percent=" + percent);

                // At full buffering the total length is shown, so 200,000 ms becomes 200 s and is
                // shown as 03:20.
                if (percent == 100) {//缓存100%,加载完成
                    int time = Math.round(mp.getDuration() / 1000);
                    String timeString = String.format("%02d:%02d", time / 60, time % 60);
                    chat_voiceTime.setText(timeString);
                }
            }
        });
    }


    /**
     * Shows the footer's refuse section and lists the order's items in a two-column grid.
     */
    private void initRefused(OrderDesBean.DataBean.OrderBean orderBean) {
        footerViewLayout.findViewById(R.id.refuse_layout).setVisibility(View.VISIBLE);
        RecyclerView refuserv = footerViewLayout.findViewById(R.id.refuse_rv);
        refuserv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        byInquiringRefusedAdapter = new ByInquiringRefusedAdapter(orderBean.getList());
        refuserv.setAdapter(byInquiringRefusedAdapter);
    }

    /**
     * The recommended-doctor section appears only for a non-empty list; a tap opens that doctor's
     * details page with the item's doctor_id.
     */
    public void isVisBilityDoctor() {
        if (mOrderData.getDoctor_list() != null && mOrderData.getDoctor_list().size() > 0) {
            footerViewLayout.findViewById(R.id.tuijian_doctor_layout).setVisibility(View.VISIBLE);
            RecyclerView view = footerViewLayout.findViewById(R.id.chat_list_footer_rv);
            view.setLayoutManager(new LinearLayoutManager(getContext()));
            byInquiringRecomDoctorAdapter = new ByInquiringRecomDoctorAdapter(mOrderData.getDoctor_list());
            view.setAdapter(byInquiringRecomDoctorAdapter);
            byInquiringRecomDoctorAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view1, int position) -> {
                byInquiringRecomDoctorAdapter = (ByInquiringRecomDoctorAdapter) adapter;
                OrderDesBean.DataBean.DoctorListBean item = byInquiringRecomDoctorAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), HomeDoctorDetailsActivity.class);
                intent.putExtra("id", item.getDoctor_id());
                startActivity(intent);
            });
        }
    }


    /**
     * 取消订单
     */
    public void cleanOrder() {
        // The cancel endpoint uses the opposite type code: phone inquiries ("1") send "2" and text
        // inquiries send "1". On success the local status becomes 6 and the footer is redrawn as
        // cancelled without a refetch.
        WatingDilog.openPragressDialog(getActivity());
        Request request = new Request(FastUrl.cancelOrder());
        request.put("id", orderId);
        request.put("type", inquiryType.equals("1") ? "2" : "1");//1图文 2电话
        request.setListener(new NewSimpleListener<RequestBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<RequestBean.DataBean> raw, RequestBean.DataBean data) {
                if (raw.getCode() == 200) {
                    mOrderData.setOrder_status(6);
                    initFooterView(mOrderData.getOrder_status());
                    ToastUtils.show("取消成功");
                } else {
                    ToastUtils.show(raw.getMsg());
                }
                WatingDilog.closePragressDialog();
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
                ToastUtils.show(error.getMessage());
                WatingDilog.closePragressDialog();
            }
        }).start();
    }


    /**
     * 结束问诊
     */
    private void setEndInterrogation() {
        // Phone orders are ended by "ocid" and text orders by "id". On success an
        // end_interrogation event is posted before the local status moves to 2 and the completed
        // footer is drawn.
        Request request = null;
        if (inquiryType.equals("1")) {//电话
            request = new Request(FastUrl.phone_endinquiry());
            request.put("ocid", orderId);
        } else if (inquiryType.equals("2")) {//图文
            request = new Request(FastUrl.complete());
            request.put("id", orderId);
        }
        if (request == null)
            return;
        WatingDilog.openPragressDialog(getActivity());
        request.setListener(new NewSimpleListener<RefundOrderBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<RefundOrderBean.DataBean> raw, RefundOrderBean.DataBean data) {
                if (raw.getCode() == 200) {
                    EventBus.getDefault().post(new EventBusBean("end_interrogation"));
                    mOrderData.setOrder_status(2);
                    initFooterView(mOrderData.getOrder_status());
                    ToastUtils.show("问诊已结束。");
                } else {
                    ToastUtils.show(raw.getMsg());
                }
                WatingDilog.closePragressDialog();
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
                ToastUtils.show(error.getMessage());
                WatingDilog.closePragressDialog();
            }
        }).start();
    }


    /**
     * 申请退款
     */
    public void refundOrder() {
        // On success the refund page opens with the order's id or ocid and a type code ("3" for
        // text, "1" for phone), and the host activity is finished.
        Request request = null;
        if (inquiryType.equals("1")) {//电话
            request = new Request(FastUrl.phone_cancelcall());
            request.put("ocid", orderId);
        } else if (inquiryType.equals("2")) {//图文
            request = new Request(FastUrl.applyrefund());
            request.put("id", orderId);
        }
        if (request == null)
            return;
        WatingDilog.openPragressDialog(getActivity());
        request.setListener(new NewSimpleListener<RefundOrderBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<RefundOrderBean.DataBean> raw, RefundOrderBean.DataBean data) {
                if (raw.getCode() == 200) {
                    Intent intent = new Intent(getActivity(), HomeOrderReimburse.class);
                    intent.putExtra("orderId", inquiryType.equals("2") ? mOrderData.getOrder().getId() : mOrderData.getOrder().getOcid());
                    intent.putExtra("type", inquiryType.equals("2") ? "3" : "1");//类型：3：图文，1：电话
                    startActivity(intent);
                    //关闭当前页面
                    if (getActivity() != null)
                        getActivity().finish();
                } else {
                    ToastUtils.show(raw.getMsg());
                }
                WatingDilog.closePragressDialog();
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
                ToastUtils.show(error.getMessage());
                WatingDilog.closePragressDialog();
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        // After super, this clears the parent's handler, unregisters from EventBus, cancels the
        // countdown, stops the progress loop and stops and releases the player. Nulling the player
        // lets the seek listener's null check skip any later drag.
        super.onDestroy();
        getHandler().removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Only RESULT_OK is handled. Code 4097 stores the returned stars from the "star1" and "star2"
     * extras, marks the order as commented and redraws the footer. Code 4098 reloads everything.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4097) {
                ((TextView) footerViewLayout.findViewById(R.id.evaluate)).setText("查看评价");
                if (mOrderData.getUser_comment_bean() == null)
                    mOrderData.setUser_comment_bean(new OrderDesBean.DataBean.UserCommentBean());
                mOrderData.getUser_comment_bean().setUser_cure_star(data.getStringExtra("star1"));//疗效评分
                mOrderData.getUser_comment_bean().setDoctor_service_star(data.getStringExtra("star2"));//服务评分
                mOrderData.setUser_comment_status(1);//更新评论
                // With the comment status now 1, a completed order (status 2) redraws with the
                // ratings shown and the review button hidden.
                initFooterView(mOrderData.getOrder_status());
            } else if (requestCode == 4098) {//修改图文
                getOrderData(false,true);
            }
        }
    }
}
