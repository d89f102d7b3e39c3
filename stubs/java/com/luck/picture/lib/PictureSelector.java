/* Stand-in for PictureSelector 2.2's PictureSelector, which no registry here serves; written from the app's calls.
   Picking goes through the system picker; the picked files are copied into the cache so their paths can be read. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static PictureSelectionModel pending;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /**
     * Ignores themeStyleId, while the library applies it as the theme of the model it returns.
     */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(activity, 0);
    }

    public void externalPictureVideo(String path) {
        view(activity, path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(activity, path, "audio/*");
    }

    /**
     * Opens the file in whatever app views the type and only toasts if none can, whereas the
     * library plays it in its own screen.
     */
    static void view(Activity activity, String path, String type) {
        Uri uri = PictureMimeType.isHttp(path) || path.startsWith("content:") ? Uri.parse(path) : Uri.fromFile(new File(path));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type));
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(activity, "No app can open " + path, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the system picker's result and the pending model, which is cleared on first read,
     * instead of the library's parcelled list in the intent extras.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel model = pending;
        pending = null;
        List<LocalMedia> result = new ArrayList<>();
        if (model != null) {
            result.addAll(model.selection);
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (model != null && result.size() >= model.maxSelectNum) {
                break;
            }
            LocalMedia media = model == null ? new LocalMedia(uri.toString(), null) : toMedia(model.activity, uri);
            if (media != null && (model == null || model.gif || !"image/gif".equals(media.getPictureType()))) {
                result.add(media);
            }
        }
        return result;
    }

    private static LocalMedia toMedia(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            String path = uri.getPath();
            String ext = MimeTypeMap.getFileExtensionFromUrl(path);
            return new LocalMedia(path, MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext));
        }
        String type = resolver.getType(uri);
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        File file = new File(dir, System.nanoTime() + (ext == null ? "" : "." + ext));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            return null;
        }
        return new LocalMedia(file.getAbsolutePath(), type);
    }
}
