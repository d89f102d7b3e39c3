/*
 * Receives Rong push callbacks and only logs them. The arrival and click handlers return false,
 * while third-party push state changes and VoIP notifications are logged and then passed on to the
 * PushMessageReceiver base class.
 */
package com.mobile.myzx.push;

import android.content.Context;
import android.util.Log;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongPushMessageReceiver extends PushMessageReceiver {
    private final String TAG = "RongPushMessageReceiver";
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.d(TAG, "onNotificationMessageArrived: " + pushType +"----action=" + pushType +"----pushNotificationMessage="+pushNotificationMessage);
        // Returning false leaves the arrived notification to the SDK's default handling.
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.d(TAG, "onNotificationMessageClicked: " + pushType +"----action=" + pushType +"----pushNotificationMessage="+pushNotificationMessage);
        // False here likewise hands the click back to the SDK.
        return false;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        Log.d(TAG, "onThirdPartyPushState: pushType="+pushType+"----action=" + action+"----resultCode="+resultCode);
        super.onThirdPartyPushState(pushType, action, resultCode);
    }

    @Override
    public boolean handleVoIPNotification(Context context, PushNotificationMessage notification) {
        Log.d(TAG, "handleVoIPNotification: notificationMessage=" + notification);
        return super.handleVoIPNotification(context, notification);
    }
}
