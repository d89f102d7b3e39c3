/*
 * Adds a camera entry to the Rong chat input extension. A click checks storage and camera
 * permissions, asks for them through the extension if needed, and on grant launches the system
 * image-capture activity with an output location. onClick must run first, since it stores the
 * activity and extension that requestCamera depends on. On builds that target Android Q the photo
 * goes to a new MediaStore row under Pictures; otherwise it goes to a timestamped file in the
 * public Pictures directory shared through a FileProvider. The capture result itself is ignored.
 */
package com.mobile.myzx.rongim;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.mobile.myzx.R;

import io.rong.common.RLog;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utilities.KitStorageUtils;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.IMLibExtensionModuleManager;
import io.rong.imlib.model.HardwareResource;

import java.io.File;
import java.util.List;

/**
 * Introduce：相机插件
 */
public class CameraPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    private final String TAG = "CameraPlugin";
    private Uri mTakePictureUri;
    private Activity activity;
    private RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_image_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugin_image);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        activity = currentFragment.getActivity();
        this.extension = extension;
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (PermissionCheckUtil.checkPermissions(currentFragment.getContext(), permissions)) {
            requestCamera();
        } else {
            // 255 identifies this permission request; the extension reports the outcome back
            // through onRequestPermissionResult.
            extension.requestPermissionForPluginResult(permissions, 255, this);
        }
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        // Checks the permissions against the system again instead of reading grantResults, and
        // returns true whatever the outcome.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            requestCamera();
        } else {
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), permissions, grantResults));
        }
        return true;
    }

    protected void requestCamera() {
        // A true answer for VIDEO stops with the video-failure toast, then AUDIO is checked the
        // same way with the audio toast; the camera launches only when both answers are false.
        if (IMLibExtensionModuleManager.getInstance().onRequestHardwareResource(HardwareResource.ResourceType.VIDEO)) {
            Toast.makeText(activity, activity.getString(R.string.rc_voip_call_video_start_fail), Toast.LENGTH_LONG).show();
        } else if (IMLibExtensionModuleManager.getInstance().onRequestHardwareResource(HardwareResource.ResourceType.AUDIO)) {
            Toast.makeText(activity, activity.getString(R.string.rc_voip_call_audio_start_fail), Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // When no activity resolves ACTION_IMAGE_CAPTURE there is no camera app to start, so a
            // toast is shown and nothing launches.
            if (resInfoList.size() <= 0) {
                Toast.makeText(activity, activity.getResources().getString(R.string.rc_voip_cpu_error), Toast.LENGTH_SHORT).show();
                return;
            }
            if (KitStorageUtils.isBuildAndTargetForQ(activity)) {
                // The current time in milliseconds serves as both display name and title, so each
                // shot gets its own name.
                String cameraPath = String.valueOf(System.currentTimeMillis());
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DESCRIPTION, "This is an image");
                values.put(MediaStore.Images.Media.DISPLAY_NAME, cameraPath); //文件名
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.TITLE, cameraPath);
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                mTakePictureUri = activity.getContentResolver().insert(external, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mTakePictureUri);
            } else {
                String fileName = System.currentTimeMillis() + ".jpg";
                File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!dcim.exists()) {
                    dcim.mkdirs();
                }
                File pictureFile = new File(dcim, fileName);
                mTakePictureUri = Uri.fromFile(pictureFile);
                Uri imageUri;
                try {
                    // The authority is the package name followed by the
                    // rc_authorities_fileprovider string, so it has to match the FileProvider
                    // declared in the manifest; a mismatch is logged and rethrown as a
                    // RuntimeException.
                    imageUri = FileProvider.getUriForFile(activity
                            , activity.getPackageName() + activity.getString(R.string.rc_authorities_fileprovider)
                            , pictureFile);
                } catch (Exception e) {
                    RLog.e(TAG, "requestCamera", e);
                    throw new RuntimeException("Please check IMKit Manifest FileProvider config."
                            + " Please refer to http://support.rongcloud.cn/kb/NzA1");
                }
                // Every resolved camera app gets write and read access to the content Uri, because
                // it must write the photo to a location it doesn't own.
                for (ResolveInfo res : resInfoList) {
                    String packageName = res.activityInfo.packageName;
                    activity.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    activity.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
            // Request code 1; the result arrives at onActivityResult, which does nothing with it.
            extension.startActivityForPluginResult(intent, 1, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //直接去处理消息，不用处理回调结果
    }


}
