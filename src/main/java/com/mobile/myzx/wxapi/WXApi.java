/*
 * Keeps a single SDK IWXAPI per process and routes each response to the callback of the request
 * that caused it. sendRequest gives the request a transaction id if it lacks one, records the
 * callback and then sends. When the caller passes the returned Intent to handleIntent,
 * EventHandlers.onResp finds each record whose transaction equals the response's, runs its
 * callback and drops it. A callback never fires unless handleIntent is called with that Intent.
 */
package com.mobile.myzx.wxapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 该类用于包装微信OPEN_SDK的WXAPIFactory.createWXAPI()返回的IWXAPI，使调用方获得的IWXAPI永远只有一个。
 * 通过{@link #getSharedWXApi(Context)}获取该类的单例，调用{@link #handleIntent(Intent)}通知WXAPI微信返回。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class WXApi {

    // Volatile so that double-checked locking in getSharedWXApi never hands out a half-built
    // instance.
    private static volatile WXApi sharedWXApi;

    private final IWXAPI wxApi;
    private final EventHandlers eventHandlers = new EventHandlers();

    private WXApi(Context context) {
        // The API is created and registered with the same id before any request can be sent
        // through it.
        wxApi = WXAPIFactory.createWXAPI(context,
                "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 发送微信分享
     *
     * @param message  分享消息
     * @param scene    分享场景
     * @param callback 回调
     */
    public void sendMediaMessage(WXMediaMessage message,
                                 int scene, WXApi.Callback<SendMessageToWX.Resp> callback) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The scene value is passed to the SDK unchanged and chooses where the message goes.
        req.scene = scene;
        req.message = message;
        sendRequest(req, callback);
    }

    /**
     * 打开小程序
     */
    public void launchMiniProgram(String miniId, String path, int programType,
                                 WXApi.Callback<WXLaunchMiniProgram.Resp> callback) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniId;
        req.path = path;
        req.miniprogramType = programType;
        sendRequest(req, callback);
    }

    /**
     * 发送微信请求
     *
     * @param request  微信请求参数
     * @param callback 回调（可空）
     * @param <Req>    微信请求类型
     * @param <Resp>   微信返回结果（必须和请求类型对应）
     */
    public <Req extends BaseReq, Resp extends BaseResp> void
    sendRequest(Req request, Callback<Resp> callback) {
        // A transaction the caller set is kept as is; otherwise one is built from the request
        // type, e.g. type 2 at millisecond 1000 gives "2#1000".
        if (request.transaction == null) {
            request.transaction = buildTransaction(String.valueOf(request.getType()));
        }
        // With a null callback nothing is recorded, and the matching response is only logged.
        if (callback != null) {
            // The record is added before sendReq, so it already exists when the response arrives.
            eventHandlers.addCallback(request, callback);
        }
        wxApi.sendReq(request);
    }

    private String buildTransaction(final String type) {
        return type + "#" + System.currentTimeMillis();
    }

    /**
     * 通知WXAPI微信返回事件
     *
     * @param intent 微信返回至应用的{@link Intent}
     */
    public void handleIntent(Intent intent) {
        // The SDK parses the Intent and calls onReq or onResp on the shared handler.
        wxApi.handleIntent(intent, eventHandlers);
    }

    public boolean isWXAppInstalled() {
        return wxApi.isWXAppInstalled();
    }

    /**
     * 微信返回事件回调接口
     *
     * @param <Resp> 微信返回的消息类型
     */
    @FunctionalInterface
    public interface Callback<Resp extends BaseResp> {
        void onResponse(Resp resp);
    }

    /**
     * 事件回调匹配
     */
    private static class EventHandlers implements IWXAPIEventHandler {

        /**
         * Records stay here until a response with the same transaction arrives.
         */
        private final ArrayList<CallbackRecord<? extends BaseReq, ? extends BaseResp>> callbacks = new ArrayList<>();

        <Req extends BaseReq, Resp extends BaseResp> void
        addCallback(Req request, final WXApi.Callback<Resp> callback) {
            callbacks.add(new CallbackRecord<>(request, callback));
        }

        @Override
        public void onReq(BaseReq baseReq) {
            Log.d("WXApi.EventHandlers", "onReq: " + baseReq.transaction);
        }

        @Override
        public void onResp(BaseResp resp) {
            Log.d("WXApi.EventHandlers", "onResp: " + resp.transaction);
            // An explicit iterator lets matched records be removed during the loop, and any record
            // whose transaction matches fires.
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                CallbackRecord recorder = (CallbackRecord) iterator.next();
                if (recorder.onResponse(resp)) {
                    iterator.remove();
                }
            }
        }
    }

    private static final class CallbackRecord<Req extends BaseReq, Resp extends BaseResp> {
        final Req request;
        final Callback<Resp> callback;

        CallbackRecord(Req request, Callback<Resp> callback) {
            this.request = request;
            this.callback = callback;
        }

        boolean onResponse(BaseResp resp) {
            // request.transaction is never null here because sendRequest fills it in; a response
            // without a transaction matches nothing.
            if (request.transaction.equals(resp.transaction)) {
                // This unchecked cast holds only if the caller paired the Resp type with the
                // request type.
                callback.onResponse((Resp) resp);
                return true;
            }
            return false;
        }
    }

    // Only the first caller's context is used, as its application context, so the singleton does
    // not hold an Activity; later contexts are ignored.
    public static WXApi getSharedWXApi(Context context) {
        if (sharedWXApi == null) {
            synchronized (WXApi.class) {
                if (sharedWXApi == null) {
                    sharedWXApi = new WXApi(context.getApplicationContext());
                }
            }
        }
        return sharedWXApi;
    }

}
