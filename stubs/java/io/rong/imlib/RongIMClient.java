// Stand-in for the IM SDK's RongIMClient, which no registry here serves; written from the app's calls.
// No IM cloud: a token the server stand-in issued ("imtoken-<userId>") connects as that user; the
// conversations live in memory; deliverFromCloud hands a message in as the cloud would. Callbacks
// run on the main thread.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static final String TOKEN_PREFIX = "imtoken-";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, List<Message>> CONVERSATIONS = new HashMap<>();
    private static final List<Runnable> WATCHERS = new CopyOnWriteArrayList<>();
    private static Context context;
    private static String currentUserId;
    private static OnReceiveMessageListener receiveListener;
    private static int lastMessageId;

    public enum ErrorCode {
        NOT_INIT
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void connect(String token, ConnectCallback callback) {
        MAIN.post(() -> {
            if (context == null) {
                callback.onError(ErrorCode.NOT_INIT);
            } else if (token == null || !token.startsWith(TOKEN_PREFIX) || token.length() == TOKEN_PREFIX.length()) {
                callback.onTokenIncorrect();
            } else {
                currentUserId = token.substring(TOKEN_PREFIX.length());
                callback.onSuccess(currentUserId);
            }
        });
    }

    public static String getCurrentUserId() {
        return currentUserId;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** On the main thread at once (a notice sent before a screen opens must not reach it), else posted there. */
    public static void deliverFromCloud(Message message) {
        Runnable deliver = () -> {
            store(message);
            if (receiveListener != null) receiveListener.onReceived(message, 0);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) deliver.run();
        else MAIN.post(deliver);
    }

    /** Keeps a message the current user sends; main thread. */
    public static Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(currentUserId);
        store(message);
        return message;
    }

    public static List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = CONVERSATIONS.get(type.getName() + ":" + targetId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Tells the shown conversations that a message or a sender's name changed. */
    public static void notifyChanged() {
        for (Runnable w : WATCHERS) w.run();
    }

    /** The runnable runs after each change of any conversation or of user info. */
    public static void addWatcher(Runnable watcher) {
        WATCHERS.add(watcher);
    }

    public static void removeWatcher(Runnable watcher) {
        WATCHERS.remove(watcher);
    }

    private static void store(Message message) {
        message.setMessageId(++lastMessageId);
        String key = message.getConversationType().getName() + ":" + message.getTargetId();
        List<Message> list = CONVERSATIONS.get(key);
        if (list == null) CONVERSATIONS.put(key, list = new ArrayList<>());
        list.add(message);
        notifyChanged();
    }
}
