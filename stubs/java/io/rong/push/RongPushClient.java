// Stand-in for the IM SDK's RongPushClient, which no registry here serves; written from the app's calls.
// No push service is reached: the config and notification events are only logged.
package io.rong.push;

import android.util.Log;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static final String TAG = "RongPushClient";

    public static void setPushConfig(PushConfig config) {
        Log.i(TAG, "push config " + config);
    }

    public static void recordNotificationEvent(String pushId) {
        Log.i(TAG, "notification event " + pushId);
    }
}
