/*
 * Wraps Rong IM setup: fetching a token from the app server and connecting, registering custom
 * message templates, and replacing the default input extension module. A static flag records a
 * successful connection. userLogin skips all work while the flag is set, and rongImLogout clears
 * it so the next userLogin connects again. On connect success, the current user's name and icon,
 * read from the "login" preferences, feed both the user info provider and the cache.
 */
package com.mobile.myzx.rongim;

import android.net.Uri;
import android.util.Log;

import com.fastlib.net.Request;
import com.mobile.myzx.MyApp;
import com.mobile.myzx.bean.RongTokenBean;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;
import com.mobile.myzx.help.SharedPreferencesUtils;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * Introduce：融云辅助类
 */
public class RongImHelper {
    /**
     * Set only in the connect onSuccess callback, so every userLogin call made before a connection
     * succeeds starts a new token request; a failed token fetch or connect leaves it false.
     */
    private static boolean isRongImLogin = false;

    public static boolean isRongImLogin() {
        return isRongImLogin;
    }

    /**
     * 融云用户登录获取token及登录融云
     */
    public static void userLogin() {
        if (isRongImLogin)
            return;
        Request request = new Request(FastUrl.rongToken());
        request.setListener(new NewSimpleListener<RongTokenBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<RongTokenBean.DataBean> raw, RongTokenBean.DataBean data) {
                // Connects only when the wrapped response code is 200; any other code ends
                // silently.
                if (raw.getCode() == 200) {
                    RongIM.connect(data.getToken(), new RongIMClient.ConnectCallback() {
                        // A rejected token or a connect error is only logged, and the flag stays
                        // false, so a later userLogin fetches a fresh token.
                        @Override
                        public void onTokenIncorrect() {
                            Log.d("Rongyun", "--onTokenIncorrect");

                        }

                        @Override
                        public void onSuccess(String s) {
                            Log.d("Rongyun", "--onSuccess" + s);
                            isRongImLogin = true;
                            // The provider answers the logged-in user's id with the name and icon
                            // stored under "login" (if nothing is stored, the name is "" and the
                            // icon Uri is empty); other users get null, so their own info is used.
                            SharedPreferencesUtils sharedPreferences = new SharedPreferencesUtils(MyApp.getInstance(), "login");
                            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                                @Override
                                public UserInfo getUserInfo(String userId) {
                                    return userId.equals(s) ? new UserInfo(userId, (String) sharedPreferences.getParam("userName", ""), Uri.parse((String) sharedPreferences.getParam("icon", ""))) : null;
                                }
                            }, true);
                            // Seeds the cache with the current user's info right away, and gives
                            // the fixed id sys_000001 the system-message display name with an
                            // empty icon Uri.
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(s, (String) sharedPreferences.getParam("userName", ""), Uri.parse((String) sharedPreferences.getParam("icon", ""))));
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo("sys_000001", "系统消息", Uri.parse("")));

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Log.d("Rongyun", "--onError" + errorCode);

                        }
                    });
                }

            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);

            }
        });
        request.start();


    }

    public static void rongImLogout() {
        // Only resets the flag; nothing here disconnects from Rong IM.
        isRongImLogin = false;
    }

    /**
     * 用自定义扩展模块替换默认扩展模块
     */
    public static void registerExtensionPlugin() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        // A null list, or one with no DefaultExtensionModule, is left unchanged; otherwise the
        // first default instance found is swapped for a new MyExtensionModule.
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
    }

    /**
     * 重写消息样式
     */
    public static void registerMessageTemplate() {
        //替换为自定义文本消息模版
        RongIM.registerMessageTemplate(new MessageTemplate.MyTextMessageItemProvider());
        //替换为自定义图片消息模版
        RongIM.registerMessageTemplate(new MessageTemplate.MyImageMessageItemProvider());
        //替换为自定义gif消息模版
        RongIM.registerMessageTemplate(new MessageTemplate.MyGifMessageItemProvider());
        //替换为自定义语音消息模版
        RongIM.registerMessageTemplate(new MessageTemplate.MyVoiceMessageItemProvider(MyApp.getInstance()));
    }


}
