/*
 * Shows a bottom sheet that shares content to WeChat chats or Moments, or copies a page link. Each
 * share button checks the fields in a fixed order: a supplied bitmap wins and is sent as an image,
 * otherwise the page URL goes out as a web page, and the chat button tries miniProgramPath before
 * the page. Either share path first shows the loading popup. loadBitmap then asks Glide for a
 * cropped thumbnail and hands it to a callback, which builds the message, converts the thumbnail
 * with bitmap2Bytes, sends it and closes both popups. The static show methods build and display
 * the sheet, and onDestroy cancels the last thumbnail load.
 */
package com.mobile.myzx.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.mobile.myzx.R;
import com.mobile.myzx.wxapi.WXApi;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

public class SharedBottomPopupView extends BottomPopupView {
    private final String title;
    private final String description;
    private final String pageUrl;
    private final String miniProgramPath;
    private final String thumbUrl;
    private final Bitmap bitmap;
    /**
     * Created once per sheet and reused by every share; it is dismissed inside the load callback,
     * so it stays up until a thumbnail or the error result arrives.
     */
    private final LoadingPopupView loadingPopup;
    private final RequestManager requestManager;
    /**
     * Resource id of the app icon, used as Glide's error image so that a failed thumbnail load
     * falls back to it.
     */
    private final int applicationIconResource;
    /**
     * Holds only the most recent load's target, which is the one onDestroy clears.
     */
    private CustomTarget<Bitmap> thumbTarget;

    public SharedBottomPopupView(@NonNull Context context, String title, String description, String pageUrl, String miniProgramPath, String thumbUrl, Bitmap bitmap) {
        super(context);
        this.title = title;
        this.description = description;
        this.pageUrl = pageUrl;
        this.miniProgramPath = miniProgramPath;
        this.thumbUrl = thumbUrl;
        this.bitmap = bitmap;
        this.loadingPopup = new XPopup.Builder(context).asLoading();
        this.requestManager = Glide.with(context);
        this.applicationIconResource = getContext().getApplicationInfo().icon;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Chat button: a bitmap takes precedence, then a non-empty mini program path, then the
        // page link.
        findViewById(R.id.buttonShareToSession).setOnClickListener(v -> {
            if (bitmap != null) {
                shareImageTo(SendMessageToWX.Req.WXSceneSession);
            } else if (!TextUtils.isEmpty(miniProgramPath)) {
                shareMiniProgramToSession();
            } else {
                sharePageTo(SendMessageToWX.Req.WXSceneSession);
            }
        });
        // The Moments button never looks at the mini program path, so only a bitmap or the page
        // link can be shared there.
        findViewById(R.id.buttonShareToTimeline).setOnClickListener(v -> {
            if (bitmap != null) {
                shareImageTo(SendMessageToWX.Req.WXSceneTimeline);
            } else {
                sharePageTo(SendMessageToWX.Req.WXSceneTimeline);
            }
        });
        findViewById(R.id.buttonCopyLink).setOnClickListener(v -> {
            // The text is pageUrl, labelled with the app name.
            final ClipData clip = ClipData.newPlainText(getContext().getString(R.string.app_name), pageUrl);
            final ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(clip);
            // dismissWith runs the toast once the sheet has been dismissed.
            dismissWith(() -> toast("链接已复制"));
        });

        findViewById(R.id.buttonClose).setOnClickListener(v -> dismiss());
    }

    private void shareMiniProgramToSession() {
    }


    /**
     * Sends the whole bitmap as a PNG image and uses the same bitmap, centre-cropped to 250x250,
     * as the message thumbnail; PNG is lossless, so the quality value of 100 has no effect on it.
     */
    private void shareImageTo(int wxScene) {
        loadingPopup.show();
        loadBitmap(null, bitmap, 250, 250, thumb -> {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            byte[] bytes = os.toByteArray();
            WXImageObject wxImageObject = new WXImageObject(bytes);
            WXMediaMessage message = new WXMediaMessage(wxImageObject);
            message.title = title;
            message.description = description;
            message.thumbData = bitmap2Bytes(thumb, Bitmap.CompressFormat.PNG, 100);
            //发送请求
            WXApi.getSharedWXApi(getContext()).sendMediaMessage(message, wxScene, baseResp -> {

            });
            // Both popups close right after the request is handed to the API, whatever its
            // response.
            loadingPopup.dismiss();
            dismiss();
        });

    }

    /**
     * Shares pageUrl as a web page with a 100x100 thumbnail from thumbUrl; when thumbUrl is null,
     * Glide's load ends in onLoadFailed, so the message goes out with the app icon or with no
     * thumbnail.
     */
    private void sharePageTo(int wxScene) {
        loadingPopup.show();
        loadBitmap(thumbUrl, null, 100, 100, thumb -> {
            final WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = pageUrl;
            final WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
            wxMediaMessage.title = title;
            wxMediaMessage.description = description;
            wxMediaMessage.thumbData = bitmap2Bytes(thumb, Bitmap.CompressFormat.PNG, 100);
            WXApi.getSharedWXApi(getContext()).sendMediaMessage(wxMediaMessage, wxScene, resp -> {
            });
            loadingPopup.dismiss();
            dismiss();
        });

    }

    /**
     * Returns null for a null bitmap, which leaves the message's thumbData null.
     */
    private byte[] bitmap2Bytes(final Bitmap bm, final Bitmap.CompressFormat compressFormat,
                                final int quality) {
        if (bm == null) return null;
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(compressFormat, quality, baos);
        return baos.toByteArray();
    }

    /**
     * @param thumbUrl    缩略图url
     * @param bitmap      bitmap
     * @param width       宽
     * @param height      高
     * @param resourceImp 回调
     */
    private void loadBitmap(@Nullable String thumbUrl, @Nullable Bitmap bitmap, int width, int height, LoadCallback resourceImp) {
        // A bitmap argument is loaded directly and wins over thumbUrl; frame(1L) only matters when
        // the URL points at a video, where it picks the frame at 1 microsecond; centerCrop then
        // fills the requested box.
        final RequestBuilder<Bitmap> bitmapRequestBuilder = requestManager.asBitmap();
        final RequestBuilder<Bitmap> centerCrop = (bitmap != null ? bitmapRequestBuilder.load(bitmap) : bitmapRequestBuilder.load(thumbUrl))
                .error(applicationIconResource)
                .frame(1L)
                .centerCrop();

        // The size is fixed only when both sides are positive, e.g. 250 and 250 give a 250x250
        // centre-cropped square; otherwise the target's default size applies.
        final RequestBuilder<Bitmap> square = (width > 0 && height > 0) ? centerCrop.override(width, height) : centerCrop;
        // into returns the target, which is kept so that onDestroy can cancel it; Glide delivers
        // the result on the main thread, where the callback also touches the popups.
        thumbTarget = square.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                resourceImp.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The share still goes out: with the error image when it is a bitmap, else with no
                // thumbnail.
                resourceImp.onResourceReady(errorDrawable instanceof BitmapDrawable ? ((BitmapDrawable) errorDrawable).getBitmap() : null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    private void toast(String tip) {
        Toast.makeText(getContext(), tip, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must hold the four button ids looked up in onCreate.
        return R.layout.popup_shared;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels this popup's pending thumbnail load once the popup is destroyed; the screen's
        // other loads on the same request manager go on.
        requestManager.clear(thumbTarget);
    }

    /**
     * Passes no mini program path and no bitmap, so both share buttons send the page link.
     */
    public static void showPageShared(Context context, String title, String description, String pageUrl, @Nullable String thumbUrl) {
        show(context, title, description, pageUrl, null, thumbUrl, null);
    }

    public static void show(Context context, String title, String description, String pageUrl, @Nullable String miniProgramPath, @Nullable String thumbUrl, @Nullable Bitmap bitmap) {
        // Turns off dragging the sheet down to close it.
        new XPopup.Builder(context)
                .enableDrag(false)
                .asCustom(new SharedBottomPopupView(context, title, description, pageUrl, miniProgramPath, thumbUrl, bitmap))
                .show();
    }

    private interface LoadCallback {
        void onResourceReady(Bitmap bitmap);
    }
}
