/*
 * Declares four item providers that subclass the Rong kit's text, image, GIF and voice providers
 * and change only their ProviderTag, which shows portraits and leaves the sender's name out of
 * summaries. Registering them through RongIM.registerMessageTemplate, as RongImHelper does, makes
 * them render those message types in place of the defaults.
 */
package com.mobile.myzx.rongim;

import android.content.Context;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.GIFMessageItemProvider;
import io.rong.imkit.widget.provider.ImageMessageItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imkit.widget.provider.VoiceMessageItemProvider;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * Introduce：对消息进行分类 重新定义
 */
public class MessageTemplate {
    /**
     * <p>
     * 自定义文本消息模版
     */
    @ProviderTag(messageContent = TextMessage.class,showPortrait = true,showSummaryWithName = false)
    public static class MyTextMessageItemProvider extends TextMessageItemProvider {

    }

    /**
     * <p>
     * 自定义图片消息模板
     */
    @ProviderTag(messageContent = ImageMessage.class, showPortrait = true, showSummaryWithName = false)
    public static class MyImageMessageItemProvider extends ImageMessageItemProvider {

    }
    /**
     * <p>
     * 自定义gif消息模板
     */
    @ProviderTag(messageContent = GIFMessage.class, showPortrait = true, showSummaryWithName = false)
    public static class MyGifMessageItemProvider extends GIFMessageItemProvider {

    }


    /**
     * <p>
     * 自定义音频消息模板
     */
    @ProviderTag(messageContent = VoiceMessage.class, showPortrait = true, showSummaryWithName = false)
    public static class MyVoiceMessageItemProvider extends VoiceMessageItemProvider {
        /**
         * Unlike the other three, the voice provider's base needs a Context, which RongImHelper
         * supplies as the application instance.
         */
        public MyVoiceMessageItemProvider(Context context) {
            super(context);
        }
    }

}
