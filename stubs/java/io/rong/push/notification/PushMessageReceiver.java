// Stand-in for the IM SDK's PushMessageReceiver, which no registry here serves; written from the app's
// calls. Hands the push broadcasts it receives on to the callbacks; it shows no notification itself.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    private static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    private static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    private static final String ACTION_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }

    public boolean handleVoIPNotification(Context context, PushNotificationMessage notification) {
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String name = intent.getStringExtra("pushType");
        PushType type = name == null ? PushType.RONG : PushType.valueOf(name);
        PushNotificationMessage message = new PushNotificationMessage(intent.getStringExtra("pushId"),
                intent.getStringExtra("targetId"), intent.getStringExtra("pushContent"));
        if (ACTION_ARRIVED.equals(intent.getAction())) {
            // The boolean results are dropped. In the Rong push SDK, a false return from the
            // arrived callback makes the SDK show its own notification; here nothing is shown
            // either way.
            if (intent.getBooleanExtra("voip", false)) handleVoIPNotification(context, message);
            else onNotificationMessageArrived(context, type, message);
        } else if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, type, message);
        } else if (ACTION_PUSH_STATE.equals(intent.getAction())) {
            onThirdPartyPushState(type, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
        }
    }
}
