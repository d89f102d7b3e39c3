// Stand-in for the IM SDK's PushNotificationMessage, which no registry here serves; written from the
// app's calls.
package io.rong.push.notification;

public class PushNotificationMessage {
    private final String pushId;
    private final String targetId;
    private final String pushContent;

    public PushNotificationMessage(String pushId, String targetId, String pushContent) {
        this.pushId = pushId;
        this.targetId = targetId;
        this.pushContent = pushContent;
    }

    @Override
    public String toString() {
        return "PushNotificationMessage{pushId=" + pushId + ", targetId=" + targetId + ", content=" + pushContent + "}";
    }
}
