/*
 * Sets up the process-wide libraries when the app starts and listens for incoming IM messages.
 * onCreate stores the instance, then init configures toasts, the badge count, push, the IM client
 * and its plugins, the network listener and the context holder, before crash handling and
 * analytics are initialised. Messages from the fixed target "m_000001" are parsed as orders and
 * posted on EventBus. Group messages from senders whose id contains "d_" trigger a profile request
 * that fills the IM user and group caches.
 */
package com.mobile.myzx;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.fastlib.net.NetManager;
import com.fastlib.net.Request;
import com.fastlib.utils.ContextHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.toast.ToastUtils;
import com.mobile.myzx.bean.ChatMessageBean;
import com.mobile.myzx.bean.OrderDesBean;
import com.mobile.myzx.help.CrashHandler;
import com.mobile.myzx.help.FastInterceptor;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;
import com.mobile.myzx.rongim.RongImHelper;
import com.mobile.myzx.util.AppShortCutUtil;
import com.mobile.myzx.wlog.WLog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import org.greenrobot.eventbus.EventBus;

public class MyApp extends Application {
    private static final String TAG = "Myapp";
    /**
     * Set in onCreate and read through getInstance; it is null until onCreate runs.
     */
    private static MyApp myzxApp;

    //设置默认的全局的头和尾
    static {
        // Runs once when the class loads, before onCreate, so SmartRefreshLayout instances created
        // later get these header and footer creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        WLog.setDebug(false);
        // Assigned before init because init passes myzxApp to AppShortCutUtil.setCount; swapping
        // these two lines would hand it null.
        myzxApp = this;
        init(this);
        // The crash handler gets the context first and is only then installed as the default
        // handler for uncaught exceptions.
        CrashHandler.getInstance().init(this);
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
        //友盟分析初始化
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "myzx", UMConfigure.DEVICE_TYPE_PHONE, null);
        // 选用统计自动页面  模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    private void init(Application app) {
        //Toast初始化
        ToastUtils.init(app);
        //默认展示的角标个数
        AppShortCutUtil.setCount(0, myzxApp);
        //配置推送参数
        PushConfig config = new PushConfig.Builder()
                .enableHWPush(true)
                .enableMiPush("YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY")
                .enableOppoPush("YOUR_OPPO_PUSH_APP_KEY", "YOUR_OPPO_PUSH_APP_SECRET")
                .build();
        // The push config is registered before RongIM.init and RongIMClient.init run, so both
        // start with it in place.
        RongPushClient.setPushConfig(config);
        RongIM.init(this);
        RongIMClient.init(this);
        //注册扩展插件
        RongImHelper.registerExtensionPlugin();
        // FastInterceptor is set as NetManager's global listener here, so it is in place before
        // the doctor lookup below can start.
        NetManager.getInstance().setGlobalListener(new FastInterceptor());
        ContextHolder.init(app);
        //接收消息
        RongIM.setOnReceiveMessageListener((message, left) -> {
            Log.d(TAG, "init: message=" + message);
            if (message.getTargetId().equals("m_000001")) {
                if (message.getContent() instanceof TextMessage) {
                    //接收消息
                    TextMessage tMessage = (TextMessage) message.getContent();
                    String content = tMessage.getContent();//消息的内容
                    String extra = tMessage.getExtra();//消息的订单消息
                    // Only order_id, status and type are copied into a new bean, and that bean is
                    // what goes out on EventBus. A message whose extra is missing or no JSON
                    // carries no order, so nothing is posted.
                    ChatMessageBean chatMessageBean = null;
                    try {
                        chatMessageBean = new Gson().fromJson(extra, ChatMessageBean.class);
                    } catch (JsonSyntaxException notAnOrder) {
                        // chatMessageBean stays null
                    }
                    if (chatMessageBean != null) {
                        String order_id = chatMessageBean.getOrder_id();
                        String status = chatMessageBean.getStatus();
                        String type = chatMessageBean.getType();
                        Log.i(TAG, "内容--->" + content + "消息:--->" + extra);
                        EventBus.getDefault().post(new ChatMessageBean(order_id, status, type));
                    }
                }
                return true;
            } else if (Conversation.ConversationType.GROUP.equals(message.getConversationType()) && message.getMessageId() > 0 && message.getSenderUserId().contains("d_")) {
                GroupUserInfo groupUserInfo = RongUserInfoManager.getInstance().getGroupUserInfo(message.getTargetId(), message.getSenderUserId());
                // Once the success callback stores the entry, later messages from the same sender
                // in the same group skip the request.
                if (groupUserInfo == null){
                    Request request = new Request(FastUrl.quickText_yunInfo());
                    String senderUserId = message.getSenderUserId();
                    // The doctor id is the second piece after splitting on "_": sender "d_123"
                    // sends id "123".
                    String[] split = senderUserId.split("_");
                    String doctorId = split[1];
                    request.put("id", doctorId);
                    request.setListener(new NewSimpleListener<OrderDesBean.DataBean.DoctorListBean>() {
                        @Override
                        public void onRequestSecuss(Request request, HttpResult<OrderDesBean.DataBean.DoctorListBean> result, OrderDesBean.DataBean.DoctorListBean data) {
                            // Any code other than 200 leaves the caches untouched, so the next
                            // message from this sender tries the request again.
                            if (result.getCode() == 200) {
                                // The cached user gets the doctor's name and avatar. The group
                                // member entry repeats the name as its nickname, and the group
                                // itself gets the "你有一条新消息" title.
                                UserInfo userInfo = new UserInfo(message.getSenderUserId(), data.getDoctor_name(), Uri.parse(data.getAvatar()));
                                RongIM.getInstance().refreshUserInfoCache(userInfo);
                                GroupUserInfo groupUserInfo = new GroupUserInfo(message.getTargetId(), message.getSenderUserId(), data.getDoctor_name());
                                RongUserInfoManager.getInstance().setGroupUserInfo(groupUserInfo);
                                Group group = new Group(message.getTargetId(), "你有一条新消息", Uri.parse("efafa"));
                                RongUserInfoManager.getInstance().setGroupInfo(group);
                            }
                        }
                    }).start();
                }
            }
            return false;
        });
    }

    /**
     * Returns null before onCreate has run.
     */
    public static MyApp getInstance() {
        return myzxApp;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached and before onCreate, so classes in
        // secondary dex files can be loaded by the time init runs.
        MultiDex.install(this);
    }
}
