/* Stand-in for com.hjq.permissions' XXPermissions, which no registry here serves; written from the app's calls.
   Runtime permissions are asked through a headless fragment; the install-packages permission through its settings page.
   With constantRequest(), permissions denied without "don't ask again" are asked again. */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();
    private boolean constant;

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions((FragmentActivity) activity);
    }

    public XXPermissions constantRequest() {
        constant = true;
        return this;
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void request(OnPermission callback) {
        List<String> denied = denied(activity, permissions);
        if (denied.isEmpty()) {
            callback.hasPermission(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.all = new ArrayList<>(permissions);
        fragment.constant = constant;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
    }

    /**
     * Only the install-packages permission is checked apart from the rest. XXPermissions also
     * grants the overlay permission (SYSTEM_ALERT_WINDOW) through its settings page, but here that
     * permission goes through checkSelfPermission and requestPermissions like a runtime one.
     */
    static boolean granted(Context context, String permission) {
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static List<String> denied(Context context, List<String> names) {
        List<String> denied = new ArrayList<>();
        for (String p : names) {
            if (!granted(context, p)) {
                denied.add(p);
            }
        }
        return denied;
    }

    public static class RequestFragment extends Fragment {
        List<String> all;
        boolean constant;
        OnPermission callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                finish();
            } else {
                ask();
            }
        }

        private void ask() {
            List<String> denied = denied(requireContext(), all);
            if (denied.remove(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + requireContext().getPackageName())), 2);
            } else {
                requestPermissions(denied.toArray(new String[0]), 1);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            List<String> denied = denied(requireContext(), all);
            if (denied.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES) || denied.isEmpty()) {
                report(denied, false);
            } else {
                requestPermissions(denied.toArray(new String[0]), 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> denied = denied(requireContext(), all);
            boolean quick = false;
            boolean askAgain = false;
            for (String p : denied) {
                boolean rationale = shouldShowRequestPermissionRationale(p);
                quick |= !rationale;
                askAgain |= rationale;
            }
            if (constant && askAgain && !quick) {
                requestPermissions(denied.toArray(new String[0]), 1);
            } else {
                report(denied, quick);
            }
        }

        private void report(List<String> denied, boolean quick) {
            List<String> granted = new ArrayList<>(all);
            granted.removeAll(denied);
            if (!granted.isEmpty()) {
                callback.hasPermission(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.noPermission(denied, quick);
            }
            finish();
        }

        private void finish() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
