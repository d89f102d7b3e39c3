/* Stand-in for versionchecklib v2's DownloadBuilder, which no registry here serves; written from the app's calls.
   Shows the update dialog; "download" opens the package URL in a browser. With a force-update listener the dialog
   cannot be dismissed and cancelling reports onShouldForceUpdate(). */
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

public class DownloadBuilder {
    private final UIData uiData;
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /**
     * The flag is ignored in this stub, while in versionchecklib it makes the package download
     * again even when a copy is already on disk.
     */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        this.forceUpdateListener = listener;
        return this;
    }

    public void executeMission(Context context) {
        if (!(context instanceof Activity)) {
            download(context);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(uiData.title)
                .setMessage(uiData.content)
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton("立即下载", (d, w) -> download(context))
                .setNegativeButton("取消", (d, w) -> {
                    if (forceUpdateListener != null) {
                        forceUpdateListener.onShouldForceUpdate();
                    }
                });
        builder.show();
    }

    private void download(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uiData.downloadUrl));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, uiData.downloadUrl, Toast.LENGTH_LONG).show();
        }
    }
}
