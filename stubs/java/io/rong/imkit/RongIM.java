// Stand-in for the IM SDK's RongIM, which no registry here serves; written from the app's calls.
// Connection and messages are RongIMClient's; this keeps the message templates and user info.
package io.rong.imkit;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.GIFMessageItemProvider;
import io.rong.imkit.widget.provider.ImageMessageItemProvider;
import io.rong.imkit.widget.provider.MessageProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imkit.widget.provider.VoiceMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final Map<Class<?>, MessageProvider<?>> TEMPLATES = new HashMap<>();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        RongIMClient.init(context);
        boolean hasDefault = false;
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) {
            hasDefault |= m instanceof DefaultExtensionModule;
        }
        if (!hasDefault) RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
        registerMessageTemplate(new TextMessageItemProvider());
        registerMessageTemplate(new ImageMessageItemProvider());
        registerMessageTemplate(new GIFMessageItemProvider());
        registerMessageTemplate(new VoiceMessageItemProvider(context));
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void registerMessageTemplate(MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag != null) TEMPLATES.put(tag.messageContent(), provider);
    }

    /** The text the registered template gives for a message content. */
    @SuppressWarnings("unchecked")
    public static CharSequence getContentSummary(MessageContent content) {
        MessageProvider<MessageContent> p = (MessageProvider<MessageContent>) TEMPLATES.get(content.getClass());
        return p != null ? p.getContentSummary(content) : "[" + content.getClass().getSimpleName() + "]";
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public String getCurrentUserId() {
        return RongIMClient.getCurrentUserId();
    }
}
